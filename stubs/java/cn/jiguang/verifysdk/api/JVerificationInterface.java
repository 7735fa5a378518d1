// Stand-in for JiGuang JVerification (not served here): one-key login against this device's SIM number, the system property jverify.phone (default 13800000000, empty = no SIM number); loginAuth opens LoginAuthActivity, pressing login answers 6000 with token "onekey:<phone>", closing it otherwise answers 6002. Callbacks run on the main thread.
package cn.jiguang.verifysdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONObject;

public class JVerificationInterface {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder().build();
    static LoginAuthActivity.Session session;

    static String phone() { return System.getProperty("jverify.phone", "13800000000").trim(); }

    static String operator(String phone) {
        String p = phone.length() >= 3 ? phone.substring(0, 3) : "";
        if ("130 131 132 145 155 156 166 175 176 185 186 196".contains(p)) return "CU";
        if ("133 149 153 173 177 180 181 189 190 191 193 199".contains(p)) return "CT";
        return "CM";
    }

    /**
     * This stub ignores the flag, whereas the JVerification SDK switches its debug logging on or
     * off with it.
     */
    public static void setDebugMode(boolean enable) {}

    public static void init(Context context, RequestCallback<String> callback) {
        if (callback != null) MAIN.post(() -> callback.onResult(8000, "init success"));
    }

    public static boolean checkVerifyEnable(Context context) { return !phone().isEmpty(); }

    public static void clearPreLoginCache() {}

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        boolean ok = checkVerifyEnable(context);
        MAIN.post(() -> listener.onResult(ok ? 7000 : 7001, ok ? "preLogin success" : "no SIM number", new JSONObject()));
    }

    public static void getToken(Context context, int timeout, VerifyListener listener) {
        String phone = phone();
        MAIN.post(() -> {
            if (phone.isEmpty()) listener.onResult(2001, "no SIM number", null, new JSONObject());
            else listener.onResult(2000, "onekey:" + phone, operator(phone), new JSONObject());
        });
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) { uiConfig = config; }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        String phone = phone();
        MAIN.post(() -> {
            if (phone.isEmpty()) {
                listener.onResult(6001, "no SIM number", "", new JSONObject());
                return;
            }
            session = new LoginAuthActivity.Session(listener, settings != null ? settings : new LoginSettings(), uiConfig, phone, operator(phone));
            Intent intent = new Intent(context, LoginAuthActivity.class);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    public static void dismissLoginAuthActivity() {
        MAIN.post(() -> {
            LoginAuthActivity.Session s = session;
            if (s == null) return;
            if (s.page != null) s.page.finish();
            else s.close();
        });
    }
}
