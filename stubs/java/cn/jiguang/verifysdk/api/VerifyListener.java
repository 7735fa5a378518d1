// Stand-in for JiGuang JVerification (not served here): result callback of loginAuth/getToken.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
