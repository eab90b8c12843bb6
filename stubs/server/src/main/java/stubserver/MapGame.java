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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The solo game: each line's map JSON (seed "mapJson", keyed "act-line") as the resource host
 * serves it, the step and checkpoint passes (a checkpoint pass adds its reward items to the
 * player's items and answers them), the certificate (given once every checkpoint of a line is
 * passed) and the share pages.
 */
public final class MapGame {

    private final JSONObject maps;
    /** Per player: the passes in the order sent, "spot" or "spot/step". */
    private final Map<Integer, List<String>> passes = new ConcurrentHashMap<>();
    /** Per player: item id to count. */
    private final Map<Integer, Map<Integer, Integer>> items = new ConcurrentHashMap<>();

    MapGame(StubServer server) throws Exception {
        maps = server.seed.getJSONObject("mapJson");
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
                url = all ? "h5/cert/" + player + ".html" : "";
            }
            return ok(new JSONObject().put("url", url));
        });
        server.route("Temp/androidShare/*", r -> StubServer.page("通关分享"));
        server.route("Temp/shareDown/*", r -> StubServer.page("下载分享"));
    }

    /** The passes a player has sent, in order: "spot" for a checkpoint, "spot/step" for a step. */
    public List<String> passes(int player) {
        return passes.computeIfAbsent(player, p -> Collections.synchronizedList(new ArrayList<>()));
    }

    private JSONObject checkPoint(int spot) throws Exception {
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
