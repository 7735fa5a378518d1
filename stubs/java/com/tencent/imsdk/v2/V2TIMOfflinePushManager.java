// Stand-in for the Tencent IM SDK (not served here): offline push settings (accepted, not used by the relay).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    V2TIMOfflinePushManager() {}

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        V2TIMManager.ok(callback);
    }
}
