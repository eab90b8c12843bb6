// Stand-in for the game backend's "finds" lists and the classic map game (part of the stand-in server, StubServer).
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.q;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The finds lists (labels, hot places, themes, recommendations, and the activities of a label,
 * theme or place) and the classic game: rooms made for a player, the H5 game page, and the game
 * socket's messages (login, nickname, a checkpoint's gold, the pass with its award, an already
 * passed checkpoint, using a tool). Rooms live in memory; their passes and tools are what the app has sent.
 */
public final class Classic {

    /** Room id to room: room_uid, act_id, line_id, player_id, nickname, gold (line_spot_id to gold), passed, items. */
    public final Map<String, JSONObject> rooms = new ConcurrentHashMap<>();
    private final AtomicInteger lastRoom = new AtomicInteger(500);

    Classic(StubServer server) throws Exception {
        JSONObject seed = server.seed;
        JSONObject classic = seed.getJSONObject("classic");
        server.route("Label/getList", r -> {
            JSONArray labels = seed.getJSONArray("labels");
            JSONArray list = new JSONArray();
            for (int i = 0; i < labels.length(); i++) {
                JSONObject label = labels.getJSONObject(i);
                list.put(new JSONObject(label.toString()).put("img", "Uploads/label/" + label.get("label_id") + ".png"));
            }
            return ok(new JSONObject().put("list", list));
        });
        server.route("ScenicsPot/getHotList", r -> {
            JSONArray list = new JSONArray();
            JSONArray sids = classic.getJSONArray("hot_spots");
            for (int i = 0; i < sids.length(); i++) {
                String sid = sids.getString(i);
                JSONObject spot = OldHome.spot(seed, sid);
                list.put(new JSONObject().put("sid", sid).put("name", spot.get("name")).put("min_pic", spot.get("img_json")));
            }
            return ok(new JSONObject().put("list", list));
        });
        server.route("Theme/getList", r -> ok(new JSONObject().put("list", classic.getJSONArray("themes"))));
        server.route("Activity/getRecommendList", r -> {
            JSONArray list = new JSONArray();
            JSONArray ids = classic.getJSONArray("recommend");
            for (int i = 0; i < ids.length(); i++) {
                String id = ids.getString(i);
                JSONObject act = activity(seed, id);
                list.put(new JSONObject().put("act_id", id).put("name", act.get("name")).put("sid", act.get("sid"))
                        .put("min_picture", act.get("min_picture")).put("is_open", 1)
                        .put("label_list", new JSONArray().put(new JSONObject().put("name", label(seed, act.getString("label_id"))))));
            }
            return ok(new JSONObject().put("actList", list));
        });

        server.route("Room/createRoom", r -> {
            if (activity(seed, q(r, "act_id")) == null) {
                return fail(201, "活动不存在");
            }
            String roomId = String.valueOf(lastRoom.incrementAndGet());
            JSONObject room = new JSONObject().put("room_id", roomId).put("player_id", "P" + roomId)
                    .put("room_uid", q(r, "room_uid")).put("act_id", q(r, "act_id")).put("line_id", q(r, "line_id"))
                    .put("nickname", "").put("gold", new JSONObject()).put("passed", new JSONArray()).put("items", new JSONArray());
            rooms.put(roomId, room);
            return ok(new JSONObject().put("room_id", roomId).put("player_id", room.get("player_id")));
        });
        server.route("h5", r -> StubServer.page("西湖寻宝"));
        server.route("Room/userOut", r -> rooms.remove(q(r, "room_id")) == null ? fail(201, "房间不存在") : ok(""));

        Sockets sockets = server.sockets;
        sockets.route("login", m -> {
            JSONObject room = rooms.get(m.optString("room_id"));
            boolean mine = room != null && room.getString("room_uid").equals(m.optString("uid"));
            return frame(mine ? 200 : 201, new JSONObject().put("type", "login"));
        });
        sockets.route("CreateNickname", m -> {
            JSONObject room = player(m.optString("player_id"));
            if (room != null) {
                room.put("nickname", m.optString("nickname"));
            }
            return null;
        });
        sockets.route("GoldValidateHandle", m -> {
            JSONObject room = player(m.optString("player_id"));
            JSONObject checkpoint = classic.getJSONObject("checkpoints").optJSONObject(m.optString("line_spot_id"));
            JSONObject reply = new JSONObject().put("type", "GoldValidateHandle");
            if (room == null || checkpoint == null) {
                return frame(201, reply);
            }
            int gold = checkpoint.getInt("gold");
            room.getJSONObject("gold").put(m.getString("line_spot_id"), gold);
            return frame(200, reply.put("gold", gold));
        });
        sockets.route("PassCustoms", m -> {
            JSONObject room = rooms.get(m.optString("room_id"));
            String spot = m.optString("line_spot_id");
            JSONObject checkpoint = classic.getJSONObject("checkpoints").optJSONObject(spot);
            if (room == null || checkpoint == null) {
                return frame(201, new JSONObject().put("type", "PassCustoms"));
            }
            JSONArray passed = room.getJSONArray("passed");
            if (passed.toString().contains("\"" + spot + "\"")) {
                // already passed: the app asks for the award again with RegLineSpot
                return frame(551, new JSONObject().put("type", "PassCustoms"));
            }
            passed.put(spot);
            JSONArray items = checkpoint.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                room.getJSONArray("items").put(items.get(i));
            }
            return frame(200, award(room, spot, "PassCustoms"));
        });
        sockets.route("RegLineSpot", m -> {
            JSONObject room = rooms.get(m.optString("room_id"));
            String spot = m.optString("line_spot_id");
            if (room == null || !room.getJSONArray("passed").toString().contains("\"" + spot + "\"")) {
                return frame(201, new JSONObject().put("type", "RegLineSpot"));
            }
            return frame(200, award(room, spot, "RegLineSpot"));
        });
        sockets.route("UseItem", m -> {
            JSONObject room = player(m.optString("player_id"));
            JSONArray items = room == null ? new JSONArray() : room.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                if (items.getJSONObject(i).getInt("item_id") == m.optInt("item_id")) {
                    items.remove(i);
                    return frame(200, new JSONObject().put("type", "UseItem"));
                }
            }
            return frame(201, new JSONObject().put("type", "UseItem"));
        });
    }

    /** The award of a passed checkpoint: its gold, the tools the player holds, the record and share pages. */
    private static JSONObject award(JSONObject room, String spot, String type) throws Exception {
        String page = "Temp/androidShare/" + room.get("room_id") + ".html";
        return new JSONObject().put("type", type).put("gold", room.getJSONObject("gold").optInt(spot))
                .put("item_list", room.getJSONArray("items")).put("android_url", page).put("share_url", page);
    }

    private static List<JSONObject> frame(int code, JSONObject data) throws Exception {
        return Collections.singletonList(new JSONObject().put("code", code).put("msg", code == 200 ? "成功" : "失败").put("data", data));
    }

    private JSONObject player(String playerId) throws Exception {
        for (JSONObject room : rooms.values()) {
            if (room.getString("player_id").equals(playerId)) {
                return room;
            }
        }
        return null;
    }

    /**
     * The activities of a list type (ActivityEntity.TYPE_ACTIVITY_LIST_*): 1 a label's, 2 a
     * theme's, 3 a place's; any other type searches names and descriptions for the value.
     */
    static List<JSONObject> listed(JSONObject seed, int type, String value) throws Exception {
        if (type < 1 || type > 3) {
            return Homes.matching(seed, value);
        }
        String themeActs = "";
        JSONArray themes = seed.getJSONObject("classic").getJSONArray("themes");
        for (int i = 0; i < themes.length(); i++) {
            if (themes.getJSONObject(i).getString("theme_id").equals(value)) {
                themeActs = themes.getJSONObject(i).getJSONArray("acts").toString();
            }
        }
        List<JSONObject> out = new ArrayList<>();
        JSONArray activities = seed.getJSONArray("activities");
        for (int i = 0; i < activities.length(); i++) {
            JSONObject act = activities.getJSONObject(i);
            if ((type == 1 && act.getString("label_id").equals(value)) || (type == 3 && act.getString("sid").equals(value))
                    || (type == 2 && themeActs.contains("\"" + act.getString("act_id") + "\""))) {
                out.add(act);
            }
        }
        return out;
    }

    private static JSONObject activity(JSONObject seed, String actId) throws Exception {
        JSONArray activities = seed.getJSONArray("activities");
        for (int i = 0; i < activities.length(); i++) {
            if (activities.getJSONObject(i).getString("act_id").equals(actId)) {
                return activities.getJSONObject(i);
            }
        }
        return null;
    }

    private static String label(JSONObject seed, String labelId) throws Exception {
        JSONArray labels = seed.getJSONArray("labels");
        for (int i = 0; i < labels.length(); i++) {
            if (labels.getJSONObject(i).getString("label_id").equals(labelId)) {
                return labels.getJSONObject(i).getString("name");
            }
        }
        return "";
    }
}
