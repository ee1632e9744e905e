package com.getui.demo;

/**
 * A screen that wants push updates while it lives; kept by PushListenerRegistry. The app calls no
 * method on it (b_2 is the obfuscated form, with its two callbacks).
 */
public interface PushListener {
}
