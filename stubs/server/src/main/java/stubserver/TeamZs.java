// Stand-in for the team-building TCP server that TeamZsSocketApiClient talks to (part of the stand-in
// server, StubServer): JSON messages ending in CR LF on a loopback port.
package stubserver;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A message is {"type":..,"data":{..} or its JSON text,"versions":..}; answers and changes go out as
 * {"code":200,"msg":..,"data":{"type":..,..}}. People log in to a team room of TeamRooms (data.type
 * "1" administrator, "2" captain, "3" member) and get its troops, activity and lines; the room's
 * changes reach everyone logged in to it as TeamBuildingFormalRoom actions (data_action, data_info,
 * the names of TeamChangeEntity). The administrator renames the activity and himself, keeps the
 * room's awards, starts the game and leaves (which dissolves the room). An activity's experience
 * grouping (seed.json's "expTeams": three troops of three seats, the first the captain's) takes
 * whoever logs in to a free seat; moves and leaves reach everyone in it as TeamBuildingExperience
 * actions.
 */
public final class TeamZs {

    /** One connection: who logged in, to which room or experience grouping. */
    private static final class Link {
        final Socket socket;
        String roomId = "";
        String actId = "";

        Link(Socket socket) {
            this.socket = socket;
        }

        void send(JSONObject data) throws Exception {
            write(new JSONObject().put("code", 200).put("msg", "成功").put("data", data));
        }

        synchronized void write(JSONObject frame) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write((frame + "\r\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (Exception ignored) {
                // the other side has gone
            }
        }
    }

    private final ServerSocket listener;
    private final StubServer server;
    private final TeamRooms rooms;
    private final List<Link> links = new CopyOnWriteArrayList<>();
    private final Map<String, JSONObject> groupings = new ConcurrentHashMap<>();

    TeamZs(StubServer server, TeamRooms rooms) throws Exception {
        this.server = server;
        this.rooms = rooms;
        rooms.tcp = this;
        JSONArray seeded = server.seed.getJSONArray("expTeams");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject grouping = new JSONObject(seeded.getJSONObject(i).toString());
            JSONArray troops = grouping.getJSONArray("troops");
            for (int t = 0; t < troops.length(); t++) {
                JSONArray users = troops.getJSONObject(t).getJSONArray("users");
                for (int s = users.length(); s < 3; s++) {
                    users.put(JSONObject.NULL);
                }
            }
            groupings.put(grouping.getString("act_id"), grouping);
        }
        listener = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Link link = new Link(listener.accept());
                    links.add(link);
                    Thread read = new Thread(() -> read(link), "TeamZs link");
                    read.setDaemon(true);
                    read.start();
                } catch (Exception e) {
                    return;
                }
            }
        }, "TeamZs");
        accept.setDaemon(true);
        accept.start();
    }

    int port() {
        return listener.getLocalPort();
    }

    /** The experience grouping of an activity, or null. */
    public JSONObject grouping(String actId) {
        return groupings.get(actId);
    }

    private void read(Link link) {
        try {
            Sockets.read(new InputStreamReader(link.socket.getInputStream(), StandardCharsets.UTF_8), message -> {
                Object data = message.opt("data");
                answer(link, message, data instanceof String ? new JSONObject((String) data)
                        : data instanceof JSONObject ? (JSONObject) data : new JSONObject());
            });
        } catch (Exception ignored) {
            // closed
        }
        links.remove(link);
    }

    private void answer(Link link, JSONObject message, JSONObject data) throws Exception {
        switch (message.optString("type")) {
            case "TeamBuildingFormalLoginRoom":
                login(link, data);
                break;
            case "TeamBuildingFormalRoom":
                roomChange(link, data);
                break;
            case "TeamBuildingCreateRoom":
                rooms.startGame(data.optString("team_room_id"), data.optInt("is_troops"));
                break;
            case "TeamBuildingFormailCheckOutRoom":
                if ("1".equals(data.optString("type"))) {
                    rooms.breakRoom(data.optString("team_room_id"));
                }
                break;
            case "TeamBuildingLogin":
                experienceLogin(link, data);
                break;
            case "TeamBuildingExperienceRoom":
                experienceMove(data);
                break;
            case "TeamBuildingExperienceCheckOutRoom":
                experienceLeave(data);
                break;
            default:
                List<JSONObject> frames = server.sockets.answer(message);
                for (JSONObject frame : frames == null ? new ArrayList<JSONObject>() : frames) {
                    link.write(frame);
                }
                break;
        }
    }

    private void login(Link link, JSONObject data) throws Exception {
        String uid = data.optString("uid");
        String roomId = data.optString("team_room_id");
        JSONObject room = rooms.room(roomId);
        String role = data.optString("type");
        if (room == null || ("1".equals(role) ? !room.getString("admin").equals(uid)
                : TeamRooms.troopOf(room, uid) == null)) {
            return;
        }
        link.roomId = roomId;
        JSONArray troops = new JSONArray();
        for (int i = 0; i < room.getJSONArray("troops").length(); i++) {
            JSONObject troop = room.getJSONArray("troops").getJSONObject(i);
            JSONArray users = new JSONArray();
            JSONArray members = troop.getJSONArray("members");
            for (int m = 0; m < members.length(); m++) {
                JSONObject member = members.getJSONObject(m);
                users.put(new JSONObject().put("uid", member.get("MemberID")).put("name", member.get("NickName"))
                        .put("head_img", member.optString("head_img")).put("troops_data_id", troop.get("TeamRoomTroopID")));
            }
            troops.put(new JSONObject().put("key_id", troop.get("TeamRoomTroopID")).put("troops_name", troop.get("TroopName"))
                    .put("line_id", troop.optString("line_id")).put("line_name", rooms.lineName(room, troop.optString("line_id")))
                    .put("status", troop.getInt("status")).put("user_number", troop.get("InviteCode"))
                    .put("team_room_id", roomId).put("url", "").put("troops_user_list", users));
        }
        JSONObject activity = rooms.activity(room);
        JSONArray lines = rooms.lines(room);
        JSONObject info = new JSONObject()
                .put("team_building_room", new JSONObject().put("team_room_id", roomId)
                        .put("building_room_username", room.get("NickName")).put("building_room_head_img", room.optString("head_img")))
                .put("troops_list", troops)
                .put("troops_common", new JSONObject().put("max_troops_user_number", 5).put("min_troops_user_number", 1))
                .put("activity_info", new JSONObject().put("act_id", room.get("act_id"))
                        .put("name", room.optString("act_name", activity.getString("name")))
                        .put("act_picture", activity.getString("min_picture")).put("share", activity.optString("describe"))
                        .put("line_spot_list", lines));
        String answer = "1".equals(role) ? "TeamBuildingFormalAdminLogin"
                : "2".equals(role) ? "TeamBuildingFormalTroopsLogin" : "TeamBuildingFormalUserLogin";
        link.send(new JSONObject().put("type", answer).put("room_status", room.getInt("Status")).put("room_info", info));
    }

    private void roomChange(Link link, JSONObject data) throws Exception {
        String roomId = data.optString("team_room_id");
        JSONObject room = rooms.room(roomId);
        if (room == null) {
            return;
        }
        switch (data.optString("type")) {
            case "GetAwardList":
                link.send(new JSONObject().put("type", "getAwardList").put("data_info", room.getJSONArray("awards")));
                break;
            case "AddAwardList":
                JSONArray awards = data.optJSONArray("data");
                room.put("awards", awards == null ? new JSONArray() : awards);
                link.send(new JSONObject().put("type", "addAward"));
                break;
            case "UpdateActName":
                room.put("act_name", data.optString("name"));
                broadcast(roomId, "UpdateActName", new JSONObject().put("team_room_id", roomId).put("name", data.optString("name")));
                break;
            case "UpdateAdminName":
                room.put("NickName", data.optString("name"));
                break;
            default:
                break;
        }
    }

    /** Sends a room change to everyone logged in to the room. */
    void broadcast(String roomId, String action, JSONObject info) throws Exception {
        JSONObject change = new JSONObject().put("type", "TeamBuildingFormalRoom").put("data_action", action)
                .put("data_info", info);
        for (Link link : links) {
            if (link.roomId.equals(roomId)) {
                link.send(change);
            }
        }
    }

    private void experienceLogin(Link link, JSONObject data) throws Exception {
        JSONObject grouping = groupings.get(data.optString("act_id"));
        String uid = data.optString("uid");
        if (grouping == null) {
            return;
        }
        synchronized (grouping) {
            JSONArray troops = grouping.getJSONArray("troops");
            if (seat(troops, uid) == null) {
                JSONObject user = server.accounts.userBy("uid", uid);
                JSONObject member = new JSONObject().put("uid", uid).put("name", user == null ? "" : user.optString("nickname"))
                        .put("head_img", user == null ? "" : user.optString("head_img"));
                seated:
                for (int t = 0; t < troops.length(); t++) {
                    JSONArray users = troops.getJSONObject(t).getJSONArray("users");
                    for (int s = 0; s < users.length(); s++) {
                        if (users.isNull(s)) {
                            users.put(s, member);
                            experienceChange(grouping, "AddCaptain", member, troops.getJSONObject(t), s);
                            break seated;
                        }
                    }
                }
            }
            link.actId = grouping.getString("act_id");
            JSONArray list = new JSONArray();
            for (int t = 0; t < troops.length(); t++) {
                JSONObject troop = troops.getJSONObject(t);
                JSONArray users = new JSONArray();
                for (int s = 0; s < 3; s++) {
                    if (!troop.getJSONArray("users").isNull(s)) {
                        users.put(new JSONObject(troop.getJSONArray("users").getJSONObject(s).toString())
                                .put("troops_data_id", troop.get("key_id")));
                    }
                }
                list.put(new JSONObject().put("key_id", troop.get("key_id")).put("troops_name", troop.get("troops_name"))
                        .put("status", 1).put("troops_user_list", users));
            }
            link.send(new JSONObject().put("type", "TeamBuildingLogin").put("room_status", 1)
                    .put("room_info", new JSONObject().put("troops_list", list)));
        }
    }

    /** Moves a person to the troop's seat (sort 1 is the captain's); one sitting there takes his old seat. */
    private void experienceMove(JSONObject data) throws Exception {
        JSONObject grouping = groupings.get(data.optString("team_room_id"));
        if (grouping == null) {
            return;
        }
        synchronized (grouping) {
            JSONArray troops = grouping.getJSONArray("troops");
            int[] from = seat(troops, data.optString("uid"));
            int sort = data.optInt("sort");
            for (int t = 0; t < troops.length() && from != null && sort >= 1 && sort <= 3; t++) {
                JSONObject troop = troops.getJSONObject(t);
                if (troop.getString("key_id").equals(data.optString("troops_data_id"))) {
                    JSONArray fromUsers = troops.getJSONObject(from[0]).getJSONArray("users");
                    JSONObject member = fromUsers.getJSONObject(from[1]);
                    Object other = troop.getJSONArray("users").get(sort - 1);
                    fromUsers.put(from[1], other);
                    troop.getJSONArray("users").put(sort - 1, member);
                    if (other != JSONObject.NULL && other != member) {
                        experienceChange(grouping, "MoveUser", (JSONObject) other, troops.getJSONObject(from[0]), from[1]);
                    }
                    experienceChange(grouping, "MoveUser", member, troop, sort - 1);
                }
            }
        }
    }

    private void experienceLeave(JSONObject data) throws Exception {
        JSONObject grouping = groupings.get(data.optString("team_room_id"));
        if (grouping == null) {
            return;
        }
        synchronized (grouping) {
            JSONArray troops = grouping.getJSONArray("troops");
            int[] at = seat(troops, data.optString("uid"));
            if (at != null) {
                troops.getJSONObject(at[0]).getJSONArray("users").put(at[1], JSONObject.NULL);
                experienceChange(grouping, "UserCheckOut", new JSONObject().put("uid", data.optString("uid")), troops.getJSONObject(at[0]), at[1]);
            }
        }
    }

    /** Troop index and seat of a person, or null. */
    private static int[] seat(JSONArray troops, String uid) throws Exception {
        for (int t = 0; t < troops.length(); t++) {
            JSONArray users = troops.getJSONObject(t).getJSONArray("users");
            for (int s = 0; s < users.length(); s++) {
                if (!users.isNull(s) && users.getJSONObject(s).getString("uid").equals(uid)) {
                    return new int[]{t, s};
                }
            }
        }
        return null;
    }

    private void experienceChange(JSONObject grouping, String action, JSONObject member, JSONObject troop, int seat) throws Exception {
        JSONObject change = new JSONObject().put("type", "TeamBuildingExperience").put("data_action", action)
                .put("data_info", new JSONObject().put("uid", member.get("uid")).put("username", member.optString("name"))
                        .put("head_img", member.optString("head_img")).put("troops_data_id", troop.get("key_id"))
                        .put("sort", seat + 1));
        for (Link link : links) {
            if (link.actId.equals(grouping.getString("act_id"))) {
                link.send(change);
            }
        }
    }
}
