// Stand-in for the game backend's team-building rooms (part of the stand-in server, StubServer): the
// team host's teambuilding/* endpoints and the team WebSocket, over rooms kept in memory.
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.q;
import static stubserver.StubServer.qInt;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorverix.sportstravel.common.constants.UrlConfig;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Team rooms from seed.json's "teamRooms" plus what the app does to them. A room has an
 * administrator ("admin" uid, "NickName" his name), a code ("number"), an activity and troops; a
 * troop's first member is its captain, who makes it by the room's code, and people join a troop by
 * its invite code until he completes it. The team WebSocket (path game/, user by the
 * "gbc-auth-TOKEN" subprotocol) carries the room details that
 * teambuilding/getteamdetail asks for (RoomInfo for the administrator, TroopInfo for a troop's
 * people) and every change to all of the room's people, as {"IsSuccess":1,"Result":"{Action:..}"};
 * the team TCP link (TeamZs) gets the same changes.
 */
public final class TeamRooms {

    /** The most people a troop takes (max_troops_user_number; a student troop's MaxNums). */
    private static final int MAX_MEMBERS = 5;
    private static final int SINGLE_MAX = 6;
    private final StubServer server;
    private final Map<String, JSONObject> rooms = new ConcurrentHashMap<>();
    final Map<WebSocket, String> sockets = new ConcurrentHashMap<>();
    private final AtomicInteger lastMemberId = new AtomicInteger(9000);
    private final AtomicInteger lastSingle = new AtomicInteger(600);
    private final AtomicInteger lastTroop = new AtomicInteger(50000);
    private final Map<String, JSONObject> circles = new ConcurrentHashMap<>();
    TeamZs tcp;

    TeamRooms(StubServer server) throws Exception {
        this.server = server;
        JSONArray seeded = server.seed.getJSONArray("teamRooms");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject room = new JSONObject(seeded.getJSONObject(i).toString());
            JSONArray troops = room.getJSONArray("troops");
            for (int t = 0; t < troops.length(); t++) {
                JSONArray members = troops.getJSONObject(t).getJSONArray("members");
                for (int m = 0; m < members.length(); m++) {
                    members.getJSONObject(m).put("TeamRoomMemberID", String.valueOf(lastMemberId.incrementAndGet()));
                }
            }
            rooms.put(room.getString("TeamRoomID"), room.put("awards", room.optJSONArray("awards") == null
                    ? new JSONArray() : room.getJSONArray("awards")));
        }
        server.route("game", r -> {
            String protocol = r.getHeader("Sec-WebSocket-Protocol");
            JSONObject user = protocol == null ? null
                    : server.accounts.userBy("token", protocol.replaceFirst("^gbc-auth-", ""));
            String uid = user == null ? "" : user.getString("uid");
            MockResponse upgrade = new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onOpen(WebSocket socket, Response response) {
                    if (uid.isEmpty()) {
                        socket.send("{\"IsSuccess\":0,\"code\":110}");
                    }
                    sockets.put(socket, uid);
                }

                @Override
                public void onClosing(WebSocket socket, int code, String reason) {
                    sockets.remove(socket);
                    socket.close(1000, null);
                }

                @Override
                public void onFailure(WebSocket socket, Throwable t, Response response) {
                    sockets.remove(socket);
                }
            });
            return protocol == null ? upgrade : upgrade.setHeader("Sec-WebSocket-Protocol", protocol);
        });
        server.route("game/teambuilding/basetrooplist", r -> {
            JSONObject room = byCode(q(r, "number"));
            if (room == null) {
                return fail(201, "团队码不存在");
            }
            JSONArray list = new JSONArray();
            JSONArray troops = room.getJSONArray("troops");
            for (int i = 0; i < troops.length(); i++) {
                JSONObject troop = troops.getJSONObject(i);
                JSONArray members = troop.getJSONArray("members");
                int status = troop.getInt("status") == 1 && full(room, members) ? 5 : troop.getInt("status");
                list.put(new JSONObject().put("TeamRoomTroopID", troop.get("TeamRoomTroopID"))
                        .put("TeamRoomID", room.get("TeamRoomID")).put("RoomTroopCode", code(room, troop))
                        .put("TroopName", troop.get("TroopName")).put("TroopImg", troop.optString("TroopImg").isEmpty() ? ""
                                : System.getProperty(UrlConfig.KEY_RES) + troop.getString("TroopImg"))
                        .put("InviteCode", troop.get("InviteCode")).put("status", status)
                        .put("statusTxt", status == 5 ? "已满员" : status == 2 ? "已完成" : "组队中")
                        .put("NickName", members.length() > 0 ? members.getJSONObject(0).get("NickName") : "")
                        .put("StartTime", "").put("EndTime", ""));
            }
            return ok(new JSONObject().put("TeamRoomTroopStruct", list));
        });
        // By a troop's invite code one joins it (its captain when it is empty; not once it is
        // complete or full); by the room's code (团建码) its administrator enters, one of its
        // people comes back to his troop, and a captain (authType 2) makes his troop in it.
        server.route("game/teambuilding/createRoom", r -> {
            String uid = q(r, "uid");
            int type;
            JSONObject room;
            synchronized (this) {
                room = byCode(q(r, "number"));
                JSONObject troop = room == null ? troopByInvite(q(r, "number")) : null;
                if (room != null && !room.getString("admin").equals(uid)) {
                    troop = troopOf(room, uid);
                    if (troop == null && qInt(r, "authType", 0) == 2) {
                        String id = String.valueOf(lastTroop.incrementAndGet());
                        troop = new JSONObject().put("TeamRoomTroopID", id).put("TroopName", "")
                                .put("InviteCode", "T" + id).put("line_id", "").put("status", 1)
                                .put("members", new JSONArray().put(member(uid, server.accounts.userBy("uid", uid))))
                                .put("passes", new JSONObject());
                        room.getJSONArray("troops").put(troop);
                        push(room, new JSONObject().put("Action", "AddTroop").put("TeamRoomTroopStruct", troopStruct(room, troop)));
                    }
                }
                if (troop != null) {
                    room = roomOf(troop.getString("TeamRoomTroopID"));
                    JSONArray members = troop.getJSONArray("members");
                    JSONObject member = memberOf(troop, uid);
                    if (member == null) {
                        if (troop.getInt("status") != 1) {
                            return fail(201, "队伍已完成组队");
                        }
                        if (full(room, members)) {
                            return fail(201, "队伍已满员");
                        }
                        JSONObject user = server.accounts.userBy("uid", uid);
                        member = new JSONObject().put("MemberID", uid)
                                .put("NickName", user == null ? "" : user.optString("nickname"))
                                .put("head_img", user == null ? "" : user.optString("head_img"))
                                .put("TeamRoomMemberID", String.valueOf(lastMemberId.incrementAndGet()));
                        members.put(member);
                        push(room, new JSONObject().put("Action", "UserJoinTroop")
                                .put("TeamRoomMembersStruct", memberStruct(troop, member)));
                        if (room.optBoolean("single")) {
                            pushSingle(room);
                        }
                        tcp.broadcast(room.getString("TeamRoomID"), "AddUser", new JSONObject().put("uid", uid)
                                .put("username", member.get("NickName")).put("head_img", member.get("head_img"))
                                .put("troops_data_id", troop.get("TeamRoomTroopID")));
                    }
                    type = members.getJSONObject(0).getString("MemberID").equals(uid) ? 2 : 3;
                } else if (room != null && room.getString("admin").equals(uid)) {
                    type = 1;
                } else {
                    return fail(201, "团队码不存在");
                }
            }
            return ok(new JSONObject().put("TeamRoomStruct", roomStruct(room)).put("UserType", type)
                    .put("ClickStop", "0").put("records", new JSONArray()));
        });
        server.route("game/teambuilding/getteamdetail", r -> {
            String uid = q(r, "uid");
            // the app asks once its WebSocket is open, which the server may not have taken in yet
            for (int i = 0; i < 100 && !sockets.containsValue(uid); i++) {
                Thread.sleep(20);
            }
            JSONObject room = rooms.get(q(r, "TeamRoomID"));
            if (room == null) {
                return fail(201, "房间不存在");
            }
            if (room.getString("admin").equals(uid)) {
                JSONArray troops = new JSONArray();
                for (int i = 0; i < room.getJSONArray("troops").length(); i++) {
                    troops.put(troopStruct(room, room.getJSONArray("troops").getJSONObject(i)));
                }
                pushTo(uid, new JSONObject().put("Action", "RoomInfo").put("TeamRoomStruct", roomStruct(room))
                        .put("TeamRoomTroopStruct", troops).put("ActivityLineStruct", lines(room)).put("UserType", 1));
                return ok("");
            }
            JSONObject troop = troopOf(room, uid);
            if (troop == null) {
                return fail(201, "您不在该房间的队伍中");
            }
            JSONArray complete = new JSONArray();
            for (int i = 0; i < room.getJSONArray("troops").length(); i++) {
                JSONObject other = room.getJSONArray("troops").getJSONObject(i);
                if (other.getInt("status") == 2) {
                    complete.put(troopStruct(room, other));
                }
            }
            JSONObject struct = troopStruct(room, troop);
            pushTo(uid, new JSONObject().put("Action", "TroopInfo").put("TeamRoomStruct", roomStruct(room))
                    .put("TeamRoomTroopStruct", struct).put("TeamRoomMembersStruct", struct.get("TeamRoomMembersStruct"))
                    .put("CompleteTroopList", complete)
                    .put("UserType", troop.getJSONArray("members").getJSONObject(0).getString("MemberID").equals(uid) ? 2 : 3));
            return ok("");
        });
        server.route("game/teambuilding/changetroopname", r -> {
            JSONObject troop = troop(q(r, "team_room_troop_id"));
            if (troop == null) {
                return fail(201, "队伍不存在");
            }
            troop.put("TroopName", q(r, "name"));
            JSONObject room = roomOf(troop.getString("TeamRoomTroopID"));
            push(room, new JSONObject().put("Action", "ChangeTroopName").put("TeamRoomTroopStruct", troopStruct(room, troop)));
            return ok("");
        });
        server.route("game/teambuilding/changetroopline", r -> {
            JSONObject troop = troop(q(r, "team_room_troop_id"));
            if (troop == null) {
                return fail(201, "队伍不存在");
            }
            troop.put("line_id", q(r, "line_id"));
            JSONObject room = roomOf(troop.getString("TeamRoomTroopID"));
            push(room, new JSONObject().put("Action", "ChangeTroopLine").put("TeamRoomTroopStruct", troopStruct(room, troop)));
            tcp.broadcast(room.getString("TeamRoomID"), "UpdateLine", new JSONObject().put("team_room_id", room.get("TeamRoomID"))
                    .put("troops_data_id", troop.get("TeamRoomTroopID")).put("line_id", troop.get("line_id"))
                    .put("name", lineName(room, troop.getString("line_id"))));
            return ok("");
        });
        // the captain's 完成组队 (no one joins after it; the administrator may start once all are),
        // 解散队伍 (the troop is gone, its people told) and the troop's picture
        for (String path : new String[]{"troopcomplete", "breaktroop", "updateheadimg"}) {
            server.route("game/teambuilding/" + path, r -> {
                JSONObject troop = troop(q(r, "team_room_troop_id"));
                if (troop == null) {
                    return fail(201, "队伍不存在");
                }
                JSONObject room = roomOf(troop.getString("TeamRoomTroopID"));
                if (path.equals("troopcomplete")) {
                    troop.put("status", 2);
                    push(room, new JSONObject().put("Action", "CompleteTroop").put("TeamRoomTroopStruct", troopStruct(room, troop)));
                } else if (path.equals("updateheadimg")) {
                    troop.put("TroopImg", q(r, "TroopImg"));
                    push(room, new JSONObject().put("Action", "SynTroopImg").put("TeamRoomTroopStruct", troopStruct(room, troop)));
                } else {
                    push(room, new JSONObject().put("Action", "BreakTroop").put("TeamRoomTroopStruct", troopStruct(room, troop)));
                    JSONArray troops = room.getJSONArray("troops");
                    for (int i = troops.length() - 1; i >= 0; i--) {
                        if (troops.getJSONObject(i) == troop) {
                            troops.remove(i);
                        }
                    }
                }
                return ok("");
            });
        }
        server.route("game/teambuilding/teamgamebegin", r -> startGame(q(r, "team_room_id"), 1) ? ok("") : fail(201, "房间不存在"));
        server.route("game/teambuilding/teamgamestop", r -> {
            JSONObject room = rooms.get(q(r, "team_room_id"));
            if (room == null) {
                return fail(201, "房间不存在");
            }
            room.put("Status", 3);
            push(room, new JSONObject().put("Action", "GameStop"));
            tcp.broadcast(room.getString("TeamRoomID"), "GameStop", new JSONObject().put("team_room_id", room.get("TeamRoomID")));
            return ok("");
        });
        server.route("game/teambuilding/breakroom", r -> breakRoom(q(r, "team_room_id")) ? ok("") : fail(201, "房间不存在"));
        studentTroops();
        teamGame();
    }

    /**
     * Student troops (act type 5, seed "studentPlay": its activities, games and maps join the
     * seed's): a room of one troop whose creator is its captain; people join by the troop's invite
     * code (createRoom, or the home's code box through getactidbynumber). Changes go to the troop
     * as SingleTroop / SingleMember frames.
     */
    private void studentTroops() throws Exception {
        JSONObject play = server.seed.getJSONObject("studentPlay");
        for (String key : new String[]{"activities", "games"}) {
            for (int i = 0; i < play.getJSONArray(key).length(); i++) {
                server.seed.getJSONArray(key).put(play.getJSONArray(key).get(i));
            }
        }
        JSONObject maps = play.getJSONObject("mapJson");
        for (java.util.Iterator<String> keys = maps.keys(); keys.hasNext(); ) {
            String key = keys.next();
            server.seed.getJSONObject("mapJson").put(key, server.seed.getJSONObject("mapJson").get(maps.getString(key)));
        }
        StubServer.Route byNumber = server.routes.get("game/teambuilding/getactidbynumber");
        server.route("game/TeamBuilding/getactidbynumber", r -> {
            JSONObject troop = troopByInvite(q(r, "number"));
            JSONObject room = troop == null ? null : roomOf(troop.getString("TeamRoomTroopID"));
            if (room == null) {
                return byNumber.answer(r);
            }
            return ok(new JSONObject().put("act_id", room.get("act_id")).put("code", troop.get("InviteCode")).put("authType", 3));
        });
        // the invite's QR picture: it holds the "action" the app sends ({"actId":..,"number":..})
        server.route("Temp/getQrcode", r -> {
            BitMatrix matrix = new QRCodeWriter().encode(q(r, "action"), BarcodeFormat.QR_CODE, 120, 120);
            BufferedImage picture = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 120; x++) {
                for (int y = 0; y < 120; y++) {
                    picture.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", out);
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
        });
        server.route("game/teambuilding/createsingletroop", r -> {
            String uid = q(r, "uid");
            JSONObject room;
            synchronized (this) {
                room = singleRoom(q(r, "act_id"), uid);
                if (room == null) {
                    String id = String.valueOf(lastSingle.incrementAndGet());
                    JSONObject user = server.accounts.userBy("uid", uid);
                    JSONObject troop = new JSONObject().put("TeamRoomTroopID", id + "1").put("TroopName", "")
                            .put("Slogan", "").put("TroopImg", "").put("InviteCode", "S" + id + "0")
                            .put("line_id", activity(new JSONObject().put("act_id", q(r, "act_id")))
                                    .getJSONArray("lines").getJSONObject(0).getString("line_id"))
                            .put("status", 1).put("members", new JSONArray().put(member(uid, user)))
                            .put("passes", new JSONObject());
                    room = new JSONObject().put("TeamRoomID", id).put("number", "").put("act_id", q(r, "act_id"))
                            .put("admin", "").put("NickName", "").put("Status", 1).put("single", true)
                            .put("awards", new JSONArray()).put("troops", new JSONArray().put(troop));
                    rooms.put(id, room);
                }
            }
            return ok(singleInfo(room));
        });
        server.route("game/teambuilding/checksingletroop", r -> {
            JSONObject room = singleRoom(q(r, "act_id"), q(r, "uid"));
            return ok(room == null ? new JSONObject() : singleInfo(room));
        });
        // the answer is not read: the room's people get the troop and its members on the WebSocket
        server.route("game/teambuilding/fetchsingleroom", r -> {
            JSONObject room = rooms.get(q(r, "team_room_id"));
            if (room == null) {
                return fail(201, "房间不存在");
            }
            for (int i = 0; i < 100 && !online(room); i++) {
                Thread.sleep(20);
            }
            pushSingle(room);
            return ok(singleInfo(room));
        });
        server.route("game/teambuilding/updatetroop", r -> {
            JSONObject troop = troop(q(r, "team_room_troop_id"));
            if (troop == null) {
                return fail(201, "队伍不存在");
            }
            troop.put("TroopName", q(r, "name"));
            for (String key : new String[]{"slogan", "TroopImg"}) {
                if (!q(r, key).isEmpty()) {
                    troop.put(key.equals("slogan") ? "Slogan" : key, q(r, key));
                }
            }
            JSONObject room = roomOf(troop.getString("TeamRoomTroopID"));
            pushSingle(room);
            return ok(singleInfo(room));
        });
        server.route("game/teambuilding/changeusername", r -> {
            JSONObject room = roomOfMember(q(r, "team_member_id"));
            if (room == null) {
                return fail(201, "成员不存在");
            }
            memberById(room, q(r, "team_member_id")).put("NickName", q(r, "name"));
            pushSingle(room);
            return ok(new JSONObject());
        });
        server.route("game/teambuilding/changecaptain", r -> {
            JSONObject troop = troop(q(r, "team_room_troop_id"));
            JSONObject room = roomOfMember(q(r, "team_room_member_id"));
            if (troop == null || room == null) {
                return fail(201, "成员不存在");
            }
            JSONArray members = troop.getJSONArray("members");
            JSONObject captain = memberById(room, q(r, "team_room_member_id"));
            JSONArray reordered = new JSONArray().put(captain);
            for (int i = 0; i < members.length(); i++) {
                if (members.getJSONObject(i) != captain) {
                    reordered.put(members.getJSONObject(i));
                }
            }
            troop.put("members", reordered);
            pushSingle(room);
            return ok(new JSONObject());
        });
        // a member leaves (exittroop) or the captain puts him out (kickmember, SingleKick to him)
        for (String path : new String[]{"exittroop", "kickmember"}) {
            server.route("game/teambuilding/" + path, r -> {
                JSONObject room = roomOfMember(q(r, "team_room_member_id"));
                if (room == null) {
                    return fail(201, "成员不存在");
                }
                JSONObject gone = leave(room, q(r, "team_room_member_id"));
                if (path.equals("kickmember")) {
                    pushTo(gone.getString("MemberID"), new JSONObject().put("Action", "SingleKick"));
                }
                pushSingle(room);
                return ok(new JSONObject());
            });
        }
        server.route("game/teambuilding/quitcaptain", r -> {
            JSONObject troop = troop(q(r, "team_room_troop_id"));
            if (troop == null) {
                return fail(201, "队伍不存在");
            }
            JSONObject room = roomOf(troop.getString("TeamRoomTroopID"));
            leave(room, troop.getJSONArray("members").getJSONObject(0).getString("TeamRoomMemberID"));
            if (troop.getJSONArray("members").length() == 0) {
                rooms.remove(room.getString("TeamRoomID"));
            } else {
                pushSingle(room);
            }
            return ok(new JSONObject());
        });
        server.route("game/teambuilding/singlebreakroom", r -> singleStatus(q(r, "team_room_id"), 4));
        server.route("game/teambuilding/singlegamebegin", r -> singleStatus(q(r, "team_room_id"), 2));
        server.route("game/teambuilding/singlegamestop", r -> singleStatus(q(r, "team_room_id"), 3));
    }

    /**
     * The team game on the map: a member's step pass (passcustom) counts for his troop and goes to
     * all its people as SynStep; the progress (getgamespot) answers and also comes as GameSpotInfo.
     * A step gives 10 points; a checkpoint is passed once all its steps are (the seed's map). Also
     * the team formations (entercircle / exitcircle, MagicArray to the troop), the end (clickstop),
     * the troop's task log and the rank page.
     */
    private void teamGame() {
        server.route("game/teambuilding/passcustom", r -> {
            JSONObject room = roomOfMember(q(r, "team_room_member_id"));
            if (room == null) {
                return fail(201, "成员不存在");
            }
            JSONObject troop = troopOfMember(room, q(r, "team_room_member_id"));
            JSONObject passes = troop.getJSONObject("passes");
            String spot = q(r, "line_spot_id");
            JSONArray steps = passes.optJSONArray(spot);
            if (steps == null) {
                passes.put(spot, steps = new JSONArray());
            }
            if (!has(steps, qInt(r, "step_id", 0))) {
                steps.put(qInt(r, "step_id", 0));
            }
            JSONObject progress = progress(room, troop);
            for (int i = 0; i < troop.getJSONArray("members").length(); i++) {
                pushTo(troop.getJSONArray("members").getJSONObject(i).getString("MemberID"),
                        new JSONObject(progress.toString()).put("Action", "SynStep"));
            }
            return ok(progress);
        });
        server.route("game/teambuilding/getgamespot", r -> {
            JSONObject room = roomOfMember(q(r, "team_room_member_id"));
            if (room == null) {
                return fail(201, "成员不存在");
            }
            JSONObject troop = troopOfMember(room, q(r, "team_room_member_id"));
            JSONObject progress = progress(room, troop).put("SystemMsg", new JSONArray()).put("IsSOS", 0);
            pushTo(memberById(room, q(r, "team_room_member_id")).getString("MemberID"),
                    new JSONObject(progress.toString()).put("Action", "GameSpotInfo"));
            return ok(progress);
        });
        // the team formation of a module: who stands at which place; complete (Status 1) with the whole troop in it
        for (String path : new String[]{"entercircle", "exitcircle"}) {
            server.route("game/teambuilding/" + path, r -> {
                JSONObject room = roomOfMember(q(r, "team_room_member_id"));
                if (room == null) {
                    return fail(201, "成员不存在");
                }
                JSONObject troop = troopOfMember(room, q(r, "team_room_member_id"));
                JSONObject circle = circles.computeIfAbsent(troop.getString("TeamRoomTroopID") + "/" + q(r, "module_id"), k -> new JSONObject());
                if (path.equals("entercircle")) {
                    circle.put(q(r, "team_room_member_id"), qInt(r, "status", 0));
                } else {
                    circle.remove(q(r, "team_room_member_id"));
                }
                JSONArray ids = new JSONArray();
                JSONArray places = new JSONArray();
                for (java.util.Iterator<String> keys = circle.keys(); keys.hasNext(); ) {
                    String id = keys.next();
                    ids.put(Integer.parseInt(id));
                    places.put(new JSONObject().put("TeamRoomMemberID", Integer.parseInt(id)).put("position", circle.getInt(id)));
                }
                JSONObject struct = new JSONObject().put("Status", ids.length() == troop.getJSONArray("members").length() ? 1 : 0)
                        .put("ModuleID", qInt(r, "module_id", 0)).put("Number", ids.length()).put("MemberList", ids)
                        .put("List", places.toString());
                for (int i = 0; i < troop.getJSONArray("members").length(); i++) {
                    pushTo(troop.getJSONArray("members").getJSONObject(i).getString("MemberID"),
                            new JSONObject().put("Action", "MagicArray").put("TeamMagicArrayStruct", struct));
                }
                return ok(new JSONObject());
            });
        }
        // the team map's task log (UrlConfig.TeamLogUrl): each checkpoint the troop has steps on, with those steps
        server.route("game/teambuilding/getSpotTaskLog", r -> {
            JSONObject troop = troop(q(r, "team_room_troop_id"));
            if (troop == null) {
                return fail(201, "战队不存在");
            }
            JSONObject passes = troop.getJSONObject("passes");
            JSONArray tasks = new JSONArray();
            for (java.util.Iterator<String> spots = passes.keys(); spots.hasNext(); ) {
                String spot = spots.next();
                JSONArray steps = stepsOf(Integer.parseInt(spot));
                JSONArray done = new JSONArray();
                for (int i = 0; i < steps.length(); i++) {
                    if (has(passes.getJSONArray(spot), steps.getJSONObject(i).getInt("step_id"))) {
                        done.put(new JSONObject().put("content", steps.getJSONObject(i).getString("title")).put("type", "text").put("url", ""));
                    }
                }
                tasks.put(new JSONObject().put("taskTitle", checkPoint(Integer.parseInt(spot)).optString("name"))
                        .put("end_time", "").put("steplist", done));
            }
            return ok(new JSONObject().put("taskList", tasks));
        });
        server.route("Temp/showTroopRank/*", r -> StubServer.page("战队排行"));
        server.route("game/teambuilding/clickstop", r -> {
            JSONObject room = roomOfMember(q(r, "team_room_member_id"));
            if (room == null) {
                return fail(201, "成员不存在");
            }
            memberById(room, q(r, "team_room_member_id")).put("ClickStop", "1");
            return ok(new JSONObject());
        });
    }

    /** The troop's progress as SynStep and GameSpotInfo carry it. */
    private JSONObject progress(JSONObject room, JSONObject troop) throws Exception {
        JSONObject passes = troop.getJSONObject("passes");
        JSONArray records = new JSONArray();
        int points = 0;
        for (java.util.Iterator<String> spots = passes.keys(); spots.hasNext(); ) {
            String spot = spots.next();
            JSONArray steps = passes.getJSONArray(spot);
            points += 10 * steps.length();
            JSONArray all = stepsOf(Integer.parseInt(spot));
            boolean complete = true;
            for (int i = 0; i < all.length(); i++) {
                complete &= has(steps, all.getJSONObject(i).getInt("step_id"));
            }
            records.put(new JSONObject().put("sort", records.length() + 1).put("Points", 10 * steps.length())
                    .put("line_spot_id", Integer.parseInt(spot)).put("CompleteStatus", complete ? 1 : -1).put("StepList", steps));
        }
        return new JSONObject().put("TeamRoomRecordStruct", records).put("TroopItem", new JSONArray())
                .put("Points", String.valueOf(points)).put("RoomStatus", room.getInt("Status"));
    }

    private static boolean has(JSONArray ids, int id) throws Exception {
        for (int i = 0; i < ids.length(); i++) {
            if (ids.getInt(i) == id) {
                return true;
            }
        }
        return false;
    }

    private JSONArray stepsOf(int spot) throws Exception {
        JSONArray steps = checkPoint(spot).optJSONArray("stepArray");
        return steps == null ? new JSONArray() : steps;
    }

    /** The seed map's checkpoint of this id (empty if none). */
    private JSONObject checkPoint(int spot) throws Exception {
        JSONObject checkPoint = server.mapGame.checkPoint(spot);
        return checkPoint == null ? new JSONObject() : checkPoint;
    }

    /** Begun (2), stopped (3, GameStop to all) or dissolved (4) by its captain. */
    private JSONObject singleStatus(String roomId, int status) throws Exception {
        JSONObject room = rooms.get(roomId);
        if (room == null) {
            return fail(201, "房间不存在");
        }
        room.put("Status", status);
        if (status == 3) {
            push(room, new JSONObject().put("Action", "GameStop"));
        } else {
            pushSingle(room);
        }
        if (status != 2) {
            rooms.remove(roomId);
        }
        return ok(new JSONObject());
    }

    /** The user's student troop of the activity (a room the server still holds), or null. */
    private JSONObject singleRoom(String actId, String uid) throws Exception {
        for (JSONObject room : rooms.values()) {
            if (room.optBoolean("single") && room.getString("act_id").equals(actId) && troopOf(room, uid) != null) {
                return room;
            }
        }
        return null;
    }

    private JSONObject member(String uid, JSONObject user) throws Exception {
        return new JSONObject().put("MemberID", uid).put("NickName", user == null ? "" : user.optString("nickname"))
                .put("head_img", user == null ? "" : user.optString("head_img"))
                .put("TeamRoomMemberID", String.valueOf(lastMemberId.incrementAndGet()));
    }

    private JSONObject roomOfMember(String memberId) throws Exception {
        for (JSONObject room : rooms.values()) {
            if (memberById(room, memberId) != null) {
                return room;
            }
        }
        return null;
    }

    private static JSONObject troopOfMember(JSONObject room, String memberId) throws Exception {
        JSONArray troops = room.getJSONArray("troops");
        for (int i = 0; i < troops.length(); i++) {
            JSONArray members = troops.getJSONObject(i).getJSONArray("members");
            for (int m = 0; m < members.length(); m++) {
                if (members.getJSONObject(m).getString("TeamRoomMemberID").equals(memberId)) {
                    return troops.getJSONObject(i);
                }
            }
        }
        return null;
    }

    private static JSONObject memberById(JSONObject room, String memberId) throws Exception {
        JSONObject troop = troopOfMember(room, memberId);
        JSONArray members = troop == null ? new JSONArray() : troop.getJSONArray("members");
        for (int m = 0; m < members.length(); m++) {
            if (members.getJSONObject(m).getString("TeamRoomMemberID").equals(memberId)) {
                return members.getJSONObject(m);
            }
        }
        return null;
    }

    private static JSONObject leave(JSONObject room, String memberId) throws Exception {
        JSONArray members = troopOfMember(room, memberId).getJSONArray("members");
        for (int m = 0; m < members.length(); m++) {
            if (members.getJSONObject(m).getString("TeamRoomMemberID").equals(memberId)) {
                return (JSONObject) members.remove(m);
            }
        }
        return null;
    }

    /** Whether every member has his WebSocket open (the server may not have taken a new one in yet). */
    private boolean online(JSONObject room) throws Exception {
        for (String uid : people(room)) {
            if (!uid.isEmpty() && !sockets.containsValue(uid)) {
                return false;
            }
        }
        return true;
    }

    /** The troop as the student calls answer it: TeamRoomTroopStruct, ClickStop, records. */
    private JSONObject singleInfo(JSONObject room) throws Exception {
        return new JSONObject().put("TeamRoomTroopStruct", singleStruct(room)).put("ClickStop", "0")
                .put("records", new JSONArray());
    }

    private JSONObject singleStruct(JSONObject room) throws Exception {
        JSONObject troop = room.getJSONArray("troops").getJSONObject(0);
        JSONArray members = troop.getJSONArray("members");
        return new JSONObject().put("TeamRoomTroopID", troop.get("TeamRoomTroopID")).put("TeamRoomID", room.get("TeamRoomID"))
                .put("TroopName", troop.get("TroopName")).put("Slogan", troop.get("Slogan")).put("TroopImg", troop.get("TroopImg"))
                .put("RoomTroopCode", troop.get("TeamRoomTroopID")).put("InviteCode", troop.get("InviteCode"))
                .put("line_id", troop.get("line_id")).put("status", troop.getInt("status"))
                .put("TroopUid", members.length() > 0 ? members.getJSONObject(0).get("MemberID") : "0")
                .put("MinNums", 1).put("MaxNums", SINGLE_MAX).put("RoomStatus", room.getInt("Status")).put("IsSOS", 0);
    }

    /** The troop and its members (the first is the captain) to all its people. */
    private void pushSingle(JSONObject room) throws Exception {
        JSONObject troop = room.getJSONArray("troops").getJSONObject(0);
        JSONArray members = new JSONArray();
        for (int i = 0; i < troop.getJSONArray("members").length(); i++) {
            members.put(memberStruct(troop, troop.getJSONArray("members").getJSONObject(i)).put("IsCaptain", i == 0 ? 1 : 0));
        }
        push(room, new JSONObject().put("Action", "SingleTroop").put("TeamRoomTroopStruct", singleStruct(room)));
        push(room, new JSONObject().put("Action", "SingleMember").put("TeamRoomMembersStruct", members));
    }

    /** The room the server holds under this id, or null (once dissolved). */
    public JSONObject room(String id) {
        return rooms.get(id);
    }

    /** The troop with this id in any room, or null. */
    public JSONObject troop(String troopId) throws Exception {
        JSONObject room = roomOf(troopId);
        JSONArray troops = room == null ? new JSONArray() : room.getJSONArray("troops");
        for (int i = 0; i < troops.length(); i++) {
            if (troops.getJSONObject(i).getString("TeamRoomTroopID").equals(troopId)) {
                return troops.getJSONObject(i);
            }
        }
        return null;
    }

    /** Whether a troop of the room has its most people (a student troop's MaxNums, else max_troops_user_number). */
    private static boolean full(JSONObject room, JSONArray members) {
        return members.length() >= (room.optBoolean("single") ? SINGLE_MAX : MAX_MEMBERS);
    }

    /** The troop's member with this uid, or null. */
    public static JSONObject memberOf(JSONObject troop, String uid) throws Exception {
        JSONArray members = troop.getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            if (members.getJSONObject(i).getString("MemberID").equals(uid)) {
                return members.getJSONObject(i);
            }
        }
        return null;
    }

    /** Status 2 (started, game type 1 by the team host, 2 or 3 over TCP). */
    boolean startGame(String roomId, int gameType) throws Exception {
        JSONObject room = rooms.get(roomId);
        if (room == null) {
            return false;
        }
        room.put("Status", 2);
        push(room, new JSONObject().put("Action", "GameStart"));
        tcp.broadcast(roomId, "GameStart", new JSONObject().put("team_room_id", roomId).put("game_type", gameType));
        return true;
    }

    boolean breakRoom(String roomId) throws Exception {
        JSONObject room = rooms.get(roomId);
        if (room == null) {
            return false;
        }
        push(room, new JSONObject().put("Action", "BreakRoom"));
        tcp.broadcast(roomId, "DeleteRoom", new JSONObject().put("team_room_id", roomId));
        rooms.remove(roomId);
        return true;
    }

    JSONObject roomOf(String troopId) throws Exception {
        for (JSONObject room : rooms.values()) {
            JSONArray troops = room.getJSONArray("troops");
            for (int i = 0; i < troops.length(); i++) {
                if (troops.getJSONObject(i).getString("TeamRoomTroopID").equals(troopId)) {
                    return room;
                }
            }
        }
        return null;
    }

    private JSONObject byCode(String code) throws Exception {
        for (JSONObject room : rooms.values()) {
            if (room.getString("number").equalsIgnoreCase(code)) {
                return room;
            }
        }
        return null;
    }

    private JSONObject troopByInvite(String code) throws Exception {
        for (JSONObject room : rooms.values()) {
            JSONArray troops = room.getJSONArray("troops");
            for (int i = 0; i < troops.length(); i++) {
                if (troops.getJSONObject(i).getString("InviteCode").equalsIgnoreCase(code)) {
                    return troops.getJSONObject(i);
                }
            }
        }
        return null;
    }

    static JSONObject troopOf(JSONObject room, String uid) throws Exception {
        JSONArray troops = room.getJSONArray("troops");
        for (int i = 0; i < troops.length(); i++) {
            if (memberOf(troops.getJSONObject(i), uid) != null) {
                return troops.getJSONObject(i);
            }
        }
        return null;
    }

    /** The activity's name, picture and lines, from the seed. */
    JSONObject activity(JSONObject room) throws Exception {
        JSONArray activities = server.seed.getJSONArray("activities");
        for (int i = 0; i < activities.length(); i++) {
            if (activities.getJSONObject(i).getString("act_id").equals(room.getString("act_id"))) {
                return activities.getJSONObject(i);
            }
        }
        return new JSONObject().put("name", "").put("min_picture", "").put("lines", new JSONArray());
    }

    JSONArray lines(JSONObject room) throws Exception {
        JSONArray lines = activity(room).getJSONArray("lines");
        JSONArray out = new JSONArray();
        for (int i = 0; i < lines.length(); i++) {
            out.put(new JSONObject().put("line_id", lines.getJSONObject(i).get("line_id"))
                    .put("name", lines.getJSONObject(i).get("name")).put("act_id", room.get("act_id")));
        }
        return out;
    }

    String lineName(JSONObject room, String lineId) throws Exception {
        JSONArray lines = lines(room);
        for (int i = 0; i < lines.length(); i++) {
            if (lines.getJSONObject(i).getString("line_id").equals(lineId)) {
                return lines.getJSONObject(i).getString("name");
            }
        }
        return "";
    }

    private static String code(JSONObject room, JSONObject troop) throws Exception {
        JSONArray troops = room.getJSONArray("troops");
        for (int i = 0; i < troops.length(); i++) {
            if (troops.getJSONObject(i) == troop) {
                return String.format("%02d", i + 1);
            }
        }
        return "";
    }

    private JSONObject roomStruct(JSONObject room) throws Exception {
        return new JSONObject().put("TeamRoomID", room.get("TeamRoomID")).put("number", room.get("number"))
                .put("NickName", room.get("NickName")).put("head_img", room.optString("head_img"))
                .put("Status", room.getInt("Status")).put("max_troops_user_number", MAX_MEMBERS).put("min_troops_user_number", 1);
    }

    private JSONObject troopStruct(JSONObject room, JSONObject troop) throws Exception {
        JSONArray members = troop.getJSONArray("members");
        JSONArray structs = new JSONArray();
        for (int i = 0; i < members.length(); i++) {
            structs.put(memberStruct(troop, members.getJSONObject(i)));
        }
        return new JSONObject().put("TeamRoomTroopID", troop.get("TeamRoomTroopID")).put("TeamRoomID", room.get("TeamRoomID"))
                .put("TroopName", troop.get("TroopName")).put("RoomTroopCode", code(room, troop))
                .put("InviteCode", troop.get("InviteCode")).put("status", troop.getInt("status"))
                .put("line_id", troop.optString("line_id")).put("LineName", lineName(room, troop.optString("line_id")))
                .put("TroopImg", troop.optString("TroopImg")).put("ShareUrl", "")
                .put("TroopUid", members.length() > 0 ? members.getJSONObject(0).get("MemberID") : "")
                .put("TeamRoomMembersStruct", structs);
    }

    private static JSONObject memberStruct(JSONObject troop, JSONObject member) throws Exception {
        return new JSONObject().put("MemberID", member.get("MemberID")).put("TeamRoomMemberID", member.get("TeamRoomMemberID"))
                .put("TeamRoomTroopID", troop.get("TeamRoomTroopID")).put("NickName", member.get("NickName"))
                .put("head_img", member.optString("head_img"));
    }

    /** Sends a change to every WebSocket of the room's administrator and people. */
    private void push(JSONObject room, JSONObject result) throws Exception {
        for (String uid : people(room)) {
            pushTo(uid, result);
        }
    }

    private static Set<String> people(JSONObject room) throws Exception {
        Set<String> people = new LinkedHashSet<>();
        people.add(room.getString("admin"));
        JSONArray troops = room.getJSONArray("troops");
        for (int i = 0; i < troops.length(); i++) {
            JSONArray members = troops.getJSONObject(i).getJSONArray("members");
            for (int m = 0; m < members.length(); m++) {
                people.add(members.getJSONObject(m).getString("MemberID"));
            }
        }
        return people;
    }

    private void pushTo(String uid, JSONObject result) throws Exception {
        String frame = new JSONObject().put("IsSuccess", 1).put("Result", result.toString()).toString();
        for (Map.Entry<WebSocket, String> each : sockets.entrySet()) {
            if (each.getValue().equals(uid)) {
                each.getKey().send(frame);
            }
        }
    }
}
