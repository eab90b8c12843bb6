// Stand-in for the game backend's camp game (part of the stand-in server, StubServer): the team host's
// egc/* endpoints over camp rooms kept in memory, pushed over the team WebSocket (TeamRooms).
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.q;
import static stubserver.StubServer.qInt;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.WebSocket;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Camp rooms from seed.json's "camps" (its activities and games join the seed's own). A room is
 * entered by its code (getactidbynumber gives its activity); it has two factions (1 blue, 2 red) of
 * number_limit places each, a leader ("king") per faction, and a host uid who alone may begin it.
 * Joining a faction over the limit is refused. Every change goes to the faction's people as a
 * MemberList frame of their own ("my" is the receiver); entering by code gets the FactionList
 * counts; the start goes to all as EgcStatus.
 */
public final class Camps {

    private final Map<String, JSONObject> rooms = new ConcurrentHashMap<>();
    private final AtomicInteger lastMemberId = new AtomicInteger(7000);
    private final StubServer server;
    private final TeamRooms teamRooms;

    Camps(StubServer server, TeamRooms teamRooms) throws Exception {
        this.server = server;
        this.teamRooms = teamRooms;
        JSONObject seed = server.seed.getJSONObject("camps");
        for (String key : new String[]{"activities", "games"}) {
            for (int i = 0; i < seed.getJSONArray(key).length(); i++) {
                server.seed.getJSONArray(key).put(seed.getJSONArray(key).get(i));
            }
        }
        reset();
        server.route("game/egc/joinsync", r -> {
            JSONObject room = rooms.get(q(r, "code").toUpperCase());
            if (room == null) {
                return fail(201, "营地口令不存在");
            }
            String uid = q(r, "uid");
            // the app asks once its WebSocket is open, which the server may not have taken in yet
            new Thread(() -> {
                try {
                    for (int i = 0; i < 100 && !teamRooms.sockets.containsValue(uid); i++) {
                        Thread.sleep(20);
                    }
                    JSONArray factions = new JSONArray();
                    for (int f = 2; f >= 1; f--) { // red first: the list's order names no faction
                        factions.put(new JSONObject().put("faction_id", f).put("member_num", count(room, f))
                                .put("number_limit", room.getInt("number_limit")));
                    }
                    JSONObject my = member(room, "uid", uid);
                    push(uid, new JSONObject().put("Action", "FactionList").put("FactionList", factions)
                            .put("my", my == null ? "" : my));
                } catch (Exception ignored) {
                }
            }).start();
            return ok(new JSONObject());
        });
        // a camp's code typed in the home's code box names its activity
        StubServer.Route byNumber = server.routes.get("game/teambuilding/getactidbynumber");
        server.route("game/TeamBuilding/getactidbynumber", r -> {
            JSONObject room = rooms.get(q(r, "number").toUpperCase());
            return room == null ? byNumber.answer(r)
                    : ok(new JSONObject().put("act_id", room.get("act_id")).put("code", room.get("code")));
        });
        server.route("game/egc/jointroop", r -> join(q(r, "uid"), q(r, "code"), qInt(r, "faction_id", 0)));
        server.route("game/egc/exittroop", r -> change(q(r, "egc_room_member_id"), (room, m) -> {
            room.getJSONArray("members").remove(index(room, m));
            unking(room, m);
            return null;
        }));
        server.route("game/egc/applyking", r -> change(q(r, "egc_room_member_id"), (room, m) -> {
            String king = room.getJSONObject("kings").optString(m.optString("faction_id"));
            if (!king.isEmpty() && !king.equals(m.getString("egc_room_member_id"))) {
                return fail(201, "本阵营已有首领");
            }
            room.getJSONObject("kings").put(m.optString("faction_id"), m.getString("egc_room_member_id"));
            return null;
        }));
        server.route("game/egc/abandonking", r -> change(q(r, "egc_room_member_id"), (room, m) -> {
            unking(room, m);
            return null;
        }));
        server.route("game/egc/beginroom", r -> {
            for (JSONObject room : rooms.values()) {
                if (room.optString("egc_room_id").equals(q(r, "egc_room_id"))) {
                    room.put("status", 2);
                    JSONArray members = room.getJSONArray("members");
                    for (int i = 0; i < members.length(); i++) {
                        push(members.getJSONObject(i).getString("uid"), new JSONObject().put("Action", "EgcStatus")
                                .put("EgcRoomStruct", struct(room)));
                    }
                    return ok(new JSONObject());
                }
            }
            return fail(201, "营地不存在");
        });
        server.route("game/temp/getpage", r -> StubServer.page("阵营排行 " + q(r, "code")));
    }

    /** The rooms as seeded, no one else in them (each test starts from these). */
    public synchronized void reset() throws Exception {
        JSONArray seeded = server.seed.getJSONObject("camps").getJSONArray("rooms");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject room = new JSONObject(seeded.getJSONObject(i).toString()).put("status", 1)
                    .put("kings", new JSONObject());
            JSONArray members = room.getJSONArray("members");
            for (int m = 0; m < members.length(); m++) {
                members.getJSONObject(m).put("egc_room_member_id", String.valueOf(lastMemberId.incrementAndGet()));
            }
            rooms.put(room.getString("code").toUpperCase(), room);
        }
    }

    /** The uid joins the faction of the camp with this code (as egc/jointroop; a tap on another phone). */
    public synchronized JSONObject join(String uid, String code, int factionId) throws Exception {
        JSONObject room = rooms.get(code.toUpperCase());
        if (room == null || factionId < 1 || factionId > 2) {
            return fail(201, "营地不存在");
        }
        JSONObject member = member(room, "uid", uid);
        if (member != null && member.getInt("faction_id") == factionId) {
            pushFaction(room, factionId);
            return ok(new JSONObject());
        }
        if (count(room, factionId) >= room.getInt("number_limit")) {
            return fail(201, "该阵营人数已满");
        }
        if (member == null) {
            JSONObject user = server.accounts.userBy("uid", uid);
            member = new JSONObject().put("uid", uid).put("egc_room_member_id", String.valueOf(lastMemberId.incrementAndGet()))
                    .put("name", user == null ? "玩家" + uid : user.optString("nickname"))
                    .put("head_img", user == null ? "" : user.optString("head_img")).put("profression", "").put("mp", "1");
            room.getJSONArray("members").put(member);
        } else {
            unking(room, member);
        }
        member.put("faction_id", factionId);
        pushFaction(room, 1);
        pushFaction(room, 2);
        return ok(new JSONObject());
    }

    private interface Change {
        JSONObject apply(JSONObject room, JSONObject member) throws Exception;
    }

    /** Applies a change to the member's room and pushes his faction's new state. */
    private synchronized JSONObject change(String memberId, Change change) throws Exception {
        for (JSONObject room : rooms.values()) {
            JSONObject member = member(room, "egc_room_member_id", memberId);
            if (member != null) {
                JSONObject refused = change.apply(room, member);
                if (refused != null) {
                    return refused;
                }
                pushFaction(room, member.getInt("faction_id"));
                return ok(new JSONObject());
            }
        }
        return fail(201, "您不在营地中");
    }

    private void pushFaction(JSONObject room, int factionId) throws Exception {
        JSONArray members = room.getJSONArray("members");
        JSONObject king = member(room, "egc_room_member_id", room.getJSONObject("kings").optString(String.valueOf(factionId)));
        for (int i = 0; i < members.length(); i++) {
            JSONObject my = members.getJSONObject(i);
            if (my.getInt("faction_id") != factionId) {
                continue;
            }
            JSONArray others = new JSONArray();
            for (int j = 0; j < members.length(); j++) {
                if (j != i && members.getJSONObject(j).getInt("faction_id") == factionId) {
                    others.put(members.getJSONObject(j));
                }
            }
            push(my.getString("uid"), new JSONObject().put("Action", "MemberList").put("king", king == null ? "" : king)
                    .put("EgcRoomStruct", struct(room)).put("memberlist", others).put("my", my)
                    .put("limit_txt", count(room, factionId) + "/" + room.getInt("number_limit")));
        }
    }

    private static JSONObject struct(JSONObject room) throws Exception {
        return new JSONObject().put("egc_room_id", room.getInt("egc_room_id")).put("uid", room.getInt("uid"))
                .put("status", room.getInt("status")).put("number_limit", room.getInt("number_limit"))
                .put("sys_egc_id", room.getInt("sys_egc_id"));
    }

    private static void unking(JSONObject room, JSONObject member) throws Exception {
        JSONObject kings = room.getJSONObject("kings");
        if (kings.optString(member.optString("faction_id")).equals(member.getString("egc_room_member_id"))) {
            kings.remove(member.optString("faction_id"));
        }
    }

    private static int count(JSONObject room, int factionId) throws Exception {
        int n = 0;
        JSONArray members = room.getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            n += members.getJSONObject(i).getInt("faction_id") == factionId ? 1 : 0;
        }
        return n;
    }

    private static JSONObject member(JSONObject room, String key, String value) throws Exception {
        JSONArray members = room.getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            if (members.getJSONObject(i).getString(key).equals(value)) {
                return members.getJSONObject(i);
            }
        }
        return null;
    }

    private static int index(JSONObject room, JSONObject member) throws Exception {
        JSONArray members = room.getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            if (members.getJSONObject(i) == member) {
                return i;
            }
        }
        return -1;
    }

    private void push(String uid, JSONObject result) throws Exception {
        String frame = new JSONObject().put("IsSuccess", 1).put("Result", result.toString()).toString();
        for (Map.Entry<WebSocket, String> each : teamRooms.sockets.entrySet()) {
            if (each.getValue().equals(uid)) {
                each.getKey().send(frame);
            }
        }
    }
}
