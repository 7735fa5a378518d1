// Stand-in for JiGuang JVerification (not served here): callback of init.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T result);
}
