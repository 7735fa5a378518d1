// Stand-in for the Tencent IM SDK (not served here): login state and HTTP/JSON client of the backend's im/ relay (see stubserver/ImRoutes.java), polling it while logged in.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    static final int ERR_NETWORK = 6017, ERR_NOT_LOGGED_IN = 6014;
    static final long POLL_SECONDS = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager FRIENDS = new V2TIMFriendshipManager();
    private static final V2TIMOfflinePushManager PUSH = new V2TIMOfflinePushManager();
    static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "im-io");
        t.setDaemon(true);
        return t;
    });
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "im-poll");
        t.setDaemon(true);
        return t;
    });
    private static Handler main;
    private static volatile String serverUrl;

    final Map<String, V2TIMUserFullInfo> profiles = new ConcurrentHashMap<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> convListeners = new CopyOnWriteArrayList<>();
    private volatile String user, sig;
    private volatile int status = V2TIM_STATUS_LOGOUT;
    private ScheduledFuture<?> poll;
    private Map<String, String> lastSeen;
    private long lastUnread = -1, syncSince;

    interface Call<T> { T run() throws Exception; }

    static class ImException extends Exception {
        final int code;

        ImException(int code, String msg) { super(msg); this.code = code; }
    }

    public static V2TIMManager getInstance() { return INSTANCE; }

    public static V2TIMMessageManager getMessageManager() { return MESSAGES; }

    public static V2TIMConversationManager getConversationManager() { return CONVERSATIONS; }

    public static V2TIMFriendshipManager getFriendshipManager() { return FRIENDS; }

    public static V2TIMOfflinePushManager getOfflinePushManager() { return PUSH; }

    /** Base URL of the backend (the same one the app API uses); the relay lives under im/. */
    public static void setServerUrl(String url) { serverUrl = url; }

    public static String getServerUrl() {
        String u = serverUrl != null ? serverUrl : System.getProperty("bdxq.api", "http://127.0.0.1:8765/");
        return u.endsWith("/") ? u : u + "/";
    }

    public int getLoginStatus() { return status; }

    public String getLoginUser() { return status == V2TIM_STATUS_LOGOUT ? null : user; }

    /** Checks the credentials against the relay, then polls it for news while logged in. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        synchronized (this) {
            if (status != V2TIM_STATUS_LOGOUT && userID != null && userID.equals(user)) {
                ok(callback);
                return;
            }
            stopPolling();
            user = userID;
            sig = userSig;
            status = V2TIM_STATUS_LOGINING;
        }
        run(() -> {
            try {
                JsonElement self = http("GET", "im/login", null);
                if (self != null && self.isJsonObject()) putProfile(self.getAsJsonObject());
                List<V2TIMConversation> list = CONVERSATIONS.fetch();
                synchronized (this) {
                    lastSeen = snapshot(list);
                    lastUnread = unread(list);
                    syncSince = 0;
                    for (V2TIMConversation c : list) if (c.lastMessage != null) syncSince = Math.max(syncSince, c.lastMessage.timeMs);
                    status = V2TIM_STATUS_LOGINED;
                    // New messages and conversation changes reach listeners only through this
                    // fixed-delay poll, so they can arrive up to POLL_SECONDS late. The SDK pushes
                    // them over its own connection as they happen.
                    poll = TIMER.scheduleWithFixedDelay(this::pollOnce, POLL_SECONDS, POLL_SECONDS, TimeUnit.SECONDS);
                }
                return null;
            } catch (Exception e) {
                synchronized (this) { status = V2TIM_STATUS_LOGOUT; }
                throw e;
            }
        }, callback);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            stopPolling();
            status = V2TIM_STATUS_LOGOUT;
            user = null;
            sig = null;
        }
        // Logout succeeds at once without contacting the relay. The SDK's logout is a server round
        // trip and can report an error.
        ok(callback);
    }

    /** Kept on this device only: the relay takes profiles from the backend's member data. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String me = user;
        if (me == null) { fail(callback, ERR_NOT_LOGGED_IN, "not logged in"); return; }
        V2TIMUserFullInfo p = profiles.computeIfAbsent(me, k -> { V2TIMUserFullInfo n = new V2TIMUserFullInfo(); n.userID = k; return n; });
        if (info.nickName != null) p.nickName = info.nickName;
        if (info.faceUrl != null) p.faceUrl = info.faceUrl;
        ok(callback);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        call(() -> fetchProfiles(userIDList), callback);
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener l) { MESSAGES.addAdvancedMsgListener(l); }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener l) { MESSAGES.removeAdvancedMsgListener(l); }

    List<V2TIMUserFullInfo> fetchProfiles(Collection<String> ids) throws Exception {
        List<V2TIMUserFullInfo> out = new ArrayList<>();
        if (ids == null || ids.isEmpty()) return out;
        JsonElement data = http("GET", "im/profiles?ids=" + join(ids), null);
        for (JsonElement e : array(data)) out.add(putProfile(e.getAsJsonObject()));
        return out;
    }

    private V2TIMUserFullInfo putProfile(JsonObject o) {
        V2TIMUserFullInfo p = new V2TIMUserFullInfo();
        p.userID = first(o, "userID", "userId");
        p.nickName = first(o, "nickName", "nickname");
        p.faceUrl = V2TIMMessage.str(o, "faceUrl");
        if (p.userID != null) profiles.put(p.userID, p);
        return p;
    }

    private static String first(JsonObject o, String a, String b) {
        String v = V2TIMMessage.str(o, a);
        return v != null ? v : V2TIMMessage.str(o, b);
    }

    void ensureProfiles(Collection<String> ids) {
        Set<String> missing = new LinkedHashSet<>();
        for (String id : ids) if (id != null && !profiles.containsKey(id)) missing.add(id);
        try { fetchProfiles(missing); } catch (Exception ignored) { }
    }

    private void stopPolling() {
        if (poll != null) poll.cancel(false);
        poll = null;
    }

    private void pollOnce() {
        if (status != V2TIM_STATUS_LOGINED) return;
        List<V2TIMConversation> list;
        List<V2TIMMessage> incoming = new ArrayList<>();
        try {
            JsonArray news = array(http("GET", "im/sync?since=" + syncSince, null));
            Set<String> senders = new LinkedHashSet<>();
            for (JsonElement e : news) senders.add(V2TIMMessage.str(e.getAsJsonObject(), "from"));
            ensureProfiles(senders);
            for (JsonElement e : news) incoming.add(V2TIMMessage.fromJson(e.getAsJsonObject(), user));
            list = CONVERSATIONS.fetch();
        } catch (Exception e) {
            return;
        }
        List<V2TIMConversation> changed = new ArrayList<>(), added = new ArrayList<>();
        long total;
        synchronized (this) {
            if (status != V2TIM_STATUS_LOGINED) return;
            Map<String, String> now = snapshot(list);
            for (V2TIMConversation c : list) {
                String before = lastSeen.get(c.userID), after = now.get(c.userID);
                if (before == null) added.add(c);
                else if (!before.equals(after)) changed.add(c);
            }
            for (V2TIMMessage m : incoming) syncSince = Math.max(syncSince, m.timeMs);
            lastSeen = now;
            total = unread(list);
            if (total == lastUnread) total = -1;
            else lastUnread = total;
        }
        final long t = total;
        if (incoming.isEmpty() && changed.isEmpty() && added.isEmpty() && t < 0) return;
        post(() -> {
            for (V2TIMMessage m : incoming) for (V2TIMAdvancedMsgListener l : msgListeners) l.onRecvNewMessage(m);
            for (V2TIMConversationListener l : convListeners) {
                if (!added.isEmpty()) l.onNewConversation(added);
                if (!changed.isEmpty()) l.onConversationChanged(changed);
                if (t >= 0) l.onTotalUnreadMessageCountChanged(t);
            }
        });
    }

    private static Map<String, String> snapshot(List<V2TIMConversation> list) {
        Map<String, String> m = new HashMap<>();
        for (V2TIMConversation c : list) m.put(c.userID, (c.lastMessage == null ? "" : c.lastMessage.msgID) + "|" + c.unreadCount);
        return m;
    }

    static long unread(List<V2TIMConversation> list) {
        long n = 0;
        for (V2TIMConversation c : list) n += c.unreadCount;
        return n;
    }

    // ---- HTTP plumbing ----

    JsonElement http(String method, String path, JsonObject body) throws Exception {
        String me = user, s = sig;
        if (me == null) throw new ImException(ERR_NOT_LOGGED_IN, "not logged in");
        HttpURLConnection c = (HttpURLConnection) new URL(getServerUrl() + path).openConnection();
        try {
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            c.setRequestMethod(method);
            c.setRequestProperty("x-im-user", me);
            c.setRequestProperty("x-im-sig", s == null ? "" : s);
            c.setRequestProperty("Accept", "application/json");
            if (body != null || "POST".equals(method)) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream os = c.getOutputStream()) {
                    os.write((body == null ? "{}" : body.toString()).getBytes(StandardCharsets.UTF_8));
                }
            }
            int codeHttp = c.getResponseCode();
            InputStream in = codeHttp >= 400 ? c.getErrorStream() : c.getInputStream();
            String text = in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
            JsonObject o;
            try { o = JsonParser.parseString(text).getAsJsonObject(); }
            catch (RuntimeException e) { throw new ImException(codeHttp >= 400 ? codeHttp : ERR_NETWORK, "bad response: " + codeHttp); }
            int code = o.has("code") && !o.get("code").isJsonNull() ? o.get("code").getAsInt() : codeHttp >= 400 ? codeHttp : 0;
            if (code != 0) throw new ImException(code, V2TIMMessage.str(o, "message"));
            return o.get("data");
        } finally {
            c.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        try (InputStream i = in) {
            java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = i.read(b)) > 0; ) bo.write(b, 0, n);
            return bo.toByteArray();
        }
    }

    static String join(Collection<String> ids) {
        StringBuilder sb = new StringBuilder();
        for (String id : ids) {
            if (id == null) continue;
            if (sb.length() > 0) sb.append(',');
            sb.append(URLEncoder.encode(id, StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    static String enc(String s) { return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8); }

    static JsonArray array(JsonElement e) { return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray(); }

    static synchronized void post(Runnable r) {
        if (main == null) main = new Handler(Looper.getMainLooper());
        main.post(r);
    }

    static void ok(V2TIMCallback cb) { if (cb != null) post(cb::onSuccess); }

    static void fail(V2TIMCallback cb, int code, String desc) { if (cb != null) post(() -> cb.onError(code, desc)); }

    static <T> void call(Call<T> work, V2TIMValueCallback<T> cb) {
        IO.execute(() -> {
            try {
                T v = work.run();
                if (cb != null) post(() -> cb.onSuccess(v));
            } catch (Exception e) {
                int code = e instanceof ImException ? ((ImException) e).code : ERR_NETWORK;
                String desc = String.valueOf(e.getMessage());
                if (cb != null) post(() -> cb.onError(code, desc));
            }
        });
    }

    static void run(Call<Object> work, V2TIMCallback cb) {
        call(work, cb == null ? null : new V2TIMValueCallback<Object>() {
            @Override public void onSuccess(Object o) { cb.onSuccess(); }

            @Override public void onError(int code, String desc) { cb.onError(code, desc); }
        });
    }
}
