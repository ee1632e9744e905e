package cn.sharesdk.onekeyshare;

/**
 * Stand-in for OnekeyShare's ShareContentCustomizeCallback: the callers only ever pass null, so
 * the type carries no method.
 */
public interface ShareContentCustomizeCallback {
}
