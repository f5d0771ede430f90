// Stand-in for the app's backend server (the real one can't be had): the catalogue read from
// data.json (service types, car styles per service and city, their price rows, large items, work
// levels, documents, contents, adverts, enterprises) and the price calculation built on it.
package backend;

import static backend.Json.arr;
import static backend.Json.dbl;
import static backend.Json.money;
import static backend.Json.obj;
import static backend.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Catalogue {

    final JsonObject data;
    final Map<String, JsonObject> cars = new LinkedHashMap<>();
    /** Price rows of every car by their seqId; each car gets its own copy of its service's rows. */
    final Map<String, JsonObject> rows = new LinkedHashMap<>();

    Catalogue(JsonObject data) {
        this.data = data;
        for (JsonObject car : list("cars")) {
            String carId = str(car, "seqId");
            cars.put(carId, car);
            int i = 0;
            for (JsonElement e : arr(data.getAsJsonObject("attachRows"), str(car, "serverType"))) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                i++;
                row.addProperty("seqId", carId + String.format("%02d", i));
                row.addProperty("headSeqId", carId);
                row.addProperty("calcType", "FIXED");
                row.addProperty("sort", i);
                rows.put(str(row, "seqId"), row);
            }
        }
    }

    void register(BackendServer s) {
        s.post("service/message/getServiceType", false, r -> Json.ok(data.get("serviceTypes")));
        s.get("carStyle/findPage", false, r -> Json.page(filter(list("cars"), c ->
                        eq(r.q("serverType"), str(c, "serverType")) && servesCity(c, r.q("operCenter")))
                        .stream().map(c -> carView(c, r.q("operCenter"))).collect(Collectors.toList()),
                r.qInt("pageno"), r.qInt("pagesize")));
        s.get("carStyle/getByPk", false, r -> {
            JsonObject car = cars.get(r.q("seqId"));
            return car == null ? Json.fail("车型不存在") : Json.ok(carView(car, null));
        });
        s.get("carStyleDet/findMap", false, r -> {
            JsonObject byType = new JsonObject();
            for (JsonObject row : rowsOf(r.q("headSeqId"), r.q("attachType"))) {
                String cat = str(row, "catType");
                if (!byType.has(cat)) {
                    byType.add(cat, new JsonArray());
                }
                byType.getAsJsonArray(cat).add(row);
            }
            return Json.ok(byType);
        });
        s.get("carStyleDet/findOtherPage", false, r -> {
            List<JsonObject> other = rowsOf(r.q("headSeqId"), r.q("attachType"));
            return Json.page(other, 1, Math.max(1, other.size()));
        });
        s.get("carStyleDet/findGoodItem", false, r -> {
            JsonObject row = rows.get(r.q("headSeqId"));
            JsonArray items = new JsonArray();
            if (row != null) {
                for (JsonElement e : arr(data.getAsJsonObject("goodItems"), str(row, "catItem"))) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    item.addProperty("headSeqId", str(row, "seqId"));
                    items.add(item);
                }
            }
            return Json.ok(items);
        });
        s.get("advertisement/findPage", false, r -> Json.page(filter(list("adverts"),
                a -> eq(r.q("serviceType"), str(a, "serviceType"))), r.qInt("pageno"), r.qInt("pagesize")));
        s.get("service/content/findPage", false, r -> Json.page(filter(list("contents"),
                c -> eq(r.q("contentType"), str(c, "contentType"))), 1, 20));
        s.get("order/content/findPage", false, r -> Json.page(filter(list("orderContents"),
                c -> eq(r.q("contentType"), str(c, "contentType"))), 1, 20));
        s.get("sysBanner/findPage1", false, r -> {
            List<JsonObject> docs = new ArrayList<>();
            if ("PROTOCOL_SHOW".equals(r.q("exhibitType"))) {
                for (JsonObject d : list("protocols")) {
                    JsonObject doc = d.deepCopy();
                    doc.addProperty("seqId", String.valueOf(docs.size() + 1));
                    doc.addProperty("exhibitType", "PROTOCOL_SHOW");
                    doc.addProperty("sort", docs.size() + 1);
                    docs.add(doc);
                }
            }
            return Json.page(docs, r.qInt("pageno"), r.qInt("pagesize"));
        });
        // The privacy policy page MyWebViewActivity loads: the document titled 隐私政策.
        s.get("yhysxy.html", false, r -> new BackendServer.Reply(200, "text/html; charset=utf-8",
                ("<html><body>" + str(filter(list("protocols"), d -> "隐私政策".equals(str(d, "title"))).get(0),
                        "content") + "</body></html>").getBytes(StandardCharsets.UTF_8)));
        s.get("sysUser/findCustomerServiceNumber", false, r -> Json.ok(data.get("customerServiceNumber")));
        s.get("custWorkType/findWorkLevel", false, r -> {
            JsonArray names = new JsonArray();
            list("workLevels").forEach(l -> names.add(str(l, "name")));
            return Json.ok(names);
        });
        s.get("custEnterpriseApply/findPage", false, r -> Json.page(filter(list("enterprises"),
                e -> eq(r.q("ownerCity"), str(e, "ownerCity"))), r.qInt("pageno"), r.qInt("pagesize")));
        s.get("orderHead/calcSimplePrice", false, r -> {
            JsonObject car = cars.get(r.q("carTypeSeqId"));
            double km = Json.parse(r.q("routeKilometer"), -1);
            if (car == null) {
                return Json.fail("车型不存在");
            }
            if (r.q("ownerCity") != null && !servesCity(car, r.q("ownerCity"))) {
                return Json.fail("该城市暂未开通此车型");
            }
            if (km < 0) {
                return Json.fail("请先选择装卸货地址");
            }
            return Json.ok(Json.fmt(startPrice(car) + mileage(car, km)));
        });
    }

    // ---- look-ups ----

    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        arr(data, key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static List<JsonObject> filter(List<JsonObject> in, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        in.stream().filter(p).forEach(out::add);
        return out;
    }

    /** A query value null means "any". */
    private static boolean eq(String wanted, String actual) {
        return wanted == null || wanted.equals(actual);
    }

    private static boolean servesCity(JsonObject car, String city) {
        if (city == null) {
            return true;
        }
        for (JsonElement c : arr(car, "cities")) {
            if (city.startsWith(c.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** A car as the app reads it: operCenter is the asked city (or the first it serves). */
    private static JsonObject carView(JsonObject car, String city) {
        JsonObject v = car.deepCopy();
        v.remove("cities");
        v.addProperty("operCenter", city != null ? city : arr(car, "cities").get(0).getAsString());
        return v;
    }

    private List<JsonObject> rowsOf(String carId, String attachType) {
        return filter(new ArrayList<>(rows.values()),
                row -> str(row, "headSeqId").equals(carId) && eq(attachType, str(row, "attachType")));
    }

    JsonObject workLevel(String name) {
        return list("workLevels").stream().filter(l -> str(l, "name").equals(name)).findFirst().orElse(null);
    }

    JsonObject city(String name) {
        return list("cities").stream().filter(c -> name != null && name.startsWith(str(c, "name")))
                .findFirst().orElse(null);
    }

    // ---- prices ----

    private static double startPrice(JsonObject car) {
        return dbl(car, "minPrice", 0);
    }

    private static double mileage(JsonObject car, double km) {
        return Math.max(0, km - dbl(car, "startKilometer", 0)) * dbl(car, "kilometerPrice", 0);
    }

    /**
     * The price of an order request (the bodies of calcPrice, calcPricePullDet, calcHireWorkerDet
     * and insert): {payMoney, totalMoney (before coupon), couponMoney, routeKilometer,
     * map{基础费用[], 额外费用[]}} with rows {name, name2, feeMoney}. A negotiated (DISCUSS) price
     * starts from the customer's totalMoney instead of the car's rates; standard handling rows of
     * a pull-cargo order count only when it is priced STANDARD. Throws IllegalArgumentException with
     * the message for the customer.
     */
    JsonObject price(JsonObject req, double coupon, String couponName) {
        String type = str(req, "serverType");
        boolean discuss = "DISCUSS".equalsIgnoreCase(str(req, "priceType"));
        double km = Math.max(0, dbl(req, "routeKilometer", 0));
        double offer = dbl(req, "totalMoney", 0);
        JsonArray base = new JsonArray();
        JsonArray extra = new JsonArray();
        if ("HIRE_WORKER".equals(type)) {
            if (discuss) {
                require(offer > 0, "请填写自定义价格");
                fee(base, "议价金额", null, offer);
            } else {
                JsonObject level = workLevel(str(req, "workTypeName"));
                require(level != null, "工种不存在");
                int cnt = (int) dbl(req, "workerUserCnt", 0);
                double qty = dbl(req, "workerTimeQty", 0);
                require(cnt > 0 && qty > 0, "请填写人数和工作时长");
                boolean byDay = String.valueOf(str(req, "workTypeUnit")).contains("天");
                double rate = dbl(level, byDay ? "dayPrice" : "hourPrice", 0);
                fee(base, str(level, "name"), cnt + "人×" + trim(qty) + (byDay ? "天" : "小时") + "×"
                        + trim(rate) + "元", cnt * qty * rate);
            }
        } else {
            JsonObject car = cars.get(str(req, "carTypeSeqId"));
            require(car != null, "车型不存在");
            if (discuss && offer > 0) {
                fee(base, "议价金额", null, offer);
            } else {
                fee(base, "起步价", "含" + trim(dbl(car, "startKilometer", 0)) + "公里", startPrice(car));
                if (mileage(car, km) > 0) {
                    fee(base, "里程费", "超出" + Json.fmt(km - dbl(car, "startKilometer", 0)) + "公里×"
                            + trim(dbl(car, "kilometerPrice", 0)) + "元", mileage(car, km));
                }
            }
            Set<String> seen = new HashSet<>();
            for (JsonElement e : arr(req, "orderPriceList")) {
                JsonObject p = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                JsonObject row = rows.get(str(p, "refSeqId"));
                if (row == null || !Json.bool(p, "checked", true)
                        || !str(row, "headSeqId").equals(str(car, "seqId"))) {
                    continue;
                }
                String at = str(row, "attachType");
                double price = dbl(row, "price", 0);
                int qty = Math.max(1, (int) dbl(p, "qty", 1));
                if ("LARGE_GOODS".equals(at)) {
                    String opts = String.valueOf(str(p, "goodItemType")).replaceAll("^null$|,$", "");
                    fee(extra, str(row, "catItem"), (str(p, "goodItemSeqId") == null ? "" : str(p, "goodItemSeqId") + " ")
                            + opts + " ×" + qty, (price + optionPrice(row, str(p, "goodItemSeqId"), opts)) * qty);
                } else if (at.startsWith("STAND") && "PULL_CARGO".equals(type) && discuss) {
                    continue;
                } else if (!seen.add(str(row, "seqId") + "/" + str(p, "propName"))) {
                    continue;
                } else if ("楼层".equals(str(row, "catType"))) {
                    fee(extra, str(p, "propName") == null ? "楼层" : str(p, "propName"), str(row, "remarks"), price);
                } else if ("OTHER".equals(at)) {
                    fee(extra, str(row, "catItem"), str(row, "remarks"), price);
                } else {
                    fee(extra, str(row, "catType"), str(row, "remarks"), price * qty);
                }
            }
            int large = (int) dbl(req, "largeGoodsCnt", 0);
            if ("PULL_CARGO".equals(type) && !discuss && large > 0) {
                String at = str(req, "attachType") == null ? "STAND1" : str(req, "attachType");
                for (JsonObject row : rowsOf(str(car, "seqId"), at)) {
                    if ("基础搬运费".equals(str(row, "catType"))) {
                        fee(extra, "基础搬运费", large + "件", dbl(row, "price", 0) * large);
                    }
                }
            }
        }
        double total = 0;
        for (JsonArray a : new JsonArray[]{base, extra}) {
            for (JsonElement e : a) {
                total += e.getAsJsonObject().get("feeMoney").getAsDouble();
            }
        }
        double off = Math.min(Math.max(0, coupon), total);
        if (off > 0) {
            fee(extra, "优惠券", couponName, -off);
        }
        return obj("payMoney", money(total - off), "totalMoney", money(total), "couponMoney", money(off),
                "routeKilometer", Json.round2(km), "map", obj("基础费用", base, "额外费用", extra));
    }

    /** Sum of the chosen options ("name/price" columns) of one variant of a large item. */
    private double optionPrice(JsonObject row, String itemType, String chosen) {
        double sum = 0;
        for (JsonElement e : arr(data.getAsJsonObject("goodItems"), str(row, "catItem"))) {
            JsonObject item = e.getAsJsonObject();
            if (!String.valueOf(str(item, "itemType")).equals(itemType)) {
                continue;
            }
            for (Map.Entry<String, JsonElement> col : item.entrySet()) {
                String[] opt = col.getKey().startsWith("disassembly") ? col.getValue().getAsString().split("/") : null;
                if (opt != null && opt.length == 2 && List.of(chosen.split(",")).contains(opt[0])) {
                    sum += Json.parse(opt[1], 0);
                }
            }
        }
        return sum;
    }

    private static void fee(JsonArray to, String name, String name2, double money) {
        to.add(obj("name", name, "name2", name2 == null ? "" : name2, "feeMoney", money(money)));
    }

    private static String trim(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    static void require(boolean ok, String msg) {
        if (!ok) {
            throw new IllegalArgumentException(msg);
        }
    }
}
