// Stand-in for TUIKit TUICore (not served here): starts TUIKit pages by name and routes calls to named services.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TUICore {
    private static final String CHAT_ACTIVITY = "com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity";
    private static final Map<String, String> ACTIVITIES = new ConcurrentHashMap<>(Map.of(
            "TUIC2CChatActivity", CHAT_ACTIVITY, "TUIGroupChatActivity", CHAT_ACTIVITY));
    private static final Map<String, String> SERVICE_CLASSES = Map.of(
            "TUIChatService", "com.tencent.qcloud.tuikit.tuichat.TUIChatService");
    private static final Map<String, ITUIService> SERVICES = new ConcurrentHashMap<>();

    public static void registerService(String serviceName, ITUIService service) { SERVICES.put(serviceName, service); }

    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        ITUIService s = SERVICES.get(serviceName);
        if (s == null && SERVICE_CLASSES.containsKey(serviceName)) {
            try { Class.forName(SERVICE_CLASSES.get(serviceName)); } catch (ClassNotFoundException ignored) { }
            s = SERVICES.get(serviceName);
        }
        return s == null ? null : s.onCall(method, param);
    }

    /** Maps a page name to an activity class (the chat pages are preset). */
    public static void registerActivity(String name, Class<?> activity) { ACTIVITIES.put(name, activity.getName()); }

    public static void startActivity(String activityName, Bundle param) {
        Context c = TUIConfig.getAppContext();
        String cls = ACTIVITIES.get(activityName);
        if (c == null || cls == null) return;
        Intent i = new Intent().setClassName(c, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (param != null) i.putExtras(param);
        c.startActivity(i);
    }
}
