// Stand-in for the app's backend server: sign-in (SMS code, one-tap token "onekey:<11-digit phone>"), own profile,
// app config switches, discovery lists, visits and the daily look quota, likes, blacklist, reports, WeChat-id unlock,
// chat allowance, youth mode, auto-reply/greeting settings, invites and cash-out.
package stubserver;

import static stubserver.StubServer.*;
import static stubserver.Store.*;

import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;

final class UserRoutes {
    private UserRoutes() {}

    static void register(StubServer s) {
        Store st = s.st;

        s.route("GET", "project/index/getVerifyCode", false, c -> {
            String phone = c.q("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw fail(2, "请输入正确的手机号");
            long now = st.now();
            Sms sm = st.sms.computeIfAbsent(phone, k -> new Sms());
            sm.sends.removeIf(t -> t < now - 10 * MIN);
            // Once a phone has had 3 sends in the last 10 minutes, this stub only checks that the
            // captcha ticket and randstr are present. It does not verify them with Tencent's
            // captcha service, which a real ticket check requires.
            if (sm.sends.size() >= SMS_FREE_SENDS && (blank(c.q("ticket")) || blank(c.q("randstr"))))
                throw fail(401, "请完成安全验证");
            sm.code = String.format("%06d", RND.nextInt(1_000_000));
            sm.expires = now + 5 * MIN;
            sm.fails = 0;
            sm.sends.add(now);
            System.out.println("SMS code for " + phone + ": " + sm.code);
            return null;
        });

        s.route("POST", "project/user/login", false, c -> {
            JsonObject b = c.obj();
            long now = st.now();
            String phone;
            if (i(b, "type", 0) == 1) {
                String t = s(b, "jiguangToken");
                if (t == null || !t.matches("onekey:1\\d{10}")) throw fail(2, "一键登录失败，请使用验证码登录");
                phone = t.substring(7);
            } else {
                phone = s(b, "phone");
                Sms sm = phone == null ? null : st.sms.get(phone);
                if (sm == null || sm.code == null || sm.expires < now) throw fail(2, "验证码已失效，请重新获取");
                if (!sm.code.equals(s(b, "smsCode"))) {
                    if (++sm.fails >= 5) sm.code = null;
                    throw fail(2, "验证码错误");
                }
                sm.code = null;
            }
            Member m = st.members.get(st.phones.get(phone));
            if (m != null && st.gone(m)) m = null;
            if (m == null) {
                m = st.newMember(phone);
                Member inv = st.members.get(st.inviteCodes.get(String.valueOf(s(b, "inviteCode")).trim().toUpperCase()));
                if (inv != null && !st.gone(inv)) {
                    m.inviter = inv.id;
                    inv.coupons += INVITE_COUPONS;
                    inv.couponsTotal += INVITE_COUPONS;
                    inv.vipDaysTotal += INVITE_VIP_DAYS;
                    st.extendVip(inv, INVITE_VIP_DAYS);
                    Reward r = new Reward();
                    r.inviter = inv.id;
                    r.invitee = m.id;
                    r.time = now;
                    r.coupons = INVITE_COUPONS;
                    r.vipDays = INVITE_VIP_DAYS;
                    st.rewards.add(r);
                }
            }
            if (m.banned == 1) throw fail(3, "账号已被封禁");
            m.cancelAt = 0;
            m.deviceId = String.valueOf(s(b, "deviceId"));
            if (m.firstLogin == 0) m.firstLogin = now;
            st.touch(m);
            String id = m.id, token = hex(16);
            st.tokens.values().removeIf(id::equals);
            st.tokens.put(token, id);
            // The IM signature is random hex, not a UserSig signed with an app secret as Tencent
            // IM issues, so the IM SDK cannot verify it.
            m.imSig = hex(24);
            return map("token", token, "memberId", id, "tencentIMUserSig", m.imSig, "tencentIMSDKAppId", IM_APP_ID);
        });

        s.route("GET", "project/user/getUserInfo", true, c -> st.info(c.me, c.me));

        s.route("POST", "project/user/saveMemberInfo", true, c -> {
            JsonObject b = c.obj();
            Member m = c.me;
            String nick = s(b, "nickName"), wx = s(b, "wechatId"), intro = s(b, "selfIntroduction");
            int age = i(b, "age", 0), occ = i(b, "occupationId", m.occupation);
            if (nick != null && (nick.isBlank() || nick.trim().length() > 16)) throw fail(2, "昵称需为1-16个字");
            if (age != 0 && (age < 18 || age > 99)) throw fail(2, "年龄需在18-99岁之间");
            if (occ < 0 || occ > OCCUPATIONS.length) throw fail(2, "职业不存在");
            if (intro != null && intro.length() > 200) throw fail(2, "个人介绍最多200字");
            wx = wx == null ? "" : wx.trim();
            if (!wx.isEmpty() && !wx.equals(m.wechat) && !wx.matches("[-_A-Za-z0-9]{5,30}")) throw fail(2, "微信号格式不正确");
            String av = s(b, "avatarId");
            Media md = null;
            if (!blank(av) && !av.matches("[1-4]|default")) {
                md = st.media.get(av);
                if (md == null || !m.id.equals(md.owner) || !md.kind.equals("image")) throw fail(2, "头像图片不存在");
            }
            if (nick != null) m.nickName = nick.trim();
            int g = i(b, "gender", 0);
            if (m.gender == 0 && (g == 1 || g == 2)) m.gender = g;
            if (age != 0 && age(m.birthday) != age) m.birthday = birthdayFor(age);
            if (!blank(av)) {
                m.avatarId = av;
                m.avatarUrl = md != null ? st.url(md.key) : st.base + "/static/avatar-" + (av.equals("default") ? "0" : av) + ".png";
            }
            if (intro != null) m.intro = intro.trim();
            if (b.has("stature")) m.stature = Math.max(0, i(b, "stature", 0));
            if (b.has("weight")) m.weight = Math.max(0, i(b, "weight", 0));
            if (occ != m.occupation) {
                m.occupation = occ;
                m.jobAuth = 0;
                m.jobLogId = null;
            }
            if (!wx.isEmpty() && !wx.equals(m.wechat)) {
                if (m.wechat.isEmpty()) m.wechat = wx;
                else {
                    m.pendingWechat = wx;
                    m.wechatExamine = 0;
                }
            }
            return null;
        });

        s.route("GET", "project/index/occupationList", true, c -> {
            List<Object> l = new ArrayList<>();
            for (int n = 1; n <= OCCUPATIONS.length; n++) l.add(map("occupationId", n, "name", OCCUPATIONS[n - 1]));
            return l;
        });

        s.route("POST", "project/user/updateDistance", true, c -> {
            JsonObject b = c.obj();
            double lon = d(b, "longitude"), lat = d(b, "dimension");
            String city = s(b, "cityName");
            if ((lon != 0 || lat != 0) && Math.abs(lat) <= 90 && Math.abs(lon) <= 180) {
                c.me.lon = lon;
                c.me.lat = lat;
                c.me.hasLoc = true;
            }
            if (!blank(city)) c.me.city = city.trim();
            return c.me.city;
        });

        s.route("GET", "project/index/updateUserPushToken", true, c -> {
            String ch = c.q("channel");
            c.me.pushChannel = blank(ch) ? c.header("channel") : ch;
            c.me.pushToken = c.q("token");
            return null;
        });

        s.route("GET", "project/index/getThresholdFlagSwitch", true, c -> map("hideWechat", st.hideWechat, "hideOnlineListTab", st.hideOnlineListTab));
        s.route("GET", "project/index/getImConfig", true, c -> map("hiddingContact", true,
                "contactHiddingStr", "<font color=\"#FF6A6A\">[开通会员查看完整消息]</font>", "contactMaxLength", 20, "contactMinLength", 6));
        s.route("GET", "project/index/bannerList", true, c -> st.banners);

        s.route("GET", "project/yonger/queryMode", true, c -> {
            Member m = c.me;
            int pop = m.youth == 0 && !today().equals(m.popDay) ? 1 : 0;
            if (pop == 1) m.popDay = today();
            return map("needPopUp", pop, "inYongMode", m.youth, "memberId", m.id);
        });
        s.route("GET", "project/yonger/setMode", true, c -> {
            String pwd = c.q("pwd");
            if (pwd == null || !pwd.matches("\\d{4}")) throw fail(2, "请输入4位数字密码");
            if (c.me.youth == 1) throw fail(2, "青少年模式已开启");
            c.me.youth = 1;
            c.me.youthPwd = pwd;
            return map("needPopUp", 0, "inYongMode", 1, "memberId", c.me.id);
        });
        s.route("GET", "project/yonger/exitMode", true, c -> {
            if (c.me.youth == 0) throw fail(2, "未开启青少年模式");
            if (!Objects.equals(c.me.youthPwd, c.q("pwd"))) throw fail(2, "密码错误");
            c.me.youth = 0;
            return map("needPopUp", 0, "inYongMode", 0, "memberId", c.me.id);
        });

        s.route("PUT", "project/user/changeAccost", true, c -> map("autoAccost", c.me.accost = !c.me.accost));
        s.route("GET", "project/user/getAutoReplySetting", true, c -> {
            int[] r = c.me.reply;
            return r == null ? null : map("delayTime", r[0], "content", r[1], "wechat", r[2] == 1);
        });
        s.route("PUT", "project/user/setAutoReply", true, c -> {
            JsonObject b = c.obj();
            int delay = i(b, "delayTime", -1), content = i(b, "content", -1);
            if (delay < -1 || delay > 4 || content < -1 || content > 4) throw fail(2, "设置项不存在");
            boolean wx = Boolean.parseBoolean(s(b, "wechat"));
            if (wx && c.me.wechat.isEmpty()) throw fail(2, "请先填写微信号");
            c.me.reply = new int[] {delay, content, wx ? 1 : 0};
            return null;
        });
        s.route("GET", "project/user/checkWechatUpdate", true, c -> {
            Member m = c.me;
            return map("newWechat", m.pendingWechat != null ? m.pendingWechat : m.wechat,
                    "hasApply", m.pendingWechat != null && m.wechatExamine == 0, "examine", m.wechatExamine);
        });

        s.route("POST", "project/user/logout", true, c -> {
            st.tokens.remove(c.header("x-access-token"));
            return null;
        });
        s.route("POST", "project/user/cancellation", true, c -> {
            c.me.cancelReason = s(c.obj(), "reason");
            c.me.cancelAt = st.now() + 15 * DAY;
            String id = c.me.id;
            st.tokens.values().removeIf(id::equals);
            return null;
        });

        s.route("GET", "project/user/getUserList", true, c -> {
            Member me = c.me;
            int type = c.qi("type", 2), min = c.qi("minAge", 0), max = c.qi("maxAge", 0), want = me.gender == 0 ? 0 : 3 - me.gender;
            boolean active = c.qi("onlyRecentlyActive", 0) == 1, vip = c.qi("onlyVip", 0) == 1,
                    real = c.qi("onlyRealPerson", 0) == 1, god = c.qi("onlyGoddess", 0) == 1;
            Set<String> cities = c.qs("cityNameList").stream().map(String::trim)
                    .filter(x -> !x.isEmpty() && !x.equals("全部城市")).collect(Collectors.toSet());
            long now = st.now();
            List<Member> l = new ArrayList<>();
            for (Member m : st.members.values()) {
                int a = age(m.birthday);
                if (st.listable(m, me) && (want == 0 || m.gender == want) && (min <= 0 || a >= min) && (max <= 0 || a <= max)
                        && (!active || now - m.action < DAY) && (!vip || st.vip(m)) && (!real || m.realAuth == 2)
                        && (!god || m.god == 1) && (cities.isEmpty() || cities.contains(m.city))) l.add(m);
            }
            Comparator<Member> recent = Comparator.comparingLong((Member m) -> m.action).reversed();
            if (type == 1) l.sort(Comparator.comparingDouble((Member m) -> st.sortDist(m, me.lon, me.lat, me.hasLoc)).thenComparing(recent));
            else if (type == 3) l.sort(recent);
            else l.sort(Comparator.comparingInt((Member m) -> -((st.vip(m) ? 4 : 0) + m.god * 2 + (m.realAuth == 2 ? 1 : 0))).thenComparing(recent));
            return page(l, c, m -> st.friend(m, me));
        });

        s.route("GET", "project/user/getUserInfoById/*", true, c -> {
            Member t = st.need(c.param), v = c.me;
            if (t != v) {
                Visit x = st.visits.computeIfAbsent(k(v.id, t.id), key -> new Visit());
                x.viewer = v.id;
                x.target = t.id;
                if (x.count++ == 0) st.notice("service002", t.id, map("type", 8, "memberId", v.id, "message", v.nickName + "看过你"));
                x.last = st.now();
                x.unread = true;
                v.lookedToday.add(t.id);
            }
            return st.info(t, v);
        });

        s.route("GET", "project/user/checkLookCount/*", true, c -> {
            Member t = st.need(c.param);
            return map("count", c.me.lookedToday.size(), "max", st.vip(c.me) ? 9999 : LOOK_MAX,
                    "looked", t == c.me || st.visits.containsKey(k(c.me.id, t.id)));
        });

        s.route("POST", "project/user/likeMember/*", true, c -> {
            Member t = st.need(c.param);
            if (t == c.me) throw fail(2, "不能喜欢自己");
            String key = k(c.me.id, t.id);
            boolean like = st.likes.remove(key) == null;
            if (like) {
                st.likes.put(key, st.now());
                t.addedLikes++;
                st.notice("service002", t.id, map("type", 4, "memberId", c.me.id, "message", c.me.nickName + "喜欢了你"));
            }
            return map("isLike", like, "likeCount", st.likeCount(t));
        });

        s.route("GET", "project/user/likeMemberList", true, c -> {
            String me = c.me.id;
            int type = c.qi("type", 1);
            List<Hit> l = new ArrayList<>();
            if (type == 1) {
                for (Visit v : st.visits.values()) if (v.target.equals(me)) l.add(new Hit(st.members.get(v.viewer), v.last, v.count));
            } else if (type == 2 || type == 3) {
                st.likes.forEach((key, t) -> {
                    String[] ab = key.split(">");
                    if (ab[type == 2 ? 1 : 0].equals(me)) l.add(new Hit(st.members.get(ab[type == 2 ? 0 : 1]), t, 1));
                });
            } else throw fail(2, "列表类型错误");
            return hits(st, l, c, type != 1);
        });

        s.route("GET", "project/user/getMemberHomeCount", true, c -> {
            String me = c.me.id;
            int look = 0, likeMe = 0, like = 0;
            for (Visit v : st.visits.values()) if (v.target.equals(me)) look++;
            for (String key : st.likes.keySet()) {
                if (key.endsWith(">" + me)) likeMe++;
                if (key.startsWith(me + ">")) like++;
            }
            return map("lookMe", look, "likeMe", likeMe, "like", like);
        });
        s.route("GET", "project/user/getAddedLikeNum", true, c -> map("num", c.me.addedLikes));
        s.route("PUT", "project/user/clearAddedLikeNum", true, c -> {
            c.me.addedLikes = 0;
            return null;
        });
        s.route("GET", "project/user/getUnlookCount", true, c -> {
            int n = 0;
            for (Visit v : st.visits.values()) if (v.unread && v.target.equals(c.me.id)) n++;
            return map("count", n);
        });
        s.route("PUT", "project/user/clearUnlook", true, c -> {
            for (Visit v : st.visits.values()) if (v.target.equals(c.me.id)) v.unread = false;
            return null;
        });

        s.route("PUT", "project/user/addNotLike", true, c -> {
            JsonObject b = c.obj();
            Member t = st.need(s(b, "memberId"));
            if (t == c.me) throw fail(2, "不能拉黑自己");
            int status = i(b, "status", -1);
            if (status == 0) st.blacklist.add(k(c.me.id, t.id));
            else if (status == 1) st.blacklist.remove(k(c.me.id, t.id));
            else throw fail(2, "参数错误");
            return null;
        });
        s.route("GET", "project/user/checkUserHasBeenAddedToBlacklist/*", true,
                c -> map("hasBeenAdded", st.blacklist.contains(k(c.me.id, st.need(c.param).id)) ? 1 : 0));

        s.route("POST", "project/user/reportMember", true, c -> {
            JsonObject b = c.obj();
            Member t = st.need(s(b, "memberId"));
            st.reports.add(report(b, "member", c.me, t.id));
            return null;
        });

        s.route("POST", "project/user/getMemberBeanForLoginStatus", true, c -> {
            List<Object> l = new ArrayList<>();
            for (String id : strs(c.obj().get("memberId"))) {
                Member m = st.members.get(id);
                if (m != null) l.add(map("memberId", id, "forbiddenLoginFlag", m.banned == 1 || st.gone(m) ? 1 : 0));
            }
            return l;
        });

        s.route("GET", "project/user/checkUnlockCoupon/*", true, c -> {
            Member t = st.need(c.param);
            return map("canRead", t == c.me || st.unlocks.containsKey(k(c.me.id, t.id)), "count", c.me.coupons);
        });

        s.route("POST", "project/user/unlockMemberWechat/*", true, c -> {
            Member t = st.need(c.param), me = c.me;
            if (t == me) return map("isNeedPay", false, "weChat", me.wechat);
            if (t.wechat.isEmpty()) throw fail(2, "对方暂未填写微信号");
            String key = k(me.id, t.id);
            if (!st.unlocks.containsKey(key)) {
                if (me.credits > 0) me.credits--;
                else if (me.coupons > 0) me.coupons--;
                else if (st.vip(me) && me.vipUnlocksToday < VIP_WECHAT_PER_DAY) me.vipUnlocksToday++;
                else return map("isNeedPay", true, "weChat", "");
                st.unlocks.put(key, st.now());
            }
            return map("isNeedPay", false, "weChat", t.wechat);
        });

        s.route("GET", "project/user/wechatLookRecord", true, c -> {
            int type = c.qi("type", 1);
            if (type != 1 && type != 2) throw fail(2, "列表类型错误");
            List<Hit> l = new ArrayList<>();
            st.unlocks.forEach((key, t) -> {
                String[] ab = key.split(">");
                if (ab[type == 1 ? 0 : 1].equals(c.me.id)) l.add(new Hit(st.members.get(ab[type == 1 ? 1 : 0]), t, 1));
            });
            return hits(st, l, c, true);
        });

        s.route("GET", "project/user/getChatHistoryRecord/*", true, c -> {
            if (Store.SERVICES.containsKey(c.param)) return map("canChat", true, "canSend", true, "msg", "", "freeCount", 0, "showVipGuideDialog", false);
            Allow a = st.allow(c.me, st.need(c.param));
            return map("canChat", a.ok(), "canSend", a.ok(), "msg", a.msg(), "freeCount", a.free(), "showVipGuideDialog", a.guide());
        });
        s.route("POST", "project/user/saveChatHistoryRecord/*", true, c -> {
            if (Store.SERVICES.containsKey(c.param)) return map("canSend", true, "msg", "");
            Member me = c.me, t = st.need(c.param);
            Allow a = st.allow(me, t);
            if (a.ok()) {
                boolean fresh = !st.chats.contains(k(me.id, t.id)) && !st.chats.contains(k(t.id, me.id));
                if (fresh && !(me.gender == 2 && me.realAuth == 2)) {
                    if (st.vip(me)) me.newChatsToday.add(t.id);
                    else me.freeChatsToday++;
                }
                st.chats.add(k(me.id, t.id));
            }
            return map("canSend", a.ok(), "msg", a.msg());
        });

        s.route("GET", "project/user/get-invite-info", true, c -> {
            Member m = c.me;
            long n = st.rewards.stream().filter(r -> r.inviter.equals(m.id)).count();
            return map("sumMoney", m.earned, "count", n, "url", st.base + "/static/invite.html?code=" + m.inviteCode,
                    "money", m.money, "vipDatesTotal", m.vipDaysTotal, "wxUnlockCouponTotal", m.couponsTotal);
        });
        s.route("GET", "project/user/invite-list", true, c -> {
            List<Reward> l = new ArrayList<>();
            for (Reward r : st.rewards) if (r.inviter.equals(c.me.id)) l.add(0, r);
            return page(l, c, r -> {
                Member m = st.members.get(r.invitee);
                return map("nickname", m.nickName.isEmpty() ? "新用户" : m.nickName, "avatar", m.avatarUrl,
                        "createTime", r.time, "sumMoney", r.money, "wxUnlockCoupon", r.coupons, "vipDates", r.vipDays);
            });
        });
        s.route("POST", "project/user/send-cash", true, c -> {
            JsonObject b = c.obj();
            String account = s(b, "account"), name = s(b, "name");
            if (blank(account) || blank(name)) throw fail(2, "请填写支付宝账号和真实姓名");
            if (c.me.money < CASH_MIN) throw fail(2, "余额满" + CASH_MIN / 100 + "元才可提现");
            Cash x = new Cash();
            x.member = c.me.id;
            x.account = account.trim();
            x.name = name.trim();
            x.amount = c.me.money;
            x.time = st.now();
            st.cash.add(x);
            c.me.money = 0;
            return null;
        });
        s.route("GET", "project/user/cash-record", true, c -> {
            List<Cash> l = new ArrayList<>();
            for (Cash x : st.cash) if (x.member.equals(c.me.id)) l.add(0, x);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return page(l, c, x -> map("createTime", f.format(new Date(x.time)), "account", x.account, "sumMoney", x.amount, "status", x.status));
        });
    }

    static Map<String, Object> report(JsonObject b, String kind, Member from, String target) {
        int type = i(b, "type", 0);
        List<String> images = strs(b.get("images"));
        String content = s(b, "content");
        if (type < 1 || type > 6) throw fail(2, "请选择举报类型");
        if (images.isEmpty()) throw fail(2, "请至少上传一张截图");
        if (content != null && content.length() > 500) throw fail(2, "举报内容过长");
        return map("kind", kind, "from", from.id, "target", target, "type", type, "content", content, "images", images,
                "time", System.currentTimeMillis());
    }

    private static Map<String, Object> hits(Store st, List<Hit> l, Ctx c, boolean sameCount) {
        List<Hit> ok = new ArrayList<>();
        for (Hit h : l) if (h.m() != null && !st.gone(h.m())) ok.add(h);
        ok.sort(Comparator.comparingLong(Hit::time).reversed());
        return page(ok, c, h -> {
            Map<String, Object> f = st.friend(h.m(), c.me);
            if (!sameCount) f.put("likeCount", h.count());
            f.put("actionTime", h.time());
            return f;
        });
    }
}
