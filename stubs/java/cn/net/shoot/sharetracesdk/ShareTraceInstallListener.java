// Stand-in for ShareTrace (not served here): callback of getInstallTrace.
package cn.net.shoot.sharetracesdk;

public interface ShareTraceInstallListener {
    void onInstall(AppData data);

    void onError(int code, String msg);
}
