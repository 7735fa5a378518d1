// Stand-in for the chat cloud's message relay, used by the chat SDK stand-in. Every route answers the same envelope
// {code, message, data} (HTTP 200) and needs headers x-im-user = memberId and x-im-sig = the tencentIMUserSig that
// project/user/login handed out (latest login only); otherwise code 1. A message is {id, from, to, type, text, data,
// time, read}; system accounts service001 (官方客服), service002 (系统通知: data {"type":4} new like, {"type":8} new
// visitor) and service003 (动态提醒: moment likes) send "custom" messages whose data is a JSON string.
//   GET  /im/login                      -> {userId, nickname, faceUrl}  (checks the signature)
//   POST /im/send {to, type:"text"|"custom", text, data}  -> the stored message; code 20007 if the receiver blacklisted
//        the sender, code 2 for an unknown receiver or type
//   GET  /im/conversations              -> [{peer, lastMessage, unread, time}], newest first
//   GET  /im/messages?peer=X&count=N[&before=ms]  -> the last N (default 20) messages between the two, newest last;
//        marks the peer's messages to the caller read
//   POST /im/read?peer=X                -> {peer, unread:0}
//   GET  /im/sync?since=ms              -> messages to the caller with time > since, oldest first
//   GET  /im/profiles?ids=a,b           -> [{userId, nickname, faceUrl}]
//   GET  /im/blacklist                  -> [memberId];  POST /im/blacklist/add {ids:[..]}, POST /im/blacklist/remove {ids:[..]}
//        -> the new list (the same blacklist as the app's project/user/addNotLike)
package stubserver;

import static stubserver.StubServer.*;
import static stubserver.Store.*;

import com.google.gson.JsonObject;
import java.util.*;

final class ImRoutes {
    private ImRoutes() {}

    static void register(StubServer s) {
        Store st = s.st;

        s.route("GET", "im/login", false, c -> profile(st, who(c).id));

        s.route("POST", "im/send", false, c -> {
            Member me = who(c);
            JsonObject b = c.obj();
            String to = s(b, "to"), type = s(b, "type"), text = s(b, "text");
            if (to == null || !(st.members.containsKey(to) || SERVICES.containsKey(to)) || to.equals(me.id)) throw fail(2, "接收方不存在");
            if (!"text".equals(type) && !"custom".equals(type)) throw fail(2, "消息类型错误");
            if ("text".equals(type) && blank(text)) throw fail(2, "消息内容为空");
            if (st.blacklist.contains(k(to, me.id))) throw fail(20007, "对方已将你加入黑名单");
            return msg(st.message(me.id, to, type, text, b.get("data")));
        });

        s.route("GET", "im/conversations", false, c -> {
            String me = who(c).id;
            Map<String, Map<String, Object>> conv = new LinkedHashMap<>();
            for (Msg m : st.msgs) {
                if (!m.from.equals(me) && !m.to.equals(me)) continue;
                String peer = m.from.equals(me) ? m.to : m.from;
                Map<String, Object> x = conv.computeIfAbsent(peer, p -> map("peer", p, "lastMessage", null, "unread", 0, "time", 0L));
                x.put("lastMessage", msg(m));
                x.put("time", m.time);
                if (m.to.equals(me) && !m.read) x.put("unread", (int) x.get("unread") + 1);
            }
            List<Map<String, Object>> l = new ArrayList<>(conv.values());
            l.sort(Comparator.comparingLong((Map<String, Object> x) -> (long) x.get("time")).reversed());
            return l;
        });

        s.route("GET", "im/messages", false, c -> {
            String me = who(c).id, peer = c.q("peer");
            int count = Math.max(1, Math.min(200, c.qi("count", 20)));
            long before = c.ql("before", Long.MAX_VALUE);
            List<Object> l = new ArrayList<>();
            for (int n = st.msgs.size() - 1; n >= 0 && l.size() < count; n--) {
                Msg m = st.msgs.get(n);
                if (between(m, me, peer) && m.time < before) l.add(0, msg(m));
            }
            read(st, me, peer);
            return l;
        });

        s.route("POST", "im/read", false, c -> {
            String me = who(c).id, peer = c.q("peer");
            read(st, me, peer);
            return map("peer", peer, "unread", 0);
        });

        s.route("GET", "im/sync", false, c -> {
            String me = who(c).id;
            long since = c.ql("since", 0);
            List<Object> l = new ArrayList<>();
            for (Msg m : st.msgs) if (m.to.equals(me) && m.time > since) l.add(msg(m));
            return l;
        });

        s.route("GET", "im/profiles", false, c -> {
            who(c);
            List<Object> l = new ArrayList<>();
            for (String id : String.valueOf(c.q("ids")).split(",")) {
                Map<String, Object> p = profile(st, id.trim());
                if (p != null) l.add(p);
            }
            return l;
        });

        s.route("GET", "im/blacklist", false, c -> blacklist(st, who(c).id));
        for (String op : List.of("add", "remove")) s.route("POST", "im/blacklist/" + op, false, c -> {
            String me = who(c).id;
            for (String id : strs(c.obj().get("ids"))) {
                if (op.equals("remove")) st.blacklist.remove(k(me, id));
                else if (st.members.containsKey(id) && !id.equals(me)) st.blacklist.add(k(me, id));
            }
            return blacklist(st, me);
        });
    }

    private static Member who(Ctx c) {
        String u = c.header("x-im-user"), sig = c.header("x-im-sig");
        Member m = u == null ? null : c.st.members.get(u);
        if (m == null || m.imSig == null || !m.imSig.equals(sig) || c.st.gone(m) || m.banned == 1) throw fail(1, "IM签名无效，请重新登录");
        return m;
    }

    private static boolean between(Msg m, String a, String b) {
        return m.from.equals(a) && m.to.equals(b) || m.from.equals(b) && m.to.equals(a);
    }

    private static void read(Store st, String me, String peer) {
        for (Msg m : st.msgs) if (m.to.equals(me) && m.from.equals(peer)) m.read = true;
    }

    private static Map<String, Object> msg(Msg m) {
        return map("id", m.id, "from", m.from, "to", m.to, "type", m.type, "text", m.text, "data", m.data, "time", m.time, "read", m.read);
    }

    private static Map<String, Object> profile(Store st, String id) {
        if (SERVICES.containsKey(id)) return map("userId", id, "nickname", SERVICES.get(id), "faceUrl", st.base + "/static/" + id + ".png");
        Member m = st.members.get(id);
        return m == null ? null : map("userId", m.id, "nickname", m.nickName, "faceUrl", m.avatarUrl);
    }

    private static List<String> blacklist(Store st, String me) {
        List<String> l = new ArrayList<>();
        for (String key : st.blacklist) if (key.startsWith(me + ">")) l.add(key.substring(me.length() + 1));
        return l;
    }
}
