// Stand-in for the game backend's solo map game (part of the stand-in server, StubServer).
package stubserver;

import static stubserver.StubServer.ok;
import static stubserver.StubServer.q;
import static stubserver.StubServer.qInt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The solo game: each line's map JSON (seed "mapJson", keyed "act-line") as the resource host
 * serves it, the step and checkpoint passes (a checkpoint pass adds its reward items to the
 * player's items and answers them), the certificate (a picture, given once every checkpoint of a
 * line is passed) and the share pages. The module lines (seed "moduleLines") are served the same
 * way; a step pass there applies its modules' tools (received: added, delivered: taken), and their
 * module endpoints are here: the photo upload with its audit (a photo waits, status 1, until
 * {@link #audit} decides: 2 passed, -1 not), the lock module's countdown start and the creative
 * video's upload for sharing.
 */
public final class MapGame {

    private final JSONObject maps;
    /** Per player: the passes in the order sent, "spot" or "spot/step". */
    private final Map<Integer, List<String>> passes = new ConcurrentHashMap<>();
    /** Per player: item id to count. */
    private final Map<Integer, Map<Integer, Integer>> items = new ConcurrentHashMap<>();
    /** Per "room/spot/module": the photo sent, as the audit answers it. */
    private final Map<String, JSONObject> photos = new ConcurrentHashMap<>();
    /** The names of the creative videos sent to be shared (Share/save), in order. */
    public final List<String> sharedVideos = Collections.synchronizedList(new ArrayList<>());
    /** Per "member/step": when the lock module's countdown began, in seconds. */
    private final Map<String, Long> lockStarts = new ConcurrentHashMap<>();

    MapGame(StubServer server) throws Exception {
        maps = new JSONObject(server.seed.getJSONObject("mapJson").toString());
        JSONObject moduleLines = server.seed.getJSONObject("moduleLines");
        for (Iterator<String> keys = moduleLines.keys(); keys.hasNext(); ) {
            String key = keys.next();
            maps.put(key, moduleLines.getJSONObject(key));
        }
        for (Iterator<String> keys = maps.keys(); keys.hasNext(); ) {
            String key = keys.next();
            String json = maps.getJSONObject(key).toString();
            server.route("res/Uploads/actJson/" + key + "-2.json", r -> json);
        }
        server.route("DirectionalGame/passCustoms", r -> {
            int player = qInt(r, "player_id", 0);
            int spot = qInt(r, "line_spot_id", 0);
            String step = q(r, "step_id");
            passes(player).add(step.isEmpty() ? String.valueOf(spot) : spot + "/" + step);
            Map<Integer, Integer> owned = items.computeIfAbsent(player, p -> new ConcurrentHashMap<>());
            JSONObject checkPoint = checkPoint(spot);
            if (step.isEmpty() && checkPoint != null && checkPoint.has("reward_item")) {
                JSONArray reward = checkPoint.getJSONArray("reward_item");
                for (int i = 0; i < reward.length(); i++) {
                    owned.merge(reward.getJSONObject(i).getInt("item_id"), reward.getJSONObject(i).getInt("item_number"), Integer::sum);
                }
            }
            for (JSONObject module : stepModules(step)) {
                JSONArray tools = module.optJSONArray("game_item_array");
                int sign = module.getInt("module_type") == 6 ? 1 : module.getInt("module_type") == 7 ? -1 : 0;
                for (int i = 0; tools != null && i < tools.length(); i++) {
                    owned.merge(tools.getJSONObject(i).getInt("item_id"), sign * tools.getJSONObject(i).getInt("item_number"), Integer::sum);
                }
            }
            JSONArray troopItems = new JSONArray();
            for (Map.Entry<Integer, Integer> e : owned.entrySet()) {
                troopItems.put(new JSONObject().put("item_id", e.getKey()).put("item_num", e.getValue()));
            }
            return ok(new JSONObject().put("TroopItem", troopItems).put("game_card_array", new JSONArray()));
        });
        server.route("DirectionalGame/getCertInfo", r -> {
            int player = qInt(r, "player_id", 0);
            String url = "";
            for (Iterator<String> keys = maps.keys(); keys.hasNext() && url.isEmpty(); ) {
                JSONArray spots = maps.getJSONObject(keys.next()).getJSONArray("checkpointDataArray");
                boolean all = true;
                for (int i = 0; i < spots.length(); i++) {
                    all &= passes(player).contains(String.valueOf(spots.getJSONObject(i).getInt("line_spot_id")));
                }
                url = all ? "Uploads/cert/" + player + ".png" : "";
            }
            return ok(new JSONObject().put("url", url));
        });
        server.route("Public/upload", r -> {
            String path = "Uploads/posture/" + System.nanoTime() + ".jpg";
            server.uploads.put(path, StubServer.part(r, "file"));
            return ok(new JSONObject().put("1", path));
        });
        server.route("Posture/uploadPostureImg", r -> {
            photos.put(q(r, "room_id") + "/" + q(r, "line_spot_id") + "/" + q(r, "module_id"), new JSONObject()
                    .put("line_spot_id", qInt(r, "line_spot_id", 0)).put("module_id", qInt(r, "module_id", 0))
                    .put("audit_status", 1).put("posture_image", q(r, "posture_image")));
            return ok(new JSONObject());
        });
        server.route("Posture/getAuditStatus", r -> {
            JSONArray asked = new JSONArray(q(r, "content_json"));
            JSONArray list = new JSONArray();
            for (int i = 0; i < asked.length(); i++) {
                JSONObject photo = photos.get(q(r, "room_id") + "/" + asked.getJSONObject(i).getInt("line_spot_id")
                        + "/" + asked.getJSONObject(i).getInt("module_id"));
                if (photo != null) {
                    list.put(photo);
                }
            }
            return ok(new JSONObject().put("posture_list", list));
        });
        server.route("game/teambuilding/stepcdtime", r -> {
            long now = System.currentTimeMillis() / 1000;
            long start = lockStarts.computeIfAbsent(q(r, "team_room_member_id") + "/" + q(r, "step_id"), k -> now);
            return ok(new JSONObject().put("currenttime", now).put("cdTime", start));
        });
        server.route("Share/save", r -> {
            Matcher name = Pattern.compile("name=\"share\"; filename=\"([^\"]*)\"").matcher(r.getBody().clone().readUtf8());
            sharedVideos.add(name.find() ? name.group(1) : "");
            return new JSONObject().put("code", 200).put("msg", "成功").put("data", new JSONObject()
                    .put("shareUrl", r.getRequestUrl().resolve("/h5/share/" + sharedVideos.size() + ".html").toString()));
        });
        server.route("Temp/androidShare/*", r -> StubServer.page("通关分享"));
        server.route("Temp/shareDown/*", r -> StubServer.page("下载分享"));
    }

    /** The passes a player has sent, in order: "spot" for a checkpoint, "spot/step" for a step. */
    public List<String> passes(int player) {
        return passes.computeIfAbsent(player, p -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** The audit of a room's photo for a module: 2 passed, -1 not passed. */
    public void audit(int room, int spot, int module, int status) throws Exception {
        photos.get(room + "/" + spot + "/" + module).put("audit_status", status);
    }

    /** The modules of a step's module group ("unityModuleGroup"), none for "". */
    private List<JSONObject> stepModules(String step) throws Exception {
        List<JSONObject> modules = new ArrayList<>();
        for (Iterator<String> keys = maps.keys(); keys.hasNext() && !step.isEmpty(); ) {
            JSONObject line = maps.getJSONObject(keys.next());
            JSONArray groups = line.getJSONArray("moduleGroupArray");
            JSONArray spots = line.getJSONArray("checkpointDataArray");
            for (int i = 0; i < spots.length(); i++) {
                JSONArray steps = spots.getJSONObject(i).getJSONArray("stepArray");
                for (int j = 0; j < steps.length(); j++) {
                    if (String.valueOf(steps.getJSONObject(j).getInt("step_id")).equals(step)) {
                        for (int g = 0; g < groups.length(); g++) {
                            if (groups.getJSONObject(g).getInt("moduleGroup_id") == steps.getJSONObject(j).getInt("unityModuleGroup")) {
                                JSONArray array = groups.getJSONObject(g).getJSONArray("moduleArray");
                                for (int m = 0; m < array.length(); m++) {
                                    modules.add(array.getJSONObject(m));
                                }
                            }
                        }
                    }
                }
            }
        }
        return modules;
    }

    /** The checkpoint of this id on any line (the module lines' too), or null. */
    JSONObject checkPoint(int spot) throws Exception {
        for (Iterator<String> keys = maps.keys(); keys.hasNext(); ) {
            JSONArray spots = maps.getJSONObject(keys.next()).getJSONArray("checkpointDataArray");
            for (int i = 0; i < spots.length(); i++) {
                if (spots.getJSONObject(i).getInt("line_spot_id") == spot) {
                    return spots.getJSONObject(i);
                }
            }
        }
        return null;
    }
}
