// Stand-in for Huawei HMS Analytics (not served here): events are only logged.
package com.huawei.hms.analytics;

import android.os.Bundle;
import android.util.Log;

public class HiAnalyticsInstance {
    HiAnalyticsInstance() {}

    public void onEvent(String eventId, Bundle params) {
        StringBuilder sb = new StringBuilder(eventId).append(" {");
        if (params != null) for (String k : params.keySet()) sb.append(' ').append(k).append('=').append(params.get(k));
        Log.i("HiAnalytics", sb.append(" }").toString());
    }
}
