/* Stand-in for the app's backend: the HTTP JSON API that UserApi calls and the live-update WebSocket of the period
 * detail screen, on the host, ports and path of src/main/res/values/settings.xml (api_base_url, socket_url).
 * Tests call start()/reset()/stop() and the test hooks below; main() runs it on its own. */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_10;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Store.*;

public final class StubServer {
    private static final Gson GSON = new Gson();
    private static final Object LOCK = new Object();
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static HttpServer http;
    private static Socket socket;
    private static ScheduledExecutorService ticker;
    private static Store store;
    private static String origin, prefix;

    public static void main(String[] args) {
        start();
        System.out.println("stub server: " + origin + prefix + " and socket " + setting("socket_url"));
    }

    /** Starts the server with a fresh seed state; does nothing when it runs already. */
    public static synchronized void start() {
        if (http != null) return;
        try {
            URI api = URI.create(setting("api_base_url")), ws = URI.create(setting("socket_url"));
            origin = api.getScheme() + "://" + api.getHost() + ":" + api.getPort();
            prefix = api.getPath();
            load();
            http = HttpServer.create(new InetSocketAddress(api.getHost(), api.getPort()), 0);
            http.createContext("/", StubServer::handle);
            http.start();
            socket = new Socket(new InetSocketAddress(ws.getHost(), ws.getPort()));
            socket.start();
            if (!socket.up.await(10, TimeUnit.SECONDS) || socket.failure != null) throw new IOException("socket port", socket.failure);
            ticker = Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r, "stub-draw"); t.setDaemon(true); return t; });
            ticker.scheduleAtFixedRate(() -> { synchronized (LOCK) { store.tick(); } }, 1, 1, TimeUnit.SECONDS);
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public static synchronized void stop() {
        if (ticker != null) ticker.shutdownNow();
        if (http != null) http.stop(0);
        try {
            if (socket != null) socket.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ticker = null; http = null; socket = null;
    }

    /** Throws away all state and loads the seed again (details, users, orders, codes...); starts the server if needed. */
    public static synchronized void reset() {
        if (http == null) start();
        else load();
    }

    private static void load() {
        try {
            Store s = Store.load(origin);
            s.onChange = StubServer::push;
            synchronized (LOCK) { store = s; }
        } catch (Exception e) {
            throw new IllegalStateException("seed", e);
        }
    }

    // ---- test hooks ----

    /** The last SMS code sent to this phone and not used yet. */
    public static String lastCode(String mobile) { synchronized (LOCK) { return store.smsCodes.get(mobile); } }

    /** The member's newest recharge order number, as the payment provider's notify names it. */
    public static String lastRecharge(String mobile) {
        synchronized (LOCK) {
            for (Recharge r : store.recharges) if (r.member_id == store.user(mobile).id) return r.order_no;
            return null;
        }
    }

    /** What a payment notify would do: marks the recharge or goods order paid, with its effects. */
    public static boolean confirmPay(String orderNo) {
        synchronized (LOCK) {
            for (Recharge r : store.recharges)
                if (r.order_no.equals(orderNo) && "0".equals(r.status)) {
                    r.status = "1";
                    r.updated_at = store.time(store.now());
                    User u = store.user(r.member_id);
                    u.game_money += r.money;
                    u.total_money += r.money;
                    store.addLedger(u, 1, r.money, "充值", r.id);
                    User inviter = u.invite_id == null ? null : store.user(Integer.parseInt(u.invite_id));
                    if (inviter != null) {
                        long c = (long) r.money * store.commission_percent / 100;
                        today(inviter);
                        inviter.withdrawal_money += c;
                        inviter.total_get_money += c;
                        inviter.today_get_money = (Math.round(inviter.today_get_money * 100) + c) / 100.0;
                        store.promote(inviter, u, r);
                    }
                    return true;
                }
            for (GoodsOrder o : store.goodsOrders)
                if (o.order_no.equals(orderNo) && o.status == 0) {
                    o.status = 6;
                    o.pay_date = store.time(store.now());
                    return true;
                }
            return false;
        }
    }

    /** Draws a period detail now (fail = the under-30 % outcome with the double refund). */
    public static void draw(int detailId, boolean fail) { synchronized (LOCK) { store.draw(store.detail(detailId), fail); } }

    /** Moves the server's clock on; details whose open time has come are drawn. */
    public static void advance(long seconds) { synchronized (LOCK) { store.clockOffset += seconds * 1000; store.tick(); } }

    /** Hands out a claimed prize: ships the goods (courier name and number) or pays the cash. */
    public static boolean ship(int detailId, String company, String sn) {
        synchronized (LOCK) {
            Detail d = store.detail(detailId);
            if (d == null || d.status != 2 || d.receive_type == 3) return false;
            if (d.receive_type == 1) {
                d.logistics.put("logistics_name", company);
                d.logistics.put("logistics_sn", sn);
                d.track.add(0, map("time", store.time(store.now()), "ftime", store.time(store.now()), "context", "【" + company + "】商家已发货，运单号：" + sn));
            }
            d.is_give = 1;
            return true;
        }
    }

    /** Sets a goods order's status (6 待发货, 7 已发货, 8 已完成 ...). */
    public static boolean goodsOrderStatus(String orderNo, int status) {
        synchronized (LOCK) {
            for (GoodsOrder o : store.goodsOrders) if (o.order_no.equals(orderNo)) { o.status = status; return true; }
            return false;
        }
    }

    /** The app switch: 1 = shop mode, else lottery mode. */
    public static void appSwitch(int status) { synchronized (LOCK) { store.app_switch = status; } }

    /** Credits coins to a member, as the back office would. */
    public static void credit(String mobile, int coins) {
        synchronized (LOCK) {
            User u = store.user(mobile);
            u.game_money += coins;
            store.addLedger(u, 1, coins, "系统赠送", 0);
        }
    }

    // ---- HTTP ----

    private static void handle(HttpExchange x) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            String path = x.getRequestURI().getPath();
            byte[] body = x.getRequestBody().readAllBytes();
            if (path.startsWith("/files/")) {
                String name = path.substring(7);
                synchronized (LOCK) {
                    out = store.uploads.get(name);
                    if (store.pages.containsKey(name)) out = store.pages.get(name).getBytes(StandardCharsets.UTF_8);
                    // The update download here is only the text "APK" plus the version name,
                    // served with the APK content type. It is not an installable package, unlike
                    // the file a real update host returns.
                    if (name.equals(store.version.file)) out = ("APK " + store.version.version_name).getBytes(StandardCharsets.UTF_8);
                }
                // Any .png or .jpg name that is not held in memory gets the fixed PNG bytes above,
                // including under a .jpg name sent with a JPEG content type. Image loads therefore
                // succeed here where a missing file on a real host would not.
                if (out == null && name.matches(".*\\.(png|jpg)")) out = PNG;
                type = name.endsWith(".html") ? "text/html; charset=utf-8" : name.endsWith(".apk") ? "application/vnd.android.package-archive" : name.endsWith(".png") ? "image/png" : "image/jpeg";
                if (out == null) { status = 404; out = new byte[0]; }
            } else {
                Object reply;
                if (!path.startsWith(prefix)) reply = env("404", "接口不存在", null);
                else {
                    JsonObject p = params(x, body);
                    String auth = x.getRequestHeaders().getFirst("Authorization");
                    // signed out, the app sends "bearer null": no token
                    String token = auth == null ? "" : auth.replaceFirst("(?i)^bearer\\s+", "").replaceFirst("^null$", "");
                    synchronized (LOCK) {
                        Integer id = store.tokens.get(token);
                        reply = route(path.substring(prefix.length()), p, id == null ? null : store.user(id), token, x.getRemoteAddress().getAddress().getHostAddress());
                    }
                }
                out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = GSON.toJson(env("500", "服务器错误：" + e, null)).getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = x.getResponseBody()) { os.write(out); }
    }

    private static Object route(String r, JsonObject p, User u, String token, String ip) throws Exception {
        boolean member = r.startsWith("user/") && !r.equals("user/logout") || r.startsWith("address/") || r.startsWith("pay/") || r.startsWith("order/")
                || r.equals("common/ossUploadImage") || r.equals("receive_prize") || r.equals("goods/goods_order_list") || r.equals("search_store");
        if (member && u == null) return token.isEmpty() ? fail("请先登录") : env("401", "请先登录", null);
        Store s = store;
        switch (r) {
            case "banner": {
                List<Banner> l = new ArrayList<>();
                for (Banner b : s.banners) if (b.position == i(p, "position", 1)) l.add(b);
                return ok(l);
            }
            case "common/get_start_home": return ok(map("image", s.start_image));
            case "common/get_app_switch": return ok(map("status", s.app_switch));
            case "common/andriod_update_config": {
                Version v = s.version;
                if (v.version_name.equals(str(p, "version_name"))) return ok(null);
                return ok(map("status", v.status, "version_code", v.version_code, "version_name", v.version_name,
                        "download_url", origin + "/files/" + v.file, "description", v.description, "remark", v.remark));
            }
            case "common/sendSms": {
                String mobile = str(p, "mobile");
                if (mobile == null || !mobile.matches("1\\d{10}")) return fail("手机号格式不正确");
                String code = String.format("%06d", Store.RND.nextInt(1000000));
                s.smsCodes.put(mobile, code);
                // No message is sent in this stub: the code is only printed and kept in smsCodes
                // for lastCode(), where a real backend delivers it to the phone by SMS.
                System.out.println("SMS " + mobile + " " + code);
                return ok(null);
            }
            case "common/login_up": {
                String mobile = str(p, "mobile"), code = str(p, "code");
                if (mobile == null || code == null || !code.equals(s.smsCodes.get(mobile))) return fail("验证码错误");
                s.smsCodes.remove(mobile);
                User v = s.user(mobile);
                if (v == null) v = s.register(mobile, str(p, "invite_code"), str(p, "source_type"));
                String t = new BigInteger(130, Store.RND).toString(32);
                s.tokens.put(t, v.id);
                return ok(map("member", map("id", v.id, "mobile", v.mobile, "channel_id", v.channel), "nickName", v.nickname,
                        "my_code", v.my_code, "tokenType", "bearer", "token", t));
            }
            case "user/logout": s.tokens.remove(token); return ok(null);
            case "user/getUserInfo": today(u); return ok(u);
            case "user/setUserInfo": {
                if (!empty(str(p, "nickname"))) u.nickname = str(p, "nickname");
                if (!empty(str(p, "avatar"))) u.avatar = str(p, "avatar");
                return ok(null);
            }
            case "common/ossUploadImage": {
                if (!p.has("upload")) return fail("上传失败");
                String name = "avatar_" + u.id + "_" + (s.ids++) + ".jpg";
                s.uploads.put(name, Base64.getDecoder().decode(str(p, "upload")));
                return ok(map("file", origin + "/files/" + name));
            }
            case "common/about": {
                for (About a : s.about) if (a.type == i(p, "type", a.type)) return ok(a);
                return ok(null);
            }
            case "common/get_custome": return ok(map("official_wechat", s.official_wechat));
            case "common/get_video": return ok(map("video_url", s.video_url));
            case "common/price_list": return ok(s.price_list);
            case "common/interval_list": {
                TreeSet<Integer> l = new TreeSet<>();
                for (Period pe : s.periods) l.add(pe.interval);
                return ok(map("total", l.size(), "list", l));
            }
            case "common/channel_pv": s.channelPv++; return ok(null);
            case "common/period_detail_pv": {
                Detail d = s.detail(i(p, "period_detail_id", 0));
                if (d == null) return fail("期数不存在");
                if (u != null) {
                    LinkedHashSet<Integer> h = s.history.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
                    h.remove(d.id);
                    h.add(d.id);
                }
                return ok(null);
            }
            case "period/category": return ok(map("list", s.categories));
            case "period/index": return ok(periods(s, p, u));
            case "period/detail": {
                Detail best = null;
                String type = str(p, "type");
                for (Detail d : s.details) {
                    Period pe = s.period(d.period_id);
                    if (p.has("id") ? d.id == i(p, "id", 0)
                            : p.has("goods_id") ? pe.goods_id == i(p, "goods_id", 0) && (best == null || d.status == 1)
                            : "1".equals(type) ? d.status == 1 && d.sold() * 100 / pe.number >= 30 && (best == null || d.openAt < best.openAt)
                            : d.status == 2 && (best == null || d.drawnAt >= best.drawnAt)) best = d;
                }
                if (best == null && (p.has("id") || p.has("goods_id"))) return fail("期数不存在");
                return ok(best == null ? null : s.view(best, u));
            }
            case "period_order_list": {
                Detail d = s.detail(i(p, "period_detail_id", 0));
                if (d == null) return fail("期数不存在");
                Period pe = s.period(d.period_id);
                List<Order> all = new ArrayList<>(d.orders);
                Collections.reverse(all);
                Map<String, List<Object>> days = new LinkedHashMap<>();
                for (Order o : page(all, p, 10)) {
                    User b = s.user(o.member);
                    String at = s.time(o.at);
                    days.computeIfAbsent(at.substring(0, 10), k -> new ArrayList<>()).add(map("id", o.id, "member_id", b.id,
                            "period_detail_id", String.valueOf(d.id), "created_at", at, "updated_at", at, "number", o.number, "name", b.nickname,
                            "is_win", o.codes.contains(d.open_number) ? 1 : 0, "expend_money", String.valueOf(o.number * pe.unit_price),
                            "buy_date", at.substring(0, 10), "login_ip", o.ip,
                            "member", map("type", b.type, "nickname", b.nickname, "mobile", Store.mask(b.mobile), "avatar", b.avatar, "my_code", b.my_code)));
                }
                List<Object> l = new ArrayList<>();
                for (Map.Entry<String, List<Object>> e : days.entrySet()) l.add(map("date", e.getKey(), "list", e.getValue()));
                return ok(map("total", all.size(), "list", l));
            }
            case "search_list": {
                List<Map.Entry<String, Integer>> all = new ArrayList<>(s.searches.entrySet());
                all.sort((a, b) -> b.getValue() - a.getValue());
                List<Object> l = new ArrayList<>();
                for (Map.Entry<String, Integer> e : page(all, p, 10)) l.add(map("keyword", e.getKey()));
                return ok(map("total", String.valueOf(all.size()), "list", l));
            }
            case "search_store": {
                String k = str(p, "keyword");
                if (!empty(k) && !k.trim().isEmpty()) s.searches.merge(k.trim(), 1, Integer::sum);
                return ok(null);
            }
            case "prize_list": {
                List<Detail> won = new ArrayList<>();
                for (Detail d : s.details) if (d.status == 2) won.add(d);
                won.sort((a, b) -> Long.compare(b.drawnAt, a.drawnAt));
                List<Object> l = new ArrayList<>();
                for (Detail d : page(won, p, 20)) l.add(map("id", d.id, "mobile", Store.mask(s.user(d.winner).mobile)));
                return ok(map("total", won.size(), "list", l));
            }
            case "history_period":
            case "user/collectionList": {
                List<Integer> ids = new ArrayList<>(u == null ? Collections.<Integer>emptySet()
                        : (r.equals("history_period") ? s.history : s.collections).getOrDefault(u.id, new LinkedHashSet<>()));
                Collections.reverse(ids);
                List<Detail> l = new ArrayList<>();
                for (int id : ids) if (s.detail(id) != null) l.add(s.detail(id));
                return ok(list(s, l, page(l, p, 10), u));
            }
            case "user/collection": {
                int id = i(p, "period_detail_id", 0);
                if (s.shopGoods(id) == null && s.detail(id) == null) return fail("收藏的内容不存在");
                LinkedHashSet<Integer> c = s.collections.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
                if (i(p, "action", 1) == 2) c.remove(id);
                else c.add(id);
                return ok(null);
            }
            case "order/joinPeriod": {
                Detail d = s.detail(i(p, "period_detail_id", 0));
                if (d == null) return fail("期数不存在");
                String why = s.join(u, d, i(p, "number", 0), ip);
                return why == null ? ok(null) : fail(why);
            }
            case "receive_prize": {
                Detail d = s.detail(i(p, "period_detail_id", 0));
                if (d == null || d.status != 2 || d.winner != u.id) return fail("您未中奖，不能领奖");
                if (d.receive_type != 3) return fail("已提交领奖，请勿重复提交");
                if (i(p, "receive_type", 0) == 1) {
                    Address a = address(s, u, i(p, "address_id", 0));
                    if (a == null) return fail("请选择收货地址");
                    d.logistics = map("id", s.ids++, "member_id", u.id, "period_detail_id", d.id, "period_order_id", "P" + s.stamp(),
                            "address_id", a.id, "consignee", a.real_name, "consignee_mobile", a.mobile, "province_name", name(a.province),
                            "city_name", name(a.city), "area_name", name(a.area), "address", a.address);
                    d.receive_type = 1;
                } else if (i(p, "receive_type", 0) == 2) {
                    if (empty(str(p, "account")) || empty(str(p, "name"))) return fail("请填写收款账号和姓名");
                    d.account = str(p, "account");
                    d.name = str(p, "name");
                    d.prize_code = str(p, "prize_code");
                    d.receive_type = 2;
                } else return fail("请选择领奖方式");
                return ok(null);
            }
            case "order/logisticsDetail": {
                for (Detail d : s.details)
                    if (d.winner == u.id && d.logistics != null && d.logistics.get("period_order_id").equals(str(p, "period_order_id")))
                        return ok(map("info", d.track, "logo", origin + "/files/img/logistics.png", "logistics_sn", d.logistics.get("logistics_sn"),
                                "name", d.logistics.get("logistics_name")));
                return fail("物流信息不存在");
            }
            case "address/index": {
                List<Address> l = new ArrayList<>();
                for (Address a : s.addresses) if (a.member == u.id) l.add(a.status == 2 ? 0 : l.size(), a);
                return ok(map("list", l));
            }
            case "address/store":
            case "address/update": {
                Address a = r.equals("address/store") ? new Address() : address(s, u, i(p, "id", 0));
                if (a == null) return fail("地址不存在");
                if (empty(str(p, "real_name")) || empty(str(p, "mobile")) || empty(str(p, "address"))) return fail("请填写完整的收货信息");
                a.real_name = str(p, "real_name");
                a.mobile = str(p, "mobile");
                a.address = str(p, "address");
                a.province = region(s, p, "province");
                a.city = region(s, p, "city");
                a.area = region(s, p, "area");
                a.status = i(p, "status", 1);
                if (a.status == 2) for (Address o : s.addresses) if (o.member == u.id && o != a) o.status = 1;
                if (a.id == 0) { a.id = s.ids++; a.member = u.id; s.addresses.add(a); }
                return ok(null);
            }
            case "address/destroy": {
                Address a = address(s, u, i(p, "id", 0));
                if (a == null) return fail("地址不存在");
                s.addresses.remove(a);
                return ok(null);
            }
            case "user/account_detail": {
                List<Ledger> l = new ArrayList<>();
                for (Ledger e : s.ledger) if (e.member_id == u.id) l.add(e);
                return ok(map("total", l.size(), "list", page(l, p, 10)));
            }
            case "user/my_popularize": {
                List<Promotion> l = new ArrayList<>();
                for (Promotion e : s.promotions) if (e.member == u.id) l.add(e);
                return ok(map("list", page(l, p, 10)));
            }
            case "order/money_to_coin": {
                int n = i(p, "number", 0);
                if (n <= 0) return fail("请输入兑换金币数");
                if (n > u.withdrawal_money) return fail("最多可兑换" + u.withdrawal_money + "个");
                u.withdrawal_money -= n;
                u.game_money += n;
                s.addLedger(u, 1, n, "佣金兑换金币", 0);
                return ok(null);
            }
            case "user/withdrawal": {
                int money = i(p, "money", 0);
                if (money < 10000) return fail("可提现金额必须大于100元");
                if (money > u.withdrawal_money) return fail("超出当前账户余额");
                if (empty(str(p, "account")) || empty(str(p, "name"))) return fail("请填写支付宝账号和姓名");
                u.withdrawal_money -= money;
                u.freeze_money += money;
                return ok(null);
            }
            case "pay/order": {
                Recharge o = new Recharge();
                o.money = i(p, "money", 0);
                o.pay_type = i(p, "pay_type", 0);
                if (o.money <= 0) return fail("充值金额不正确");
                if (o.pay_type < 1 || o.pay_type > 3) return fail("请选择支付方式");
                o.id = s.ids++; o.member_id = u.id; o.platform_type = i(p, "platform_type", 1);
                o.order_no = "CZ" + s.stamp(); o.created_at = o.updated_at = s.time(s.now());
                s.recharges.add(0, o);
                return ok(o);
            }
            case "pay/payment": {
                for (Recharge o : s.recharges)
                    if (o.member_id == u.id && o.order_no.equals(str(p, "order_no")))
                        return "0".equals(o.status) ? ok(payload(s, o.order_no, o.money, o.pay_type, "金币充值")) : fail("订单已支付");
                return fail("订单不存在");
            }
            case "goods/attr_category_list": {
                List<ShopCategory> l = new ArrayList<>(s.shop_categories);
                l.sort((a, b) -> a.sort - b.sort);
                return ok(map("list", l));
            }
            case "goods/index": {
                int cat = i(p, "attr_category_id", -1), type = i(p, "type", 0);
                List<ShopGoods> l = new ArrayList<>();
                for (ShopGoods g : s.shop_goods) if (g.is_onsale == 1 && (cat == -1 || g.attr_category_id == cat)) l.add(g);
                l.sort(type == 1 ? Comparator.comparingDouble((ShopGoods g) -> g.price) : type == 2 ? Comparator.comparing((ShopGoods g) -> g.created_at)
                        : Comparator.comparingLong((ShopGoods g) -> -g.top_at));
                if ("desc".equals(str(p, "sort"))) Collections.reverse(l);
                List<Object> out = new ArrayList<>();
                for (ShopGoods g : page(l, p, 10)) out.add(goodsView(s, g, u));
                return ok(map("total", l.size(), "list", out));
            }
            case "goods/detail": {
                ShopGoods g = s.shopGoods(i(p, "id", 0));
                return g == null ? fail("商品不存在") : ok(goodsView(s, g, u));
            }
            case "pay/goods_order": {
                ShopGoods g = s.shopGoods(i(p, "goods_id", 0));
                Address a = address(s, u, i(p, "address_id", 0));
                int n = i(p, "number", 0);
                if (g == null || g.is_onsale != 1) return fail("商品不存在或已下架");
                if (n < 1) return fail("购买数量不正确");
                if (a == null) return fail("请选择收货地址");
                GoodsOrder o = new GoodsOrder();
                o.id = s.ids++; o.member = u.id; o.order_no = "SP" + s.stamp(); o.goods_id = g.id; o.goods = g; o.number = n;
                o.money = g.price * n; o.address_id = a.id; o.order_address = GSON.fromJson(GSON.toJson(a), Address.class);
                o.created_at = s.time(s.now());
                s.goodsOrders.add(0, o);
                return ok(map("order_no", o.order_no, "pay_type", o.pay_type, "money", (int) o.money));
            }
            case "pay/goods_payment": {
                for (GoodsOrder o : s.goodsOrders)
                    if (o.member == u.id && o.order_no.equals(str(p, "order_no")))
                        return o.status == 0 ? ok(payload(s, o.order_no, (int) o.money, 1, o.goods.title)) : fail("订单已支付");
                return fail("订单不存在");
            }
            case "goods/goods_order_list": {
                List<GoodsOrder> l = new ArrayList<>();
                for (GoodsOrder o : s.goodsOrders) if (o.member == u.id) l.add(o);
                return ok(map("total", l.size(), "list", page(l, p, 10)));
            }
            default: return env("404", "接口不存在", null);
        }
    }

    /** period/index: filters, order and page as the list screens ask. */
    private static Object periods(Store s, JsonObject p, User u) throws Exception {
        String type = str(p, "type"), kw = str(p, "keyword");
        boolean my = "1".equals(str(p, "is_my"));
        List<Detail> l = new ArrayList<>();
        Map<Detail, Long> joined = new HashMap<>();
        next:
        for (Detail d : s.details) {
            Period pe = s.period(d.period_id);
            Goods g = s.goods(pe.goods_id);
            if (my) {
                if (u != null) for (Order o : d.orders) if (o.member == u.id) joined.put(d, o.at);
                if (!joined.containsKey(d)) continue;
            } else if ("4".equals(type) ? d.status == 1 : d.status != 1) continue;
            for (String f : new String[]{"is_top", "is_height_price", "is_charter", "is_eight", "is_wish"}) {
                Field field = Period.class.getDeclaredField(f);
                if ("1".equals(str(p, f)) && field.getInt(pe) != 1) continue next;
            }
            if (p.has("interval") && pe.interval != i(p, "interval", 0) || p.has("category_id") && g.category_id != i(p, "category_id", 0)
                    || p.has("period_id") && pe.id != i(p, "period_id", 0) || !empty(kw) && !g.title.contains(kw)) continue;
            l.add(d);
        }
        Comparator<Detail> by = my ? Comparator.comparing(joined::get)
                : "1".equals(type) ? Comparator.comparingInt(d -> d.sold() * 100 / s.period(d.period_id).number)
                : "2".equals(type) ? Comparator.comparingLong(d -> d.createdAt)
                : "3".equals(type) ? Comparator.comparingDouble(d -> s.goods(s.period(d.period_id).goods_id).price)
                : "4".equals(type) ? Comparator.comparingLong(d -> d.drawnAt)
                : Comparator.comparingLong(d -> d.openAt);
        l.sort(by.thenComparingInt(d -> d.id));
        if (my || "desc".equals(str(p, "sort")) || "4".equals(type) && !p.has("sort")) Collections.reverse(l);
        return list(s, l, page(l, p, 10), u);
    }

    private static Object list(Store s, List<Detail> all, List<Detail> page, User u) {
        List<Object> l = new ArrayList<>();
        for (Detail d : page) l.add(s.view(d, u));
        return map("total", all.size(), "list", l);
    }

    private static Object goodsView(Store s, ShopGoods g, User u) {
        JsonObject o = GSON.toJsonTree(g).getAsJsonObject();
        o.addProperty("is_collection", u != null && s.collections.getOrDefault(u.id, new LinkedHashSet<>()).contains(g.id) ? 1 : 0);
        for (ShopCategory c : s.shop_categories) if (c.id == g.attr_category_id) o.add("goods_attr_category", GSON.toJsonTree(c));
        return o;
    }

    /** The string a payment SDK takes: WeChat (pay_type 2) a JSON text of the pay request, else an Alipay order string. */
    private static String payload(Store s, String orderNo, int fen, int payType, String subject) throws Exception {
        String nonce = new BigInteger(64, Store.RND).toString(16), ts = String.valueOf(s.now() / 1000);
        if (payType == 2) {
            Map<String, Object> m = map("partnerid", "stub" + s.commission_percent, "prepayid", "wx" + orderNo, "noncestr", nonce,
                    "timestamp", ts, "package", "Sign=WXPay", "signType", "MD5");
            // This sign is an uppercase MD5 of the TreeMap's toString text, with no merchant key.
            // WeChat Pay signs a sorted key=value&... string ending in the merchant key, so this
            // matches a real pay request in form only.
            m.put("sign", md5(new TreeMap<>(m).toString()).toUpperCase());
            return GSON.toJson(m);
        }
        String biz = GSON.toJson(map("out_trade_no", orderNo, "total_amount", String.format("%.2f", fen / 100.0), "subject", subject));
        // This order string is signed with a plain MD5 and its values are not URL-encoded.
        // Alipay's app payment takes RSA or RSA2 signatures, so only the string's shape matches a
        // real one.
        String q = "app_id=stub&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=MD5&timestamp=" + s.time(s.now());
        return q + "&sign=" + md5(q + nonce);
    }

    private static String md5(String t) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(t.getBytes(StandardCharsets.UTF_8))));
    }

    private static Address address(Store s, User u, int id) {
        for (Address a : s.addresses) if (a.id == id && a.member == u.id) return a;
        return null;
    }

    /** An address part from {X:{name,code}}, or X_name / X_code (names of codes from the seed's regions). */
    private static Region region(Store s, JsonObject p, String k) {
        JsonObject o = p.has(k) && p.get(k).isJsonObject() ? p.getAsJsonObject(k) : new JsonObject();
        String name = o.has("name") ? str(o, "name") : str(p, k + "_name");
        int code = o.has("code") ? i(o, "code", 0) : i(p, k + "_code", 0);
        if (name == null) name = s.regions.get(String.valueOf(code));
        return name == null && code == 0 ? null : new Region(name, code);
    }

    private static String name(Region r) { return r == null || r.name == null ? "" : r.name; }

    private static void today(User u) {
        String day = store.time(store.now()).substring(0, 10);
        if (!day.equals(u.today)) { u.today = day; u.today_get_money = 0; }
    }

    // ---- WebSocket ----

    private static void push(int detailId) {
        Socket ws = socket;
        if (ws == null) return;
        String json = GSON.toJson(store.live(store.detail(detailId)));
        for (Map.Entry<WebSocket, Integer> e : ws.subs.entrySet()) if (e.getValue() == detailId && e.getKey().isOpen()) e.getKey().send(json);
    }

    private static final class Socket extends WebSocketServer {
        final Map<WebSocket, Integer> subs = new ConcurrentHashMap<>();
        final CountDownLatch up = new CountDownLatch(1);
        volatile Exception failure;

        Socket(InetSocketAddress at) { super(at, Arrays.<Draft>asList(new Draft_10(), new Draft_17())); }

        @Override public void onStart() { up.countDown(); }
        @Override public void onOpen(WebSocket c, ClientHandshake h) { }
        @Override public void onClose(WebSocket c, int code, String reason, boolean remote) { subs.remove(c); }

        @Override public void onError(WebSocket c, Exception e) {
            if (c == null) { failure = e; up.countDown(); }
        }

        @Override public void onMessage(WebSocket c, String msg) {
            JsonObject o = JsonParser.parseString(msg).getAsJsonObject();
            if (i(o, "action", 0) != 101 || !o.has("content")) return;
            int id = i(o.getAsJsonObject("content"), "period_detail_id", 0);
            synchronized (LOCK) {
                if (store.detail(id) == null) return;
                subs.put(c, id);
                c.send(GSON.toJson(store.live(store.detail(id))));
            }
        }
    }

    // ---- helpers ----

    private static String setting(String name) {
        try {
            String xml = new String(Files.readAllBytes(new File("src/main/res/values/settings.xml").toPath()), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("name=\"" + name + "\"[^>]*>([^<]+)<").matcher(xml);
            if (!m.find()) throw new IllegalStateException(name + " missing in settings.xml");
            return m.group(1).trim();
        } catch (IOException e) {
            throw new IllegalStateException("run from the project folder: settings.xml not found", e);
        }
    }

    /** Query parameters and the JSON body in one object; a multipart upload's first part as base64 under "upload". */
    private static JsonObject params(HttpExchange x, byte[] body) throws IOException {
        JsonObject p = new JsonObject();
        String q = x.getRequestURI().getRawQuery();
        if (q != null) for (String kv : q.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) p.addProperty(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
        String ct = x.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/")) {
            String all = new String(body, StandardCharsets.ISO_8859_1), boundary = ct.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            int from = all.indexOf("\r\n\r\n") + 4, to = all.indexOf("\r\n--" + boundary, from);
            if (from >= 4 && to > from) p.addProperty("upload", Base64.getEncoder().encodeToString(all.substring(from, to).getBytes(StandardCharsets.ISO_8859_1)));
        } else if (body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) p.add(kv.getKey(), kv.getValue());
        }
        return p;
    }

    private static <T> List<T> page(List<T> all, JsonObject p, int limit) {
        int n = Math.max(1, i(p, "limit", limit)), from = Math.min(all.size(), Math.max(0, (i(p, "page", 1) - 1) * n));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    private static String str(JsonObject p, String k) {
        JsonElement e = p.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int i(JsonObject p, String k, int def) {
        try {
            return (int) Double.parseDouble(str(p, k).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static boolean empty(String t) { return t == null || t.isEmpty(); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    private static Map<String, Object> env(String code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data, "extras", new LinkedHashMap<>());
    }

    private static Map<String, Object> ok(Object data) { return env("200", "ok", data); }

    private static Map<String, Object> fail(String msg) { return env("400", msg, null); }
}
