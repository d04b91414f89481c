/* Stand-in for the app's backend data and rules (its database and draw job): loaded from stubs/server/seed.json,
 * it holds users, periods, orders and money, and applies the joining, drawing and refund rules. */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.IntConsumer;

final class Store {
    /** Seed reader: also fills the transient fields, which the replies leave out. */
    private static final Gson SEED = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create();
    static final Random RND = new SecureRandom();

    static class User {
        int id; String nickname, mobile, avatar, my_code; int type = 1, total_money, game_money;
        long expend_game_money, freeze_money, withdrawal_money, total_get_money; double today_get_money;
        int win_count, member_commission_count, period_order_count; String invite_id;
        transient String channel, created_at, today;
    }
    static class Goods { int id; String title; double price; String is_onsale = "1"; int category_id; String images, cover, detail, text_detail, image_detail; }
    static class SeedDetail { int open_in; List<String[]> orders; }
    static class Period {
        int id, unit_price, buy_number, interval, number; double total_price; String total_price_alias, publish_time, created_at;
        transient int goods_id, is_top, is_height_price, is_charter, is_eight, is_wish, subs; transient List<SeedDetail> details;
    }
    static class Order { int id, member, number; List<String> codes = new ArrayList<>(); long at; String ip; }
    static class Detail {
        int id, period_id, sub, status = 1, winner, receive_type = 3, is_give; long openAt, createdAt, drawnAt;
        String open_number, prize_code, account, name; Map<String, Object> logistics; List<Map<String, Object>> track = new ArrayList<>();
        List<Order> orders = new ArrayList<>(); Map<Integer, long[]> refunds = new HashMap<>();
        int sold() { int n = 0; for (Order o : orders) n += o.number; return n; }
    }
    static class Region { String name; int code; Region(String n, int c) { name = n; code = c; } }
    static class Address { int id, status; String real_name, mobile; Region province, city, area; String address; transient int member; }
    static class Banner { int id; String image, content; int type; transient int position; }
    static class ShopCategory { int id; String title, image; int sort; }
    static class ShopGoods { int id, attr_category_id, category_id; String title; double price; String images, cover, detail; long top_at; String text_detail, image_detail, created_at; int is_onsale; }
    static class Ledger { int id, member_id, source_id, action; String game_money, created_at, title; }
    static class Recharge { int id, member_id, money; String order_no, status = "0"; int pay_type, platform_type; String created_at, updated_at; }
    static class Promotion { int type; Recharge order; Map<String, Object> source_member; transient int member; }
    static class GoodsOrder {
        int id; String order_no; int pay_type = 1; double money; int status; String pay_date; int platform_type = 1; String remark;
        int goods_id, number, address_id; String created_at; ShopGoods goods; Address order_address; transient int member;
    }
    static class Version { int status, version_code; String version_name, description, remark, file; }
    static class About { int id, type; String title, content; }
    static class Category { int id; String title; }
    static class SeedUser { String mobile, nickname; int game_money; }

    // seed
    int app_switch, commission_percent; String official_wechat, start_image, video_url; Version version;
    List<About> about; List<String> price_list, search_words; Map<String, String> regions, pages;
    List<SeedUser> users; List<Category> categories; List<Goods> goods; List<Period> periods;
    List<Banner> banners; List<ShopCategory> shop_categories; List<ShopGoods> shop_goods;
    // state
    transient String host;
    transient long clockOffset;
    transient int ids = 1000, detailIds = 1, channelPv;
    transient IntConsumer onChange = id -> { };
    final transient List<User> members = new ArrayList<>();
    final transient Map<String, String> smsCodes = new HashMap<>();
    final transient Map<String, Integer> tokens = new HashMap<>();
    final transient Map<String, byte[]> uploads = new HashMap<>();
    final transient List<Detail> details = new ArrayList<>();
    final transient List<Address> addresses = new ArrayList<>();
    final transient List<Ledger> ledger = new ArrayList<>();
    final transient List<Recharge> recharges = new ArrayList<>();
    final transient List<Promotion> promotions = new ArrayList<>();
    final transient List<GoodsOrder> goodsOrders = new ArrayList<>();
    final transient Map<Integer, LinkedHashSet<Integer>> collections = new HashMap<>(), history = new HashMap<>();
    final transient Map<String, Integer> searches = new LinkedHashMap<>();

    static Store load(String host) throws Exception {
        String text = new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()), StandardCharsets.UTF_8);
        Store s = SEED.fromJson(text.replace("{host}", host), Store.class);
        s.host = host;
        for (String w : s.search_words) s.searches.put(w, 1);
        for (SeedUser su : s.users) {
            User u = s.register(su.mobile, null, null);
            u.game_money = su.game_money;
            u.nickname = su.nickname;
        }
        for (Period p : s.periods) {
            p.total_price = p.unit_price * p.number;
            p.total_price_alias = String.valueOf(p.unit_price * p.number);
            p.created_at = p.publish_time = s.time(s.now());
            for (SeedDetail sd : p.details) {
                Detail d = s.open(p, s.now() + sd.open_in * 1000L);
                for (String[] o : sd.orders) s.join(s.user(o[0]), d, Integer.parseInt(o[1]), "127.0.0.1");
                for (int k = 0; k < d.orders.size(); k++) d.orders.get(k).at = d.createdAt + (k + 1) * (Math.min(s.now(), d.openAt) - d.createdAt) / (d.orders.size() + 1);
            }
            if (p.details.isEmpty()) s.open(p, s.now() + p.interval * 60000L);
        }
        s.tick();
        return s;
    }

    long now() { return System.currentTimeMillis() + clockOffset; }
    String time(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }
    String stamp() { return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now())) + (ids++); }
    static String mask(String m) { return m != null && m.length() > 7 ? m.substring(0, 3) + "****" + m.substring(7) : m; }

    User user(String mobile) { for (User u : members) if (u.mobile.equals(mobile)) return u; return null; }
    User user(int id) { for (User u : members) if (u.id == id) return u; return null; }
    Period period(int id) { for (Period p : periods) if (p.id == id) return p; return null; }
    Goods goods(int id) { for (Goods g : goods) if (g.id == id) return g; return null; }
    Detail detail(int id) { for (Detail d : details) if (d.id == id) return d; return null; }
    ShopGoods shopGoods(int id) { for (ShopGoods g : shop_goods) if (g.id == id) return g; return null; }

    User register(String mobile, String inviteCode, String channel) {
        User u = new User();
        u.id = ids++; u.mobile = mobile; u.channel = channel; u.created_at = time(now());
        do { u.my_code = Integer.toString((1 << 30) + RND.nextInt(1 << 30), 36).toUpperCase(); } while (byCode(u.my_code) != null);
        User inviter = inviteCode == null || inviteCode.isEmpty() ? null : byCode(inviteCode);
        if (inviter != null) {
            u.invite_id = String.valueOf(inviter.id);
            inviter.member_commission_count++;
            promote(inviter, u, null);
        }
        members.add(u);
        return u;
    }

    private User byCode(String code) { for (User u : members) if (code.equalsIgnoreCase(u.my_code)) return u; return null; }

    void promote(User inviter, User source, Recharge order) {
        Promotion p = new Promotion();
        p.type = order == null ? 0 : 1; p.order = order; p.member = inviter.id;
        p.source_member = new LinkedHashMap<>();
        p.source_member.put("created_at", order == null ? source.created_at : order.updated_at);
        p.source_member.put("mobile", source.mobile);
        promotions.add(0, p);
    }

    void addLedger(User u, int action, long coins, String title, int source) {
        Ledger l = new Ledger();
        l.id = ids++; l.member_id = u.id; l.source_id = source; l.action = action;
        l.game_money = String.valueOf(coins); l.created_at = time(now()); l.title = title;
        ledger.add(0, l);
    }

    Detail open(Period p, long openAt) {
        Detail d = new Detail();
        d.id = detailIds++; d.period_id = p.id; d.sub = ++p.subs; d.openAt = openAt; d.createdAt = Math.min(now(), openAt - p.interval * 60000L);
        details.add(d);
        return d;
    }

    /** Joins n shares of d for u; null on success, else the reason. */
    String join(User u, Detail d, int n, String ip) {
        Period p = period(d.period_id);
        int left = p.number - d.sold(), cost = n * p.unit_price;
        if (d.status != 1) return "本期已结束";
        if (n < 1) return "购买数量不正确";
        if (n > left) return "剩余份数不足，仅剩" + left + "份";
        if (n > p.buy_number) return "每次最多购买" + p.buy_number + "份";
        if (cost > u.game_money) return "当前金币不足";
        boolean first = true;
        for (Order o : d.orders) if (o.member == u.id) first = false;
        Order o = new Order();
        o.id = ids++; o.member = u.id; o.number = n; o.at = now(); o.ip = ip;
        for (int i = 0, sold = d.sold(); i < n; i++) o.codes.add(String.valueOf(10000001 + sold + i));
        d.orders.add(o);
        u.game_money -= cost;
        u.expend_game_money += cost;
        if (first) u.period_order_count++;
        addLedger(u, 2, cost, "参与第" + d.sub + "期", d.id);
        onChange.accept(d.id);
        if (left == n) draw(d, false);
        return null;
    }

    /** Draws d: a winning code among the sold ones when 30 % or more is sold, else double coins back. */
    void draw(Detail d, boolean fail) {
        if (d.status != 1) return;
        Period p = period(d.period_id);
        int sold = d.sold();
        d.drawnAt = Math.min(now(), d.openAt);
        if (!fail && sold > 0 && sold * 100 / p.number >= 30) {
            int k = RND.nextInt(sold);
            for (Order o : d.orders) {
                if (k < o.number) { d.open_number = o.codes.get(k); d.winner = o.member; break; }
                k -= o.number;
            }
            user(d.winner).win_count++;
            d.status = 2;
        } else {
            Map<Integer, Long> spent = new LinkedHashMap<>();
            for (Order o : d.orders) spent.merge(o.member, (long) o.number * p.unit_price, Long::sum);
            for (Map.Entry<Integer, Long> e : spent.entrySet()) {
                User u = user(e.getKey());
                long old = u.game_money;
                u.game_money += 2 * e.getValue();
                d.refunds.put(u.id, new long[]{old, u.game_money, 2 * e.getValue()});
                addLedger(u, 1, 2 * e.getValue(), "第" + d.sub + "期开奖失败，双倍返还", d.id);
            }
            d.status = 3;
        }
        onChange.accept(d.id);
        for (Detail x : details) if (x.period_id == p.id && x.status == 1) return;
        open(p, now() + p.interval * 60000L);
    }

    /** Draws every open detail whose open time has come. */
    void tick() {
        for (Detail d : new ArrayList<>(details)) if (d.status == 1 && d.openAt <= now()) draw(d, false);
    }

    /** The period detail as the app's HomeBean / PeriodDetailsBean, personalised for u (may be null). */
    Map<String, Object> view(Detail d, User u) {
        Period p = period(d.period_id);
        Goods g = goods(p.goods_id);
        int sold = d.sold(), prop = sold * 100 / p.number, spent = 0;
        List<String> codes = new ArrayList<>();
        if (u != null) for (Order o : d.orders) if (o.member == u.id) { codes.addAll(o.codes); spent += o.number * p.unit_price; }
        boolean win = u != null && d.winner == u.id;
        long[] refund = u == null ? null : d.refunds.get(u.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.id); m.put("period_id", p.id); m.put("goods_id", g.id);
        m.put("period_number", String.valueOf(d.sub)); m.put("period_number_sub", String.valueOf(d.sub));
        m.put("status", d.status); m.put("open_time", time(d.status == 1 ? d.openAt : d.drawnAt)); m.put("open_number", d.open_number);
        m.put("number", p.number); m.put("order_number", sold); m.put("has_number", p.number - sold); m.put("allow_number", p.number - sold);
        m.put("proportion", prop); m.put("is_start", prop >= 30 ? 1 : 2); m.put("count_down", Math.max(0, (d.openAt - now()) / 1000));
        m.put("total_price_alias", p.total_price_alias); m.put("discount", g.price); m.put("period_order_count", d.orders.size());
        m.put("goods", g); m.put("period", p);
        m.put("is_join", codes.isEmpty() ? 0 : 1); m.put("codes", codes); m.put("total_expend_money", spent);
        m.put("is_get_prize", win ? 1 : 0); m.put("receive_type", win ? d.receive_type : 0); m.put("is_give", win ? d.is_give : 0);
        if (win) { m.put("prize_code", d.prize_code); m.put("logistics", d.logistics); }
        m.put("back_game_coin", refund == null ? 0 : refund[2]);
        if (refund != null) { m.put("old_game_money", String.valueOf(refund[0])); m.put("now_game_money", String.valueOf(refund[1])); }
        m.put("is_collection", u != null && collections.getOrDefault(u.id, new LinkedHashSet<>()).contains(d.id) ? 1 : 0);
        m.put("official_wechat", official_wechat);
        m.put("created_at", time(d.createdAt));
        return m;
    }

    /** The live figures the detail screen's socket reads (WebInfoBean). */
    Map<String, Object> live(Detail d) {
        Period p = period(d.period_id);
        int sold = d.sold(), prop = sold * 100 / p.number;
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("status", d.status); c.put("open_number", d.open_number); c.put("is_start", prop >= 30);
        c.put("count_down", Math.max(0, (d.openAt - now()) / 1000)); c.put("action", 101);
        c.put("proportion", prop); c.put("allow_number", p.number - sold); c.put("order_number", sold);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("action", 101); m.put("content", c);
        return m;
    }
}
