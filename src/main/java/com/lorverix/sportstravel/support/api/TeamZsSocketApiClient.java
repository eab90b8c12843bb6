/*
 * Keeps one shared socket connection to the team-building game server, sending JSON messages
 * terminated by CRLF and turning incoming CRLF-terminated JSON packets into events posted on
 * HermesEventBus. Callers get the singleton through getInstance, call socketConnect, and then use
 * the send methods. Each send method builds a JSON object with a "type", a "data" payload and the
 * app version, and hands it to sendSocketString, which drops the message unless the socket is
 * connected. Incoming packets go from the receiving delegate to receivePacket, which dispatches on
 * data.type and reuses cached event objects, and are also passed to an optional
 * SocketConnectListener. After a disconnect, reconnect attempts are scheduled through a Handler
 * until reconnectCount reaches 5.
 */
package com.lorverix.sportstravel.support.api;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;
import com.vilyever.socketclient.SocketClient;
import com.vilyever.socketclient.helper.SocketClientDelegate;
import com.vilyever.socketclient.helper.SocketClientReceivingDelegate;
import com.vilyever.socketclient.helper.SocketPacketHelper;
import com.vilyever.socketclient.helper.SocketResponsePacket;
import com.vilyever.socketclient.util.CharsetUtil;
import com.lorverix.sportstravel.app.team.zs.event.TeamActionEvent;
import com.lorverix.sportstravel.app.team.zs.event.TeamRewardEvent;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.team.TeamChangeEntity;
import com.lorverix.sportstravel.entity.team.TeamLoginEntity;
import com.lorverix.sportstravel.entity.team.TeamMemberPositionEntity;
import com.lorverix.sportstravel.entity.team.TeamRewardEntity;
import com.lorverix.sportstravel.entity.team.TyPutEntity;
import com.lorverix.sportstravel.support.eventbus.team.TeamSocketConnectEvent;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class TeamZsSocketApiClient {

    /**
     * Created by the first getInstance call and returned by every later call, so all screens share
     * one socket client, one listener slot and the same cached event objects.
     */
    public static TeamZsSocketApiClient INSTANCE;
    /**
     * Read once from ApiClient when the instance is built; changing ApiClient's values later does
     * not move an existing connection.
     */
    private final String IP_ADDRESS = ApiClient.SOCKET_IP_ADDRESS;
    private final String PORT = ApiClient.SOCKET_PORT;

    private SocketClient mSocketClient;
    SocketConnectListener mSocketConnectListener;

    /**
     * The what code of the Handler message that triggers a reconnect attempt in initHandler.
     */
    private final int RECONNECT = 1;
    /**
     * Counts reconnect attempts since the last successful connect. It is reset to 0 in onConnected
     * and in socketConnect, and onDisconnected compares it with 5.
     */
    private int reconnectCount = 0;
    private Handler mHandler;
    /**
     * One event object that is reused for every connection change; its connected flag is
     * overwritten and the same instance is posted again.
     */
    TeamSocketConnectEvent mTeamSocketConnectEvent;
    public static String TYPE_CONNECT_SUCCESS = "socket_connect_success";
    /**
     * Both cached events are created on first use and then mutated in place, so a subscriber
     * holding an older reference sees later values.
     */
    TeamRewardEvent mTeamRewardEvent;
    TeamActionEvent mTeamActionEvent;

    public static int GAME_START_TYPE_ZS = 2;
    public static int GAME_START_TYPE_SW = 3;

    /**
     * receivePacket matches this type and answers it with a message of type API_TYPE_PONG, built
     * in sendHeart.
     */
    public final String API_TYPE_PING = "ping";
    private final String API_TYPE_PONG = "pong";
    //用户登录
    public static String TYPE_USER_LOGIN = "TeamBuildingLogin";
    //接受用户登录返回
    public static String TYPE_RECEIVE_USER_LOGIN = "TeamBuildingFormalUserLogin";
    //接受带队人员登录
    public static String TYPE_RECEIVE_TROOPS_LOGIN = "TeamBuildingFormalTroopsLogin";
    //领队或者管理员登录返回
    public static String TYPE_RECEIVE_ADMIN_LOGIN = "TeamBuildingFormalAdminLogin";
    //接受领队管理员信息变化消息
    public static String TYPE_RECEIVE_FOR_ADMIN = "TeamBuildingFormalManage";
    //接受带队人员信息变化消息
    public static String TYPE_RECEIVE_FOR_TROOPS = "TeamBuildingFormalTroops";
    //接受游戏房间信息变化消息
    public static String TYPE_RECEIVE_FOR_ALL = "TeamBuildingFormalRoom";
    //体验活动接受返回信息
    public static String TYPE_TEAM_BUILDING_EXPERIENCE = "TeamBuildingExperience";
    //领队/管理员登录
    public static String TYPE_SEND_LOGIN = "TeamBuildingFormalLoginRoom";
    //创建游戏
    public static String TYPE_SEND_ROOM_GAME_CREATE = "TeamBuildingCreateRoom";
    //发送创建或者修改队伍等信息
    public static String TYPE_SEND_ROOM_BUILDING = "TeamBuildingFormalRoom";
    //退出游戏房间
    public static String TYPE_SEND_ROOM_OUT = "TeamBuildingFormailCheckOutRoom";
    //领取开始奖励返回
    public static String TYPE_RECEIVE_AWARD_LIST = "getAwardList";
    /**
     * A packet of this type makes receivePacket post the reward event with type 1.
     */
    public static  String TYPE_RECEIVE_ADD_AWARD = "addAward";
    //游戏返回信息
    public static  String TYPE_SEND_GAME_BUILDING = "TeamBuildingGame";
    /**
     * receivePacket handles this type exactly like TYPE_SEND_GAME_BUILDING, storing the packet
     * type itself as the action.
     */
    public static  String TYPE_SEND_GAME_BUILDING_PASS_SPOT = "TeamBuildingPassCustoms";

    /**
     * Added under the key "versions" to every outgoing message, including the Gson-built one in
     * sendLoginRoom.
     */
    public String mVersionName;

    /**
     * The Handler is set up before the socket client because the client's disconnect callback
     * posts reconnect messages to it.
     */
    public TeamZsSocketApiClient() {
        initHandler();
        initSocketClient();
        mVersionName = MyApplication.getInstance().getAppVersionName();
    }

    /**
     * Lazily creates the instance on the first call. That first call builds a Handler with the
     * no-argument constructor, which binds to the calling thread's Looper, so it must run on a
     * thread that has a Looper, such as the main thread.
     */
    public static TeamZsSocketApiClient getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TeamZsSocketApiClient();
        }

        return INSTANCE;
    }

    Intent mIntent;

    /**
     * Reconnects run through this Handler so that each attempt is delayed and executed on the
     * Handler's thread instead of inside the socket callback.
     */
    private void initHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case RECONNECT:
                        // After socketDisconnect has cleared the client, a queued RECONNECT
                        // message does nothing here, so no reconnect is attempted.
                        if (mSocketClient != null) {
                            // The count goes up before connect() so that, if this attempt fails,
                            // onDisconnected sees the new value. Starting from 0, the fifth failed
                            // retry leaves the count at 5 and ends the retry loop.
                            reconnectCount++;
                            if (mSocketClient != null) {
                                mSocketClient.connect();
                            }
                        }
                        break;
                }
            }
        };
    }


    /**
     * Only one listener is kept; setting a new one replaces the previous one, and passing null
     * turns the callbacks off.
     */
    public void setSocketConnectListener(SocketConnectListener mSocketConnectListener) {
        this.mSocketConnectListener = mSocketConnectListener;
    }

    /**
     * Configures address, timeout, charset, heartbeat and packet framing, and registers both the
     * connection delegate and the receiving delegate. It runs from the constructor and from
     * socketConnect after socketDisconnect has cleared the client.
     */
    private void initSocketClient() {
        try {
            mSocketClient = new SocketClient();
            mSocketClient.getAddress().setRemoteIP(IP_ADDRESS);
            mSocketClient.getAddress().setRemotePort(PORT);
            // The connection timeout is 15 * 1000 = 15000 milliseconds.
            mSocketClient.getAddress().setConnectionTimeout(15 * 1000);
            mSocketClient.setCharsetName("UTF-8");
            mSocketClient.registerSocketClientDelegate(new SocketClientDelegate() {
                @Override
                public void onConnected(SocketClient client) {
                    Log.i("socketmsg", "socketzs连接成功");
                    // Resetting here gives the next disconnect a full set of five retries again.
                    reconnectCount = 0;
                    if (mTeamSocketConnectEvent == null) {
                        mTeamSocketConnectEvent = new TeamSocketConnectEvent();
                    }
                    // The same event object carries both states; here it is flipped to connected
                    // and posted over HermesEventBus before the direct listener callback runs.
                    mTeamSocketConnectEvent.setConnected(true);
                    HermesEventBus.getDefault().post(mTeamSocketConnectEvent);
                    if (mSocketConnectListener!=null){
                        mSocketConnectListener.socketConnected();
                    }
                }

                @Override
                public void onDisconnected(SocketClient client) {
                    Log.i("socketmsg", "socketzs连接断开");
                    // Only when five retries have already been counted are subscribers and the
                    // listener told that the connection is lost; every earlier disconnect quietly
                    // schedules another attempt.
                    if (reconnectCount == 5) {
                        if (mTeamSocketConnectEvent == null) {
                            mTeamSocketConnectEvent = new TeamSocketConnectEvent();
                        }
                        mTeamSocketConnectEvent.setConnected(false);
                        HermesEventBus.getDefault().post(mTeamSocketConnectEvent);
                        if (mSocketConnectListener!=null){
                            mSocketConnectListener.socketDisConnected();
                        }
                    }else{
                        // Waits 800 ms before the next attempt. With five retries, giving up takes
                        // at least about 4 seconds plus the connect time of each attempt.
                        mHandler.sendEmptyMessageDelayed(RECONNECT,800);
                    }
                }

                // Left empty because incoming data is handled in onReceivePacketEnd of the
                // receiving delegate.
                @Override
                public void onResponse(SocketClient client, @NonNull SocketResponsePacket responsePacket) {
                }
            });
            // Registers the server's ping message as the heartbeat helper's default receive data,
            // encoded as UTF-8 to match the charset set above.
            mSocketClient.getHeartBeatHelper().setDefaultReceiveData(CharsetUtil.stringToData("{\"msg\":null,\"code\":null,\"data\":{\"type\":\"ping\"}}", "UTF-8"));
            // Packets are read until the CRLF trailer. This matches sendSocketString, which
            // appends the same CRLF to every outgoing message.
            mSocketClient.getSocketPacketHelper().setReadStrategy(SocketPacketHelper.ReadStrategy.AutoReadToTrailer);
            mSocketClient.getSocketPacketHelper().setReceiveTrailerData("\r\n".getBytes());
            mSocketClient.registerSocketClientReceiveDelegate(new SocketClientReceivingDelegate() {

                @Override
                public void onReceivePacketBegin(SocketClient client, SocketResponsePacket packet) {

                }

                @Override
                public void onReceivingPacketInProgress(SocketClient client, SocketResponsePacket packet, float progress, int length) {

                }

                @Override
                public void onReceivePacketEnd(SocketClient client, SocketResponsePacket packet) {
                    // Each complete packet goes first to receivePacket for event dispatch, and
                    // then to the listener as the raw message string.
                    Log.i("socketmsg", "onReceivePacketEndzs:" + packet.getMessage());
                    receivePacket(packet.getMessage());
                    if (mSocketConnectListener!=null){
                        mSocketConnectListener.receivePacket(packet.getMessage());
                    }
                }

                @Override
                public void onReceivePacketCancel(SocketClient client, SocketResponsePacket packet) {

                }
            });

        } catch (Exception e) {

        }
    }


    /**
     * Lets one caller follow connects, final disconnects (after the retries run out) and every raw
     * incoming packet string, without using the event bus.
     */
    public interface SocketConnectListener{
        void socketConnected();

        void socketDisConnected();

        void receivePacket(String msg);
    }

    /**
     * Parses one packet string, acts only when the top-level code is 200, and dispatches on
     * data.type. A null message is ignored, and any exception during parsing or dispatch drops the
     * packet without further effect. Example: {"code":200,"data":{"type":"addAward"}} posts the
     * reward event with type 1.
     */
    private void receivePacket(String msg) {
        if (msg != null) {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                // optInt returns 0 when "code" is missing or not a number, so such packets never
                // reach the 200 branch.
                int code = jsonObject.optInt("code");
                if (code == 200) {
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    // If "data" is missing, dataObject is null and this call throws. The catch
                    // below then discards the packet.
                    String type = dataObject.optString("type");
                    // This login type is both sent by userLoginForExp and expected back; its reply
                    // is parsed into a TeamLoginEntity the same way as the three formal login
                    // replies below.
                    if (type.equals(TYPE_USER_LOGIN)) {
                        TeamLoginEntity teamLoginEntity = TeamLoginEntity.parseFromJson(dataObject);
                        HermesEventBus.getDefault().post(teamLoginEntity);
                    }else if(type.equals(TYPE_RECEIVE_ADMIN_LOGIN)||type.equals(TYPE_RECEIVE_TROOPS_LOGIN)
                            ||type.equals(TYPE_RECEIVE_USER_LOGIN)){
                        TeamLoginEntity teamLoginEntity = TeamLoginEntity.parseFromJson(dataObject);
                        HermesEventBus.getDefault().post(teamLoginEntity);
                    }else if (type.equals(TYPE_RECEIVE_FOR_ADMIN)||type.equals(TYPE_RECEIVE_FOR_TROOPS)
                            ||type.equals(TYPE_RECEIVE_FOR_ALL)||type.equals(TYPE_TEAM_BUILDING_EXPERIENCE)) {
                        // Admin, troops, room and experience updates all keep the server's
                        // data_action as the action. The game branch further down uses the packet
                        // type instead.
                        String action=dataObject.optString("data_action");
                        JSONObject infoObject = dataObject.optJSONObject("data_info");
                        // Without a data_info object nothing is posted, so subscribers never see
                        // an action event whose change entity is null.
                        if (infoObject != null) {
                            TeamChangeEntity teamChangeEntity = parseTeamChangeEntity(infoObject);
                            teamChangeEntity.setAction(action);
                            if (mTeamActionEvent == null) {
                                mTeamActionEvent = new TeamActionEvent();
                            }
                            mTeamActionEvent.setTeamChangeEntity(teamChangeEntity);
                            // Posted as sticky so that subscribers registering later still receive
                            // the latest room change. The game branch below uses a plain post.
                            HermesEventBus.getDefault().postSticky(mTeamActionEvent);
                        }
                    }else if(type.equals(TYPE_RECEIVE_AWARD_LIST)){
                        JSONArray dataInfoArray=dataObject.optJSONArray("data_info");
                        // A missing or empty data_info array still posts reward event type 0, but
                        // with a null list, so subscribers must handle null as well as a filled
                        // list.
                        if (dataInfoArray==null||dataInfoArray.length()<=0){
                            if (mTeamRewardEvent==null){
                                mTeamRewardEvent=new TeamRewardEvent();
                            }
                            mTeamRewardEvent.setType(0);
                            mTeamRewardEvent.setRewardList(null);
                            HermesEventBus.getDefault().post(mTeamRewardEvent);
                        }else{
                            List<TeamRewardEntity> rewardEntityList=new ArrayList<>();
                            for (int i=0;i<dataInfoArray.length();i++){
                                TeamRewardEntity teamRewardEntity=new TeamRewardEntity();
                                // An array element that is not an object gives null here, and the
                                // next line throws. The whole packet is then dropped, not just
                                // that element.
                                JSONObject rewardObject=dataInfoArray.optJSONObject(i);
                                teamRewardEntity.setName(rewardObject.optString("name"));
                                teamRewardEntity.setDetails(rewardObject.optString("content"));
                                // Every reward from the server starts with its delete control
                                // hidden.
                                teamRewardEntity.setShowDelete(false);
                                rewardEntityList.add(teamRewardEntity);
                            }
                            if (mTeamRewardEvent==null){
                                mTeamRewardEvent=new TeamRewardEvent();
                            }
                            mTeamRewardEvent.setType(0);
                            mTeamRewardEvent.setRewardList(rewardEntityList);
                            HermesEventBus.getDefault().post(mTeamRewardEvent);
                        }
                    }else if(type.equals(TYPE_RECEIVE_ADD_AWARD)){
                        if (mTeamRewardEvent==null){
                            mTeamRewardEvent=new TeamRewardEvent();
                        }
                        // Only the type is changed to 1; the reward list from the last
                        // getAwardList packet stays on the shared event object.
                        mTeamRewardEvent.setType(1);
                        HermesEventBus.getDefault().post(mTeamRewardEvent);
                    }else if(type.equals(TYPE_SEND_GAME_BUILDING)||type.equals(TYPE_SEND_GAME_BUILDING_PASS_SPOT)){
                        JSONObject infoObject = dataObject.optJSONObject("data_info");
                        if (infoObject!=null){
                            TeamChangeEntity teamChangeEntity = parseTeamChangeEntity(infoObject);
                            // The packet type (TeamBuildingGame or TeamBuildingPassCustoms)
                            // becomes the action, so subscribers can tell the two game messages
                            // apart.
                            teamChangeEntity.setAction(type);
                            if (mTeamActionEvent == null) {
                                mTeamActionEvent = new TeamActionEvent();
                            }
                            mTeamActionEvent.setTeamChangeEntity(teamChangeEntity);
                            HermesEventBus.getDefault().post(mTeamActionEvent);
                        }
                    } else if (type.equals(API_TYPE_PING)) {//心跳
                        // Each server ping is answered with a pong through sendHeart. The answer
                        // is sent only while the socket is connected.
                        sendHeart();
                    }
                } else {
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    String type = dataObject.optString("type");
                }
            } catch (Exception e) {

            }
        }
    }


    /**
     * Maps one data_info object onto a TeamChangeEntity and returns null when given null. Missing
     * string keys become "" and missing numeric keys become 0 through the opt methods, so callers
     * cannot tell an absent field from an empty or zero one.
     */
    public TeamChangeEntity parseTeamChangeEntity(JSONObject infoObject) {
        TeamChangeEntity teamChangeEntity = null;
        if (infoObject != null) {
            teamChangeEntity = new TeamChangeEntity();
            teamChangeEntity.setUid(infoObject.optString("uid"));
            teamChangeEntity.setUserName(infoObject.optString("username"));
            teamChangeEntity.setHeadImg(infoObject.optString("head_img"));
            teamChangeEntity.setRoomId(infoObject.optString("team_room_id"));
            teamChangeEntity.setTroopId(infoObject.optString("troops_data_id"));
            teamChangeEntity.setName(infoObject.optString("name"));
            teamChangeEntity.setLineId(infoObject.optString("line_id"));
            teamChangeEntity.setGameRoomId(infoObject.optString("room_id"));
            teamChangeEntity.setPlayerId(infoObject.optString("player_id"));
            teamChangeEntity.setGameType(infoObject.optInt("game_type"));
            teamChangeEntity.setProgress(infoObject.optInt("progress"));
            teamChangeEntity.setMaxNumber(infoObject.optInt("max_number"));
            teamChangeEntity.setGameNumber(infoObject.optInt("number"));
            teamChangeEntity.setTimeSpan(infoObject.optInt("second"));
            teamChangeEntity.setSpotId(infoObject.optString("line_spot_id"));
            teamChangeEntity.setMyGradeUrl(infoObject.optString("my_grade_url"));
            teamChangeEntity.setGradeUrl(infoObject.optString("grade_url"));
            teamChangeEntity.setSort(infoObject.optInt("sort"));
            // The coordinates are guarded with has() because optDouble returns NaN for a missing
            // key. Here, a missing lat or lng leaves the entity's own value untouched.
            if (infoObject.has("lat")) {
                teamChangeEntity.setLat(infoObject.optDouble("lat"));
            }
            if (infoObject.has("lng")) {
                teamChangeEntity.setLng(infoObject.optDouble("lng"));
            }

            // Despite its key name, each element of longitude_list holds one player's uid,
            // player_id, lat and lng. When the array is missing or empty, no position list is set
            // on the entity.
            JSONArray latArray = infoObject.optJSONArray("longitude_list");
            if (latArray != null && latArray.length() > 0) {
                List<TeamMemberPositionEntity> teamMemberPositionEntityList = new ArrayList<>();
                for (int i = 0; i < latArray.length(); i++) {
                    JSONObject latObject = latArray.optJSONObject(i);
                    TeamMemberPositionEntity positionEntity = new TeamMemberPositionEntity();
                    positionEntity.setUid(latObject.optString("uid"));
                    positionEntity.setPlayerId(latObject.optString("player_id"));
                    // Per-player coordinates use the same has() guard as the top-level lat and
                    // lng, so a missing value is never stored as NaN.
                    if (latObject.has("lat")) {
                        positionEntity.setLat(latObject.optDouble("lat"));
                    }
                    if (latObject.has("lng")) {
                        positionEntity.setLng(latObject.optDouble("lng"));
                    }
                    teamMemberPositionEntityList.add(positionEntity);
                }
                teamChangeEntity.setPlayerPositionList(teamMemberPositionEntityList);
            }
        }
        return teamChangeEntity;
    }

    /**
     * Every outgoing message goes through here. When the client is null (after socketDisconnect)
     * or not connected, the message is silently dropped and is not queued for later.
     */
    public void sendSocketString(String msg) {
        if (mSocketClient != null&& mSocketClient.isConnected()) {
            // The CRLF suffix is the packet trailer the server splits on, matching the receive
            // trailer set in initSocketClient.
            mSocketClient.sendString(msg + "\r\n");
            Log.i("socketmsg", "sendzs:" + msg);
        }

    }

    /**
     * Rebuilds the client if socketDisconnect cleared it, then starts a fresh connect. Resetting
     * reconnectCount gives the automatic retry loop five attempts again.
     */
    public void socketConnect() {
        if (mSocketClient==null){
            initSocketClient();
        }
        if (mSocketClient != null) {
            reconnectCount = 0;
            mSocketClient.connect();
        }

    }

    /**
     * Setting the field to null stops the reconnect loop, because the Handler only reconnects
     * while mSocketClient is non-null. A later socketConnect creates and configures a new client.
     */
    public void socketDisconnect() {
        if (mSocketClient != null) {
            mSocketClient.disconnect();
            mSocketClient = null;
        }
    }

    /**
     * Sends {"type":"pong"} with no data or version fields, in reply to a ping handled in
     * receivePacket.
     */
    private void sendHeart() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", API_TYPE_PONG);
            sendSocketString(jsonObject.toString());
        } catch (Exception e) {

        }
    }

    //用户登录
    public void userLoginForExp(String actId, String uid,String teamRoomId) {
        // Unlike the admin and room methods, the experience-mode messages put "data" as a
        // serialized JSON string rather than a nested object. team_room_id is added only when
        // teamRoomId is non-blank according to StringUtil.isNotBlank.
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type",TYPE_USER_LOGIN);
            JSONObject dataObject = new JSONObject();
            dataObject.put("act_id",actId);
            dataObject.put("uid",uid);
            dataObject.put("team_type",2);
            if (StringUtil.isNotBlank(teamRoomId)){
                dataObject.put("team_room_id",teamRoomId);
            }
            // dataObject.toString() makes "data" a quoted string inside the outer object, so the
            // server receives it encoded twice.
            jsonObject.put("data", dataObject.toString());
            jsonObject.put("versions", mVersionName);
            sendSocketString(jsonObject.toString());
        }catch (Exception e){

        }
    }

    /**
     * Sends a TeamBuildingExperienceRoom message carrying the user, target room, troop, is_troops
     * flag and sort value, with "data" serialized as a string as in userLoginForExp.
     */
    public void moveUserForExp(String uid,String teamRoomId,String troopsId,int isTroops,int sort) {
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type","TeamBuildingExperienceRoom");
            JSONObject dataObject = new JSONObject();
            dataObject.put("uid",uid);
            dataObject.put("team_room_id",teamRoomId);
            dataObject.put("troops_data_id",troopsId);
            dataObject.put("is_troops",isTroops);
            dataObject.put("sort",sort);
            jsonObject.put("data", dataObject.toString());
            jsonObject.put("versions", mVersionName);
            sendSocketString(jsonObject.toString());
        }catch (Exception e){

        }
    }

    /**
     * Sends an experience-mode checkout with the inner type UserCheckOut for one uid in one room;
     * "data" is again a serialized string.
     */
    public void deleteUserForExp(String uid,String teamId) {
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type","TeamBuildingExperienceCheckOutRoom");
            JSONObject dataObject = new JSONObject();
            dataObject.put("type","UserCheckOut");
            dataObject.put("uid",uid);
            dataObject.put("team_room_id",teamId);
            jsonObject.put("data", dataObject.toString());
            jsonObject.put("versions", mVersionName);
            sendSocketString(jsonObject.toString());
        }catch (Exception e){

        }
    }

    /**
     * 管理员登录
     * @param uid
     * @param teamId
     */
    public void adminLogin(String uid,String teamId,double lng,double lat) {
        // Admin, captain and member logins all use TYPE_SEND_LOGIN and differ only in the inner
        // type value and whether troops_data_id is sent. Here "data" is a nested object, and the
        // coordinates go in as JSON numbers.
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type",TYPE_SEND_LOGIN);
            JSONObject dataObject = new JSONObject();
            dataObject.put("type","1");//1是管理员进入，2是领队进入，3是带队人员进入
            dataObject.put("uid",uid);
            dataObject.put("team_room_id",teamId);
            dataObject.put("lng",lng);
            dataObject.put("lat",lat);
            jsonObject.put("data", dataObject);
            jsonObject.put("versions", mVersionName);
            sendSocketString(jsonObject.toString());
        }catch (Exception e){

        }
    }

    /**
     * Same message as adminLogin but with inner type "2" and the troop id, so the server can place
     * the leader in that troop.
     */
    public void captainLogin(String uid,String teamId,String troopId,double lng,double lat) {
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type",TYPE_SEND_LOGIN);
            JSONObject dataObject = new JSONObject();
            dataObject.put("type","2");//1是管理员进入，2是领队进入，3是带队人员进入
            dataObject.put("uid",uid);
            dataObject.put("team_room_id",teamId);
            dataObject.put("troops_data_id",troopId);
            dataObject.put("lng",lng);
            dataObject.put("lat",lat);
            jsonObject.put("data", dataObject);
            jsonObject.put("versions", mVersionName);
            sendSocketString(jsonObject.toString());
        }catch (Exception e){

        }
    }

    /**
     * Same message as captainLogin but with inner type "3"; the troop id and current coordinates
     * are sent as well.
     */
    public void memberLogin(String uid,String teamId,String troopId,double lng,double lat) {
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type",TYPE_SEND_LOGIN);
            JSONObject dataObject = new JSONObject();
            dataObject.put("type","3");//1是管理员进入，2是领队进入，3是带队人员进入
            dataObject.put("uid",uid);
            dataObject.put("team_room_id",teamId);
            dataObject.put("troops_data_id",troopId);
            dataObject.put("lng",lng);
            dataObject.put("lat",lat);
            jsonObject.put("data", dataObject);
            jsonObject.put("versions", mVersionName);
            sendSocketString(jsonObject.toString());
        }catch (Exception e){

        }
    }

    /**
     * Checkout with inner type "3" and no troop id; roomOut and troopsOut send the same outer type
     * with other inner values.
     */
    public void memberLoginOut(String uid,String teamId) {
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type",TYPE_SEND_ROOM_OUT);
            JSONObject dataObject = new JSONObject();
            dataObject.put("type","3");//1是管理员，2是领队，3是带队人员
            dataObject.put("uid",uid);
            dataObject.put("team_room_id",teamId);
            jsonObject.put("data", dataObject);
            jsonObject.put("versions", mVersionName);
            sendSocketString(jsonObject.toString());
        }catch (Exception e){

        }
    }

    /**
     * Checkout with inner type "2", which also carries troops_data_id to name the troop being
     * left.
     */
    public void troopsOut(String uid,String teamId,String troopId) {
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type",TYPE_SEND_ROOM_OUT);
            JSONObject dataObject = new JSONObject();
            dataObject.put("type","2");//1是管理员，2是领队，3是带队人员
            dataObject.put("uid",uid);
            dataObject.put("team_room_id",teamId);
            dataObject.put("troops_data_id",troopId);
            jsonObject.put("data", dataObject);
            jsonObject.put("versions", mVersionName);
            sendSocketString(jsonObject.toString());
        }catch (Exception e){

        }
    }

    /**
     * Checkout with inner type "1". Only this checkout adds the is_test flag from Constants.
     */
    public void roomOut(String uid,String teamId) {
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type",TYPE_SEND_ROOM_OUT);
            JSONObject dataObject = new JSONObject();
            dataObject.put("type","1");//1是管理员，2是领队，3是带队人员
            dataObject.put("uid",uid);
            dataObject.put("team_room_id",teamId);
            dataObject.put("is_test", Constants.IS_TEST);
            jsonObject.put("data", dataObject);
            jsonObject.put("versions", mVersionName);
            sendSocketString(jsonObject.toString());
        }catch (Exception e){

        }
    }

    /**
     * 获取奖励列表
     * @param uid
     * @param teamId
     */
    public void getRoomAwardList(String uid,String teamId) {
        // Requests the room's reward list. Replies typed getAwardList are turned into reward event
        // type 0 in receivePacket.
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type",TYPE_SEND_ROOM_BUILDING);
            JSONObject dataObject = new JSONObject();
            dataObject.put("type","GetAwardList");
            dataObject.put("uid",uid);
            dataObject.put("team_room_id",teamId);
            jsonObject.put("data", dataObject);
            jsonObject.put("versions", mVersionName);
            sendSocketString(jsonObject.toString());
        }catch (Exception e){

        }
    }
    /**
     * 管理员添加奖励列表
     * @param uid
     * @param teamId
     */
    public void addRoomAward(String uid,String teamId,List<TeamRewardEntity> rewardEntityList) {
        // Each reward becomes an object with name, content and the room id, collected into an
        // array under data.data. For an empty list no array key is written, and a null list throws
        // inside the try, so nothing is sent.
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type",TYPE_SEND_ROOM_BUILDING);
            JSONObject dataObject = new JSONObject();
            dataObject.put("type","AddAwardList");
            dataObject.put("uid",uid);
            dataObject.put("team_room_id",teamId);
            JSONArray RewardsObjectList=new JSONArray();
            for (int i=0;i<rewardEntityList.size();i++){
                JSONObject rewardObject=new JSONObject();
                TeamRewardEntity rewardEntity=rewardEntityList.get(i);
                rewardObject.put("name",rewardEntity.getName());
                rewardObject.put("content",rewardEntity.getDetails());
                rewardObject.put("team_room_id",teamId);
                RewardsObjectList.put(rewardObject);
                dataObject.put("data",RewardsObjectList);
            }
            jsonObject.put("data", dataObject);
            jsonObject.put("versions", mVersionName);
            sendSocketString(jsonObject.toString());
        }catch (Exception e){

        }
    }

    /**
     * 修改活动名称
     * @param name
     * @param teamId
     */
    public void modifyActivityName(String name,String teamId) {
        // Sends UpdateActName with the new activity name and the room id; no uid is included.
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type",TYPE_SEND_ROOM_BUILDING);
            JSONObject dataObject = new JSONObject();
            dataObject.put("type","UpdateActName");
            dataObject.put("name",name);
            dataObject.put("team_room_id",teamId);
            jsonObject.put("data", dataObject);
            jsonObject.put("versions", mVersionName);
            sendSocketString(jsonObject.toString());
        }catch (Exception e){

        }
    }

    /**
     * 修改队伍名称
     * @param name
     * @param teamId
     */
    public void modifyTroopsName(String name,String teamId,String troopsId) {
        // Sends UpdateTroopsName for one troop, identified by troops_data_id within the room.
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type",TYPE_SEND_ROOM_BUILDING);
            JSONObject dataObject = new JSONObject();
            dataObject.put("type","UpdateTroopsName");
            dataObject.put("name",name);
            dataObject.put("troops_data_id",troopsId);
            dataObject.put("team_room_id",teamId);
            jsonObject.put("data", dataObject);
            jsonObject.put("versions", mVersionName);
            sendSocketString(jsonObject.toString());
        }catch (Exception e){

        }
    }

    /**
     * 修改成员名字
     * @param uid
     * @param name
     * @param teamId
     */
    public void modifyUserName(String uid,String name,String teamId) {
        // Sends UpdateName so the server renames the member with this uid in the room.
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type",TYPE_SEND_ROOM_BUILDING);
            JSONObject dataObject = new JSONObject();
            dataObject.put("type","UpdateName");
            dataObject.put("uid",uid);
            dataObject.put("name",name);
            dataObject.put("team_room_id",teamId);
            jsonObject.put("data", dataObject);
            jsonObject.put("versions", mVersionName);
            sendSocketString(jsonObject.toString());
        }catch (Exception e){

        }
    }

    /**
     * 修改队伍线路
     */
    public void changeTroopsLine(String teamId,String troopsId,String name,String lineId) {
        // Sends UpdateLine, naming the troop, the new line id and a name value together.
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type",TYPE_SEND_ROOM_BUILDING);
            JSONObject dataObject = new JSONObject();
            dataObject.put("type","UpdateLine");
            dataObject.put("name",name);
            dataObject.put("team_room_id",teamId);
            dataObject.put("troops_data_id",troopsId);
            dataObject.put("line_id",lineId);
            jsonObject.put("data", dataObject);
            jsonObject.put("versions", mVersionName);
            sendSocketString(jsonObject.toString());
        }catch (Exception e){

        }
    }

    /**
     * 修改队伍状态
     * @param teamId
     * @param troopsId
     */
    public void changeTroopsStatus(String teamId,String troopsId) {
        // Sends UpdateTroopsStatus with only the room and troop ids; the message carries no target
        // status.
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type",TYPE_SEND_ROOM_BUILDING);
            JSONObject dataObject = new JSONObject();
            dataObject.put("type","UpdateTroopsStatus");
            dataObject.put("team_room_id",teamId);
            dataObject.put("troops_data_id",troopsId);
            jsonObject.put("data", dataObject);
            jsonObject.put("versions", mVersionName);
            sendSocketString(jsonObject.toString());
        }catch (Exception e){

        }
    }

    /**
     * 修改管理员名称
     * @param teamId
     */
    public void changeAdminName(String teamId,String name) {
        // Sends UpdateAdminName with the room id and new name; the admin is not identified by uid.
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type",TYPE_SEND_ROOM_BUILDING);
            JSONObject dataObject = new JSONObject();
            dataObject.put("type","UpdateAdminName");
            dataObject.put("team_room_id",teamId);
            dataObject.put("name",name);
            jsonObject.put("data", dataObject);
            jsonObject.put("versions", mVersionName);
            sendSocketString(jsonObject.toString());
        }catch (Exception e){

        }
    }

    /**
     * 游戏开始
     */
    public void startGame(String teamId,int isTroops) {
        // Uses the create-room type with no inner type field, just the room id and the is_troops
        // flag.
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type",TYPE_SEND_ROOM_GAME_CREATE);
            JSONObject dataObject = new JSONObject();
            dataObject.put("team_room_id",teamId);
            dataObject.put("is_troops",isTroops);
            jsonObject.put("data", dataObject);
            jsonObject.put("versions", mVersionName);
            sendSocketString(jsonObject.toString());
        }catch (Exception e){

        }
    }

    /**
     * 上传个人位置
     */
    public void uploadPlayerLat(String teamId,String playerId,String uid,double lat,double lng) {
        // Parameters come in lat, lng order and are written under the matching keys; the message
        // type is TeamBuildingLongitude.
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type","TeamBuildingLongitude");
            JSONObject dataObject = new JSONObject();
            dataObject.put("team_room_id",teamId);
            dataObject.put("player_id",playerId);
            dataObject.put("uid",uid);
            dataObject.put("lat",lat);
            dataObject.put("lng",lng);
            jsonObject.put("data", dataObject);
            jsonObject.put("versions", mVersionName);
            sendSocketString(jsonObject.toString());
        }catch (Exception e){

        }
    }

    /**
     * 进入游戏
     */
    public void sendMission(String teamId,String troopId,String roomId,String lineSpot,String playerId) {
        // Sends TouchTask under TeamBuildingGame. Replies of that outer type are parsed by
        // parseTeamChangeEntity with the type stored as the action.
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type",TYPE_SEND_GAME_BUILDING);
            JSONObject dataObject = new JSONObject();
            dataObject.put("room_id",roomId);
            dataObject.put("troops_data_id",troopId);
            dataObject.put("type","TouchTask");
            dataObject.put("team_room_id",teamId);
            dataObject.put("line_spot_id",lineSpot);
            dataObject.put("player_id",playerId);
            jsonObject.put("data", dataObject);
            jsonObject.put("versions", mVersionName);
            sendSocketString(jsonObject.toString());
        }catch (Exception e){

        }
    }


    /**
     * 游戏进行中
     */
    public void sendGameProgress(String teamId,String troopId,String roomId,String playerId,int number,String lineSpot,String name) {
        // Reports a player's current number for one line spot as UploadNumber, with the troop,
        // room and name attached so the server can update that troop's progress.
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type",TYPE_SEND_GAME_BUILDING);
            JSONObject dataObject = new JSONObject();
            dataObject.put("type","UploadNumber");
            dataObject.put("team_room_id",teamId);
            dataObject.put("troops_data_id",troopId);
            dataObject.put("room_id",roomId);
            dataObject.put("player_id",playerId);
            dataObject.put("number",number);
            dataObject.put("line_spot_id",lineSpot);
            dataObject.put("name",name);
            jsonObject.put("data", dataObject);
            jsonObject.put("versions", mVersionName);
            sendSocketString(jsonObject.toString());
        }catch (Exception e){

        }
    }

    /**
     * 进入
     *
     * @param id
     */
    public void sendLoginMem(String id, String uid, double lat, double lng) {
        // Delegates to sendLoginRoom with the fixed inner type "2".
        sendLoginRoom("2", id, uid, lat, lng);
    }

    /**
     * The only sender built with Gson instead of JSONObject, so the JSON shape comes from
     * TyPutEntity's fields; it still goes through sendSocketString and its CRLF framing.
     */
    private void sendLoginRoom(String type, String id, String uid, double lat, double lng) {
        TyPutEntity tyPutEntity = new TyPutEntity("TeamBuildingExperienceLoginRoom", new TyPutEntity.DataBean(type, id, uid, lat, lng), mVersionName);
        sendSocketString(new Gson().toJson(tyPutEntity));
    }

}
