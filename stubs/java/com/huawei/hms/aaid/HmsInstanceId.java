// Stand-in for Huawei HMS Push (not served here): the push token is "hmspush:<ANDROID_ID>".
package com.huawei.hms.aaid;

import android.content.Context;
import android.provider.Settings;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) { this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context; }

    public static HmsInstanceId getInstance(Context context) { return new HmsInstanceId(context); }

    public String getToken(String appId, String scope) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return "hmspush:" + (id == null || id.isEmpty() ? "0000000000000000" : id);
    }
}
