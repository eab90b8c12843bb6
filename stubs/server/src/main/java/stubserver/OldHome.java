// Stand-in for the game backend's endpoints of the older home screens (part of the stand-in server, StubServer).
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.q;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The older home screens: a county's map (its scenes, and the map pack zip the app unpacks), the
 * city and county catalogue, a county's introduction, the nearby cities and scenes by distance,
 * a scene with its activities, a city's activities by label, and the old activities' start check
 * and resource pack (the folder stubs/server/packs/act<id> where there is one). Counties come from
 * seed.old_home, scenes from the seed cities' spots, activities from the seed activities.
 */
final class OldHome {

    private final JSONObject seed;
    private final JSONArray counties;

    OldHome(StubServer server) throws Exception {
        seed = server.seed;
        counties = seed.getJSONObject("old_home").getJSONArray("counties");
        server.route("Index/getList", r -> {
            JSONObject county = county(q(r, "county_id"), Double.parseDouble(q(r, "lat")), Double.parseDouble(q(r, "lng")));
            JSONArray scenes = new JSONArray();
            for (JSONObject spot : spots(county)) {
                int count = 0;
                for (JSONObject act : Homes.matching(seed, "")) {
                    count += act.getString("sid").equals(spot.getString("sid")) ? 1 : 0;
                }
                scenes.put(new JSONObject().put("sid", spot.get("sid")).put("name", spot.get("name"))
                        .put("lat", spot.get("lat")).put("lng", spot.get("lng")).put("activity_count", count));
            }
            return ok(new JSONObject()
                    .put("county_res", new JSONObject().put("county_id", county.get("county_id")).put("font_size", 14)
                            .put("font_color", "#333333").put("scenic_name_zoom_level", 14))
                    .put("bak", new JSONObject().put("version", 1).put("resource_name", county.get("map"))
                            .put("full_packet", "maps/" + county.getString("map") + ".zip"))
                    .put("scenicspot_list", scenes));
        });
        for (int i = 0; i < counties.length(); i++) {
            JSONObject county = counties.getJSONObject(i);
            String name = county.getString("map");
            // The map pack: <name>/<name>.json (centre, span, zoom levels, overlay picture) and the picture.
            JSONObject map = new JSONObject().put("name", county.get("name")).put("lat", county.get("lat"))
                    .put("lng", county.get("lng")).put("cross_lat", 0.1).put("cross_lng", 0.2)
                    .put("max_zoom_level", 18).put("min_zoom_level", 11).put("zoom_level", 14)
                    .put("map_zoom_level", 13).put("map_picture", "map.png").put("version", 1);
            server.route("res/maps/" + name + ".zip", r -> zip(name + "/" + name + ".json", map.toString().getBytes(StandardCharsets.UTF_8),
                    name + "/Resources/map.png", StubServer.image(name + ".png").getBody().readByteArray()));
        }
        server.route("Catalogue/getList", r -> {
            JSONArray cities = seed.getJSONArray("cities");
            JSONArray list = new JSONArray();
            for (int i = 0; i < cities.length(); i++) {
                JSONObject city = cities.getJSONObject(i);
                JSONArray countyList = new JSONArray();
                for (int j = 0; j < counties.length(); j++) {
                    JSONObject county = counties.getJSONObject(j);
                    if (county.getString("city_id").equals(city.getString("city_id"))) {
                        countyList.put(new JSONObject().put("county_id", county.get("county_id"))
                                .put("city_id", county.get("city_id")).put("name", county.get("name")));
                    }
                }
                list.put(new JSONObject().put("city_id", city.get("city_id")).put("name", city.get("city_name"))
                        .put("is_selected", 0).put("county_list", countyList));
            }
            return ok(new JSONObject().put("city_county_list", list));
        });
        server.route("Catalogue/getCountyDetail", r -> {
            JSONObject county = county(q(r, "county_id"), 0, 0);
            if (!county.getString("county_id").equals(q(r, "county_id"))) {
                return fail(201, "区县不存在");
            }
            JSONArray scenic = new JSONArray();
            for (JSONObject spot : spots(county)) {
                scenic.put(new JSONObject().put("sid", spot.get("sid")).put("pic", spot.get("img_json")));
            }
            return ok(new JSONObject().put("county", new JSONObject().put("description", county.get("description"))
                    .put("img", county.get("img"))).put("scenic", scenic));
        });
        server.route("ScenicsPot/getScenicspotActivityAll", r -> {
            JSONObject spot = spot(seed, q(r, "sid"));
            if (spot == null) {
                return fail(201, "景点不存在");
            }
            JSONArray acts = new JSONArray();
            for (JSONObject act : Homes.matching(seed, "")) {
                if (act.getString("sid").equals(spot.getString("sid"))) {
                    acts.put(new JSONObject().put("act_id", act.get("act_id")).put("sid", act.get("sid"))
                            .put("name", act.get("name")).put("is_open", 1).put("sact_pic", act.get("min_picture")));
                }
            }
            JSONArray pictures = new JSONArray().put(new JSONObject().put("file_path", spot.get("img_json")));
            return ok(new JSONObject().put("ascenicspot", new JSONObject().put("name", spot.get("name"))
                    .put("img_json", pictures.toString())).put("act_list", acts));
        });
        server.route("Activity/getLabelActivity", r -> {
            // The label page of the city in sid (no city: all of them): its activities, with the
            // other cities' as the recommended ones, in the names the app's Gson mapping reads.
            JSONArray acts = new JSONArray();
            JSONArray others = new JSONArray();
            for (JSONObject act : Homes.matching(seed, "")) {
                JSONObject entity = new JSONObject().put("actId", act.get("act_id")).put("sid", act.get("sid"))
                        .put("name", act.get("name")).put("describe", act.get("describe")).put("type", act.get("act_type"))
                        .put("minPicture", act.get("min_picture")).put("isOpen", 1)
                        .put("labelList", new JSONArray().put(act.get("label_id")));
                (q(r, "sid").isEmpty() || act.getString("city_id").equals(q(r, "sid")) ? acts : others).put(entity);
            }
            JSONArray labels = new JSONArray();
            for (int i = 0; i < seed.getJSONArray("labels").length(); i++) {
                JSONObject label = seed.getJSONArray("labels").getJSONObject(i);
                labels.put(new JSONObject().put("id", label.get("label_id")).put("name", label.get("name")));
            }
            return ok(new JSONObject().put("labelList", labels).put("actList", acts).put("actRecommendList", others));
        });
        server.route("ScenicsPot/getList", r -> {
            // Cities nearest first, each with its scenes nearest first (distance in metres).
            double lat = Double.parseDouble(q(r, "lat"));
            double lng = Double.parseDouble(q(r, "lng"));
            List<JSONObject> list = new ArrayList<>();
            JSONArray cities = seed.getJSONArray("cities");
            for (int i = 0; i < cities.length(); i++) {
                JSONObject city = cities.getJSONObject(i);
                List<JSONObject> scenes = new ArrayList<>();
                JSONArray spots = city.getJSONArray("spots");
                for (int j = 0; j < spots.length(); j++) {
                    JSONObject spot = spots.getJSONObject(j);
                    scenes.add(new JSONObject().put("sid", spot.get("sid")).put("city_id", city.get("city_id"))
                            .put("name", spot.get("name")).put("lat", spot.get("lat")).put("lng", spot.get("lng"))
                            .put("distance", metres(lat, lng, spot.getDouble("lat"), spot.getDouble("lng"))));
                }
                scenes.sort((a, b) -> Long.compare(a.optLong("distance"), b.optLong("distance")));
                list.add(new JSONObject().put("province_id", city.get("province_id")).put("province_name", city.get("province_name"))
                        .put("city_id", city.get("city_id")).put("city_name", city.get("city_name")).put("lists", new JSONArray(scenes)));
            }
            list.sort((a, b) -> Long.compare(a.optJSONArray("lists").optJSONObject(0).optLong("distance"),
                    b.optJSONArray("lists").optJSONObject(0).optLong("distance")));
            return ok(new JSONObject().put("list", new JSONArray(list)));
        });
        // The activities that Games plays are answered by Games; the others by the old screens' data
        // (the details of every activity are Games').
        StubServer.Route startCheck = server.routes.get("room/regroomovertime");
        // The start check: in date, the user may play, a replay when he has a classic room on the
        // line; the activity's resource pack.
        server.route("Room/regRoomOvertime", r -> {
            if (startCheck != null && server.games.game(q(r, "act_id")) != null) {
                return startCheck.answer(r);
            }
            JSONObject act = activity(q(r, "act_id"));
            if (act == null) {
                return fail(201, "活动不存在");
            }
            int replay = 0;
            for (JSONObject room : server.classic.rooms.values()) {
                replay |= room.getString("room_uid").equals(q(r, "uid")) && room.getString("line_id").equals(q(r, "line_id")) ? 1 : 0;
            }
            String skin = "act" + act.get("act_id");
            return ok(new JSONObject().put("is_repetition", replay).put("is_date", 1).put("is_user_auth", 1)
                    .put("act_id", act.get("act_id")).put("skin", skin).put("android_version_number", 1)
                    .put("android_full_packet", "packs/" + skin + ".zip").put("android_increment_packet", ""));
        });
        // an activity's pack: its folder under stubs/server/packs as Games zips it, else an empty one
        JSONArray activities = seed.getJSONArray("activities");
        for (int i = 0; i < activities.length(); i++) {
            String skin = "act" + activities.getJSONObject(i).get("act_id");
            StubServer.Route folder = server.routes.get("res/uploads/pack/" + skin + ".zip");
            server.route("res/packs/" + skin + ".zip", folder != null ? folder
                    : r -> zip(skin + "/" + skin + ".json", "{}".getBytes(StandardCharsets.UTF_8)));
        }
    }

    /** The county of this id; else (no id) the one nearest the position. */
    private JSONObject county(String id, double lat, double lng) throws Exception {
        JSONObject best = counties.getJSONObject(0);
        for (int i = 0; i < counties.length(); i++) {
            JSONObject county = counties.getJSONObject(i);
            if (county.getString("county_id").equals(id)) {
                return county;
            }
            if (metres(lat, lng, county.getDouble("lat"), county.getDouble("lng"))
                    < metres(lat, lng, best.getDouble("lat"), best.getDouble("lng"))) {
                best = county;
            }
        }
        return best;
    }

    private List<JSONObject> spots(JSONObject county) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray sids = county.getJSONArray("sids");
        JSONArray cities = seed.getJSONArray("cities");
        for (int i = 0; i < cities.length(); i++) {
            JSONArray spots = cities.getJSONObject(i).getJSONArray("spots");
            for (int j = 0; j < spots.length(); j++) {
                if (sids.toString().contains("\"" + spots.getJSONObject(j).getString("sid") + "\"")) {
                    out.add(spots.getJSONObject(j));
                }
            }
        }
        return out;
    }

    /** The seed's scenic spot of this sid, in any city; null if none. */
    static JSONObject spot(JSONObject seed, String sid) throws Exception {
        JSONArray cities = seed.getJSONArray("cities");
        for (int i = 0; i < cities.length(); i++) {
            JSONArray spots = cities.getJSONObject(i).getJSONArray("spots");
            for (int j = 0; j < spots.length(); j++) {
                if (spots.getJSONObject(j).getString("sid").equals(sid)) {
                    return spots.getJSONObject(j);
                }
            }
        }
        return null;
    }

    private JSONObject activity(String actId) throws Exception {
        for (JSONObject act : Homes.matching(seed, "")) {
            if (act.getString("act_id").equals(actId)) {
                return act;
            }
        }
        return null;
    }

    /** Distance on the ground, in whole metres. */
    static long metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    /** A zip of the given entries (name, bytes, name, bytes, ...). */
    private static MockResponse zip(Object... entries) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int i = 0; i < entries.length; i += 2) {
                zip.putNextEntry(new ZipEntry((String) entries[i]));
                zip.write((byte[]) entries[i + 1]);
                zip.closeEntry();
            }
        }
        return new MockResponse().setHeader("Content-Type", "application/zip").setBody(new Buffer().write(out.toByteArray()));
    }
}
