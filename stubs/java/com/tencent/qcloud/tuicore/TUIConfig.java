// Stand-in for TUIKit TUICore (not served here): process-wide UI settings and the application context.
package com.tencent.qcloud.tuicore;

import android.content.Context;

public class TUIConfig {
    private static int defaultAvatarImage;
    private static Context appContext;

    public static void setDefaultAvatarImage(int resId) { defaultAvatarImage = resId; }

    public static int getDefaultAvatarImage() { return defaultAvatarImage; }

    public static void setAppContext(Context context) { appContext = context == null ? null : context.getApplicationContext(); }

    /** The context given to TUILogin.login / setAppContext, else the running Application. */
    public static Context getAppContext() {
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException ignored) { }
        }
        return appContext;
    }
}
