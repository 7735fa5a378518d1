// Stand-in for the app's backend server: object-storage credentials, media reports (object keys become media records
// with URLs on this server), album, real-person and job authentication, moments, products and orders. Payment
// parameters are handed out but nothing here ever marks an order paid (billing is a stand-in: orders stay unpaid).
package stubserver;

import static stubserver.StubServer.*;
import static stubserver.Store.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.*;

final class MediaRoutes {
    private MediaRoutes() {}

    static void register(StubServer s) {
        Store st = s.st;

        // The credentials returned here are random hex strings that only this server knows, kept
        // in st.stsKeys against the caller's id, and the endpoint is this server's base URL.
        // Alibaba Cloud OSS accepts only tokens its STS service issued, so these keys work for
        // uploads to this server but not to a real bucket.
        s.route("GET", "project/media/genOssSTSConfig", true, c -> {
            String ak = "STS." + hex(10);
            st.stsKeys.put(ak, c.me.id);
            String exp = Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString();
            return map("ossImagesFilePath", F_IMAGE, "ossVideoFilePath", F_VIDEO, "ossDynamicImagesFilePath", F_DIMAGE,
                    "ossDynamicVideoFilePath", F_DVIDEO, "ossDynamicScreenShotFilePath", F_SHOT, "ossBucket", BUCKET,
                    "endpoint", st.base, "credentials", map("securityToken", hex(32), "accessKeySecret", hex(16),
                            "accessKeyId", ak, "expiration", exp));
        });

        s.route("POST", "project/media/reportMediaLibrarys", true, c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : list(c.obj().get("libraries"))) items.add(e.getAsJsonObject());
            Deque<String> thumbs = new ArrayDeque<>();
            for (JsonObject o : items)
                if ("videoThumbnail".equals(s(o, "mediaType"))) thumbs.add(claim(st, c, s(o, "ossPathName"), F_SHOT, F_IMAGE));
            List<Object> out = new ArrayList<>();
            for (JsonObject o : items) {
                String type = String.valueOf(s(o, "mediaType")), key = s(o, "ossPathName");
                int w = i(o, "mediaWith", 0), h = i(o, "mediaHeight", 0);
                Media md;
                if (type.equals("image")) md = st.newMedia(c.me.id, "image", claim(st, c, key, F_IMAGE), null, w, h);
                else if (type.equals("video")) md = st.newMedia(c.me.id, "video", claim(st, c, key, F_VIDEO), thumbs.poll(), w, h);
                else if (type.equals("videoThumbnail")) continue;
                else throw fail(2, "不支持的文件类型: " + type);
                out.add(st.mediaItem(md, Integer.parseInt(md.id)));
            }
            return out;
        });

        s.route("POST", "project/dynamic/reportDynamicImage", true, c -> dynImage(st, c, c.obj()));
        s.route("POST", "project/dynamic/reportDynamicImages", true, c -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : list(c.obj().get("dynamicLibraries"))) out.add(dynImage(st, c, e.getAsJsonObject()));
            return out;
        });
        s.route("POST", "project/dynamic/reportDynamicVideo", true, c -> {
            JsonObject b = c.obj(), v = b.getAsJsonObject("video"), shot = b.getAsJsonObject("screenshot");
            if (v == null || shot == null) throw fail(2, "缺少视频或封面");
            String thumb = claim(st, c, s(shot, "ossFilePath"), F_SHOT, F_DIMAGE);
            Media md = st.newMedia(c.me.id, "dynamicVideo", claim(st, c, s(v, "ossFilePath"), F_DVIDEO), thumb,
                    i(shot, "imgWidth", 0), i(shot, "imgHeight", 0));
            return st.mediaItem(md, Integer.parseInt(md.id));
        });

        s.route("POST", "project/user/savePhotoAlbums", true, c -> {
            Member me = c.me;
            for (JsonElement e : c.arr()) {
                String id = e.isJsonNull() ? "" : e.getAsString().trim();
                Media md = st.media.get(id);
                if (md == null || !me.id.equals(md.owner) || !(md.kind.equals("image") || md.kind.equals("video"))) continue;
                if (me.album.stream().anyMatch(a -> a.media.equals(id))) continue;
                if (me.album.size() >= 30) throw fail(2, "相册最多30个");
                Album a = new Album();
                a.id = Integer.parseInt(st.id());
                a.media = id;
                me.album.add(a);
            }
            return null;
        });
        s.route("POST", "project/user/deletePhotoAlbums", true, c -> {
            Set<Integer> ids = new HashSet<>();
            for (JsonElement e : c.arr()) if (!e.isJsonNull()) ids.add(e.getAsInt());
            boolean auth = false;
            for (Iterator<Album> it = c.me.album.iterator(); it.hasNext(); ) {
                Album a = it.next();
                if (ids.contains(a.id)) {
                    auth |= a.realAuth == 1;
                    it.remove();
                }
            }
            if (auth) st.dropRealAuth(c.me);
            return null;
        });
        s.route("PUT", "project/user/updateAlbumVipFlag/*", true, c -> {
            if (!c.param.matches("[01]")) throw fail(2, "参数错误");
            c.me.albumVip = Integer.parseInt(c.param);
            return null;
        });

        s.route("POST", "project/index/verifyFace", true, c -> {
            Map<String, byte[]> parts = multipart(c);
            byte[] photo = parts.get("photo"), face = parts.get("face");
            if (photo == null || face == null) throw fail(2, "请上传照片和人脸照片");
            if (!isImage(photo) || !isImage(face)) return false;
            Member me = c.me;
            String sum = HexFormat.of().formatHex(md5(photo));
            Media md = null;
            for (Media x : st.media.values()) {
                Obj o = st.objects.get(x.key);
                if (me.id.equals(x.owner) && x.kind.equals("image") && o != null && HexFormat.of().formatHex(md5(o.bytes)).equals(sum)) md = x;
            }
            if (md == null) {
                String key = F_IMAGE + "auth-" + hex(16) + ".jpg";
                st.objects.put(key, new Obj(photo, "image/jpeg", me.id));
                md = st.newMedia(me.id, "image", key, null, 0, 0);
            }
            Album hit = null;
            for (Album a : me.album) {
                a.realAuth = 0;
                if (a.media.equals(md.id)) hit = a;
            }
            if (hit == null) {
                hit = new Album();
                hit.id = Integer.parseInt(st.id());
                hit.media = md.id;
                me.album.add(0, hit);
            }
            hit.realAuth = 1;
            me.realAuth = 2;
            if (me.gender == 2 && me.authVipMs == 0) {
                st.extendVip(me, REAL_AUTH_VIP_DAYS);
                me.authVipMs = REAL_AUTH_VIP_DAYS * DAY;
            }
            return true;
        });

        s.route("POST", "project/user/submitJobMaterial", true, c -> {
            List<String> ids = strs(c.obj().get("list"));
            ids.removeIf(String::isEmpty);
            Member me = c.me;
            if (me.realAuth != 2) throw fail(2, "请先完成真人认证");
            if (me.occupation == 0 || me.occupation == 9 || me.occupation == 16) throw fail(2, "请先选择职业");
            if (ids.isEmpty() || ids.size() > 3) throw fail(2, "请上传1-3张职业证明");
            for (String id : ids) {
                Media md = st.media.get(id);
                if (md == null || !me.id.equals(md.owner) || !md.kind.equals("image")) throw fail(2, "证明图片不存在");
            }
            me.jobAuth = 1;
            me.jobLogId = st.id();
            return null;
        });

        s.route("POST", "project/dynamic/sendDynamic", true, c -> {
            JsonObject b = c.obj();
            Member me = c.me;
            if (me.gender == 2 && !st.vip(me) && me.realAuth != 2) throw fail(2, "完成真人认证后才能发布动态");
            String content = s(b, "content");
            content = content == null ? "" : content.trim();
            if (content.length() > 140) throw fail(2, "动态内容最多140字");
            List<String> ids = strs(b.get("libraryId"));
            ids.removeIf(String::isEmpty);
            int videos = 0;
            for (String id : ids) {
                Media md = st.media.get(id);
                if (md == null || !me.id.equals(md.owner) || !md.kind.startsWith("dynamic")) throw fail(2, "图片或视频不存在");
                if (isVideo(md)) videos++;
            }
            if (videos > 0 && ids.size() > 1) throw fail(2, "视频动态只能包含一个视频");
            if (ids.size() > 9) throw fail(2, "最多9张图片");
            if (content.isEmpty() && ids.isEmpty()) throw fail(2, "请输入内容或选择图片");
            Moment d = new Moment();
            d.id = st.id();
            d.author = me.id;
            d.content = content;
            d.media.addAll(ids);
            d.lon = d(b, "longitude");
            d.lat = d(b, "latitude");
            d.city = blank(s(b, "cityName")) ? "" : s(b, "cityName").trim();
            d.time = st.now();
            st.moments.put(d.id, d);
            return map("id", d.id, "examine", d.examine);
        });

        s.route("GET", "project/dynamic/dynamicList", true, c -> {
            Member me = c.me;
            int type = c.qi("type", 0);
            long last = c.ql("last", 0);
            List<Moment> l = new ArrayList<>();
            for (Moment d : st.moments.values())
                if (st.visible(d, me) && !st.blacklist.contains(k(me.id, d.author)) && (last <= 0 || d.time <= last)
                        && (type != 2 || st.likes.containsKey(k(me.id, d.author)))) l.add(d);
            Comparator<Moment> recent = Comparator.comparingLong((Moment d) -> d.time).reversed();
            if (type == 1) l.sort(Comparator.comparingDouble((Moment d) -> d.lon == 0 && d.lat == 0 || !me.hasLoc
                    ? Double.MAX_VALUE : dist(me.lon, me.lat, d.lon, d.lat)).thenComparing(recent));
            else l.sort(recent);
            return page(l, c, d -> st.moment(d, me));
        });
        s.route("GET", "project/dynamic/myDynamic", true, c -> userMoments(st, c, c.me));
        s.route("GET", "project/dynamic/userDynamicList", true,
                c -> userMoments(st, c, blank(c.q("memberId")) ? c.me : st.need(c.q("memberId").trim())));
        s.route("GET", "project/dynamic/dynamicInfo", true, c -> st.moment(moment(st, c.q("dynamicId"), c.me), c.me));

        s.route("POST", "project/dynamic/likeDynamic", true, c -> {
            JsonObject b = c.obj();
            Member me = c.me;
            Moment d = moment(st, s(b, "dynamicId"), me);
            int type = i(b, "type", -1);
            if (type == 1) {
                if (me.gender == 2 && !st.vip(me) && me.realAuth != 2) throw fail(2, "完成真人认证后才能点赞");
                if (!d.likers.containsKey(me.id)) {
                    d.likers.put(me.id, st.now());
                    if (!d.author.equals(me.id)) {
                        Remind r = new Remind();
                        r.id = st.id();
                        r.liker = me.id;
                        r.moment = d.id;
                        r.author = d.author;
                        r.time = st.now();
                        st.reminds.add(r);
                        st.notice("service003", d.author, map("type", 9, "memberId", me.id, "message", me.nickName + "赞了你的动态"));
                    }
                }
            } else if (type == 0) {
                d.likers.remove(me.id);
                st.reminds.removeIf(r -> r.moment.equals(d.id) && r.liker.equals(me.id));
            } else throw fail(2, "参数错误");
            return map("likeCount", d.likers.size(), "isLike", type == 1);
        });

        s.route("GET", "project/dynamic/dynamicLikeList", true, c -> {
            Moment d = moment(st, c.q("dynamicId"), c.me);
            List<Map.Entry<String, Long>> l = new ArrayList<>(d.likers.entrySet());
            Collections.reverse(l);
            l.removeIf(e -> st.members.get(e.getKey()) == null);
            return page(l, c, e -> map("id", d.id, "memberId", e.getKey(), "member", st.friend(st.members.get(e.getKey()), c.me),
                    "createTime", e.getValue(), "likeCount", d.likers.size(), "isLike", d.likers.containsKey(c.me.id),
                    "examine", d.examine, "official", d.official, "mediaLibrary", List.of()));
        });
        s.route("GET", "project/dynamic/userDynamicLikeList", true, c -> {
            List<Remind> l = new ArrayList<>();
            for (Remind r : st.reminds) {
                Moment d = st.moments.get(r.moment);
                if (r.author.equals(c.me.id) && d != null && !d.deleted) l.add(0, r);
            }
            return page(l, c, r -> map("id", r.id, "createTime", r.time, "memberId", r.liker, "dynamicId", r.moment,
                    "member", st.friend(st.members.get(r.liker), c.me), "dynamic", st.moment(st.moments.get(r.moment), c.me)));
        });
        s.route("DELETE", "project/dynamic/deleteDynamic/*", true, c -> {
            Moment d = st.moments.get(c.param);
            if (d == null || d.deleted) throw fail(2, "动态不存在或已删除");
            if (!d.author.equals(c.me.id)) throw fail(2, "只能删除自己的动态");
            d.deleted = true;
            return null;
        });
        s.route("POST", "project/dynamic/reportDynamic", true, c -> {
            JsonObject b = c.obj();
            Moment d = moment(st, s(b, "dynamicId"), c.me);
            st.reports.add(UserRoutes.report(b, "dynamic", c.me, d.id));
            return null;
        });

        s.route("GET", "project/product/vipProductList", true, c -> {
            List<Object> l = new ArrayList<>();
            int sel = 0;
            for (Product p : st.products) {
                if (p.type == 5) continue;
                if (p.type == 2) sel = l.size();
                l.add(st.product(p, p.type == 2));
            }
            return map("list", l, "selected", sel);
        });
        s.route("GET", "project/product/payProductInfo/*", true, c -> {
            Product p = st.productByType(c.param.equals("2") ? 5 : parse(c.param));
            if (p == null) throw fail(2, "商品不存在");
            return st.product(p, false);
        });

        s.route("POST", "project/order/createOrder", true, c -> {
            Product p = st.productByType(i(c.obj(), "productType", 0));
            if (p == null) throw fail(2, "商品不存在");
            Order o = new Order();
            o.id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + st.id();
            o.member = c.me.id;
            o.p = p;
            o.amount = c.me.gender == 2 ? p.female : p.price;
            o.taskId = "T" + st.id();
            o.time = st.now();
            st.orders.put(o.id, o);
            return map("orderId", o.id);
        });
        s.route("GET", "project/order/payConfig", true, c -> map("canUseAlipay", st.canUseAlipay));
        s.route("GET", "project/order/payOrder/*", true, c -> {
            Order o = order(st, c);
            o.channel = "wechat";
            // The WeChat Pay fields are fixed placeholders: the appid is "stub-app", the partnerid
            // is all zeros and the sign is "unsigned". WeChat Pay checks the appid and the
            // merchant signature, so a payment started in the WeChat SDK with these values is
            // rejected.
            return map("appid", "stub-app", "partnerid", "0000000000", "prepayid", "stub-prepay-" + o.id,
                    "noncestr", hex(8), "timestamp", String.valueOf(st.now() / 1000), "package", "Sign=WXPay", "sign", "unsigned");
        });
        s.route("GET", "project/order/aliPayOrder/*", true, c -> {
            Order o = order(st, c);
            if (!st.canUseAlipay) throw fail(2, "暂不支持支付宝支付");
            o.channel = "alipay";
            String biz = GSON.toJson(map("out_trade_no", o.id, "total_amount", String.format("%d.%02d", o.amount / 100, o.amount % 100),
                    "subject", o.p.name));
            // The Alipay order string uses app_id "stub-app" and sign "unsigned". It also leaves
            // out charset, timestamp and version, which Alipay's alipay.trade.app.pay request
            // requires. The Alipay SDK therefore cannot complete a payment with it, unlike a real
            // RSA2-signed order string.
            return "app_id=stub-app&method=alipay.trade.app.pay&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                    + "&sign_type=RSA2&sign=unsigned";
        });
        s.route("GET", "project/order/getVirtualOrderByOrderId/*", true, c -> {
            Order o = order(st, c);
            return map("isPay", o.isPay, "productId", Long.parseLong(o.p.id), "productName", o.p.name, "amount", o.amount, "taskId", o.taskId);
        });
    }

    private static int parse(String s) {
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { return -1; }
    }

    private static List<JsonElement> list(JsonElement e) {
        List<JsonElement> l = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) l.add(x);
        if (l.isEmpty()) throw fail(2, "没有要上报的文件");
        return l;
    }

    private static String claim(Store st, Ctx c, String key, String... folders) {
        if (blank(key)) throw fail(2, "文件路径为空");
        String k = key.trim().replaceFirst("^/+", "");
        Obj o = st.objects.get(k);
        if (o == null) throw fail(2, "文件未上传: " + k);
        if (Arrays.stream(folders).noneMatch(k::startsWith)) throw fail(2, "文件路径不正确: " + k);
        if (o.owner != null && !o.owner.equals(c.me.id)) throw fail(2, "文件不属于当前用户");
        return k;
    }

    private static Map<String, Object> dynImage(Store st, Ctx c, JsonObject o) {
        Media md = st.newMedia(c.me.id, "dynamicImage", claim(st, c, s(o, "ossFilePath"), F_DIMAGE), null,
                i(o, "imgWidth", 0), i(o, "imgHeight", 0));
        return st.mediaItem(md, Integer.parseInt(md.id));
    }

    private static Map<String, Object> userMoments(Store st, Ctx c, Member author) {
        List<Moment> l = new ArrayList<>();
        for (Moment d : st.moments.values()) if (d.author.equals(author.id) && st.visible(d, c.me)) l.add(0, d);
        l.sort(Comparator.comparingLong((Moment d) -> d.time).reversed());
        return page(l, c, d -> st.moment(d, c.me));
    }

    private static Moment moment(Store st, String id, Member me) {
        Moment d = id == null ? null : st.moments.get(id.trim());
        if (!st.visible(d, me)) throw fail(2, "动态不存在或已删除");
        return d;
    }

    private static Order order(Store st, Ctx c) {
        Order o = st.orders.get(c.param);
        if (o == null || !o.member.equals(c.me.id)) throw fail(2, "订单不存在");
        return o;
    }
}
