// Stand-in for TUIKit TUICore (not served here): logs in to the IM relay through V2TIMManager.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {
    /** {@code sdkAppId} is ignored: the relay is the app's own backend. */
    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        if (context != null) TUIConfig.setAppContext(context);
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override public void onSuccess() { if (callback != null) callback.onSuccess(); }

            @Override public void onError(int code, String desc) { if (callback != null) callback.onError(code, desc); }
        });
    }

    public static void logout(TUICallback callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override public void onSuccess() { if (callback != null) callback.onSuccess(); }

            @Override public void onError(int code, String desc) { if (callback != null) callback.onError(code, desc); }
        });
    }

    public static boolean isUserLogined() {
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    public static String getLoginUser() { return V2TIMManager.getInstance().getLoginUser(); }
}
