// Stand-in for the app's backend server: its in-memory data (members, sessions, media and stored objects, album,
// visits, likes, blacklist, unlocks, moments, products, orders, invites, chat messages), the policies the routes share
// and generated seed data. Orders stay unpaid: only the tests' PaidOrders sets one paid.
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.security.MessageDigest;
import java.time.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class Store {
    static final Set<Store> LIVE = ConcurrentHashMap.newKeySet();
    static final long MIN = 60_000L, DAY = 86_400_000L;
    static final int LOOK_MAX = 10, VIP_WECHAT_PER_DAY = 10, VIP_NEW_CHATS = 10, FREE_NEW_CHATS = 1, CASH_MIN = 20000,
            REAL_AUTH_VIP_DAYS = 3, INVITE_COUPONS = 1, INVITE_VIP_DAYS = 1, COMMISSION_PCT = 20, SMS_FREE_SENDS = 3;
    static final String BUCKET = "stub-media", IM_APP_ID = "100001";
    static final String F_IMAGE = "image/", F_VIDEO = "video/", F_DIMAGE = "dynamic/image/", F_DVIDEO = "dynamic/video/",
            F_SHOT = "dynamic/screenshot/";
    static final String[] OCCUPATIONS = {"模特", "精英白领", "教师", "医生", "护士", "设计师", "程序员", "销售", "其它", "金融",
            "律师", "公务员", "学生", "自由职业", "创业者", "其他"};
    static final Map<String, String> SERVICES = Map.of("service001", "官方客服", "service002", "系统通知", "service003", "动态提醒");
    static final Pattern CONTACT = Pattern.compile("[A-Za-z0-9_-]{6,}");

    static class Member {
        String id, phone = "", deviceId = "", nickName = "", avatarId = "", avatarUrl = "", intro = "", wechat = "",
                pendingWechat, city = "", pushChannel, pushToken, jobLogId, youthPwd, popDay, inviteCode, inviter, imSig,
                day = "", cancelReason;
        int gender, occupation, stature, weight, albumVip, realAuth, jobAuth, god, yearFlag, coupons, couponsTotal, credits,
                banned, muted, youth, money, earned, addedLikes, vipUnlocksToday, freeChatsToday, wechatExamine;
        long birthday, vipTime, vipExp, yearExp, mutedUntil, registered, firstLogin, action, cancelAt, authVipMs, vipDaysTotal;
        double lon, lat;
        boolean hasLoc, accost, paid;
        int[] reply;
        final List<Album> album = new ArrayList<>();
        final Set<String> lookedToday = new HashSet<>(), newChatsToday = new HashSet<>();
    }

    static class Media { String id, owner, kind, key, thumb; int w, h; long time; }

    static class Album { int id, realAuth; String media; }

    static class Moment {
        String id, author, content = "", city = "";
        final List<String> media = new ArrayList<>();
        final LinkedHashMap<String, Long> likers = new LinkedHashMap<>();
        double lon, lat;
        long time;
        int examine;
        boolean official, deleted;
    }

    static class Remind { String id, liker, moment, author; long time; }

    static class Visit { String viewer, target; int count; long last; boolean unread; }

    static class Product { String id, name, intro, remark; int type, price, female, original, days, bonus; long time; }

    static class Order { String id, member, taskId, channel = ""; Product p; int amount, isPay; long time, paidAt; }

    static class Reward { String inviter, invitee; long time, vipDays; int money, coupons; }

    static class Cash { String member, account, name; int amount, status; long time; }

    static class Msg { String id, from, to, type, text; JsonElement data; long time; boolean read; }

    static class Sms { String code; long expires; int fails; final List<Long> sends = new ArrayList<>(); }

    static class Obj {
        final byte[] bytes;
        final String type, owner, etag;

        Obj(byte[] bytes, String type, String owner) {
            this.bytes = bytes;
            this.type = type;
            this.owner = owner;
            this.etag = "\"" + HexFormat.of().withUpperCase().formatHex(md5(bytes)) + "\"";
        }
    }

    record Hit(Member m, long time, int count) {}

    record Allow(boolean ok, String msg, int free, boolean guide) {}

    String base;
    long reviewMillis = Long.getLong("stub.reviewMillis", 10_000L);
    boolean hideWechat = Boolean.getBoolean("stub.hideWechat"), hideOnlineListTab = Boolean.getBoolean("stub.hideOnlineListTab"),
            canUseAlipay = !Boolean.getBoolean("stub.noAlipay");
    final List<Map<String, Object>> banners = new ArrayList<>();
    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, String> phones = new HashMap<>(), tokens = new HashMap<>(), inviteCodes = new HashMap<>();
    final Map<String, String> stsKeys = new ConcurrentHashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, Media> media = new HashMap<>();
    final Map<String, Obj> objects = new ConcurrentHashMap<>();
    final Map<String, Moment> moments = new LinkedHashMap<>();
    final List<Remind> reminds = new ArrayList<>();
    final Map<String, Visit> visits = new LinkedHashMap<>();
    final Map<String, Long> likes = new LinkedHashMap<>(), unlocks = new LinkedHashMap<>();
    final Set<String> blacklist = new LinkedHashSet<>(), chats = new HashSet<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Product> products = new ArrayList<>();
    final List<Reward> rewards = new ArrayList<>();
    final List<Cash> cash = new ArrayList<>();
    final List<Msg> msgs = new ArrayList<>();
    private int seq = 100000;

    String id() { return String.valueOf(++seq); }

    long now() { return System.currentTimeMillis(); }

    static String today() { return LocalDate.now().toString(); }

    static String k(String a, String b) { return a + ">" + b; }

    String url(String key) { return key == null ? "" : base + "/" + BUCKET + "/" + key; }

    boolean vip(Member m) { return m.vipExp > now(); }

    boolean gone(Member m) { return m.cancelAt > 0 && m.cancelAt <= now(); }

    Member auth(String token) {
        Member m = token == null ? null : members.get(tokens.get(token));
        return m == null || gone(m) || m.banned == 1 ? null : m;
    }

    void touch(Member m) {
        String d = today();
        if (!d.equals(m.day)) {
            m.day = d;
            m.lookedToday.clear();
            m.newChatsToday.clear();
            m.vipUnlocksToday = 0;
            m.freeChatsToday = 0;
        }
        m.action = now();
    }

    Member need(String id) {
        Member m = id == null ? null : members.get(id);
        if (m == null || gone(m)) throw fail(404, "用户不存在");
        return m;
    }

    static int age(long birthday) {
        if (birthday <= 0) return 0;
        LocalDate b = Instant.ofEpochMilli(birthday).atZone(ZoneId.systemDefault()).toLocalDate();
        return Math.max(0, Period.between(b, LocalDate.now()).getYears());
    }

    static long birthdayFor(int age) {
        return LocalDate.of(LocalDate.now().getYear() - age, 1, 1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String occupation(int id) { return id >= 1 && id <= OCCUPATIONS.length ? OCCUPATIONS[id - 1] : ""; }

    static double dist(double lon1, double lat1, double lon2, double lat2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return Math.round(6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    double dist(Member a, Member b) { return a != null && b != null && a.hasLoc && b.hasLoc ? dist(a.lon, a.lat, b.lon, b.lat) : 0; }

    double sortDist(Member a, double lon, double lat, boolean has) {
        return a.hasLoc && has ? dist(a.lon, a.lat, lon, lat) : Double.MAX_VALUE;
    }

    int likeCount(Member m) {
        int n = 0;
        for (String key : likes.keySet()) if (key.endsWith(">" + m.id)) n++;
        return n;
    }

    boolean listable(Member m, Member viewer) {
        return !m.id.equals(viewer.id) && m.cancelAt == 0 && m.banned == 0 && m.gender != 0 && m.birthday > 0
                && !blacklist.contains(k(viewer.id, m.id));
    }

    Member newMember(String phone) {
        Member m = new Member();
        m.id = id();
        m.phone = phone;
        m.registered = m.action = now();
        m.day = today();
        do m.inviteCode = hex(3).toUpperCase(); while (inviteCodes.containsKey(m.inviteCode));
        members.put(m.id, m);
        phones.put(phone, m.id);
        inviteCodes.put(m.inviteCode, m.id);
        return m;
    }

    void extendVip(Member m, long days) {
        long now = now();
        if (m.vipExp <= now) {
            m.vipTime = now;
            m.vipExp = now;
        }
        m.vipExp += days * DAY;
    }

    void dropRealAuth(Member m) {
        m.realAuth = 0;
        m.god = 0;
        for (Album a : m.album) a.realAuth = 0;
        if (m.authVipMs > 0) {
            m.vipExp -= m.authVipMs;
            m.authVipMs = 0;
        }
    }

    Allow allow(Member f, Member t) {
        if (blacklist.contains(k(t.id, f.id))) return new Allow(false, "对方已将你加入黑名单", 0, false);
        if (blacklist.contains(k(f.id, t.id))) return new Allow(false, "你已将对方加入黑名单", 0, false);
        if (f.muted == 1 && f.mutedUntil > now()) return new Allow(false, "你已被禁言，暂时无法发送消息", 0, false);
        if (t.banned == 1) return new Allow(false, "对方账号已被封禁", 0, false);
        int free = Math.max(0, FREE_NEW_CHATS - f.freeChatsToday);
        if (chats.contains(k(f.id, t.id)) || chats.contains(k(t.id, f.id)) || f.gender == 2 && f.realAuth == 2)
            return new Allow(true, "", free, false);
        if (vip(f)) return f.newChatsToday.size() < VIP_NEW_CHATS ? new Allow(true, "", free, false)
                : new Allow(false, "今日与新用户聊天的次数已用完，明天再来吧", 0, false);
        return free > 0 ? new Allow(true, "", free, false) : new Allow(false, "开通会员可以解锁无限聊天哦", 0, true);
    }

    Msg message(String from, String to, String type, String text, JsonElement data) {
        Msg m = new Msg();
        m.id = "msg" + id();
        m.from = from;
        m.to = to;
        m.type = type;
        m.text = text;
        m.data = data;
        m.time = now();
        msgs.add(m);
        return m;
    }

    void notice(String service, String to, Map<String, Object> data) {
        data.put("businessID", "sys_tip");
        message(service, to, "custom", null, new JsonPrimitive(GSON.toJson(data)));
    }

    void review() {
        long t = now() - reviewMillis;
        for (Moment d : moments.values())
            if (d.examine == 0 && d.time <= t) d.examine = CONTACT.matcher(d.content).find() ? 2 : 1;
    }

    boolean visible(Moment d, Member v) {
        Member a = d == null ? null : members.get(d.author);
        return a != null && !d.deleted && (d.author.equals(v.id) || d.examine == 1 && !gone(a) && a.banned == 0);
    }

    Media newMedia(String owner, String kind, String key, String thumb, int w, int h) {
        Media md = new Media();
        md.id = id();
        md.owner = owner;
        md.kind = kind;
        md.key = key;
        md.thumb = thumb;
        md.w = w;
        md.h = h;
        md.time = now();
        media.put(md.id, md);
        return md;
    }

    static boolean isVideo(Media md) { return md.kind.equals("video") || md.kind.equals("dynamicVideo"); }

    Map<String, Object> mediaItem(Media md, int id) {
        boolean v = isVideo(md);
        String pic = url(v ? md.thumb : md.key);
        return map("id", id, "mediaLibraryId", md.id, "mediaType", v ? 1 : 0, "pictureUrl", pic, "smallUrl", pic,
                "videoUrl", v ? url(md.key) : "", "pictureAuditType", 1, "videoAuditType", v ? 1 : 0, "realAuthenticationFlag", 0);
    }

    Map<String, Object> friend(Member m, Member v) {
        long now = now();
        return map("memberId", m.id, "nickName", m.nickName, "avatarUrl", m.avatarUrl, "gender", m.gender,
                "age", age(m.birthday), "birthday", m.birthday, "cityName", m.city, "howFarFromMe", dist(v, m),
                "occupationName", occupation(m.occupation), "selfIntroduction", m.intro, "stature", m.stature,
                "weight", m.weight, "vipFlag", vip(m) ? 1 : 0, "vipYearTime", m.yearExp, "realAuthStatus", m.realAuth,
                "jobAuthStatus", m.jobAuth, "godCertification", m.god,
                "isLike", v != null && likes.containsKey(k(v.id, m.id)), "likeCount", likeCount(m),
                "hasWechatId", !m.wechat.isEmpty(), "photoCount", m.album.size(), "newPeople", now - m.registered < 3 * DAY,
                "online", now - m.action < 10 * MIN, "isPay", m.paid, "actionTime", m.action);
    }

    Map<String, Object> info(Member m, Member v) {
        boolean self = m == v, vip = vip(m);
        List<Object> album = new ArrayList<>();
        for (Album a : m.album) {
            Media md = media.get(a.media);
            if (md == null) continue;
            Map<String, Object> x = mediaItem(md, a.id);
            x.put("realAuthenticationFlag", a.realAuth);
            album.add(x);
        }
        Map<String, Object> r = friend(m, v);
        r.putAll(map("avatarId", m.avatarId, "thresholdFlag", 0, "forbiddenLoginFlag", m.banned,
                "forbiddenTalkFlag", m.muted, "forbiddenTalkExpirationTime", m.mutedUntil, "jobAuthLogId", m.jobLogId,
                "loginFirstTime", m.firstLogin, "memberTime", m.vipTime, "occupationId", m.occupation,
                "occupationFormat", occupation(m.occupation), "phone", self ? m.phone : null,
                "registrationTime", m.registered, "vipExpirationTime", m.vipExp, "vipTime", m.vipTime,
                "vipYearFlag", m.yearFlag == 1 && m.yearExp > now() ? 1 : 0,
                "wechatId", self || unlocks.containsKey(k(v.id, m.id)) ? m.wechat : null, "photoAlbum", album,
                "albumVipFlag", m.albumVip, "remainingTimes", vip ? Math.max(0, VIP_WECHAT_PER_DAY - m.vipUnlocksToday) : 0,
                "maxWechatTimes", vip ? VIP_WECHAT_PER_DAY : 0, "autoAccost", m.accost, "huaweiSdkReport", false,
                "envSource", ""));
        return r;
    }

    Map<String, Object> moment(Moment d, Member v) {
        List<Object> ml = new ArrayList<>();
        for (String id : d.media) {
            Media md = media.get(id);
            if (md != null) ml.add(mediaItem(md, ml.size() + 1));
        }
        return map("id", d.id, "memberId", d.author, "member", friend(members.get(d.author), v), "content", d.content,
                "mediaLibrary", ml, "cityName", d.city, "createTime", d.time, "likeCount", d.likers.size(),
                "isLike", v != null && d.likers.containsKey(v.id), "examine", d.examine, "official", d.official);
    }

    Map<String, Object> product(Product p, boolean selected) {
        int sold = 0;
        for (Order o : orders.values()) if (o.p == p && o.isPay == 1) sold++;
        return map("virtualProductId", p.id, "productType", p.type, "productName", p.name, "content", p.intro,
                "intro", p.intro, "remark", p.remark, "price", p.price, "femalePrice", p.female, "originalPrice", p.original,
                "vipValidPeriod", p.days, "vipValidPeriodPresented", p.bonus, "saleCount", sold, "status", 1,
                "createDate", p.time, "updateDate", p.time, "selected", selected);
    }

    Product productByType(int type) {
        for (Product p : products) if (p.type == type) return p;
        return null;
    }

    static byte[] md5(byte[] b) {
        try { return MessageDigest.getInstance("MD5").digest(b); } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private Media seedImage(String owner, String folder, String kind) {
        String key = folder + hex(16) + ".png";
        objects.put(key, new Obj(png(key), "image/png", owner));
        return newMedia(owner, kind, key, null, 240, 240);
    }

    private void addProduct(int type, String name, int price, int female, int original, int days, int bonus, String remark) {
        Product p = new Product();
        p.id = id();
        p.type = type;
        p.name = name;
        p.price = price;
        p.female = female;
        p.original = original;
        p.days = days;
        p.bonus = bonus;
        p.remark = remark;
        p.intro = type == 5 ? "单次查看微信" : name + "，" + (days + bonus) + "天会员特权";
        p.time = now();
        products.add(p);
    }

    void seed() {
        addProduct(6, "两周会员", 2800, 1800, 3800, 14, 0, "");
        addProduct(2, "月度会员", 4800, 3000, 6800, 30, 0, "");
        addProduct(3, "季度会员", 11800, 6800, 14400, 90, 7, "赠送7天");
        addProduct(7, "半年会员", 19800, 11800, 28800, 180, 15, "赠送15天");
        addProduct(4, "年度会员", 29800, 16800, 57600, 365, 30, "年度会员享SVIP特权");
        addProduct(8, "限时会员", 3000, 2000, 4800, 30, 0, "限时优惠");
        addProduct(5, "单次查看微信", 1200, 1200, 1200, 0, 0, "");
        banners.add(map("name", "邀请好友得奖励", "url", base + "/static/invite.html", "img", base + "/static/banner-invite.png", "flag", 0));
        banners.add(map("name", "会员特权", "url", base + "/static/vip.html", "img", base + "/static/banner-vip.png", "flag", 0));
        String[] names = {"小雨", "安琪", "若溪", "念念", "晚晴", "诗涵", "阿杰", "子墨", "浩然", "一帆", "明哲", "景行"};
        String[] cities = {"北京", "上海", "广州", "深圳"};
        double[][] loc = {{116.40, 39.90}, {121.47, 31.23}, {113.26, 23.13}, {114.06, 22.54}};
        String[] posts = {"周末去看了展，心情很好", "今天的晚霞太美了", "新学了一道菜，有人想尝尝吗", "健身打卡第30天"};
        long now = now();
        for (int i = 0; i < names.length; i++) {
            boolean w = i < 6;
            Member m = newMember(String.format("199000000%02d", i));
            m.nickName = names[i];
            m.gender = w ? 2 : 1;
            m.birthday = birthdayFor(20 + i * 3 % 15);
            m.city = cities[i % 4];
            m.lon = loc[i % 4][0] + 0.013 * i;
            m.lat = loc[i % 4][1] + 0.007 * i;
            m.hasLoc = true;
            m.occupation = w ? (i % 2 == 0 ? 1 : 2) : 3 + i % 5;
            m.stature = (w ? 1600 : 1720) + i * 20;
            m.weight = (w ? 46000 : 64000) + i * 1000;
            m.intro = "你好，我是" + names[i] + "，很高兴认识你";
            m.wechat = i % 3 == 2 ? "" : "wx_seed_" + m.id;
            m.realAuth = i % 2 == 0 ? 2 : 0;
            m.god = i % 4 == 0 ? 1 : 0;
            if (i % 3 == 1) extendVip(m, 30);
            m.registered = now - (i + 1) * DAY;
            m.firstLogin = m.registered;
            m.action = now - i * 7L * MIN;
            Media av = seedImage(m.id, F_IMAGE, "image");
            m.avatarId = av.id;
            m.avatarUrl = url(av.key);
            for (Media md : List.of(av, seedImage(m.id, F_IMAGE, "image"))) {
                Album a = new Album();
                a.id = Integer.parseInt(id());
                a.media = md.id;
                a.realAuth = md == av && m.realAuth == 2 ? 1 : 0;
                m.album.add(a);
            }
            if (i % 2 == 0) {
                Moment d = new Moment();
                d.id = id();
                d.author = m.id;
                d.content = posts[i / 2 % posts.length];
                d.media.add(seedImage(m.id, F_DIMAGE, "dynamicImage").id);
                d.lon = m.lon;
                d.lat = m.lat;
                d.city = m.city;
                d.time = now - (i + 1) * 3600_000L;
                d.examine = 1;
                moments.put(d.id, d);
            }
        }
    }
}
