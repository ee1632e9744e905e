// Stand-in for Android-PullToRefresh's ILoadingLayout under its obfuscated name a_2.
package com.handmark.pulltorefresh.library;

public interface a_2 extends ILoadingLayout {
}
