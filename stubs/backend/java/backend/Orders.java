// Stand-in for the app's backend server (the real one can't be had): orders in memory, from
// pricing and creation through payment choice, tips, cancellation, a driver's acceptance, position
// and completion (operator calls), to rating and invoice requests.
package backend;

import static backend.Catalogue.require;
import static backend.Json.arr;
import static backend.Json.dbl;
import static backend.Json.money;
import static backend.Json.obj;
import static backend.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

final class Orders {

    private static final List<String> SERVICES = List.of("CHANGE_HOUSE", "PULL_CARGO", "HIRE_WORKER", "RENT_CAR");
    private static final List<String> DRIVER_ON_WAY = List.of("DRIVER_REC", "DRIVER_COME", "DRIVER_WORKING");

    private final Catalogue catalogue;
    private final Accounts accounts;
    private final List<JsonObject> orders = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    /** Key for signing WeChat prepay answers; a real merchant key is never known here. */
    private final String payKey = new BigInteger(128, new SecureRandom()).toString(16);
    private int sheetNo;

    Orders(Catalogue catalogue, Accounts accounts) {
        this.catalogue = catalogue;
        this.accounts = accounts;
    }

    void register(BackendServer s) {
        s.post("orderHead/calcPrice", true, r -> Json.ok(priced(r.user, r.obj()).get("payMoney")));
        s.post("orderHead/calcPricePullDet", true, r -> Json.ok(priced(r.user, r.obj())));
        // Posted either as a price request or as a whole order (then its own breakdown answers).
        s.post("orderHead/calcHireWorkerDet", true, r -> {
            JsonObject b = r.obj();
            JsonObject o = str(b, "seqId") == null ? null : mine(r.user, str(b, "seqId"));
            return Json.ok(o != null ? detail(o) : priced(r.user, b));
        });
        s.get("orderSheet/calcPrice", true, r -> Json.ok(detail(order(r.user, r.q("headSeqId")))));
        s.post("orderHead/insert", true, r -> Json.ok("下单成功", view(insert(r.user, r.obj()))));
        s.get("orderSheet/findPage", true, r -> {
            List<String> wanted = r.q("orderStatusList") == null ? null
                    : Arrays.asList(r.q("orderStatusList").split("\\s*,\\s*"));
            List<JsonObject> mine = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i);
                if (str(o, "customerSeqId").equals(str(r.user, "seqId"))
                        && (wanted == null || wanted.contains(str(o, "orderStatus")))) {
                    mine.add(view(o));
                }
            }
            return Json.page(mine, r.qInt("pageno"), r.qInt("pagesize"));
        });
        s.get("orderSheet/getSheet", true, r -> Json.ok(view(order(r.user, r.q("seqId")))));
        s.get("orderHead/getByPk", true, r -> Json.ok(view(order(r.user, r.q("seqId")))));
        s.get("orderHead/orderPayOffLine", true, r -> payOffLine(order(r.user, r.q("seqId")), r.q("payType"), r.q("payMobile")));
        s.get("wxAppPay/miniAppPay", true, r -> prepay(order(r.user, r.q("orderHeadSeqId"))));
        s.get("orderHead/addTipMoney", true, r -> {
            JsonObject o = order(r.user, r.q("orderSeqId"));
            double tip = Json.parse(r.q("tipMoney"), -1);
            require("WAIT_REC".equals(str(o, "orderStatus")), "只有等待接单的订单可以加小费");
            require(tip > 0 && tip == Math.rint(tip), "请输入正确的金额（整数元）");
            o.add("tipMoney", money(dbl(o, "tipMoney", 0) + tip));
            touch(o);
            return Json.ok("加价成功", null);
        });
        s.post("orderSheet/cancelStatusUser", true, r -> {
            JsonObject b = r.obj();
            JsonObject o = order(r.user, str(b, "headSeqId"));
            String st = str(o, "orderStatus");
            String next = List.of("NOPAY", "WAIT_REC").contains(st) ? "CANCEL"
                    : DRIVER_ON_WAY.contains(st) ? "CANCEL_APPLY" : null;
            require(next != null, "订单当前状态不可取消");
            o.addProperty("orderStatus", next);
            o.addProperty("cancelRemarks", str(b, "remarks"));
            o.add("cancelPicList", arr(b, "orderPicList"));
            o.addProperty("cancelDate", Json.now());
            touch(o);
            return Json.ok(next.equals("CANCEL") ? "订单已取消" : "取消申请已提交，等待司机确认", null);
        });
        s.get("orderSheetDriver/checkOrderDriverRec", true, r -> {
            JsonObject o = order(r.user, r.q("orderSeqId"));
            require(List.of("DRIVER_REC", "DRIVER_COME").contains(str(o, "orderStatus")), "当前订单无法更换司机");
            JsonArray ex = o.has("excludedDrivers") ? o.getAsJsonArray("excludedDrivers") : new JsonArray();
            ex.add(str(o, "driverSeqId"));
            o.add("excludedDrivers", ex);
            for (String k : new String[]{"driverSeqId", "driverName", "driverMobilno", "custDriverInfoSimpleVo",
                    "driverDate", "driverLat", "driverLon"}) {
                o.remove(k);
            }
            o.addProperty("orderStatus", "WAIT_REC");
            touch(o);
            return Json.ok("已为您更换司机，请等待新司机接单", null);
        });
        s.get("service/orders/getLatLon", true, r -> {
            JsonObject o = order(r.user, r.q("seqId"));
            return str(o, "driverLat") == null ? Json.fail("暂无司机位置")
                    : Json.ok(obj("lat", str(o, "driverLat"), "lon", str(o, "driverLon")));
        });
        s.post("orderEvaluate/save", true, r -> {
            JsonObject b = r.obj();
            JsonObject o = order(r.user, str(b, "sheetId"));
            require("FINISH".equals(str(o, "orderStatus")), "订单未完成或已评价");
            require(str(b, "content") != null, "请填写评价内容");
            o.add("evaluation", obj("content", str(b, "content"), "level", b.get("level"),
                    "evaluateType", str(b, "evaluateType"), "createDate", Json.now()));
            o.addProperty("evaluateType", str(b, "evaluateType"));
            o.addProperty("orderStatus", "EVALUATE");
            touch(o);
            return Json.ok("评价成功", null);
        });
        s.post("invoiceApply/insert", true, r -> {
            JsonObject b = r.obj();
            JsonObject o = order(r.user, str(b, "orderId"));
            require(List.of("FINISH", "EVALUATE").contains(str(o, "orderStatus")), "订单完成后才能申请发票");
            require(dbl(o, "invoiceApply", 0) != 1, "该订单已申请过发票");
            require(str(b, "title") != null && str(b, "contact") != null && str(b, "phone") != null, "请填写发票信息");
            JsonObject inv = b.deepCopy();
            inv.addProperty("seqId", accounts.newId());
            inv.addProperty("createDate", Json.now());
            o.add("invoice", inv);
            o.addProperty("invoiceApply", 1);
            touch(o);
            return Json.ok("发票申请成功", null);
        });
    }

    // ---- look-ups ----

    /** By seqId or sheetId, any customer's. */
    JsonObject find(String id) {
        return id == null ? null : orders.stream()
                .filter(o -> id.equals(str(o, "seqId")) || id.equals(str(o, "sheetId"))).findFirst().orElse(null);
    }

    private JsonObject mine(JsonObject user, String id) {
        JsonObject o = find(id);
        return o != null && str(o, "customerSeqId").equals(str(user, "seqId")) ? o : null;
    }

    private JsonObject order(JsonObject user, String id) {
        JsonObject o = mine(user, id);
        require(o != null, "订单不存在");
        return o;
    }

    /** The order as the app reads it, without what only the server needs. */
    private static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("priceDetail");
        v.remove("excludedDrivers");
        return v;
    }

    private static void touch(JsonObject o) {
        o.addProperty("updateDate", Json.now());
    }

    // ---- prices ----

    /** Price of a request, with the customer's chosen coupon checked and applied. */
    private JsonObject priced(JsonObject user, JsonObject req) {
        String couponId = str(req, "couponSeqId");
        if (couponId == null) {
            return catalogue.price(req, 0, null);
        }
        double before = catalogue.price(req, 0, null).get("totalMoney").getAsDouble();
        JsonObject c = accounts.usableCoupon(user, couponId, str(req, "serverType"), before);
        return catalogue.price(req, dbl(c, "couponValue", 0), str(c, "couponName"));
    }

    /** The breakdown kept at creation, with the tips added since. */
    private static JsonObject detail(JsonObject o) {
        JsonObject d = o.getAsJsonObject("priceDetail").deepCopy();
        double tip = dbl(o, "tipMoney", 0);
        if (tip > 0) {
            d.getAsJsonObject("map").getAsJsonArray("额外费用").add(obj("name", "小费", "name2", "", "feeMoney", money(tip)));
            d.add("payMoney", money(dbl(d, "payMoney", 0) + tip));
        }
        return d;
    }

    // ---- creation and payment ----

    /**
     * A standard-priced order (a labour one by time too: workers × time × the work level's rate),
     * and a pull-cargo one (its app sends the body of its price request), are priced here from the
     * request; a negotiated (DISCUSS) one keeps the customer's totalMoney as the amount to pay,
     * with any coupon already taken off by the app.
     */
    private JsonObject insert(JsonObject user, JsonObject req) {
        String type = str(req, "serverType");
        require(SERVICES.contains(type), "服务类型不正确");
        long stops = arr(req, "orderRouteList").asList().stream()
                .filter(e -> e.isJsonObject() && dbl(e.getAsJsonObject(), "latitude", 0) != 0).count();
        require(stops >= ("HIRE_WORKER".equals(type) ? 1 : 2), "HIRE_WORKER".equals(type) ? "请选择服务地址" : "请选择装货和卸货地址");
        JsonObject det;
        JsonObject coupon = null;
        if (!"PULL_CARGO".equals(type) && "DISCUSS".equalsIgnoreCase(str(req, "priceType"))) {
            double offer = dbl(req, "totalMoney", 0);
            double off = dbl(req, "couponMoney", 0);
            require(offer > 0, "请填写订单价格");
            require("HIRE_WORKER".equals(type) || catalogue.cars.containsKey(str(req, "carTypeSeqId")), "车型不存在");
            if (str(req, "couponSeqId") != null) {
                coupon = accounts.usableCoupon(user, str(req, "couponSeqId"), type, offer + off);
                off = dbl(coupon, "couponValue", 0);
            }
            JsonArray base = new JsonArray();
            base.add(obj("name", "议价金额", "name2", "", "feeMoney", money(offer)));
            det = obj("payMoney", money(offer), "totalMoney", money(offer + off), "couponMoney", money(off),
                    "routeKilometer", Json.round2(dbl(req, "routeKilometer", 0)),
                    "map", obj("基础费用", base, "额外费用", new JsonArray()));
        } else {
            det = priced(user, req);
            if (str(req, "couponSeqId") != null) {
                coupon = accounts.usableCoupon(user, str(req, "couponSeqId"), type, dbl(det, "totalMoney", 0));
            }
        }
        JsonObject o = req.deepCopy();
        String seqId = accounts.newId();
        String sheetId = "HBB" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", ++sheetNo);
        String date = str(req, "orderDate") != null && Json.millis(str(req, "orderDate")) > 0
                ? Json.date(Json.millis(str(req, "orderDate"))) : Json.now();
        o.addProperty("seqId", seqId);
        o.addProperty("sheetId", sheetId);
        o.addProperty("customerSeqId", str(user, "seqId"));
        o.addProperty("customerName", str(user, "name") != null ? str(user, "name") : str(user, "nickName"));
        o.addProperty("customerMobileNo", str(user, "mobileNo"));
        o.addProperty("orderStatus", "NOPAY");
        o.remove("payType");
        o.remove("payMobile");
        o.addProperty("orderDate", date);
        o.addProperty("orderDateStr", date.substring(0, 16));
        o.addProperty("createDate", Json.now());
        o.addProperty("updateDate", Json.now());
        o.add("totalMoney", det.get("payMoney"));
        o.add("payMoney", det.get("payMoney"));
        o.add("couponMoney", det.get("couponMoney"));
        o.addProperty("couponName", coupon == null ? null : str(coupon, "couponName"));
        o.addProperty("tipMoney", 0);
        o.addProperty("payMoney2", 0);
        o.addProperty("refundMoney", 0);
        o.addProperty("invoiceApply", 0);
        o.addProperty("routeKilometer", Json.round2(dbl(req, "routeKilometer", 0)));
        o.addProperty("followersNum", str(req, "followersNum") == null ? "0" : str(req, "followersNum"));
        if ("HIRE_WORKER".equals(type)) {
            o.addProperty("workerUserCnt", (int) dbl(req, "workerUserCnt", 0));
            o.addProperty("workerTimeQty", dbl(req, "workerTimeQty", 0));
        }
        o.add("orderRouteList", numbered(arr(req, "orderRouteList"), sheetId, true));
        o.add("orderPicList", numbered(arr(req, "orderPicList"), sheetId, false));
        parts(o);
        o.add("priceDetail", det);
        if (coupon != null) {
            coupon.addProperty("useStatus", 1);
            coupon.addProperty("orderSeqId", seqId);
        }
        orders.add(o);
        return o;
    }

    private JsonArray numbered(JsonArray in, String sheetId, boolean route) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject x = e.getAsJsonObject().deepCopy();
            x.addProperty("seqId", accounts.newId());
            x.addProperty("sheetId", sheetId);
            if (route) {
                x.addProperty("sort", out.size() + 1);
                x.addProperty("latitude", dbl(x, "latitude", 0));
                x.addProperty("longitude", dbl(x, "longitude", 0));
            } else {
                x.addProperty("picType", (int) dbl(x, "picType", 0));
                x.addProperty("sort", (int) dbl(x, "sort", out.size()));
            }
            out.add(x);
        }
        return out;
    }

    /** Large items, floors and other services of the order, as the detail screen lists them. */
    private void parts(JsonObject o) {
        JsonArray large = new JsonArray();
        JsonArray other = new JsonArray();
        JsonObject floors = new JsonObject();
        for (JsonElement e : arr(o, "orderPriceList")) {
            JsonObject p = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            JsonObject row = catalogue.rows.get(str(p, "refSeqId"));
            if (row == null || !Json.bool(p, "checked", true)) {
                continue;
            }
            if ("LARGE_GOODS".equals(str(row, "attachType"))) {
                large.add(obj("catType", str(row, "catType"), "catItem", str(row, "catItem"),
                        "qty", Math.max(1, (int) dbl(p, "qty", 1)), "goodItemSeqId", str(p, "goodItemSeqId"),
                        "goodItemType", str(p, "goodItemType"), "price", row.get("price")));
            } else if ("楼层".equals(str(row, "catType")) && str(p, "propName") != null) {
                floors.add(str(p, "propName"), obj("propName", str(p, "propName"), "remarks", str(row, "remarks"),
                        "refSeqId", str(row, "seqId"), "price", row.get("price")));
            } else if ("OTHER".equals(str(row, "attachType"))
                    && other.asList().stream().noneMatch(x -> str(x.getAsJsonObject(), "refSeqId").equals(str(row, "seqId")))) {
                other.add(obj("propName", str(row, "catItem"), "remarks", str(row, "remarks"),
                        "refSeqId", str(row, "seqId"), "price", row.get("price")));
            }
        }
        o.add("orderLargeList", large);
        o.add("orderOtherList", other);
        o.add("orderPriceMap", floors);
    }

    private JsonObject payOffLine(JsonObject o, String payType, String payMobile) {
        require("NOPAY".equals(str(o, "orderStatus")), "订单当前状态无需支付");
        require(List.of("OFF_LINE", "RECEIVED_CONSIGNEE").contains(payType), "线上支付请使用微信支付");
        require(!"RECEIVED_CONSIGNEE".equals(payType) || (payMobile != null && payMobile.matches("1\\d{10}")),
                "请输入正确的收货人手机号");
        o.addProperty("payType", payType);
        o.addProperty("payMobile", payMobile == null ? "" : payMobile);
        o.addProperty("orderStatus", "WAIT_REC");
        touch(o);
        return Json.ok("OFF_LINE".equals(payType) ? "已选择到付" : "已选择收货人付款", null);
    }

    /** A WeChat APP-pay prepay answer; the order stays unpaid until WeChat would confirm it. */
    private JsonObject prepay(JsonObject o) throws Exception {
        String st = str(o, "orderStatus");
        if (!"NOPAY".equals(st) && !"NOPAY2".equals(st)) {
            return Json.fail("订单当前状态无需支付");
        }
        double due = dbl(o, "NOPAY2".equals(st) ? "payMoney2" : "payMoney", 0) + dbl(o, "tipMoney", 0);
        // The prepay id is made up here from the current time and random bits; a real backend gets
        // it from WeChat's order API. The signed text holds only noncestr, package, prepayid and
        // timestamp under a random key, while WeChat's APP-pay signature also covers appid and
        // partnerid. So WeChat's SDK would not take this answer for a real payment.
        String prepayId = "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%016x", random.nextLong());
        String nonce = String.format("%016x%016x", random.nextLong(), random.nextLong());
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String text = "noncestr=" + nonce + "&package=Sign=WXPay&prepayid=" + prepayId + "&timestamp=" + time
                + "&key=" + payKey;
        byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        String sign = String.format("%032X", new BigInteger(1, md5));
        o.addProperty("prepayId", prepayId);
        o.add("prepayMoney", money(due));
        return Json.ok("下单成功，请在微信中完成支付", obj("prepayId", prepayId, "nonceStr", nonce, "timeStamp", time,
                "sign", sign, "packageValue", "Sign=WXPay", "totalFee", new JsonPrimitive(Math.round(due * 100))));
    }

    // ---- what the driver's app does ----

    private JsonObject anyOrder(String seqId) {
        JsonObject o = find(seqId);
        if (o == null) {
            throw new IllegalArgumentException("订单不存在：" + seqId);
        }
        return o;
    }

    void accept(String seqId) {
        JsonObject o = anyOrder(seqId);
        if (!"WAIT_REC".equals(str(o, "orderStatus"))) {
            throw new IllegalStateException("订单不在待接单状态：" + str(o, "orderStatus"));
        }
        List<String> excluded = arr(o, "excludedDrivers").asList().stream().map(JsonElement::getAsString)
                .collect(Collectors.toList());
        JsonObject d = catalogue.list("drivers").stream().filter(x -> !excluded.contains(str(x, "seqId")))
                .findFirst().orElseThrow(() -> new IllegalStateException("暂无可派司机"));
        o.addProperty("driverSeqId", str(d, "seqId"));
        o.addProperty("driverName", str(d, "driverName"));
        o.addProperty("driverMobilno", str(d, "driverMobilno"));
        o.add("custDriverInfoSimpleVo", obj("driverName", str(d, "driverName"), "score", d.get("score"),
                "plateNumber", str(d, "plateNumber"), "avatarUrl", str(d, "avatarUrl")));
        o.addProperty("driverDate", Json.now());
        o.addProperty("orderStatus", "DRIVER_REC");
        touch(o);
        accounts.message(accounts.users.get(str(o, "customerSeqId")), 1, "司机已接单",
                "您的订单" + str(o, "sheetId") + "已由" + str(d, "driverName") + "（" + str(d, "plateNumber") + "）接单", null);
    }

    void position(String seqId, double lat, double lon) {
        JsonObject o = anyOrder(seqId);
        if (!DRIVER_ON_WAY.contains(str(o, "orderStatus"))) {
            throw new IllegalStateException("订单没有在途司机：" + str(o, "orderStatus"));
        }
        if (!(Math.abs(lat) <= 90 && Math.abs(lon) <= 180)) {
            throw new IllegalArgumentException("坐标不正确");
        }
        o.addProperty("driverLat", String.valueOf(lat));
        o.addProperty("driverLon", String.valueOf(lon));
    }

    /** A balance still due (extra work, waiting) leaves the order at NOPAY2 until it is paid. */
    void finish(String seqId, double balance) {
        JsonObject o = anyOrder(seqId);
        if (!DRIVER_ON_WAY.contains(str(o, "orderStatus"))) {
            throw new IllegalStateException("订单没有在途司机：" + str(o, "orderStatus"));
        }
        o.addProperty("orderStatus", balance > 0 ? "NOPAY2" : "FINISH");
        o.add("payMoney2", money(Math.max(0, balance)));
        o.addProperty("finishDate", Json.now());
        touch(o);
        accounts.message(accounts.users.get(str(o, "customerSeqId")), 1, "订单已完成",
                "您的订单" + str(o, "sheetId") + "已完成，欢迎评价本次服务", null);
    }
}
