// Stand-in for the game backend's in-game extras: game cards, the task log, gallery photos (part of the stand-in server, StubServer).
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.q;
import static stubserver.StubServer.qInt;

import com.lorverix.sportstravel.common.constants.UrlConfig;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registered after MapGame and Cards, whose passCustoms and useCard it extends: a checkpoint pass
 * also gives the checkpoint's cards (seed "gameCards", keyed by line_spot_id; each player gets
 * his own copy, id "card-player"; a card used on its web page has a target_url under the API
 * host, which is given with the card's id and URL-encoded, and the page marks it used when
 * fetched) and is written to the room's task log (the checkpoint's name
 * and the titles of its steps passed); a game card is used here, any other goes on to the
 * wallet. The gallery photos a room sends (Posture/uploadactPostureImg) are kept per room, the
 * name a player has put on his certificate (DirectionalGame/addCertName) per player.
 */
public final class GameExtras {

    private final JSONObject seedCards;
    /** Per player: the game cards received. */
    private final Map<Integer, List<JSONObject>> cards = new ConcurrentHashMap<>();
    /** Per room: passed checkpoint id to its log entry. */
    private final Map<String, Map<Integer, JSONObject>> logs = new ConcurrentHashMap<>();
    /** Per room: the gallery photos' addresses, as sent. */
    private final Map<String, List<String>> photos = new ConcurrentHashMap<>();
    private final Map<String, String> certNames = new ConcurrentHashMap<>();

    GameExtras(StubServer server) throws Exception {
        seedCards = server.seed.getJSONObject("gameCards");
        StubServer.Route pass = server.routes.get("directionalgame/passcustoms");
        server.route("DirectionalGame/passCustoms", r -> {
            JSONObject answer = new JSONObject(pass.answer(r).toString());
            int spot = qInt(r, "line_spot_id", 0);
            JSONObject checkPoint = server.mapGame.checkPoint(spot);
            if (answer.optInt("code") == 200 && checkPoint != null) {
                log(q(r, "room_id"), checkPoint, q(r, "step_id"));
                if (q(r, "step_id").isEmpty()) {
                    answer.getJSONObject("data").put("game_card_array", give(qInt(r, "player_id", 0), spot));
                }
            }
            return answer;
        });
        server.route("DirectionalGame/getCardList", r -> ok(new JSONObject()
                .put("game_card_array", new JSONArray(cards(qInt(r, "player_id", 0))))));
        server.route("DirectionalGame/getCardStatus", r -> {
            JSONObject card = card(q(r, "shopping_user_card_id"));
            return card == null ? fail(202, "卡券不存在") : ok(card);
        });
        StubServer.Route useCard = server.routes.get("shoppingusercard/usecard");
        server.route("ShopPingUserCard/useCard", r -> {
            JSONObject card = card(q(r, "shopping_user_card_id"));
            if (card == null) {
                return useCard.answer(r);
            }
            if (card.getInt("status") != 1) {
                return fail(201, "该卡券已失效或已使用");
            }
            card.put("status", 3);
            return ok(new JSONObject());
        });
        server.route("h5/card/use", r -> {
            JSONObject card = card(q(r, "id"));
            if (card != null && card.getInt("status") == 1) {
                card.put("status", 3);
            }
            return StubServer.page("卡券使用");
        });
        server.route("DirectionalGame/getSpotTaskLog", r -> ok(new JSONObject()
                .put("taskList", new JSONArray(logs.getOrDefault(q(r, "room_id"), Collections.emptyMap()).values()))));
        server.route("Posture/uploadactPostureImg", r -> {
            for (String image : q(r, "posture_image").split(",")) {
                photos(q(r, "room_id")).add(image);
            }
            return ok(new JSONObject());
        });
        server.route("DirectionalGame/addCertName", r -> {
            certNames.put(q(r, "player_id"), q(r, "cert_name"));
            return ok(new JSONObject());
        });
    }

    /** The name on the player's certificate, or null. */
    public String certName(int player) {
        return certNames.get(String.valueOf(player));
    }

    /** The gallery photos the room has sent, in order. */
    public List<String> photos(String room) {
        return photos.computeIfAbsent(room, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    private List<JSONObject> cards(int player) {
        return cards.computeIfAbsent(player, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    private JSONArray give(int player, int spot) throws Exception {
        JSONArray given = new JSONArray();
        JSONArray seeded = seedCards.optJSONArray(String.valueOf(spot));
        for (int i = 0; seeded != null && i < seeded.length(); i++) {
            JSONObject card = new JSONObject(seeded.getJSONObject(i).toString());
            card.put("shopping_user_card_id", card.getString("shopping_user_card_id") + "-" + player);
            if (!card.getString("target_url").isEmpty()) {
                card.put("target_url", URLEncoder.encode(System.getProperty(UrlConfig.KEY_API) + card.getString("target_url")
                        + "?id=" + card.getString("shopping_user_card_id"), "utf-8"));
            }
            cards(player).add(card);
            given.put(card);
        }
        return given;
    }

    private JSONObject card(String id) throws Exception {
        for (List<JSONObject> owned : cards.values()) {
            for (JSONObject card : new ArrayList<>(owned)) {
                if (card.getString("shopping_user_card_id").equals(id)) {
                    return card;
                }
            }
        }
        return null;
    }

    private void log(String room, JSONObject checkPoint, String step) throws Exception {
        Map<Integer, JSONObject> log = logs.computeIfAbsent(room, k -> Collections.synchronizedMap(new LinkedHashMap<>()));
        JSONObject task = log.get(checkPoint.getInt("line_spot_id"));
        if (task == null) {
            task = new JSONObject().put("taskTitle", checkPoint.getString("name")).put("steplist", new JSONArray());
            log.put(checkPoint.getInt("line_spot_id"), task);
        }
        task.put("end_time", new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()));
        JSONArray steps = checkPoint.optJSONArray("stepArray");
        for (int i = 0; steps != null && i < steps.length(); i++) {
            if (String.valueOf(steps.getJSONObject(i).getInt("step_id")).equals(step)) {
                task.getJSONArray("steplist").put(new JSONObject().put("content", steps.getJSONObject(i).getString("title"))
                        .put("type", "text").put("url", ""));
            }
        }
    }
}
