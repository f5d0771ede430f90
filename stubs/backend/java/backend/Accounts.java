// Stand-in for the app's backend server (the real one can't be had): customers, SMS codes and
// tokens, profiles, coupons, messages, claims (报案), feedback and uploaded files, all in memory.
package backend;

import static backend.Json.dbl;
import static backend.Json.obj;
import static backend.Json.str;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class Accounts {

    static final class Upload {
        final String type;
        final byte[] bytes;

        Upload(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final String ONE_KEY_PREFIX = "onekey-";
    private final SecureRandom random = new SecureRandom();
    private final Catalogue catalogue;
    private long nextId = 100000;
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<JsonObject> coupons = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> claims = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, Upload> files = new HashMap<>();

    Accounts(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    void register(BackendServer s) {
        s.get("shortmessage/bind", false, r -> {
            String mobile = r.q("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return Json.fail("手机号格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(mobile, code);
            System.out.println("SMS to " + mobile + ": " + code);
            return Json.ok("验证码已发送", null);
        });
        s.post("appcustlogin/loginByMobile", false, r -> {
            JsonObject b = r.obj();
            String mobile = str(b, "mobile");
            String sent = mobile == null ? null : smsCodes.get(mobile);
            if (sent == null) {
                return Json.fail("请先获取验证码");
            }
            if (!sent.equals(str(b, "code"))) {
                return Json.fail("验证码错误");
            }
            smsCodes.remove(mobile);
            return login(mobile);
        });
        s.post("appcustlogin/loginByMobileNoCode", false, r -> {
            String token = str(r.obj(), "token");
            if (token == null || !token.startsWith(ONE_KEY_PREFIX)
                    || !token.substring(ONE_KEY_PREFIX.length()).matches("(\\+?86)?1\\d{10}")) {
                return Json.fail("一键登录失败，请使用验证码登录");
            }
            String number = token.substring(ONE_KEY_PREFIX.length());
            return login(number.substring(number.length() - 11));
        });
        s.post("appcustlogin/getUserInfoByMobile", false, r -> {
            String token = str(r.obj(), "token");
            JsonObject u = userOfToken(token);
            if (u != null) {
                return Json.ok(profile(u));
            }
            // No token at all is someone not yet signed in (the login screen itself checks): only
            // a token that was issued and no longer works is an expired session.
            JsonObject body = Json.fail("登录过期，请重新登录");
            body.addProperty("code", 401);
            return token == null ? body : BackendServer.Reply.json(401, body);
        });
        // The screens read an invalid session from the body (code 401, HTTP 200) and go to login.
        s.get("custlogin/getUserDataBySeqId", false, r -> {
            JsonObject u = userOfToken(r.headers.getFirst("Authorization"));
            JsonObject expired = Json.fail("登录过期，请重新登录");
            expired.addProperty("code", 401);
            return u == null ? expired : Json.ok(profile(u));
        });
        s.post("custlogin/updateSelective", true, r -> {
            JsonObject b = r.obj();
            for (String k : new String[]{"nickName", "name", "birthDay", "avatarUrl"}) {
                if (b.has(k) && !b.get(k).isJsonNull()) {
                    r.user.addProperty(k, b.get(k).getAsString());
                }
            }
            int gender = (int) dbl(b, "gender", 0);
            if (gender == 1 || gender == 2) {
                r.user.addProperty("gender", gender);
            }
            return Json.ok("修改成功", null);
        });
        s.get("custlogin/chgStatus", true, r -> {
            r.user.addProperty("status", "CANCEL_APPLY");
            tokens.values().removeIf(id -> id.equals(str(r.user, "seqId")));
            return Json.ok("注销申请已提交，将在1-3个工作日内审核", null);
        });
        s.post("sys/appeal/imgUpload", true, r -> {
            Object[] part = BackendServer.filePart(r);
            if (part == null || ((byte[]) part[2]).length == 0) {
                return Json.fail("请选择要上传的图片");
            }
            String name = (String) part[0];
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : "";
            String id = newId() + ext.replaceAll("[^.a-z0-9]", "");
            files.put(id, new Upload((String) part[1], (byte[]) part[2]));
            return Json.ok("上传成功", obj("viewUrl", "{base}files/" + id, "fileName", name));
        });
        s.post("custCustFeedback/insert", true, r -> {
            JsonObject b = r.obj();
            if (str(b, "requestContent") == null) {
                return Json.fail("请输入反馈内容");
            }
            feedback.add(obj("seqId", newId(), "customerSeqId", str(r.user, "seqId"),
                    "title", str(b, "title"), "requestContent", str(b, "requestContent"), "createDate", Json.now()));
            return Json.ok("提交成功", null);
        });
        registerCoupons(s);
        registerMessagesAndClaims(s);
    }

    // ---- users and tokens ----

    private JsonObject login(String mobile) {
        JsonObject u = byMobile(mobile);
        if (u == null) {
            String id = newId();
            u = obj("seqId", id, "mobileNo", mobile, "name", "", "nickName", "用户" + mobile.substring(7),
                    "gender", 0, "birthDay", "", "avatarUrl", "", "shareCode", shareCode(), "status", "NORMAL",
                    "createDate", Json.now());
            users.put(id, u);
            String code = str(catalogue.data, "newUserCouponCode");
            if (code != null) {
                message(u, 2, "新人礼包", "送您一张新人优惠券，点击领取。兑换码：" + code, code);
            }
        } else if (!"NORMAL".equals(str(u, "status"))) {
            return Json.fail("该账号已申请注销");
        }
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, str(u, "seqId"));
        String data = obj("token", token, "customerSeqId", str(u, "seqId")).toString();
        return Json.ok("登录成功", data);
    }

    private String shareCode() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        }
        return b.toString();
    }

    JsonObject userOfToken(String token) {
        String id = token == null ? null : tokens.get(token.trim());
        return id == null ? null : users.get(id);
    }

    JsonObject byMobile(String mobile) {
        return users.values().stream().filter(u -> str(u, "mobileNo").equals(mobile)).findFirst().orElse(null);
    }

    private static JsonObject profile(JsonObject u) {
        JsonObject p = u.deepCopy();
        p.remove("status");
        return p;
    }

    // ---- coupons ----

    private void registerCoupons(BackendServer s) {
        // Both spellings of the paging parameters are in use.
        s.get("couponUser/findPageListByStatus", true, r -> {
            Integer status = r.qInt("useStatus");
            List<JsonObject> mine = couponsOf(r.user).stream().filter(c -> status == null || status == state(c))
                    .map(c -> withState(c)).collect(Collectors.toList());
            return Json.page(mine, r.q("page") != null ? r.qInt("page") : r.qInt("pageno"),
                    r.q("pageSize") != null ? r.qInt("pageSize") : r.qInt("pagesize"));
        });
        s.get("couponUser/orderFindUserCoupon", true, r -> {
            double price = Json.parse(r.q("useCondition"), Double.NaN);
            List<JsonObject> usable = couponsOf(r.user).stream()
                    .filter(c -> state(c) == 0 && fits(c, r.q("applicableType"))
                            && (Double.isNaN(price) || price >= dbl(c, "useCondition", 0)))
                    .map(c -> withState(c)).collect(Collectors.toList());
            return Json.page(usable, 1, Math.max(1, usable.size()));
        });
        s.get("couponUser/findPageListActivity", true, r -> {
            String area = r.q("activityArea");
            List<JsonObject> list = catalogue.list("couponActivities").stream()
                    .filter(a -> Json.millis(str(a, "endDate")) > System.currentTimeMillis()
                            && (area == null || "全国".equals(str(a, "activityArea")) || area.startsWith(str(a, "activityArea"))))
                    .map(a -> {
                        JsonObject v = a.deepCopy();
                        JsonObject coupon = obj("activityId", str(a, "activityId"), "couponName", str(a, "couponName"),
                                "couponValue", a.get("couponValue"), "useCondition", a.get("useCondition"));
                        v.add("acDtoList", Json.GSON.toJsonTree(List.of(coupon)));
                        return v;
                    }).collect(Collectors.toList());
            return Json.page(list, r.qInt("pageno"), r.qInt("pagesize"));
        });
        s.get("couponUser/userExchangeCouponNew", true, r -> {
            String id = r.q("activityId");
            JsonObject a = catalogue.list("couponActivities").stream()
                    .filter(x -> str(x, "activityId").equals(id)).findFirst().orElse(null);
            if (a == null) {
                return Json.fail("活动不存在");
            }
            long now = System.currentTimeMillis();
            if (now < Json.millis(str(a, "startDate")) || now > Json.millis(str(a, "endDate"))) {
                return Json.fail("活动不在有效期内");
            }
            if (couponsOf(r.user).stream().anyMatch(c -> id.equals(str(c, "activityId")))) {
                return Json.fail("您已领取过该活动的优惠券");
            }
            grant(r.user, a, "activityId", id);
            return Json.ok("领取成功", null);
        });
        s.get("couponUser/userExchangeCoupon", true, r -> redeem(r.user, r.q("couponCode")));
    }

    private JsonObject redeem(JsonObject user, String code) {
        JsonObject c = code == null ? null : catalogue.list("couponCodes").stream()
                .filter(x -> str(x, "couponCode").equalsIgnoreCase(code)).findFirst().orElse(null);
        if (c == null) {
            return Json.fail("兑换码无效");
        }
        if (couponsOf(user).stream().anyMatch(x -> str(c, "couponCode").equals(str(x, "couponCode")))) {
            return Json.fail("该兑换码已兑换过");
        }
        grant(user, c, "couponCode", str(c, "couponCode"));
        return Json.ok("兑换成功", null);
    }

    private void grant(JsonObject user, JsonObject from, String key, String value) {
        long now = System.currentTimeMillis();
        JsonObject c = obj("seqId", newId(), "userId", str(user, "seqId"), "couponName", str(from, "couponName"),
                "couponValue", from.get("couponValue"), "useCondition", from.get("useCondition"),
                "applicableType", str(from, "applicableType"), "useStatus", 0, "startDate", Json.date(now),
                "endDate", Json.date(now + (long) dbl(from, "validDays", 30) * 86_400_000L), key, value);
        coupons.add(c);
    }

    List<JsonObject> couponsOf(JsonObject user) {
        return coupons.stream().filter(c -> str(c, "userId").equals(str(user, "seqId")))
                .sorted(Comparator.comparing((JsonObject c) -> Long.parseLong(str(c, "seqId"))).reversed())
                .collect(Collectors.toList());
    }

    /** 0 unused, 1 used, 2 expired (unused past its end date). */
    private static int state(JsonObject c) {
        int s = (int) dbl(c, "useStatus", 0);
        return s == 0 && Json.millis(str(c, "endDate")) < System.currentTimeMillis() ? 2 : s;
    }

    private static JsonObject withState(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.addProperty("useStatus", state(c));
        return v;
    }

    private static boolean fits(JsonObject c, String serverType) {
        return serverType == null || "COMMON".equals(str(c, "applicableType")) || serverType.equals(str(c, "applicableType"));
    }

    /** An unused coupon of this user fit for the order, or an IllegalArgumentException. */
    JsonObject usableCoupon(JsonObject user, String seqId, String serverType, double price) {
        JsonObject c = coupons.stream().filter(x -> str(x, "seqId").equals(seqId)
                && str(x, "userId").equals(str(user, "seqId"))).findFirst().orElse(null);
        Catalogue.require(c != null && state(c) == 0, "优惠券不可用");
        Catalogue.require(fits(c, serverType), "该优惠券不适用于此服务");
        Catalogue.require(price >= dbl(c, "useCondition", 0), "未达到优惠券使用门槛");
        return c;
    }

    // ---- messages and claims ----

    void message(JsonObject user, int type, String title, String content, String couponCode) {
        messages.add(obj("seqId", newId(), "userSeqId", str(user, "seqId"), "userType", 1, "messageType", type,
                "messageTitle", title, "messageContent", content, "isRead", 0, "couponCode", couponCode,
                "createDate", Json.now()));
    }

    private void registerMessagesAndClaims(BackendServer s) {
        // isRead 0/1 and messageType 1 (orders) / 2 (coupons) filter; any other value means all.
        s.get("service/message/findPage", true, r -> {
            Integer read = r.qInt("isRead");
            Integer type = r.qInt("messageType");
            List<JsonObject> mine = messages.stream()
                    .filter(m -> str(m, "userSeqId").equals(str(r.user, "seqId"))
                            && (read == null || (read != 0 && read != 1) || read == (int) dbl(m, "isRead", 0))
                            && (type == null || (type != 1 && type != 2) || type == (int) dbl(m, "messageType", 0)))
                    .sorted(Comparator.comparing((JsonObject m) -> Long.parseLong(str(m, "seqId"))).reversed())
                    .collect(Collectors.toList());
            return Json.page(mine, r.qInt("page"), r.qInt("pageSize"));
        });
        // Marks the message read; one that carries a coupon code redeems it for the customer.
        s.post("service/message/update", true, r -> {
            String id = str(r.obj(), "seqId");
            JsonObject m = messages.stream().filter(x -> str(x, "seqId").equals(id)
                    && str(x, "userSeqId").equals(str(r.user, "seqId"))).findFirst().orElse(null);
            if (m == null) {
                return Json.fail("消息不存在");
            }
            m.addProperty("isRead", 1);
            return str(m, "couponCode") == null ? Json.ok("已读", null) : redeem(r.user, str(m, "couponCode"));
        });
        s.post("service/orders/insert", true, r -> {
            JsonObject c = r.obj();
            if (str(c, "serviceNum") == null || str(c, "contactsName") == null || str(c, "contactsTel") == null) {
                return Json.fail("请填写报案订单和联系人信息");
            }
            c.addProperty("seqId", newId());
            c.addProperty("customerSeqId", str(r.user, "seqId"));
            if (str(c, "userType") == null) {
                c.addProperty("userType", 1);
            }
            c.addProperty("orderStatus", 0);
            c.addProperty("createDate", Json.now());
            if (c.has("productinfoDTOS")) {
                c.add("productinfoList", c.remove("productinfoDTOS"));
            }
            claims.add(c);
            return Json.ok("提交成功，等待平台受理", null);
        });
        s.get("service/orders/list", true, r -> Json.page(claimsOf(r.user, r.q("userType")),
                r.qInt("pageno"), r.qInt("pagesize")));
        s.get("service/orders/getAccidentinfoById", true, r -> {
            JsonObject c = claims.stream().filter(x -> str(x, "seqId").equals(r.q("seqId"))
                    && str(x, "customerSeqId").equals(str(r.user, "seqId"))).findFirst().orElse(null);
            return c == null ? Json.fail("报案不存在") : Json.ok(c);
        });
    }

    /** Claims about the customer's orders: userType 1 filed by the customer, 2 by a driver. */
    List<JsonObject> claimsOf(JsonObject user, String userType) {
        return claims.stream().filter(c -> str(c, "customerSeqId").equals(str(user, "seqId"))
                && (userType == null || userType.equals(str(c, "userType"))))
                .sorted(Comparator.comparing((JsonObject c) -> Long.parseLong(str(c, "seqId"))).reversed())
                .collect(Collectors.toList());
    }
}
