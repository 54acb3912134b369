/*
 * A loopback HTTP server that matches each request to a handler by method and path pattern and
 * runs it under the server's lock. Results are wrapped in the code/msg/data envelope unless marked
 * raw, and all state stays in memory until reset().
 */
package com.fendario.host;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Backend replacement, host part only (never shipped with the app). A small HTTP server on 127.0.0.1 standing in for
 * the app's own server ({@code Api}, base https://api.carapp.example), the AMap district REST call and the Aliyun
 * ID-card OCR of {@code NormalApi}, the OSS credential URL and the OSS object store. The setting {@code fendario.server}
 * points the app at {@link #url()}. Seed data comes from one file, {@code stubs/host/backend-data.json}; every write is
 * kept in memory until {@link #reset()}.
 * <p>
 * Wire format: {@code {"code":"200","msg":"ok","data":...}} (HTTP 200); business errors carry another code ("400"
 * bad input or state, "401" no or unknown token, "404" not found) and {@code data:null}. AMap, OCR and OSS answer in
 * their own raw formats. Calls under /v1/app/user, /v1/app/order, /v1/app/message and perfectUserInfo need
 * {@code Authorization: <tokenType> <accessToken>}.
 * <p>
 * Shape decisions: search {@code sort} keys "downPayment", "monthPayment", "price" (guidance amount), "new" (newest
 * first by id), anything else = default order; {@code direction} "1" = descending. {@code levelKey} is "sedan" or
 * "suv". Messages index lists only the types that have messages. myIndex {@code applyType} 1 = applied as agent,
 * {@code reviewStatus} 0 pending, 1 passed, 2 failed. Order reviewStatus 0 pending, 2 more documents wanted.
 * The goods detail's {@code comments} carry the first page's totals but only its two newest reviews (the page
 * shows two inline and counts the rest in its footer).
 * <p>
 * Test hooks (public methods):
 * <ul>
 * <li>{@link #captchaFor(String)}: the code sendLoginCaptcha issued for a phone.</li>
 * <li>{@link #login(String)}: a ready user (buyer, step2 done) for a phone, returns its access token ("bearer").</li>
 * <li>{@link #setBalance(String, BigDecimal)}, {@link #balance(String)}: a user's wallet.</li>
 * <li>{@link #setAgentReview(String, int, String)}: decide an agent application.</li>
 * <li>{@link #addMessage(String, int, long, String, String)}: give a user a message; {@link #unreadCount(String, int)}.</li>
 * <li>{@link #lastOrderId()}, {@link #orderField(long, String)}, {@link #orderStatus(long)},
 * {@link #setOrderStatus(long, int)} (3 fills takeCarInfo).</li>
 * <li>{@link #requestMoreDocuments(long, String, int...)}: reviewStatus 2, asks for templates (default 1 and 4).</li>
 * <li>{@link #addPriceDifference(long, BigDecimal)}: a new unpaid trade, addAmountStatus 1; returns the trade id.</li>
 * <li>{@link #markTradePaid(long, int)}: what a payment provider's notice would do (channel 0 WeChat, 1 Alipay).</li>
 * <li>{@link #lastFeedback()}, {@link #storedObjects()} (OSS uploads by object key).</li>
 * <li>{@link #failPath(String)}: calls to that path answer code "500" until {@link #passPath(String)} or
 * {@link #reset()} (error pages).</li>
 * <li>{@link #setPageSize(int)}: page size of paged lists (20) until {@link #reset()}.</li>
 * <li>{@link #addCarCopies(int)}: more cars, for paging.</li>
 * <li>{@link #addComments(int, int)}: more reviews of a car, for paging.</li>
 * <li>{@link #follow(String, int)}, {@link #follows(String)}: a user's followed cars.</li>
 * </ul>
 */
public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR4nGM4gwMwDC0JAMg9mQEkEhIxAAAAAElFTkSuQmCC");
    private static int PAGE = 20;
    private static final String[] BASE_FIELDS = {"buyerName", "buyerIdCarNo", "buyerTel", "buyerDomicile", "province",
            "provinceCode", "city", "cityCode", "area", "areaCode", "licenseProvince", "licenseProvinceCode", "licenseCity",
            "licenseCityCode", "licenseArea", "licenseAreaCode"};
    private static final String[][] TEMPLATES = {{"1", "身份证", "SFZ"}, {"2", "驾驶证", "JSZ"}, {"3", "其他证明", "QTZM"},
            {"4", "银行流水", "YHLS"}, {"5", "户口簿", "HKB"}, {"6", "房产证", "FCZ"}, {"7", "租房合同", "ZFHT"},
            {"8", "营业执照", "YYZZ"}, {"9", "进出货单", "JCHD"}, {"10", "粮食补贴本", "LSBT"}};
    private static final String[][] CHILDREN = {{}, {"11", "身份证正面", "12", "身份证反面"}, {"13", "驾驶证正页", "14", "驾驶证副页"},
            {"15", "居住证明", "16", "工作证明", "17", "婚姻证明", "18", "驾考证明"}};

    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();

    // seed data
    private JsonObject data;
    private List<Car> cars;
    private Map<Integer, String> brandNames;
    private Map<Integer, String> seriesNames;
    // state
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new LinkedHashMap<>();
    private final Map<String, String> captchas = new LinkedHashMap<>();
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<String> feedback = new ArrayList<>();
    private final Map<String, byte[]> objects = new LinkedHashMap<>();
    private final Set<String> failing = new LinkedHashSet<>();
    private Random random;
    private long nextId;

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-replacement");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        routes();
    }

    /** Binds 127.0.0.1 on a free port, loads the data file and serves until {@link #stop()}. */
    public static BackendServer start() {
        try {
            BackendServer s = new BackendServer();
            s.reset();
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend replacement could not start", e);
        }
    }

    /** Runs the server on its own: prints its URL and serves until the process ends. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println("backend replacement at " + start().url());
        Thread.currentThread().join();
    }

    /**
     * The server's URL. A host name, not the IP it binds: the OSS SDK sends requests for an IP endpoint to
     * {@code //key} with a Host header it does not have, for a host name to {@code /key}.
     */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Forgets every write: reloads the data file. */
    public synchronized void reset() {
        String text;
        try {
            text = new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read backend-data.json", e);
        }
        data = JsonParser.parseString(text.replace("{base}", url())).getAsJsonObject();
        cars = GSON.fromJson(data.get("cars"), new TypeToken<List<Car>>() { }.getType());
        brandNames = new LinkedHashMap<>();
        for (JsonElement b : data.getAsJsonArray("brands")) {
            brandNames.put(b.getAsJsonObject().get("id").getAsInt(), s(b.getAsJsonObject(), "name"));
        }
        seriesNames = new LinkedHashMap<>();
        for (JsonElement b : data.getAsJsonArray("series")) {
            seriesNames.put(b.getAsJsonObject().get("id").getAsInt(), s(b.getAsJsonObject(), "name"));
        }
        users.clear();
        tokens.clear();
        captchas.clear();
        orders.clear();
        comments.clear();
        messages.clear();
        feedback.clear();
        objects.clear();
        failing.clear();
        PAGE = 20;
        random = new Random(42);
        nextId = 1000;
        for (JsonElement e : data.getAsJsonArray("comments")) {
            Comment c = GSON.fromJson(e, Comment.class);
            c.id = (int) id();
            c.spuName = car(c.spuId).name;
            c.userIcon = url() + "/img/avatar.png";
            c.show = true;
            comments.add(c);
        }
        JsonObject seed = data.getAsJsonObject("seedUser");
        User u = newUser(s(seed, "tel"));
        u.nickName = s(seed, "nickName");
        u.address = s(seed, "address");
        u.type = seed.get("type").getAsInt();
        u.step2 = true;
        u.balance = seed.get("balance").getAsBigDecimal();
        u.bindWx = seed.get("bindWx").getAsBoolean();
        u.wxNickName = s(seed, "wxNickName");
        BigDecimal total = u.balance;
        for (JsonElement e : seed.getAsJsonArray("records")) {
            total = total.subtract(new BigDecimal(s(e.getAsJsonObject(), "operationAmount")));
        }
        for (JsonElement e : seed.getAsJsonArray("records")) {
            Record r = GSON.fromJson(e, Record.class);
            total = total.add(new BigDecimal(r.operationAmount));
            r.totalAmount = total.setScale(2).toPlainString();
            r.id = String.valueOf(id());
            r.userId = String.valueOf(u.userId);
            r.content = content(r.title, r.operationAmount, r.createTime, "SEED" + r.id);
            u.records.add(0, r);
        }
    }

    private static File dataFile() {
        String p = System.getProperty("fendario.backendData");
        if (p != null) {
            return new File(p);
        }
        try {
            File dir = new File(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, "stubs/host/backend-data.json");
                if (f.isFile()) {
                    return f;
                }
            }
        } catch (Exception ignored) {
            // fall back to the working directory
        }
        return new File("stubs/host/backend-data.json");
    }

    // ------------------------------------------------------------------ test hooks

    public synchronized String captchaFor(String tel) {
        return captchas.get(tel);
    }

    /** A user for this phone with step2 done (created as a buyer if new); returns a fresh access token. */
    public synchronized String login(String tel) {
        User u = userByTel(tel, true);
        if (!u.step2) {
            u.type = 1;
            u.step2 = true;
        }
        return token(u);
    }

    /** Adds n copies of the seeded cars (ids from 1001, names ending " #i") so that searches span several pages. */
    public synchronized void addCarCopies(int n) {
        int seeded = cars.size();
        for (int i = 0; i < n; i++) {
            Car c = GSON.fromJson(GSON.toJson(cars.get(i % seeded)), Car.class);
            c.id = 1001 + i;
            c.name = c.name + " #" + i;
            cars.add(c);
        }
    }

    /** The user of this phone follows car spuId. */
    public synchronized void follow(String tel, int spuId) {
        userByTel(tel, true).follows.add(car(spuId).id);
    }

    /** The spuIds of the cars the user of this phone follows. */
    public synchronized List<Integer> follows(String tel) {
        return new ArrayList<>(userByTel(tel, true).follows);
    }

    /** Adds n reviews of car spuId (nickNames "买家i", one day apart, older than the seeded ones). */
    public synchronized void addComments(int spuId, int n) {
        for (int i = 0; i < n; i++) {
            Comment c = new Comment();
            c.id = (int) id();
            c.spuId = spuId;
            c.spuName = car(spuId).name;
            c.nickName = "买家" + i;
            c.userIcon = url() + "/img/avatar.png";
            c.star = 5;
            c.content = "评价 " + i;
            c.imgs = "";
            c.createTime = String.format("2025-%02d-%02d 12:00:00", 1 + i / 28 % 12, 1 + i % 28);
            c.show = true;
            comments.add(c);
        }
    }

    public synchronized void setBalance(String tel, BigDecimal amount) {
        userByTel(tel, true).balance = amount;
    }

    public synchronized BigDecimal balance(String tel) {
        return userByTel(tel, true).balance;
    }

    /** Decides the user's agent application: 1 passed, 2 failed (remark shown as the reason). */
    public synchronized void setAgentReview(String tel, int reviewStatus, String remark) {
        User u = userByTel(tel, true);
        u.reviewStatus = reviewStatus;
        if (u.agent != null) {
            u.agent.addProperty("reviewRemark", remark);
            u.agent.addProperty("reviewTime", now());
        }
    }

    public synchronized void addMessage(String tel, int type, long businessId, String title, String body) {
        message(userByTel(tel, true), type, businessId, title, body);
    }

    /** How many of a user's messages of this type are unread. */
    public synchronized int unreadCount(String tel, int type) {
        long userId = userByTel(tel, true).userId;
        int count = 0;
        for (Message msg : messages) {
            if (msg.userId == userId && msg.type == type && !msg.read) {
                count++;
            }
        }
        return count;
    }

    /** Makes calls to this path (e.g. "/v1/app/goods/index") answer code "500" until reset. */
    public synchronized void failPath(String path) {
        failing.add(path);
    }

    /** Answers calls to this path again (undoes {@link #failPath(String)}). */
    public synchronized void passPath(String path) {
        failing.remove(path);
    }

    public synchronized void setPageSize(int size) {
        PAGE = size;
    }

    public synchronized String lastFeedback() {
        return feedback.isEmpty() ? null : feedback.get(feedback.size() - 1);
    }

    public synchronized Map<String, byte[]> storedObjects() {
        return new LinkedHashMap<>(objects);
    }

    /** The newest order's id, 0 when there is none. */
    public synchronized long lastOrderId() {
        long last = 0;
        for (long id : orders.keySet()) {
            last = id;
        }
        return last;
    }

    /** A field of an order as the app sent it, e.g. "buyerDomicile". */
    public synchronized Object orderField(long orderId, String field) {
        return order(orderId).get(field);
    }

    public synchronized int orderStatus(long orderId) {
        return order(orderId).status;
    }

    /**
     * Moves an order as the back office would: 1 to 5 first mark an unpaid down payment paid (WeChat), 3 (ready to pick
     * up) fills takeCarInfo, 5 gives a default review when there is none.
     */
    public synchronized void setOrderStatus(long orderId, int status) {
        Order o = order(orderId);
        Trade first = o.orderTrades.get(0);
        if (status >= 1 && status <= 5 && first.tradeStatus == 0) {
            pay(o, first, 0, BigDecimal.ZERO);
        }
        o.status = status;
        if (status >= 3 && o.takeCarInfo == null) {
            JsonObject t = data.getAsJsonObject("takeCar").deepCopy();
            t.addProperty("startTakeTime", time(System.currentTimeMillis() + 86400000L));
            t.addProperty("endTakeTime", time(System.currentTimeMillis() + 7 * 86400000L));
            o.takeCarInfo = t;
        }
        if (status >= 4 && status <= 5 && o.acceptCarTime == null) {
            o.acceptCarTime = now();
        }
        if (status == 5 && o.orderComment == null) {
            o.completeTime = now();
            o.orderComment = comment(users.get(o.userId), o, 5, "系统默认好评", null);
        } else if (status == 7) {
            o.closeTime = now();
        }
        String[] words = {"待付款", "待审核", "待验车", "可以提车了", "待评价", "交易成功", "", "交易关闭"};
        message(users.get(o.userId), 0, orderId, "订单状态更新",
                "您的订单" + orderId + "状态：" + (status < words.length ? words[status] : String.valueOf(status)));
    }

    /** Review wants more documents: reviewStatus 2 with the remark; the given templates (default 1 and 4) are asked. */
    public synchronized void requestMoreDocuments(long orderId, String remark, int... templateIds) {
        Order o = order(orderId);
        o.reviewStatus = 2;
        o.reviewRemark = remark;
        Set<Integer> ask = new LinkedHashSet<>();
        for (int t : templateIds.length == 0 ? new int[]{1, 4} : templateIds) {
            ask.add(t);
        }
        for (Item i : o.reviewDatas) {
            i.submit = ask.contains(i.templateId);
            for (Item c : i.children) {
                c.submit = i.submit;
            }
        }
        message(users.get(o.userId), 0, orderId, "请补充资料", "订单" + orderId + "需要补充资料：" + remark);
    }

    /** Adds an unpaid price-difference trade (addAmountStatus 1); returns its trade id. */
    public synchronized int addPriceDifference(long orderId, BigDecimal amount) {
        Order o = order(orderId);
        Trade t = trade(o, amount, 1);
        o.addAmountStatus = 1;
        message(users.get(o.userId), 0, orderId, "需补差价", "订单" + orderId + "需补差价" + amount + "元");
        return t.id;
    }

    /** Marks the order's open trade paid through channel 0 (WeChat) or 1 (Alipay), as the provider's notice would. */
    public synchronized void markTradePaid(long orderId, int channel) {
        Order o = order(orderId);
        Trade t = openTrade(o);
        if (t == null) {
            throw new IllegalStateException("order " + orderId + " has no unpaid trade");
        }
        pay(o, t, channel, t.pendingBalance == null ? BigDecimal.ZERO : t.pendingBalance);
    }

    // ------------------------------------------------------------------ routes

    private void routes() {
        // login
        on("POST", "/v1/auth/app/sendLoginCaptcha/{tel}", r -> {
            if (!r.g(1).matches("1\\d{10}")) {
                throw new Fail("400", "请输入正确的手机号");
            }
            captchas.put(r.g(1), String.format("%06d", random.nextInt(1000000)));
            return null;
        });
        on("POST", "/v1/auth/app/user/signin", r -> {
            checkCaptcha(r.s("tel"), r.s("captcha"));
            return loginData(userByTel(r.s("tel"), true));
        });
        on("POST", "/v1/auth/app/user/signin/weixin/{code}", r -> loginData(thirdParty("weixin", "o_" + r.g(1))));
        on("POST", "/v1/auth/app/user/signin/taobao/{openid}", r -> {
            // the Taobao sign-in stand-in's accounts only (LoginService.STANDIN_OPEN_ID)
            if (!r.g(1).startsWith("STANDIN_TAOBAO_OPENID_")) {
                throw new Fail("400", "淘宝授权失败");
            }
            return loginData(thirdParty("taobao", r.g(1)));
        });
        on("POST", "/v1/auth/app/user/signin/alipay/{code}", r -> loginData(thirdParty("alipay", alipayUserId(r.g(1)))));
        on("GET", "/v1/provider/alipay/authInfo", r -> "apiname=com.alipay.account.auth&app_id=2021000000000000"
                + "&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get"
                + "&pid=2088000000000000&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=" + id()
                + "&sign=stand-in");
        on("POST", "/v1/auth/app/user/weixin/bindtel", r -> bindTel(r, "weixin", r.s("openid")));
        on("POST", "/v1/auth/app/user/taobao/bindtel", r -> bindTel(r, "taobao", r.s("openid")));
        on("POST", "/v1/auth/app/user/alipay/bindtel", r -> bindTel(r, "alipay", r.s("alipayUserid")));
        on("POST", "/v1/app/user/perfectUserInfo", r -> {
            User u = r.user();
            int type = r.body.has("type") ? r.body.get("type").getAsInt() : 0;
            if (type == 2) {
                for (String k : new String[]{"name", "idCardNo", "idCardFrontSide", "idCardBackSide",
                        "countrySideWaiterPic", "areaCode"}) {
                    if (r.s(k) == null || r.s(k).isEmpty()) {
                        throw new Fail("400", "请完善" + k);
                    }
                }
                u.agent = r.body.deepCopy();
                u.agent.addProperty("id", id());
                u.agent.addProperty("submitTime", now());
                u.applyType = 1;
                u.reviewStatus = 0;
            } else if (type != 1) {
                throw new Fail("400", "请选择用户类型");
            }
            u.type = type;
            u.step2 = true;
            return null;
        });
        on("GET", "/v1/app/user/myIndex", r -> myIndex(r.user()));
        on("GET", "/v1/app/user/agentReview/1", r -> {
            User u = r.user();
            if (u.agent == null) {
                throw new Fail("404", "没有申请记录");
            }
            JsonObject a = u.agent;
            return m("id", a.get("id"), "userId", u.userId, "idCardFrontSide", s(a, "idCardFrontSide"),
                    "idCardBackSide", s(a, "idCardBackSide"), "countrySideWaiterPic", s(a, "countrySideWaiterPic"),
                    "idCardNo", s(a, "idCardNo"), "name", s(a, "name"), "agentProvince", s(a, "province"),
                    "agentProvinceCode", s(a, "provinceCode"), "agentCity", s(a, "city"), "agentCityCode", s(a, "cityCode"),
                    "agentArea", s(a, "area"), "agentAreaCode", s(a, "areaCode"), "reviewStatus", String.valueOf(u.reviewStatus),
                    "reviewType", "1", "reviewRemark", s(a, "reviewRemark"), "reviewTime", s(a, "reviewTime"),
                    "submitTime", s(a, "submitTime"));
        });
        on("POST", "/v1/app/user/updateInfo", r -> {
            User u = r.user();
            if (r.s("nickName") != null) {
                u.nickName = r.s("nickName");
            }
            if (r.s("address") != null) {
                u.address = r.s("address");
            }
            if (r.s("icon") != null) {
                u.icon = r.s("icon");
            }
            return null;
        });
        on("POST", "/v1/app/user/addFeedback", r -> {
            r.user();
            if (r.s("content") == null || r.s("content").trim().isEmpty()) {
                throw new Fail("400", "请填写反馈内容");
            }
            feedback.add(r.s("content"));
            return null;
        });
        on("GET", "/v1/app/user/unReadStatus", r -> {
            long uid = r.user().userId;
            boolean unread = false;
            for (Message msg : messages) {
                unread |= msg.userId == uid && !msg.read;
            }
            return m("unRead", unread);
        });

        // catalogue
        on("GET", "/v1/app/goods/index", r -> {
            JsonArray topics = data.getAsJsonArray("topics").deepCopy();
            for (JsonElement t : topics) {
                t.getAsJsonObject().remove("cars");
            }
            return m("banners", data.get("banners"), "topics", topics, "hotDownPayments", data.get("hotDownPayments"),
                    "hotBrands", data.get("hotBrands"), "chosenCars", briefs(data.getAsJsonArray("chosenCars")));
        });
        on("GET", "/v1/app/goods/randomTop12", r -> {
            List<Object> list = new ArrayList<>();
            for (Car c : cars) {
                list.add(brief(c));
            }
            Collections.shuffle(list, random);
            return list.subList(0, Math.min(12, list.size()));
        });
        on("GET", "/v1/app/goods/topic/list/{topicId}", r -> {
            for (JsonElement t : data.getAsJsonArray("topics")) {
                if (t.getAsJsonObject().get("id").getAsString().equals(r.g(1))) {
                    return briefs(t.getAsJsonObject().getAsJsonArray("cars"));
                }
            }
            return new ArrayList<>();
        });
        on("GET", "/v1/app/goods/showShort/{type}", r -> briefs(data.getAsJsonArray("showShort")));
        on("GET", "/v1/app/goods/activity/list", r -> briefs(data.getAsJsonArray("activity")));
        on("GET", "/v1/app/goods/hotSearch/list", r -> data.get("hotSearches"));
        on("POST", "/v1/app/goods/search", this::search);
        on("POST", "/v1/app/goods/car/search", r -> {
            String k = r.s("keyword") == null ? "" : r.s("keyword").trim().toLowerCase();
            List<Object> tips = new ArrayList<>();
            if (k.isEmpty()) {
                return tips;
            }
            for (Map.Entry<Integer, String> b : brandNames.entrySet()) {
                if (b.getValue().toLowerCase().contains(k)) {
                    tips.add(m("id", String.valueOf(b.getKey()), "name", b.getValue(), "type", 2));
                }
            }
            for (Map.Entry<Integer, String> b : seriesNames.entrySet()) {
                if (b.getValue().toLowerCase().contains(k)) {
                    tips.add(m("id", String.valueOf(b.getKey()), "name", b.getValue(), "type", 3));
                }
            }
            for (Car c : cars) {
                if (c.name.toLowerCase().contains(k)) {
                    tips.add(m("id", String.valueOf(c.id), "name", c.name, "type", 0));
                }
            }
            return tips;
        });
        on("GET", "/v1/app/goods/car/brand/list", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("brands")) {
                JsonObject b = e.getAsJsonObject();
                List<String> makes = new ArrayList<>();
                for (JsonElement se : data.getAsJsonArray("series")) {
                    if (se.getAsJsonObject().get("brandId").getAsInt() == b.get("id").getAsInt()) {
                        makes.add(s(se.getAsJsonObject(), "name"));
                    }
                }
                list.add(m("id", b.get("id").getAsString(), "brandName", s(b, "name"), "brandPy", s(b, "py"),
                        "brandPic", url() + "/img/brand" + b.get("id").getAsString() + ".png", "makes", makes));
            }
            return list;
        });
        on("GET", "/v1/app/goods/detail/{spuId}", r -> {
            Car c = car(r.i(1));
            User u = r.optUser();
            List<Object> imgs = new ArrayList<>();
            for (int n = 1; n <= c.imgCount; n++) {
                imgs.add(m("id", c.id * 10 + n, "spuId", c.id, "url", img(c, n), "top", n == 1, "sort", n));
            }
            Map<String, Object> items = new LinkedHashMap<>();
            List<String> names = GSON.fromJson(data.get("configNames"), new TypeToken<List<String>>() { }.getType());
            for (int n = 0; n < names.size(); n++) {
                items.put(String.valueOf(n), m("id", n + 1, "name", names.get(n), "value", c.config.get(n)));
            }
            Map<String, Object> d = brief(c);
            d.remove("goodsName");
            d.remove("topImg");
            d.putAll(m("spuNames", c.name, "guidanceAmount", c.guidanceAmount, "allItemNames", c.allItemNames,
                    "carDetailConfig", m("0", m("name", "基本参数", "value", items)), "installments", plans(c),
                    "imgs", imgs, "skus", skus(c), "comments", commentPreview(c.id),
                    "isFocus", u != null && u.follows.contains(c.id)));
            return d;
        });
        on("GET", "/v1/app/goods/comment", r -> comments(Integer.parseInt(r.q("spuId", "0")),
                Integer.parseInt(r.q("page", "0"))));
        on("GET", "/v1/app/user/goods/preDetail/{spuId}", r -> {
            r.user();
            Car c = car(r.i(1));
            return m("id", c.id, "allItemNames", c.allItemNames, "topImg", img(c, 0), "spuName", c.name,
                    "seriesName", seriesNames.get(c.seriesId), "installments", plans(c), "skus", skus(c));
        });
        on("GET", "/v1/provider/districts/city", r -> data.get("cities"));

        // orders
        on("POST", "/v1/app/order/create", this::createOrder);
        on("GET", "/v1/app/order/list", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Order o : orders.values()) {
                if (o.userId == u.userId) {
                    Trade t = openTrade(o) != null ? openTrade(o) : o.orderTrades.get(0);
                    list.add(0, m("orderId", o.orderId, "spuName", o.spuName, "spuTopImg", o.spuTopImg,
                            "colorName", o.colorName, "status", o.status, "totalPayAmount", o.totalPayAmount,
                            "addAmountStatus", o.addAmountStatus, "reviewStatus", o.reviewStatus,
                            "takeCarInfo", o.takeCarInfo, "tradeInfo", m("id", t.id, "event", t.event,
                                    "totalAmount", t.totalAmount, "tradeStatus", t.tradeStatus, "userTotalAmount", u.balance)));
                }
            }
            return list;
        });
        on("GET", "/v1/app/order/reviewData/{orderId}", r -> {
            Order o = order(r);
            Map<String, Object> base = new LinkedHashMap<>();
            for (String f : BASE_FIELDS) {
                base.put(f, o.get(f));
            }
            return m("reviewBaseInfo", base, "reviewDatas", o.reviewDatas);
        });
        on("GET", "/v1/app/order/{orderId}", r -> {
            Order o = order(r);
            for (Trade t : o.orderTrades) {
                t.userTotalAmount = users.get(o.userId).balance;
            }
            o.submittedDatas = new ArrayList<>();
            for (Item i : o.reviewDatas) {
                String v = i.value;
                for (Item c : i.children) {
                    v = v != null && !v.isEmpty() ? v : c.value;
                }
                if (v != null && !v.isEmpty()) {
                    o.submittedDatas.add(m("name", i.name, "icon", v.split(",")[0]));
                }
            }
            return o;
        });
        on("POST", "/v1/app/order/close", r -> {
            Order o = order(r.user(), r.body.get("orderId").getAsLong());
            if (o.status != 0 && o.status != 1) {
                throw new Fail("400", "当前订单不能取消");
            }
            o.refund = o.status == 1;
            o.status = 7;
            o.closeRemark = r.s("remark");
            o.closeTime = now();
            message(r.user(), 0, o.orderId, "订单已取消", "订单" + o.orderId + "已取消：" + o.closeRemark);
            return m("orderId", o.orderId, "spuTopImg", o.spuTopImg, "spuName", o.spuName,
                    "downPayment", o.totalPayAmount, "colorName", o.colorName);
        });
        on("POST", "/v1/app/order/delete/{orderId}", r -> {
            Order o = order(r);
            if (o.status != 7) {
                throw new Fail("400", "只能删除已关闭的订单");
            }
            orders.remove(o.orderId);
            return null;
        });
        on("POST", "/v1/app/order/acceptTakeCar/{orderId}", r -> {
            Order o = order(r);
            if (o.status != 3) {
                throw new Fail("400", "当前订单不能确认提车");
            }
            o.status = 4;
            o.acceptCarTime = now();
            message(r.user(), 0, o.orderId, "已提车", "订单" + o.orderId + "已确认提车，欢迎评价");
            return null;
        });
        on("POST", "/v1/app/order/comment", r -> {
            User u = r.user();
            Order o = order(u, r.body.get("orderId").getAsLong());
            int star = r.body.has("start") ? r.body.get("start").getAsInt() : 0;
            if (o.status != 4) {
                throw new Fail("400", "当前订单不能评价");
            }
            if (star < 1 || star > 5 || r.s("content") == null || r.s("content").trim().isEmpty()) {
                throw new Fail("400", "请填写评分和评价内容");
            }
            o.orderComment = comment(u, o, star, r.s("content"), r.s("imgs"));
            o.status = 5;
            o.completeTime = now();
            message(u, 0, o.orderId, "交易成功", "订单" + o.orderId + "已评价，交易成功");
            return null;
        });
        on("POST", "/v1/app/order/updateBaseInfo", r -> {
            Order o = order(r.user(), r.body.get("orderId").getAsLong());
            o.apply(r.body);
            Item id = o.template(1);
            if (r.s("idCardFrontSide") != null) {
                id.children.get(0).value = o.idCardFrontSide = r.s("idCardFrontSide");
            }
            if (r.s("idCardBackSide") != null) {
                id.children.get(1).value = o.idCardBackSide = r.s("idCardBackSide");
            }
            return null;
        });
        on("POST", "/v1/app/order/supplementBuyCarData", r -> {
            Order o = order(r.user(), r.body.get("orderId").getAsLong());
            o.apply(r.body);
            Map<Integer, Set<String>> values = new LinkedHashMap<>();
            for (JsonElement e : JsonParser.parseString(r.s("reviewDataJson")).getAsJsonArray()) {
                JsonObject x = e.getAsJsonObject();
                Set<String> v = values.computeIfAbsent(x.get("id").getAsInt(), k -> new LinkedHashSet<>());
                for (String part : (s(x, "value") == null ? "" : s(x, "value")).split(",")) {
                    if (!part.isEmpty()) {
                        v.add(part);
                    }
                }
            }
            for (Item i : o.reviewDatas) {
                for (Item x : i.children.isEmpty() ? Collections.singletonList(i) : i.children) {
                    if (values.containsKey(x.id)) {
                        x.value = String.join(",", values.get(x.id));
                        x.submitted = true;
                    }
                }
            }
            o.idCardFrontSide = o.template(1).children.get(0).value;
            o.idCardBackSide = o.template(1).children.get(1).value;
            o.reviewStatus = 0;
            message(r.user(), 0, o.orderId, "资料已提交", "订单" + o.orderId + "的补充资料已提交，请等待审核");
            return null;
        });
        on("POST", "/v1/app/order/balancePay", r -> {
            Order o = order(r.user(), r.body.get("orderId").getAsLong());
            Trade t = payable(o, r);
            BigDecimal use = dec(r.s("useBalanceAmount"));
            if (dec(r.s("payAmount")).signum() != 0 || use.compareTo(t.totalAmount) < 0) {
                throw new Fail("400", "余额不足以支付");
            }
            pay(o, t, 2, t.totalAmount);
            return null;
        });
        on("POST", "/v1/app/order/wx/take", r -> {
            Order o = order(r.user(), r.body.get("orderId").getAsLong());
            Trade t = payable(o, r);
            String nonce = md5("nonce" + id()).substring(0, 32);
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            String prepay = "wx" + ts + t.id;
            return m("appId", "YOUR_WECHAT_APP_ID", "partnerId", "1900000109", "prepayId", prepay,
                    "packageValue", "Sign=WXPay", "nonceStr", nonce, "timeStamp", ts,
                    "sign", md5(prepay + nonce + ts).toUpperCase());
        });
        on("POST", "/v1/app/order/alipay/take", r -> {
            Order o = order(r.user(), r.body.get("orderId").getAsLong());
            Trade t = payable(o, r);
            BigDecimal amount = t.totalAmount.subtract(t.pendingBalance);
            return "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + t.outTradeNo + "\",\"total_amount\":\""
                    + amount + "\",\"subject\":\"" + o.spuName + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}"
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + now()
                    + "&version=1.0&sign=stand-in";
        });

        // follows
        on("POST", "/v1/app/user/goods/myFocus/add/{spuId}", r -> {
            r.user().follows.add(car(r.i(1)).id);
            return null;
        });
        on("POST", "/v1/app/user/goods/myFocus/list", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (int id : u.follows) {
                Car c = car(id);
                list.add(0, m("spuId", c.id, "goodsName", c.name, "topImg", img(c, 0),
                        "lowestDownPayment", brief(c).get("lowestDownPayment"), "guidanceAmount", c.guidanceAmount,
                        "userId", u.userId));
            }
            return list;
        });
        on("POST", "/v1/app/user/goods/myFocus/delete", r -> {
            User u = r.user();
            for (String id : (r.s("spuIds") == null ? "" : r.s("spuIds")).split(",")) {
                if (!id.trim().isEmpty()) {
                    u.follows.remove(Integer.valueOf(id.trim()));
                }
            }
            return null;
        });

        // wallet
        on("POST", "/v1/app/user/balanceInfo", r -> m("totalAmount", r.user().balance, "balanceRecords", records(r.user(), 0)));
        on("POST", "/v1/app/user/listBalanceRecord", r -> records(r.user(), Integer.parseInt(r.q("page", "0"))));
        on("GET", "/v1/app/user/balanceRecord/detail/{recordId}", r -> {
            for (Record x : r.user().records) {
                if (x.id.equals(r.g(1))) {
                    return m("operationAmount", x.operationAmount, "channel", Integer.parseInt(x.channel), "content", x.content);
                }
            }
            throw new Fail("404", "记录不存在");
        });
        on("POST", "/v1/app/user/withdraw", r -> {
            User u = r.user();
            BigDecimal amount = dec(r.s("amount"));
            int channel = r.body.has("channel") ? r.body.get("channel").getAsInt() : -1;
            if (amount.compareTo(new BigDecimal(200)) < 0) {
                throw new Fail("400", "提现金额不能少于200元");
            }
            if (amount.compareTo(u.balance) > 0) {
                throw new Fail("400", "提现金额超过余额");
            }
            if (channel == 0 ? !u.bindWx : channel != 1 || !u.bindAli) {
                throw new Fail("400", "请先绑定提现账户");
            }
            String account = channel == 0 ? "微信(" + u.wxNickName + ")" : "支付宝(" + u.aliNickName + ")";
            record(u, amount.negate(), "提现", channel, "提现账户", account);
            return m("amount", amount.toPlainString(), "channel", channel);
        });
        on("POST", "/v1/app/user/bindWx/{code}", r -> {
            User u = r.user();
            u.bindWx = true;
            u.wxNickName = tpNick("weixin", r.g(1));
            return myIndex(u);
        });
        on("POST", "/v1/app/user/bindAlipay/{code}", r -> {
            User u = r.user();
            u.bindAli = true;
            u.aliNickName = tpNick("alipay", alipayUserId(r.g(1)));
            return myIndex(u);
        });

        // messages
        on("GET", "/v1/app/message/index", r -> {
            long uid = r.user().userId;
            List<Object> list = new ArrayList<>();
            for (int type = 0; type < 3; type++) {
                Message last = null;
                int unread = 0;
                for (Message msg : messages) {
                    if (msg.userId == uid && msg.type == type) {
                        last = msg;
                        unread += msg.read ? 0 : 1;
                    }
                }
                if (last != null) {
                    list.add(m("type", type, "unreadCnt", unread, "lastTime", last.createTime, "lastBody", last.body));
                }
            }
            return list;
        });
        on("GET", "/v1/app/message/list/{type}", r -> {
            long uid = r.user().userId;
            List<Object> list = new ArrayList<>();
            for (Message msg : messages) {
                if (msg.userId == uid && msg.type == r.i(1)) {
                    list.add(0, msg);
                }
            }
            return list;
        });
        on("POST", "/v1/app/message/markRead/{type}", r -> {
            long uid = r.user().userId;
            for (Message msg : messages) {
                msg.read |= msg.userId == uid && msg.type == r.i(1);
            }
            return null;
        });

        // third-party endpoints (raw JSON)
        on("GET", "/v3/config/district", r -> {
            JsonObject root = data.getAsJsonObject("districts");
            String k = r.q("keywords", "");
            JsonObject hit = "中国".equals(k) ? root : find(root, k);
            List<Object> list = new ArrayList<>();
            if (hit != null) {
                list.add(district(hit, Integer.parseInt(r.q("subdistrict", "1")), levelOf(root, hit, 0)));
            }
            return new Raw(m("status", "1", "info", "OK", "infocode", "10000", "count", String.valueOf(list.size()),
                    "suggestion", m("keywords", new ArrayList<>(), "cities", new ArrayList<>()), "districts", list));
        });
        // ID-card OCR: a plain stand-in, no recognition; any non-empty base64 image gets the same fixed reading.
        on("POST", "/rest/160601/ocr/ocr_idcard.json", r -> {
            if (r.s("image") == null || r.s("image").isEmpty() || !r.s("image").matches("[A-Za-z0-9+/]+=*")) {
                return new Raw(m("success", false));
            }
            return new Raw(m("success", true, "name", "张三", "sex", "男", "nationality", "汉", "birth", "19900307",
                    "address", "北京市东城区景山前街4号", "num", "110101199003076634", "request_id", "stand-in-" + id()));
        });
        on("GET", "/v2/provider/oss/credentials", r -> {
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            return new Raw(m("StatusCode", 200, "AccessKeyId", "STS.standin", "AccessKeySecret", "standin-secret",
                    "SecurityToken", "standin-token-" + id(),
                    "Expiration", iso.format(new Date(System.currentTimeMillis() + 3600000L))));
        });
    }

    // ------------------------------------------------------------------ handlers with more logic

    private Object search(Req r) {
        String k = r.s("keyword") == null ? "" : r.s("keyword").trim().toLowerCase();
        BigDecimal from = blank(r.s("downPaymentStart")) ? null : dec(r.s("downPaymentStart"));
        BigDecimal to = blank(r.s("downPaymentEnd")) ? null : dec(r.s("downPaymentEnd"));
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Car c : cars) {
            Map<String, Object> x = brief(c);
            BigDecimal dp = (BigDecimal) x.get("lowestDownPayment");
            if ((k.isEmpty() || (c.name + brandNames.get(c.brandId) + seriesNames.get(c.seriesId) + c.level)
                    .toLowerCase().contains(k))
                    && same(r.s("brandId"), c.brandId) && same(r.s("seriesId"), c.seriesId)
                    && same(r.s("modelId"), c.modelId) && (blank(r.s("levelKey")) || r.s("levelKey").equals(c.level))
                    && (from == null || dp.compareTo(from) >= 0) && (to == null || dp.compareTo(to) <= 0)) {
                x.put("price", c.guidanceAmount);
                hits.add(x);
            }
        }
        String sort = r.s("sort") == null ? "" : r.s("sort");
        Comparator<Map<String, Object>> by = null;
        if ("downPayment".equals(sort) || "monthPayment".equals(sort) || "price".equals(sort)) {
            String key = "price".equals(sort) ? "price" : "downPayment".equals(sort) ? "lowestDownPayment"
                    : "lowestDownMonthPayment";
            by = Comparator.comparing(x -> (BigDecimal) x.get(key));
        } else if ("new".equals(sort)) {
            by = Comparator.comparing(x -> -(Integer) x.get("id"));
        }
        if (by != null) {
            hits.sort("1".equals(r.s("direction")) ? by.reversed() : by);
        }
        for (Map<String, Object> x : hits) {
            x.remove("price");
        }
        return page(hits, Integer.parseInt(r.q("page", "0")));
    }

    private Object createOrder(Req r) {
        User u = r.user();
        Order o = GSON.fromJson(r.body, Order.class);
        o.installmentId = r.body.get("installmentId").getAsInt();
        o.skuId = r.body.get("skuId").getAsInt();
        Car c = car(o.spuId);
        Plan plan = null;
        for (Plan p : c.installments) {
            plan = p.id == o.installmentId ? p : plan;
        }
        Sku sku = null;
        for (Sku s : c.skus) {
            sku = s.id == o.skuId ? s : sku;
        }
        if (plan == null || sku == null) {
            throw new Fail("400", "请选择分期方案和颜色");
        }
        if (sku.stock <= 0) {
            throw new Fail("400", "该颜色暂时缺货");
        }
        if (blank(o.buyerName) || blank(o.buyerIdCarNo) || blank(o.buyerTel) || blank(o.areaCode)) {
            throw new Fail("400", "请完善购车人信息");
        }
        o.orderId = 20260000L + id();
        o.userId = u.userId;
        o.spuName = c.name;
        o.spuTopImg = img(c, 0);
        o.colorName = sku.colorName;
        o.downPayment = plan.downPayment;
        o.monthPayment = plan.monthPayment;
        o.month = plan.month;
        o.itemNames = plan.itemNames;
        o.totalPayAmount = plan.downPayment.add(sku.skuAmount);
        o.createTime = now();
        o.closeTime = time(System.currentTimeMillis() + 24 * 3600000L);
        o.orderTrades = new ArrayList<>();
        o.submittedDatas = new ArrayList<>();
        Trade t = trade(o, o.totalPayAmount, 0);
        o.reviewDatas = new ArrayList<>();
        for (String[] tp : TEMPLATES) {
            Item i = item(o, Integer.parseInt(tp[0]), tp[1], tp[2], 0);
            String[] ch = i.templateId < CHILDREN.length ? CHILDREN[i.templateId] : new String[0];
            for (int n = 0; n < ch.length; n += 2) {
                i.children.add(item(o, Integer.parseInt(ch[n]), ch[n + 1], tp[2] + (n / 2 + 1), i.id));
            }
            i.many = i.templateId > 3;
            o.reviewDatas.add(i);
        }
        o.template(1).submit = true;
        o.template(1).children.get(0).value = o.idCardFrontSide;
        o.template(1).children.get(1).value = o.idCardBackSide;
        orders.put(o.orderId, o);
        message(u, 0, o.orderId, "订单已提交", "您的订单" + o.orderId + "（" + c.name + "）已提交，请尽快支付首付");
        return m("orderId", o.orderId, "orderTradeId", t.id, "colorName", o.colorName, "spuName", o.spuName,
                "spuTopImg", o.spuTopImg, "downPayment", o.downPayment, "totalPayAmount", o.totalPayAmount,
                "userBalanceAmount", u.balance, "discountableAmount", u.balance.min(o.totalPayAmount));
    }

    private Trade payable(Order o, Req r) {
        Trade t = null;
        for (Trade x : o.orderTrades) {
            t = x.id == r.body.get("orderTradeId").getAsInt() ? x : t;
        }
        if (t == null || t.tradeStatus != 0 || o.status == 7) {
            throw new Fail("400", "该笔款项无需支付");
        }
        BigDecimal use = blank(r.s("useBalanceAmount")) ? BigDecimal.ZERO : dec(r.s("useBalanceAmount"));
        if (use.signum() < 0 || use.compareTo(users.get(o.userId).balance) > 0 || use.compareTo(t.totalAmount) > 0) {
            throw new Fail("400", "余额不足");
        }
        t.pendingBalance = use;
        return t;
    }

    private void pay(Order o, Trade t, int channel, BigDecimal use) {
        User u = users.get(o.userId);
        if (use.compareTo(u.balance) > 0) {
            throw new Fail("400", "余额不足");
        }
        t.tradeStatus = 1;
        t.payChannel = channel;
        t.useBalanceAmount = use;
        t.tradeAmount = t.totalAmount.subtract(use);
        t.updateTime = now();
        if (use.signum() > 0) {
            record(u, use.negate(), t.event == 0 ? "购车首付" : "补差价", 2, "订单号", String.valueOf(o.orderId));
        }
        if (t.event == 0) {
            o.status = o.status == 0 ? 1 : o.status;
            o.payTime = now();
            message(u, 0, o.orderId, "支付成功", "订单" + o.orderId + "首付已支付，等待审核");
        } else {
            o.addAmountStatus = openTrade(o) == null ? 0 : 1;
            message(u, 0, o.orderId, "差价已支付", "订单" + o.orderId + "差价已支付");
        }
    }

    private Object bindTel(Req r, String kind, String account) {
        checkCaptcha(r.s("tel"), r.s("captcha"));
        User tp = null;
        for (User u : users.values()) {
            tp = account != null && account.equals(u.account(kind)) ? u : tp;
        }
        if (tp == null) {
            throw new Fail("400", "请先授权登录");
        }
        User phone = userByTel(r.s("tel"), false);
        if (phone != null && phone != tp) {
            phone.setAccount(kind, account);
            long gone = tp.userId;
            users.remove(gone);
            tokens.values().removeIf(id -> id == gone);
            messages.removeIf(msg -> msg.userId == gone);
            tp = phone;
        } else {
            tp.tel = r.s("tel");
        }
        return loginData(tp);
    }

    // ------------------------------------------------------------------ helpers

    private Map<String, Object> loginData(User u) {
        return m("accessToken", token(u), "tokenType", "bearer", "userId", u.userId, "step1", u.tel != null,
                "step2", u.step2, "openid", u.wxOpenid != null ? u.wxOpenid : u.tbOpenid, "wxNickName", u.nickName,
                "wxIcon", u.icon, "alipayUserid", u.aliUserId, "alipayNickName", u.nickName, "aliPayIcon", u.icon);
    }

    private String token(User u) {
        String t = md5("token" + u.userId + "-" + id() + "-" + System.nanoTime());
        tokens.put(t, u.userId);
        return t;
    }

    private void checkCaptcha(String tel, String code) {
        if (tel == null || code == null || !code.equals(captchas.get(tel))) {
            throw new Fail("400", "验证码错误");
        }
        captchas.remove(tel);
    }

    private User thirdParty(String kind, String account) {
        for (User u : users.values()) {
            if (account.equals(u.account(kind))) {
                return u;
            }
        }
        User u = newUser(null);
        u.setAccount(kind, account);
        u.nickName = tpNick(kind, account);
        u.icon = s(data.getAsJsonObject("thirdParty").getAsJsonObject(kind), "icon");
        return u;
    }

    private String tpNick(String kind, String code) {
        String tail = code.length() > 4 ? code.substring(code.length() - 4) : code;
        return s(data.getAsJsonObject("thirdParty").getAsJsonObject(kind), "nickName") + tail;
    }

    /** Auth codes of the Alipay sign-in stand-in (AuthTask): the prefix, then the Alipay user id. */
    private static String alipayUserId(String code) {
        String prefix = "STANDIN_ALIPAY_AUTH_";
        if (!code.startsWith(prefix) || code.length() == prefix.length()) {
            throw new Fail("400", "支付宝授权失败");
        }
        return code.substring(prefix.length());
    }

    private User userByTel(String tel, boolean create) {
        for (User u : users.values()) {
            if (tel != null && tel.equals(u.tel)) {
                return u;
            }
        }
        return create ? newUser(tel) : null;
    }

    private User newUser(String tel) {
        User u = new User();
        u.userId = id();
        u.tel = tel;
        u.nickName = tel == null ? "用户" + u.userId : "用户" + tel.substring(Math.max(0, tel.length() - 4));
        u.icon = url() + "/img/avatar.png";
        users.put(u.userId, u);
        JsonArray seeds = data.getAsJsonArray("messages");
        for (JsonElement e : seeds) {
            JsonObject x = e.getAsJsonObject();
            message(u, x.get("type").getAsInt(), 0, s(x, "title"), s(x, "body"));
        }
        return u;
    }

    private Comment comment(User u, Order o, int star, String content, String imgs) {
        Comment c = new Comment();
        c.id = (int) id();
        c.orderId = o.orderId;
        c.spuId = o.spuId;
        c.spuName = o.spuName;
        c.userId = u.userId;
        c.nickName = u.nickName;
        c.userIcon = u.icon;
        c.star = star;
        c.content = content;
        c.imgs = imgs;
        c.createTime = now();
        c.show = true;
        comments.add(c);
        return c;
    }

    private Map<String, Object> myIndex(User u) {
        return m("totalAmount", u.balance, "type", u.type, "nickName", u.nickName, "icon", u.icon, "address", u.address,
                "aliNickName", u.aliNickName, "bindAli", u.bindAli, "bindWx", u.bindWx, "wxNickName", u.wxNickName,
                "applyType", u.applyType, "reviewStatus", u.reviewStatus);
    }

    private void message(User u, int type, long businessId, String title, String body) {
        Message msg = new Message();
        msg.id = (int) id();
        msg.userId = u.userId;
        msg.type = type;
        msg.businessId = businessId;
        msg.title = title;
        msg.body = body;
        msg.createTime = now();
        messages.add(msg);
    }

    private void record(User u, BigDecimal delta, String title, int channel, String key, String value) {
        u.balance = u.balance.add(delta);
        Record r = new Record();
        r.id = String.valueOf(id());
        r.userId = String.valueOf(u.userId);
        r.title = title;
        r.createTime = now();
        r.operationAmount = (delta.signum() >= 0 ? "+" : "") + delta.setScale(2).toPlainString();
        r.totalAmount = u.balance.setScale(2).toPlainString();
        r.channel = String.valueOf(channel);
        r.content = content(title, r.operationAmount, r.createTime, "T" + r.id, key, value);
        u.records.add(0, r);
    }

    private static String content(String type, String amount, String time, String no, String... more) {
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(m("交易类型", type));
        rows.add(m("金额", amount));
        for (int n = 0; n + 1 < more.length; n += 2) {
            rows.add(m(more[n], more[n + 1]));
        }
        rows.add(m("时间", time));
        rows.add(m("交易单号", no));
        return GSON.toJson(rows);
    }

    private Object records(User u, int page) {
        return page(u.records, page);
    }

    private Object comments(int spuId, int page) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.spuId == spuId) {
                list.add(0, c);
            }
        }
        list.sort(Comparator.comparing((Comment c) -> c.createTime).reversed());
        return page(list, page);
    }

    /** The detail page's review preview: the first page's total, but only its two newest reviews. */
    @SuppressWarnings("unchecked")
    private Object commentPreview(int spuId) {
        Map<String, Object> p = (Map<String, Object>) comments(spuId, 0);
        List<?> list = (List<?>) p.get("data");
        p.put("data", new ArrayList<>(list.subList(0, Math.min(2, list.size()))));
        return p;
    }

    private static Map<String, Object> page(List<?> all, int page) {
        int from = Math.min(all.size(), Math.max(0, page) * PAGE);
        return m("page", m("size", PAGE, "number", page, "totalElements", all.size(),
                "totalPages", (all.size() + PAGE - 1) / PAGE), "data", new ArrayList<>(all.subList(from,
                Math.min(all.size(), from + PAGE))));
    }

    private Trade trade(Order o, BigDecimal amount, int event) {
        Trade t = new Trade();
        t.id = (int) id();
        t.orderId = o.orderId;
        t.event = event;
        t.totalAmount = amount;
        t.outTradeNo = "OT" + o.orderId + t.id;
        t.userTotalAmount = users.get(o.userId).balance;
        o.orderTrades.add(t);
        return t;
    }

    private static Trade openTrade(Order o) {
        Trade open = null;
        for (Trade t : o.orderTrades) {
            open = t.tradeStatus == 0 ? t : open;
        }
        return open;
    }

    private Item item(Order o, int templateId, String name, String code, int parent) {
        Item i = new Item();
        i.id = (int) id();
        i.orderId = o.orderId;
        i.templateId = templateId;
        i.templateParentId = parent;
        i.name = name;
        i.templateCode = code;
        i.sort = templateId;
        i.icon = url() + "/img/template" + templateId + ".png";
        return i;
    }

    private Order order(long orderId) {
        Order o = orders.get(orderId);
        if (o == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        return o;
    }

    private Order order(Req r) {
        return order(r.user(), Long.parseLong(r.g(1)));
    }

    private Order order(User u, long orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.userId != u.userId) {
            throw new Fail("404", "订单不存在");
        }
        return o;
    }

    private Car car(int id) {
        for (Car c : cars) {
            if (c.id == id) {
                return c;
            }
        }
        throw new Fail("404", "车辆不存在");
    }

    private String img(Car c, int n) {
        return url() + "/img/car" + c.id + (n == 0 ? "" : "_" + n) + ".png";
    }

    private Map<String, Object> brief(Car c) {
        Plan low = c.installments.get(0);
        for (Plan p : c.installments) {
            low = p.downPayment.compareTo(low.downPayment) < 0 ? p : low;
        }
        return m("id", c.id, "goodsName", c.name, "topImg", img(c, 0), "lowestDownPayment", low.downPayment,
                "lowestDownMonthPayment", low.monthPayment);
    }

    private List<Object> briefs(JsonArray ids) {
        List<Object> list = new ArrayList<>();
        for (JsonElement id : ids) {
            list.add(brief(car(id.getAsInt())));
        }
        return list;
    }

    private static List<Plan> plans(Car c) {
        for (Plan p : c.installments) {
            p.spuId = c.id;
            p.sort = p.id;
            p.itemIds = "";
        }
        return c.installments;
    }

    private static List<Sku> skus(Car c) {
        for (Sku s : c.skus) {
            s.spuId = c.id;
            s.skuNo = "SKU" + s.id;
            s.sort = s.id;
        }
        return c.skus;
    }

    private static JsonObject find(JsonObject node, String key) {
        if (key.equals(s(node, "adcode")) || key.equals(s(node, "name"))) {
            return node;
        }
        if (node.has("districts")) {
            for (JsonElement e : node.getAsJsonArray("districts")) {
                JsonObject hit = find(e.getAsJsonObject(), key);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private static int levelOf(JsonObject node, JsonObject target, int depth) {
        if (node == target) {
            return depth;
        }
        if (node.has("districts")) {
            for (JsonElement e : node.getAsJsonArray("districts")) {
                int d = levelOf(e.getAsJsonObject(), target, depth + 1);
                if (d >= 0) {
                    return d;
                }
            }
        }
        return -1;
    }

    private static Map<String, Object> district(JsonObject node, int sub, int depth) {
        String[] levels = {"country", "province", "city", "district", "street"};
        List<Object> children = new ArrayList<>();
        if (sub > 0 && node.has("districts")) {
            for (JsonElement e : node.getAsJsonArray("districts")) {
                children.add(district(e.getAsJsonObject(), sub - 1, depth + 1));
            }
        }
        return m("citycode", new ArrayList<>(), "adcode", s(node, "adcode"), "name", s(node, "name"),
                "center", s(node, "center"), "level", levels[Math.min(depth, 4)], "districts", children);
    }

    private long id() {
        return ++nextId;
    }

    private static boolean same(String wanted, int value) {
        return blank(wanted) || wanted.trim().equals(String.valueOf(value));
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static BigDecimal dec(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (RuntimeException e) {
            throw new Fail("400", "金额格式不正确");
        }
    }

    private static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? null : o.get(k).getAsString();
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int n = 0; n < kv.length; n += 2) {
            map.put((String) kv[n], kv[n + 1]);
        }
        return map;
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void on(String method, String path, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+\\}", "([^/]+)")), h));
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", PNG);
                return;
            }
            if (path.startsWith("/web/")) {
                send(ex, 200, "text/html; charset=utf-8", ("<html><body><h3>分期购车</h3><p>" + path
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (route.method.equals(method) && m.matches()) {
                    sendJson(ex, dispatch(route, m, ex, body));
                    return;
                }
            }
            storage(ex, method, path, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, GSON.toJson(m("code", "500", "msg", String.valueOf(e), "data", null)));
        } finally {
            ex.close();
        }
    }

    private synchronized String dispatch(Route route, Matcher m, HttpExchange ex, byte[] body) {
        try {
            if (failing.contains(ex.getRequestURI().getPath())) {
                return GSON.toJson(m("code", "500", "msg", "服务器繁忙", "data", null));
            }
            Req r = new Req(m, ex, new String(body, StandardCharsets.UTF_8));
            Object result = route.handler.handle(r);
            if (result instanceof Raw) {
                return GSON.toJson(((Raw) result).value);
            }
            return GSON.toJson(m("code", "200", "msg", "ok", "data", result));
        } catch (Fail f) {
            return GSON.toJson(m("code", f.code, "msg", f.getMessage(), "data", null));
        } catch (Exception e) {
            e.printStackTrace();
            return GSON.toJson(m("code", "500", "msg", String.valueOf(e), "data", null));
        }
    }

    /**
     * OSS stand-in: PUT stores the bytes, GET returns them. To a host-name endpoint such as {@link #url()} the SDK
     * (2.9.5) sends {@code PUT /key}, as to a bucket's own domain; a path-style {@code /bucket/key} is kept as it
     * comes, and a GET of /key finds it too. The JDK server writes header names as "Etag", so the SDK reads no ETag.
     */
    private void storage(HttpExchange ex, String method, String path, byte[] body) throws IOException {
        // No request signature is checked on PUT or GET here, while OSS rejects a request whose
        // signature does not match. Every object found is served as image/jpeg, whereas OSS
        // returns the Content-Type stored with the object.
        String key = path.substring(1);
        byte[] found;
        synchronized (this) {
            if ("PUT".equals(method) && !key.isEmpty()) {
                objects.put(key, body);
                ex.getResponseHeaders().add("ETag", "\"" + md5(new String(body, StandardCharsets.ISO_8859_1))
                        .toUpperCase() + "\"");
                ex.getResponseHeaders().add("x-oss-request-id", "standin" + id());
                ex.sendResponseHeaders(200, -1);
                return;
            }
            found = objects.get(key);
            for (Map.Entry<String, byte[]> e : objects.entrySet()) {
                found = found == null && e.getKey().endsWith("/" + key) ? e.getValue() : found;
            }
        }
        if ("GET".equals(method) && found != null) {
            send(ex, 200, "image/jpeg", found);
        } else {
            // A missing object gets a JSON body here; OSS answers a missing object with an XML
            // NoSuchKey error.
            send(ex, 404, "application/json", GSON.toJson(m("code", "404", "msg", "no endpoint " + method + " " + path,
                    "data", null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /** One request: path groups, query, JSON body and the caller resolved from the Authorization header. */
    private final class Req {
        final Matcher path;
        final Map<String, String> query = new LinkedHashMap<>();
        final JsonObject body;
        final String auth;

        Req(Matcher path, HttpExchange ex, String text) {
            this.path = path;
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new Fail("400", "bad query");
                }
            }
            JsonElement json = text.trim().startsWith("{") ? JsonParser.parseString(text) : null;
            body = json != null ? json.getAsJsonObject() : new JsonObject();
            auth = ex.getRequestHeaders().getFirst("Authorization");
        }

        String g(int n) {
            return path.group(n);
        }

        int i(int n) {
            try {
                return Integer.parseInt(g(n));
            } catch (NumberFormatException e) {
                throw new Fail("400", "bad path " + g(n));
            }
        }

        String q(String k, String dflt) {
            return query.containsKey(k) && !query.get(k).isEmpty() ? query.get(k) : dflt;
        }

        String s(String k) {
            return BackendServer.s(body, k);
        }

        User optUser() {
            String t = auth == null ? null : auth.substring(auth.lastIndexOf(' ') + 1);
            Long id = t == null ? null : tokens.get(t);
            return id == null ? null : users.get(id);
        }

        User user() {
            User u = optUser();
            if (u == null) {
                throw new Fail("401", "请先登录");
            }
            return u;
        }
    }

    private static final class Raw {
        final Object value;

        Raw(Object value) {
            this.value = value;
        }
    }

    private static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ------------------------------------------------------------------ data and state

    private static final class Car {
        int id, brandId, seriesId, modelId, imgCount;
        String name, level, allItemNames;
        BigDecimal guidanceAmount;
        List<Plan> installments;
        List<Sku> skus;
        List<String> config;
    }

    private static final class Plan {
        int id, spuId, month, sort;
        BigDecimal downPayment, monthPayment;
        String downPaymentRatio, interestRate, itemIds, itemNames;
    }

    private static final class Sku {
        int id, spuId, stock, sort;
        String skuNo, colorName, colorValue;
        BigDecimal skuAmount;
    }

    private static final class User {
        long userId;
        String tel, nickName, icon, address;
        int type, applyType, reviewStatus;
        boolean step2;
        BigDecimal balance = BigDecimal.ZERO;
        boolean bindWx, bindAli;
        String wxNickName, aliNickName, wxOpenid, tbOpenid, aliUserId;
        JsonObject agent;
        final Set<Integer> follows = new LinkedHashSet<>();
        final List<Record> records = new ArrayList<>();

        String account(String kind) {
            return "weixin".equals(kind) ? wxOpenid : "taobao".equals(kind) ? tbOpenid : aliUserId;
        }

        void setAccount(String kind, String account) {
            if ("weixin".equals(kind)) {
                wxOpenid = account;
            } else if ("taobao".equals(kind)) {
                tbOpenid = account;
            } else {
                aliUserId = account;
            }
        }
    }

    private static final class Record {
        String id, userId, title, createTime, operationAmount, totalAmount, channel;
        transient String content;
    }

    /** Serialised as it is for the order detail; transient fields stay on the server. */
    private static final class Order {
        long orderId;
        int spuId;
        String spuName, spuTopImg, colorName, buyerName, buyerTel, buyerIdCarNo;
        String buyerDomicile, buyerHouseRegister, province, provinceCode, city, cityCode, area, areaCode;
        String licenseProvince, licenseProvinceCode, licenseCity, licenseCityCode;
        String licenseArea, licenseAreaCode, idCardFrontSide, idCardBackSide;
        BigDecimal downPayment, monthPayment;
        int month;
        String itemNames;
        int status;
        String closeRemark, reviewRemark;
        int reviewStatus;
        String createTime, closeTime, acceptCarTime, payTime, completeTime;
        boolean refund;
        BigDecimal totalPayAmount;
        List<Trade> orderTrades;
        JsonObject takeCarInfo;
        List<Object> submittedDatas;
        int addAmountStatus;
        Comment orderComment;
        transient long userId;
        transient int installmentId, skuId;
        transient List<Item> reviewDatas;

        Object get(String field) {
            try {
                return Order.class.getDeclaredField(field).get(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Copies the buyer fields present in the body. */
        void apply(JsonObject body) {
            try {
                for (String f : BASE_FIELDS) {
                    if (body.has(f) && !body.get(f).isJsonNull()) {
                        Order.class.getDeclaredField(f).set(this, body.get(f).getAsString());
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        Item template(int templateId) {
            for (Item i : reviewDatas) {
                if (i.templateId == templateId) {
                    return i;
                }
            }
            throw new IllegalStateException("no template " + templateId);
        }
    }

    private static final class Trade {
        int id;
        long orderId;
        int event;
        BigDecimal totalAmount;
        BigDecimal useBalanceAmount = BigDecimal.ZERO;
        String outTradeNo;
        BigDecimal tradeAmount = BigDecimal.ZERO;
        int payChannel, tradeStatus;
        BigDecimal userTotalAmount;
        String updateTime;
        transient BigDecimal pendingBalance = BigDecimal.ZERO;
    }

    /** A review-data item (template) of an order, children for templates 1 to 3. */
    private static final class Item {
        int templateId;
        boolean submitted;
        String icon;
        long orderId;
        int templateParentId, id;
        String name, value;
        int sort;
        boolean many, submit;
        String templateCode, remark;
        List<Item> children = new ArrayList<>();
    }

    /** A goods comment; also the order's orderComment. */
    private static final class Comment {
        int id;
        long orderId;
        String spuName;
        int spuId;
        long userId;
        String nickName, userIcon;
        int star;
        String content;
        int parentId;
        boolean show, reply;
        String imgs, createTime;
    }

    private static final class Message {
        int id;
        long userId, businessId;
        String title, body;
        int type;
        String createTime;
        boolean read;
    }
}
