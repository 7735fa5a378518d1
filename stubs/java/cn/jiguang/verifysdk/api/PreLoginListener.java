// Stand-in for JiGuang JVerification (not served here): callback of preLogin.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginListener {
    void onResult(int code, String content, JSONObject extras);
}
