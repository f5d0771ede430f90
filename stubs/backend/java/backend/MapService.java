// Stand-in for the app's backend server (the real one can't be had): the map web service the app
// calls by absolute URL (place suggestion and search, geocoder both ways, driving route), answered
// from the places in data.json and great-circle distances, plus the app server's map/getDistance.
package backend;

import static backend.Json.dbl;
import static backend.Json.obj;
import static backend.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class MapService {

    private final Catalogue catalogue;

    MapService(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    void register(BackendServer s) {
        // Suggestions come only from the places listed in data.json, matched by plain substring of
        // title, address or category, whereas the real map service searches its own map data.
        s.get("ws/place/v1/suggestion", false, r -> {
            String kw = r.q("keyword");
            if (kw == null) {
                return error(310, "keyword参数缺失");
            }
            List<JsonObject> hits = matching(kw);
            List<JsonObject> local = hits.stream().filter(p -> inCity(p, r.q("region"))).collect(Collectors.toList());
            return places(local.isEmpty() ? hits : local, null);
        });
        s.get("ws/place/v1/search", false, r -> {
            String kw = r.q("keyword");
            Matcher m = Pattern.compile("nearby\\(([-\\d.]+),([-\\d.]+),(\\d+)(?:,(\\d))?\\)")
                    .matcher(String.valueOf(r.q("boundary")));
            if (kw == null || !m.find()) {
                return error(310, "keyword或boundary参数错误");
            }
            double[] at = {Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))};
            List<JsonObject> hits = byDistance(matching(kw), at);
            List<JsonObject> near = hits.stream().filter(p -> km(at, p) * 1000 <= Integer.parseInt(m.group(3)))
                    .collect(Collectors.toList());
            List<JsonObject> found = near.isEmpty() && !"0".equals(m.group(4)) ? hits : near;
            int size = r.qInt("page_size") == null ? 10 : Math.max(1, r.qInt("page_size"));
            int index = r.qInt("page_index") == null ? 1 : Math.max(1, r.qInt("page_index"));
            JsonObject out = places(found.stream().skip((long) (index - 1) * size).limit(size)
                    .collect(Collectors.toList()), at);
            out.addProperty("count", found.size());
            return out;
        });
        s.get("ws/geocoder/v1", false, r -> r.q("location") != null
                ? reverse(r.q("location"), "1".equals(r.q("get_poi")), r.q("poi_options"))
                : geocode(r.q("address")));
        s.get("ws/direction/v1/driving", false, r -> {
            double[] from = point(r.q("from"));
            double[] to = point(r.q("to"));
            if (from == null || to == null) {
                return error(310, "from或to参数错误");
            }
            // This stub's route is the straight great-circle line between the two points, timed at
            // a fixed 30 km/h and given no steps, whereas the real driving service follows roads
            // and returns the steps along them.
            double m = km(from, to) * 1000;
            JsonArray line = new JsonArray();
            line.add(from[0]);
            line.add(from[1]);
            line.add(Math.round((to[0] - from[0]) * 1e6));
            line.add(Math.round((to[1] - from[1]) * 1e6));
            JsonObject route = obj("mode", "DRIVING", "distance", Math.round(m),
                    "duration", Math.round(m / 1000 / 30 * 3600), "direction", "", "polyline", line, "steps", new JsonArray());
            JsonArray routes = new JsonArray();
            routes.add(route);
            return ok(obj("routes", routes));
        });
        // Kilometres along the stops in order; stops without coordinates are left out.
        s.post("map/getDistance", false, r -> {
            JsonElement body = r.json();
            double sum = 0;
            double[] last = null;
            for (JsonElement e : body.isJsonArray() ? body.getAsJsonArray() : new JsonArray()) {
                JsonObject stop = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                double lat = dbl(stop, "latitude", 0);
                double lng = dbl(stop, "longitude", 0);
                if (lat == 0 && lng == 0) {
                    continue;
                }
                double[] here = {lat, lng};
                sum += last == null ? 0 : km(last, here);
                last = here;
            }
            return Json.ok(Json.fmt(sum));
        });
    }

    // ---- answers ----

    private static JsonObject ok(JsonObject result) {
        JsonObject o = obj("status", 0, "message", "query ok", "request_id", Long.toHexString(System.nanoTime()));
        o.add("result", result);
        return o;
    }

    private static JsonObject error(int status, String message) {
        return obj("status", status, "message", message, "data", new JsonArray());
    }

    /** Place rows of the search answers; with a centre, each says how far it is in metres. */
    private JsonObject places(List<JsonObject> list, double[] from) {
        JsonArray data = new JsonArray();
        for (JsonObject p : list) {
            JsonObject row = poi(p);
            row.addProperty("province", str(catalogue.city(str(p, "city")), "province"));
            row.addProperty("city", str(p, "city") + "市");
            row.addProperty("district", str(p, "district"));
            if (from != null) {
                row.addProperty("_distance", Math.round(km(from, p) * 1000));
            }
            data.add(row);
        }
        JsonObject o = obj("status", 0, "message", "query ok", "count", list.size());
        o.add("data", data);
        return o;
    }

    private static JsonObject poi(JsonObject p) {
        return obj("id", Integer.toHexString(str(p, "title").hashCode()), "title", str(p, "title"),
                "address", str(p, "address"), "category", str(p, "category"), "type", 0,
                "location", obj("lat", p.get("lat"), "lng", p.get("lng")));
    }

    private JsonObject reverse(String location, boolean withPois, String options) {
        double[] at = point(location);
        if (at == null) {
            return error(310, "location参数错误");
        }
        Matcher rm = Pattern.compile("radius=(\\d+)").matcher(String.valueOf(options));
        double radius = rm.find() ? Integer.parseInt(rm.group(1)) : 1000;
        List<JsonObject> all = byDistance(catalogue.list("places"), at);
        // This stub gives the address of the nearest listed place however far away it lies,
        // whereas the real reverse geocoder describes the spot that was asked about.
        JsonObject nearest = all.isEmpty() ? null : all.get(0);
        JsonObject city = nearest == null ? null : catalogue.city(str(nearest, "city"));
        JsonObject result = obj("location", obj("lat", at[0], "lng", at[1]),
                "address", nearest == null ? "" : str(nearest, "address"),
                "formatted_addresses", obj("recommend", nearest == null ? "" : str(nearest, "title") + "附近"),
                "address_component", obj("nation", "中国", "province", str(city, "province"),
                        "city", city == null ? "" : str(city, "name") + "市", "district", str(nearest, "district")));
        if (withPois) {
            JsonArray pois = new JsonArray();
            all.stream().filter(p -> km(at, p) * 1000 <= radius).forEach(p -> {
                JsonObject row = poi(p);
                row.addProperty("_distance", Math.round(km(at, p) * 1000));
                pois.add(row);
            });
            result.addProperty("poi_count", pois.size());
            result.add("pois", pois);
        }
        return ok(result);
    }

    /** A city name alone gives its centre; otherwise the best matching place, in that city first. */
    private JsonObject geocode(String address) {
        if (address == null) {
            return error(310, "address参数缺失");
        }
        JsonObject city = catalogue.city(address);
        String rest = city == null ? address : address.substring(str(city, "name").length()).replaceFirst("^市", "");
        List<JsonObject> places = catalogue.list("places");
        JsonObject hit = places.stream().filter(p -> str(p, "title").equals(address)).findFirst().orElse(null);
        if (hit == null && !rest.isEmpty()) {
            List<JsonObject> ordered = new ArrayList<>(places);
            ordered.sort(Comparator.comparing(p -> city != null && str(p, "city").equals(str(city, "name")) ? 0 : 1));
            hit = ordered.stream().filter(p -> str(p, "title").equals(rest)).findFirst()
                    .or(() -> ordered.stream().filter(p -> str(p, "title").contains(rest) || rest.contains(str(p, "title"))).findFirst())
                    .or(() -> ordered.stream().filter(p -> str(p, "address").contains(rest)).findFirst())
                    .orElse(null);
        }
        if (hit == null && (city == null || !rest.isEmpty())) {
            return obj("status", 347, "message", "查询无结果");
        }
        JsonObject where = hit != null ? hit : city;
        JsonObject inCity = catalogue.city(str(where, "city") != null ? str(where, "city") : str(where, "name"));
        // Similarity, deviation and reliability are fixed values in this stub, set only by whether
        // a listed place matched, whereas the real geocoder works them out for each match.
        return ok(obj("title", hit != null ? str(hit, "title") : str(city, "name"),
                "location", obj("lat", where.get("lat"), "lng", where.get("lng")),
                "address_components", obj("province", str(inCity, "province"), "city", str(inCity, "name") + "市",
                        "district", hit != null ? str(hit, "district") : "", "street", "", "street_number", ""),
                "similarity", 0.8, "deviation", 1000, "reliability", hit != null ? 7 : 3, "level", hit != null ? 11 : 4));
    }

    // ---- geometry ----

    private List<JsonObject> matching(String keyword) {
        return catalogue.list("places").stream().filter(p -> str(p, "title").contains(keyword)
                || str(p, "address").contains(keyword) || String.valueOf(str(p, "category")).contains(keyword))
                .collect(Collectors.toList());
    }

    private static boolean inCity(JsonObject place, String region) {
        return region == null || region.startsWith(str(place, "city"));
    }

    private static List<JsonObject> byDistance(List<JsonObject> in, double[] at) {
        List<JsonObject> out = new ArrayList<>(in);
        out.sort(Comparator.comparingDouble(p -> km(at, p)));
        return out;
    }

    private static double[] point(String latLng) {
        String[] p = latLng == null ? new String[0] : latLng.split(",");
        double lat = p.length == 2 ? Json.parse(p[0], Double.NaN) : Double.NaN;
        double lng = p.length == 2 ? Json.parse(p[1], Double.NaN) : Double.NaN;
        return Double.isNaN(lat) || Double.isNaN(lng) ? null : new double[]{lat, lng};
    }

    private static double km(double[] a, JsonObject place) {
        return km(a, new double[]{dbl(place, "lat", 0), dbl(place, "lng", 0)});
    }

    /** Great-circle distance in kilometres. */
    static double km(double[] a, double[] b) {
        double r = 6371.0088;
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }
}
