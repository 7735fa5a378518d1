// Stand-in for ShareTrace (not served here): init does nothing; getInstallTrace answers an empty AppData on the main thread.
package cn.net.shoot.sharetracesdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class ShareTrace {
    public static void init(Application application) {}

    public static void getInstallTrace(ShareTraceInstallListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstall(new AppData("")));
    }
}
