// Stand-in for Huawei HMS Push (not served here): turning push on always succeeds.
package com.huawei.hms.push;

import android.content.Context;
import com.huawei.hmf.tasks.Task;

public class HmsMessaging {
    private static final HmsMessaging INSTANCE = new HmsMessaging();

    public static HmsMessaging getInstance(Context context) { return INSTANCE; }

    public Task<Void> turnOnPush() { return Task.forResult(null); }
}
