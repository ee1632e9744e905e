package com.b.a.a;

/**
 * Stand-in for android-async-http's RequestParams under its half-deobfuscated package: the same
 * as ag (the real RequestParams with the short names).
 */
public class RequestParams extends ag {
}
