// Stand-in for the game backend's activity-start endpoints (part of the stand-in server, StubServer).
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.q;

import com.lorverix.sportstravel.common.constants.UrlConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.zeroturnaround.zip.ZipUtil;

/**
 * Starting a game: an activity's details (seed "activities" joined with its "games" entry), the
 * disclaimer, the start check (signed: the user must be logged in), the resource packs (zip files
 * built at start from the folders under stubs/server/packs, one per skin), the rooms that
 * startGame makes (an unfinished room with progress, the passes its player sent on the map to
 * MapGame, is offered for resume by checkGameStatus; a line with a room of the user's is a
 * replay), the old city map's activity lists by type, and the system config that the version
 * check reads (seed "system"; tests may change it).
 */
public final class Games {

    /** The system config as Public/getSystemConfig answers it. */
    public final JSONObject system;
    private final StubServer server;
    private final Map<String, byte[]> packs = new ConcurrentHashMap<>();
    /** The rooms by room id; the last one a user started on a line is the one to resume. */
    private final Map<Integer, JSONObject> rooms = new ConcurrentHashMap<>();
    private final AtomicInteger lastRoom = new AtomicInteger(5000);

    Games(StubServer server) throws Exception {
        this.server = server;
        JSONObject seed = server.seed;
        system = seed.getJSONObject("system");
        File[] skins = new File(System.getProperty("basedir", "."), "stubs/server/packs").listFiles(File::isDirectory);
        for (File skin : skins == null ? new File[0] : skins) {
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            // entries under "<skin>/", as the app unpacks the pack into its resource folder
            ZipUtil.pack(skin, zip, name -> skin.getName() + "/" + name);
            packs.put(skin.getName(), zip.toByteArray());
            server.route("res/Uploads/pack/" + skin.getName() + ".zip", r -> new MockResponse()
                    .setHeader("Content-Type", "application/zip").setBody(new Buffer().write(packs.get(skin.getName()))));
        }
        server.route("res/Uploads/apk/sportstravel.apk", r -> new MockResponse()
                .setHeader("Content-Type", "application/vnd.android.package-archive").setBody("APK"));
        server.route("Public/getSystemConfig", r -> ok(system));
        server.route("Activity/getDetails", r -> {
            JSONObject act = details(q(r, "act_id"));
            return act == null ? fail(201, "活动不存在") : ok(act);
        });
        // the old city map's activity lists (HomeTeamActivity): orienteering (type 4) and team (type 3)
        server.route("Directional/getList", r -> ok(new JSONObject().put("list", listOfType("4", r))));
        server.route("TeamBuilding/getList", r -> ok(new JSONObject().put("list", listOfType("3", r))));
        server.route("Activity/getActDisclaimer", r -> {
            JSONObject game = game(q(r, "act_id"));
            return ok(new JSONObject().put("disclaimer", game == null ? "" : game.optString("disclaimer")));
        });
        server.route("Room/regRoomOvertime", r -> {
            JSONObject game = game(q(r, "act_id"));
            if (game == null) {
                return fail(201, "活动不存在");
            }
            String skin = game.getString("skin");
            return ok(new JSONObject().put("act_id", q(r, "act_id")).put("act_back_id", q(r, "act_id"))
                    .put("skin", skin).put("android_version_number", game.getInt("pack_version"))
                    .put("android_full_packet", "Uploads/pack/" + skin + ".zip").put("android_increment_packet", "")
                    .put("is_user_auth", 1).put("is_date", 1)
                    .put("is_repetition", lastRoom(q(r, "uid"), q(r, "line_id")) == null ? 0 : 1)
                    .put("versions", game.getString("min_app_version")));
        });
        server.route("DirectionalGame/startGame", r -> {
            JSONObject act = activityOfLine(q(r, "line_id"));
            if (act == null) {
                return fail(201, "线路不存在");
            }
            int roomId = lastRoom.incrementAndGet();
            rooms.put(roomId, new JSONObject().put("room_id", roomId).put("player_id", roomId + 2000)
                    .put("uid", q(r, "uid")).put("act_id", act.get("act_id")).put("line_id", q(r, "line_id")));
            return ok(new JSONObject().put("room_id", roomId).put("player_id", roomId + 2000));
        });
        server.route("DirectionalGame/checkGameStatus", r -> {
            JSONObject room = lastRoom(q(r, "uid"), q(r, "line_id"));
            JSONArray records = room == null ? new JSONArray() : records(room);
            if (records.length() == 0) {
                return ok(new JSONObject());
            }
            return ok(new JSONObject().put("room_id", room.get("room_id")).put("player_id", room.get("player_id"))
                    .put("line_id", Integer.parseInt(room.getString("line_id"))).put("records", records)
                    .put("TroopItem", new JSONArray()));
        });
    }

    /** Page p (limit a page) of the seed activities whose details are of this type. */
    private JSONArray listOfType(String type, okhttp3.mockwebserver.RecordedRequest r) throws Exception {
        int page = Math.max(1, StubServer.qInt(r, "p", 1));
        int limit = StubServer.qInt(r, "limit", 10);
        JSONArray activities = server.seed.getJSONArray("activities");
        JSONArray list = new JSONArray();
        int found = 0;
        for (int i = 0; i < activities.length(); i++) {
            JSONObject details = details(activities.getJSONObject(i).getString("act_id"));
            if (details.getString("act_type").equals(type) && found++ / limit == page - 1) {
                list.put(new JSONObject().put("act_id", details.get("act_id")).put("name", details.get("name"))
                        .put("region", details.get("s_name")).put("picture", details.get("min_picture"))
                        .put("start_date", "").put("is_open", 1));
            }
        }
        return list;
    }

    /** A room's progress from its player's map passes: per checkpoint, passed or not, and its steps passed. */
    private JSONArray records(JSONObject room) throws Exception {
        Map<String, JSONObject> records = new LinkedHashMap<>();
        for (String pass : new ArrayList<>(server.mapGame.passes(room.getInt("player_id")))) {
            String spot = pass.split("/")[0];
            JSONObject record = records.computeIfAbsent(spot, s -> new JSONObject(Map.of("room_id", room.opt("room_id"),
                    "line_spot_id", Integer.parseInt(s), "is_complete", 0, "steps", new JSONArray())));
            if (pass.contains("/")) {
                record.getJSONArray("steps").put(new JSONObject().put("stepid", Integer.parseInt(pass.split("/")[1])).put("is_complete", 1));
            } else {
                record.put("is_complete", 1);
            }
        }
        return new JSONArray(records.values());
    }

    /** The room that the user last started on the line, or null. */
    public JSONObject lastRoom(String uid, String lineId) throws Exception {
        JSONObject last = null;
        for (JSONObject room : rooms.values()) {
            if (room.optString("uid").equals(uid) && room.optString("line_id").equals(lineId)
                    && (last == null || room.getInt("room_id") > last.getInt("room_id"))) {
                last = room;
            }
        }
        return last;
    }

    JSONObject game(String actId) throws Exception {
        JSONArray games = server.seed.getJSONArray("games");
        for (int i = 0; i < games.length(); i++) {
            if (games.getJSONObject(i).getString("act_id").equals(actId)) {
                return games.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject activity(String actId) throws Exception {
        JSONArray activities = server.seed.getJSONArray("activities");
        for (int i = 0; i < activities.length(); i++) {
            if (activities.getJSONObject(i).getString("act_id").equals(actId)) {
                return activities.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject activityOfLine(String lineId) throws Exception {
        JSONArray activities = server.seed.getJSONArray("activities");
        for (int i = 0; i < activities.length(); i++) {
            JSONArray lines = activities.getJSONObject(i).getJSONArray("lines");
            for (int j = 0; j < lines.length(); j++) {
                if (lines.getJSONObject(j).getString("line_id").equals(lineId)) {
                    return activities.getJSONObject(i);
                }
            }
        }
        return null;
    }

    /**
     * The details the start screens read, for every seed activity: the game's settings over the
     * activity's name and lines. An activity without a game is played on the old screens: its own
     * type, the "act<id>" pack of OldHome.
     */
    private JSONObject details(String actId) throws Exception {
        JSONObject act = activity(actId);
        if (act == null) {
            return null;
        }
        JSONObject game = game(actId);
        if (game == null) {
            game = new JSONObject().put("act_type", act.get("act_type")).put("skin", "act" + actId)
                    .put("s_name", OldHome.spot(server.seed, act.getString("sid")).get("name"))
                    .put("is_disclaimer", 0).put("count_down", "");
        }
        JSONArray lines = new JSONArray();
        for (int i = 0; i < act.getJSONArray("lines").length(); i++) {
            JSONObject line = new JSONObject(act.getJSONArray("lines").getJSONObject(i).toString());
            lines.put(line.put("act_id", actId).put("json_path", "").put("total_reward", "50")
                    .put("prompt_message", "从【" + line.get("name") + "】起点出发"));
        }
        String h5 = System.getProperty(UrlConfig.KEY_H5, "");
        JSONObject details = new JSONObject().put("act_id", actId).put("sid", act.get("sid"))
                .put("name", act.get("name")).put("describe", act.get("describe")).put("content", act.get("describe"))
                .put("picture", act.get("min_picture")).put("min_picture", act.get("min_picture")).put("s_name", game.get("s_name"))
                .put("content_url", h5 + "act/" + actId + "/content.html")
                .put("notice_url", h5 + "act/" + actId + "/notice.html")
                .put("share", "我在【scenic】参加了" + act.get("name")).put("share_content", act.get("describe"))
                .put("share_btn_text", "分享").put("egc_scene", game.optString("egc_scene"))
                .put("is_base_team", game.optInt("is_base_team", 0)).put("wechat_login", 0)
                .put("order_mode", 1).put("show_setting", 1).put("is_open_ranking", game.optInt("is_open_ranking", 0))
                .put("LineList", lines);
        // the on/off flags the start screen parses, all "0" unless the game names them
        for (String flag : new String[]{"is_cut_map", "is_orderly_wc", "is_show_cloud", "is_open_prompt",
                "show_helpbutton", "is_has_card", "is_voice_status", "is_orientation_status", "is_open_music",
                "is_open_sound", "is_open_audio", "is_orientation", "is_open_upload"}) {
            details.put(flag, game.optString(flag, "0"));
        }
        // the forehead preview: its target, clue picture and words
        if (game.has("experience_data")) {
            details.put("is_open_experience", 1).put("experience_data", game.get("experience_data"));
        }
        for (String key : new String[]{"act_type", "skin", "is_disclaimer", "count_down"}) {
            details.put(key, game.get(key));
        }
        return details.put("act_type", String.valueOf(game.get("act_type")));
    }
}
