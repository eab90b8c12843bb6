// Stand-in for the game backend's home-screen endpoints (part of the stand-in server, StubServer).
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.q;
import static stubserver.StubServer.qInt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The home screens: the home feed (banners, labels, the activities and web pages of a city and
 * label, a page at a time), the launch tab's ads, the hot cities, the team code the launch tab joins by, and the
 * two searches (hot keywords and activities by a word; themes and activities by a word).
 */
final class Homes {

    Homes(StubServer server) throws Exception {
        JSONObject seed = server.seed;
        server.route("Index/getHomeList", r -> {
            int page = Math.max(1, qInt(r, "page", 1));
            int limit = qInt(r, "limit", 20);
            int city = qInt(r, "cityid", 0);
            int label = qInt(r, "labelid", 0);
            // The activities (type 1, their id the target), then the seed's web pages of the feed
            // (their own type; a page's target is an absolute address on this server).
            java.util.List<JSONObject> items = matching(seed, "");
            JSONArray pages = seed.getJSONArray("feedPages");
            for (int i = 0; i < pages.length(); i++) {
                items.add(pages.getJSONObject(i));
            }
            JSONArray recommend = new JSONArray();
            int found = 0;
            for (JSONObject act : items) {
                if ((city != 0 && act.getInt("city_id") != city) || (label != 0 && act.getInt("label_id") != label)) {
                    continue;
                }
                if (found++ / limit == page - 1) {
                    int type = act.optInt("type", 1);
                    recommend.put(new JSONObject().put("name", act.get("name")).put("describe", act.get("describe"))
                            .put("min_picture", act.get("min_picture")).put("type", type)
                            .put("target", type == 1 ? act.get("act_id") : r.getRequestUrl().resolve("/" + act.getString("target")).toString())
                            .put("share_title", act.get("name")).put("share_des", act.get("describe"))
                            .put("share_pic", act.get("min_picture")));
                }
            }
            return ok(new JSONObject().put("bannerData", seed.get("banners")).put("labelData", seed.get("labels"))
                    .put("recommendData", recommend));
        });
        server.route("Index/getAdList", r -> ok(new JSONObject().put("adList", seed.get("ads"))));
        server.route("Index/getHotCityList", r -> {
            JSONArray cities = seed.getJSONArray("cities");
            JSONArray list = new JSONArray();
            for (int i = 0; i < cities.length(); i++) {
                JSONObject city = cities.getJSONObject(i);
                list.put(new JSONObject().put("id", city.get("city_id")).put("name", city.get("city_name")));
            }
            return ok(new JSONObject().put("cityList", list));
        });
        server.route("Temp/userAgreement", r -> StubServer.page("用户协议"));
        server.route("Temp/privacyPolicy", r -> StubServer.page("隐私政策"));
        server.route("Public/getSearchKeywordsLists", r -> {
            // Keyed "1", "2", ... as the parser reads it.
            JSONArray words = seed.getJSONArray("keywords");
            JSONObject data = new JSONObject();
            for (int i = 0; i < words.length(); i++) {
                data.put(String.valueOf(i + 1), words.get(i));
            }
            return ok(data);
        });
        server.route("Activity/useTypeGetList", r -> {
            int page = Math.max(1, qInt(r, "page", 1));
            int limit = qInt(r, "limit", 20);
            JSONArray list = new JSONArray();
            int found = 0;
            for (JSONObject act : Classic.listed(seed, qInt(r, "type", 4), q(r, "val"))) {
                if (found++ / limit == page - 1) {
                    list.put(new JSONObject().put("act_id", act.get("act_id")).put("sid", act.get("sid"))
                            .put("name", act.get("name")).put("describe", act.get("describe"))
                            .put("min_picture", act.get("min_picture")).put("is_open", 1));
                }
            }
            return ok(new JSONObject().put("list", list));
        });
        server.route("Index/getThemeList", r -> {
            // Web themes name their page on this server: the app loads an absolute address.
            JSONArray themes = new JSONArray(seed.getJSONArray("themes").toString());
            for (int i = 0; i < themes.length(); i++) {
                JSONObject theme = themes.getJSONObject(i);
                if (theme.getInt("type") == 2) {
                    theme.put("target", r.getRequestUrl().resolve("/" + theme.getString("target")).toString());
                }
            }
            return ok(new JSONObject().put("list", themes));
        });
        server.route("Index/searchWordList", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject act : matching(seed, q(r, "word"))) {
                list.put(new JSONObject().put("name", act.get("name")).put("describe", act.get("describe"))
                        .put("min_picture", act.get("min_picture")).put("type", 1).put("target", act.get("act_id"))
                        .put("targetid", act.get("act_id")).put("share_title", act.get("name"))
                        .put("share_des", act.get("describe")).put("share_pic", act.get("min_picture")));
            }
            return ok(new JSONObject().put("actList", list));
        });
        server.route("game/TeamBuilding/getactidbynumber", r -> {
            JSONArray teams = seed.getJSONArray("teams");
            for (int i = 0; i < teams.length(); i++) {
                if (teams.getJSONObject(i).getString("code").equalsIgnoreCase(q(r, "number"))) {
                    return ok(teams.getJSONObject(i));
                }
            }
            return fail(201, "团队码不存在");
        });
    }

    /** The seed activities whose name or description holds the word (all of them for no word). */
    static java.util.List<JSONObject> matching(JSONObject seed, String word) throws Exception {
        JSONArray activities = seed.getJSONArray("activities");
        java.util.List<JSONObject> out = new java.util.ArrayList<>();
        for (int i = 0; i < activities.length(); i++) {
            JSONObject act = activities.getJSONObject(i);
            if (word == null || word.isEmpty() || act.getString("name").contains(word)
                    || act.getString("describe").contains(word)) {
                out.add(act);
            }
        }
        return out;
    }
}
