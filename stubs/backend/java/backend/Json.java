// Stand-in for the app's backend server (the real one can't be had): JSON helpers shared by its
// parts (reply envelopes, paging, reading request fields, dates and money).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

final class Json {

    static final Gson GSON = new Gson();

    private Json() {
    }

    /** {code:200, msg, data}: the envelope most beans read. */
    static JsonObject ok(String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", tree(data));
        }
        return o;
    }

    static JsonObject ok(Object data) {
        return ok("成功", data);
    }

    /** A refused request: HTTP 200 with code 500 and a message the app shows. */
    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 500);
        o.addProperty("msg", msg);
        return o;
    }

    /** PageHelper-style page: list, pages and isLastPage at the top level. Pages count from 1. */
    static JsonObject page(List<JsonObject> all, Integer pageno, Integer pagesize) {
        int size = pagesize == null || pagesize <= 0 ? 10 : pagesize;
        int num = pageno == null || pageno <= 0 ? 1 : pageno;
        int pages = (all.size() + size - 1) / size;
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) {
            list.add(all.get(i));
        }
        JsonObject o = ok("成功", null);
        o.addProperty("pageNum", num);
        o.addProperty("pageSize", size);
        o.addProperty("total", all.size());
        o.addProperty("pages", pages);
        o.addProperty("isFirstPage", num == 1);
        o.addProperty("isLastPage", num >= pages);
        o.addProperty("hasNextPage", num < pages);
        o.add("list", list);
        return o;
    }

    static JsonElement tree(Object o) {
        return o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] == null ? JsonNull.INSTANCE : tree(kv[i + 1]));
        }
        return o;
    }

    /** A text field, or null when absent, JSON null or blank. Numbers and booleans come as text. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return null;
        }
        String s = e.getAsString().trim();
        return s.isEmpty() ? null : s;
    }

    /** A number given as a JSON number or as text ("12.5"); def when absent or not a number. */
    static double dbl(JsonObject o, String key, double def) {
        return parse(str(o, key), def);
    }

    static double parse(String s, double def) {
        if (s == null) {
            return def;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static Integer intOrNull(String s) {
        double d = parse(s, Double.NaN);
        return Double.isNaN(d) ? null : (int) d;
    }

    static boolean bool(JsonObject o, String key, boolean def) {
        String s = str(o, key);
        return s == null ? def : Boolean.parseBoolean(s);
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Money to two places, written as an integer when it has no fraction (Integer beans read it). */
    static JsonPrimitive money(double v) {
        double r = Math.round(v * 100) / 100.0;
        return r == Math.rint(r) ? new JsonPrimitive((long) r) : new JsonPrimitive(r);
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String fmt(double v) {
        return String.format("%.2f", v);
    }

    static String now() {
        return date(System.currentTimeMillis());
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** Millis of "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm", or -1. */
    static long millis(String s) {
        if (s == null || (s.length() != 16 && s.length() != 19)) {
            return -1;
        }
        try {
            String t = s.length() == 19 ? s : s + ":00";
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime();
        } catch (java.text.ParseException e) {
            return -1;
        }
    }
}
