/*
 * Small stand-in for the JPush SDK (cn.jpush.android.api), written for this project from how the
 * app calls it. The JPush client SDK is not served from Maven Central and its push service cannot
 * be reached here: nothing is registered and no push arrives.
 */
package cn.jpush.android.api;

import java.util.Set;

/** setAliasAndTags 的结果：code 为 0 表示成功 */
public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
