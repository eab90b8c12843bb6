/*
 * Keeps one WebSocket to the team server open for a token and turns the JSON events it pushes into
 * entity objects for up to four listener interfaces. The constructor builds the socket and its
 * adapter, and connect() or reConnect() opens it asynchronously. The adapter posts connection
 * changes to MyHandler and unwraps each text frame for parseMessage. parseMessage picks a case by
 * the Action field and builds entities with the getTeam* and get*List helpers. It then either
 * posts a Message to MyHandler or calls a callback directly on the socket's thread. The four
 * callback fields are shared state read at delivery time, and closeConnect detaches the adapter
 * and drops the socket.
 */
package com.lorverix.sportstravel.support.api;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;
import com.lorverix.sportstravel.app.dx.entity.DxGameMessageEntity;
import com.lorverix.sportstravel.app.dx.entity.DxTeamFormationEntity;
import com.lorverix.sportstravel.app.ecgame.callback.EcGameCallBack;
import com.lorverix.sportstravel.app.ecgame.model.EcgCampAddData;
import com.lorverix.sportstravel.app.ecgame.model.EcgCampInfoEntity;
import com.lorverix.sportstravel.app.ecgame.model.EcgCampRoomData;
import com.lorverix.sportstravel.app.ecgame.model.EcgMemberInfoEntity;
import com.lorverix.sportstravel.app.ecgame.model.EcgRoomInfoEntity;
import com.lorverix.sportstravel.app.student.callback.StudentRoomTeamCallBack;
import com.lorverix.sportstravel.app.student.model.TeamRoomTroopStructEntity;
import com.lorverix.sportstravel.common.constants.UrlConfig;
import com.lorverix.sportstravel.common.expand.MyJsonUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.ActivityLineEntity;
import com.lorverix.sportstravel.entity.dx.DxCheckPointUpdateEntity;
import com.lorverix.sportstravel.entity.dx.DxPassResultEntity;
import com.lorverix.sportstravel.entity.dx.DxToolsEntity;
import com.lorverix.sportstravel.entity.team.TeamInfoEntity;
import com.lorverix.sportstravel.entity.team.TeamMemberEntity;
import com.lorverix.sportstravel.entity.team.TeamRoomEntity;
import com.lorverix.sportstravel.entity.team.TeamTroopsEntity;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 团队WebSocket相关
 */

public class TeamWebClient {
    private static final String TAG = "TeamWebClient";

    /**
     * Message.what codes that MyHandler switches on; each is posted by the socket adapter or by
     * parseMessage, with any payload carried in Message.obj.
     */
    private static final int MSG_SOCKET_CONNECT = 1;
    private static final int MSG_SOCKET_DISCONNECT = 2;
    private static final int MSG_SOCKET_ROOM_DELETE = 3;
    private static final int MSG_SOCKET_ROOM_INFO = 4;
    private static final int MSG_SOCKET_TROOPS_INFO = 5;
    private static final int MSG_SOCKET_TROOPS_COMPLETE = 6;//小队完成活动
    private static final int MSG_SOCKET_GAME_START = 7;
    private static final int MSG_SOCKET_CHANGE_TROOPS_NAME = 8;
    private static final int MSG_SOCKET_STEP_PASS = 9;//玩家完成关卡

    private static final int MSG_SOCKET_BREAK_TROOP = 10;//小队解散
    private static final int MSG_SOCKET_GAME_STOP = 11;//游戏中断
    private static final int MSG_SOCKET_SINGLE_TROOP = 12;//切换小队
    private static final int MSG_SOCKET_SINGLE_MEMBER = 13;//队员列表
    private static final int MSG_SOCKET_SINGLE_KIKCK = 14;//踢出小队

    /**
     * Posted when the server envelope is not a success and carries code 110; in MyHandler only the
     * student callback hears of it.
     */
    private static final int MSG_TOKEN_ERROR = 110;//token出现错误

    private static final int MSG_SOCKET_ADD_CAMP_GAME = 15;//02校内赛加入阵营
    private static final int MSG_SOCKET_MAIN_CAMP_GAME = 16;//02校内赛用户状态

    private static final int MSG_SOCKET_STATUS_CAMP_GAME = 17;//02校内赛房间状态

    private static TeamWebClient INSTANCE;
    /**
     * Read once when the instance is built, so this socket and every socket reConnect makes from
     * it target this address.
     */
    private String url = UrlConfig.getUrl();
    WebSocketFactory mWebSocketFactory;
    /**
     * Replaced by reConnect and set to null by closeConnect; after that, connect and disConnect do
     * nothing and isConnect returns false.
     */
    WebSocket mWebSocket;
    WebSocketAdapter mWebSocketAdapter;
    /**
     * Sent during the opening handshake as part of a subprotocol name, e.g. a token abc becomes
     * gbc-auth-abc.
     */
    private String mToken;
    /**
     * Built in initWebClient on the constructing thread's Looper; every posted socket event is
     * handled on that thread.
     */
    private Handler mHandler;

    /**
     * Must run on a thread that has a Looper, usually the main thread, because the no-argument
     * Handler constructor binds to it and throws otherwise; the socket is configured here but not
     * opened until connect.
     */
    public TeamWebClient(String token) {
        mToken = token;
        initWebClient();
    }

    /**
     * 初始化websocketClient实例
     */
    private void initWebClient() {
        // The handler is created first, so it exists even if createSocket throws; that IOException
        // is swallowed and leaves mWebSocket null, which turns later connect and isConnect calls
        // into no-ops or false.
        try {
            mHandler = new MyHandler(this);
            // 10000 ms caps how long the socket connect may take before the attempt fails and
            // onConnectError is called.
            mWebSocketFactory = new WebSocketFactory().setConnectionTimeout(10000);
            mWebSocket = mWebSocketFactory.createSocket(url);
            // The token travels as a WebSocket subprotocol, that is in the Sec-WebSocket-Protocol
            // header of the handshake request.
            mWebSocket.addProtocol("gbc-auth-" + mToken);
            mWebSocket.sendPing();
            // Once open, a ping frame goes out every 3000 ms, so an idle connection still carries
            // traffic.
            mWebSocket.setPingInterval(3000);
            // initWebSocketListener fills mWebSocketAdapter, which addListener needs next;
            // closeConnect later removes this same adapter object.
            initWebSocketListener();
            mWebSocket.addListener(mWebSocketAdapter);
        } catch (IOException e) {
        }
    }

    /**
     * 初始化WebClient监听
     */
    private void initWebSocketListener() {
        // The library calls these methods on its own threads, so connection events are handed to
        // mHandler instead of calling listeners here.
        mWebSocketAdapter = new WebSocketAdapter() {
            // Only logged; listeners learn of the close through the onDisconnected that follows.
            @Override
            public void onCloseFrame(WebSocket webSocket, WebSocketFrame webSocketFrame) throws Exception {
                super.onCloseFrame(webSocket, webSocketFrame);
                Log.i(TAG, "websocket:onCloseFrame..");
            }

            @Override
            public void onConnected(WebSocket webSocket, Map<String, List<String>> map) throws Exception {
                super.onConnected(webSocket, map);
                Log.i(TAG, "websocket:onConnected..");
                // MyHandler then calls onConnected on each of the four callbacks that is set when
                // the message is handled, not when it was posted.
                mHandler.sendEmptyMessage(MSG_SOCKET_CONNECT);
            }

            @Override
            public void onConnectError(WebSocket webSocket, WebSocketException e) throws Exception {
                super.onConnectError(webSocket, e);
                Log.i(TAG, "websocket:onConnectError:" + e.getMessage());
                // A failed connect is posted as the same disconnect code, so listeners cannot tell
                // a refused handshake from a dropped link.
                mHandler.sendEmptyMessage(MSG_SOCKET_DISCONNECT);
            }

            @Override
            public void onDisconnected(WebSocket webSocket, WebSocketFrame serverFrame, WebSocketFrame clientFrame, boolean isByServer) throws Exception {
                super.onDisconnected(webSocket, serverFrame, clientFrame, isByServer);
                Log.i(TAG, "websocket:onDisconnected.." + "服务端主动断开：" + (isByServer ? "是" : "否"));
                // Fires for closes by either side, including disConnect, but not after
                // closeConnect, which removes this adapter first.
                mHandler.sendEmptyMessage(MSG_SOCKET_DISCONNECT);
            }

            @Override
            public void onTextMessage(WebSocket websocket, String text) throws Exception {
                super.onTextMessage(websocket, text);
                Log.i(TAG, "websocket:onTextMessage:" + text);
                // Blank frames are ignored. A frame is an envelope: IsSuccess 1 means Result holds
                // the real payload, which parseMessage parses again; otherwise code 110 means a
                // token error, and any other envelope is dropped without notice.
                if (StringUtil.isNotBlank(text)) {
                    // Text that is not valid JSON makes this constructor throw, and nothing in
                    // this method catches it.
                    JSONObject jsonObject = new JSONObject(text);
                    // optInt gives 0 when IsSuccess is missing or not numeric, so such a frame
                    // falls through to the code check.
                    if (jsonObject.optInt("IsSuccess") == 1) {
                        // optString returns the JSON text of a nested object too, so Result parses
                        // whether the server sends it as a string or as an object.
                        String msg = jsonObject.optString("Result");
                        parseMessage(msg);
                    } else if (jsonObject.optInt("code") == 110) {
                        mHandler.sendEmptyMessage(MSG_TOKEN_ERROR);
                    }
                }
            }
        };

    }

    /**
     * 是否已经连接
     *
     * @return true if connect
     */
    public boolean isConnect() {
        // Only OPEN counts: CONNECTING and CLOSING report false, and so does a client whose socket
        // was never created or was cleared by closeConnect.
        if (mWebSocket != null) {
            return mWebSocket.getState() == WebSocketState.OPEN;
        }
        return false;
    }

    /**
     * 连接方法
     */
    public void connect() {
        // Returns at once; the outcome arrives later through onConnected or onConnectError. A
        // socket can be opened only once, so a second attempt goes through reConnect, which builds
        // a fresh socket first.
        if (mWebSocket != null) {
            //建立连接 异步，之后回调到监听
            mWebSocket.connectAsynchronously();
        }
    }

    public void reConnect() {
        try {
            if (mWebSocket != null) {
                // recreate() returns a new socket with the same URI, settings and listeners, so
                // the auth subprotocol, ping interval and this adapter carry over; if it throws
                // IOException, the old socket stays and nothing is connected.
                mWebSocket = mWebSocket.recreate();
                connect();
            }
        } catch (IOException e) {
        }
    }

    /**
     * 断开连接
     */
    public void disConnect() {
        if (mWebSocket != null) {
            // The adapter stays registered, so the onDisconnected that follows posts
            // MSG_SOCKET_DISCONNECT to listeners; the socket object is kept so reConnect can
            // follow.
            mWebSocket.disconnect();
        }
    }

    /**
     * Shuts the client down. The adapter is removed before the close frame is sent, so the
     * disconnect that follows raises no callbacks, though messages already queued in mHandler are
     * still delivered. connect, reConnect and disConnect then do nothing.
     */
    public void closeConnect() {
        if (mWebSocket != null) {
            if (mWebSocketAdapter != null) {
                mWebSocket.removeListener(mWebSocketAdapter);
            }
            mWebSocket.sendClose();
            mWebSocket = null;
            INSTANCE = null;
        }
    }

    /**
     * Picks a case by the payload's Action field. RoomInfo, TroopInfo, BreakTroop,
     * ChangeTroopName, CompleteTroop, GameStart, BreakRoom, the Single* events, GameStop and the
     * three camp-game events are posted through mHandler. Every other case calls its callback
     * directly on the thread that delivered the frame. Any exception is logged and drops only this
     * message.
     */
    private void parseMessage(String json) {
        try {
            if (StringUtil.isNotBlank(json)) {
                JSONObject jsonObject = new JSONObject(json);
                // A missing Action yields the empty string, which matches no case and ends in
                // default.
                String action = jsonObject.optString("Action");
                switch (action) {
                    // Full room snapshot: TeamRoomTroopStruct is an array of troops here with each
                    // troop's members nested inside it; any part absent from the payload stays
                    // null in the entity.
                    case "RoomInfo":  //房间信息
                        TeamRoomEntity roomEntity = getTeamRoomEntity(jsonObject);
                        List<TeamTroopsEntity> teamTroopsList = getTeamTroopsList(jsonObject);
                        List<ActivityLineEntity> lineList = getLineList(jsonObject);
                        TeamInfoEntity entity = new TeamInfoEntity();
                        entity.setTeamRoomEntity(roomEntity);
                        entity.setTeamTroopsList(teamTroopsList);
                        entity.setLineList(lineList);

                        // The entity rides in obj to MyHandler, which passes it to getRoomInfo on
                        // the manage callback.
                        Message message4 = new Message();
                        message4.what = MSG_SOCKET_ROOM_INFO;
                        message4.obj = entity;
                        mHandler.sendMessage(message4);
                        break;
                    // Here TeamRoomTroopStruct is a single troop object, its members come from the
                    // top-level TeamRoomMembersStruct array, and UserType is copied onto the
                    // result; MyHandler delivers it through the same getRoomInfo as RoomInfo.
                    case "TroopInfo": //小队信息
                        TeamRoomEntity teamRoomEntity = getTeamRoomEntity(jsonObject);
                        TeamTroopsEntity currentTroops = getTeamTroopsEntity(jsonObject);
                        List<TeamTroopsEntity> completeTroopsList = getCompleteTeamTroopsList(jsonObject);
                        TeamInfoEntity teamInfoEntity = new TeamInfoEntity();
                        teamInfoEntity.setTeamRoomEntity(teamRoomEntity);
                        teamInfoEntity.setCurrentTeamTroops(currentTroops);
                        teamInfoEntity.setCompleteTroopsList(completeTroopsList);
                        teamInfoEntity.setMemberType(jsonObject.optInt("UserType"));
                        Message message5 = new Message();
                        message5.what = MSG_SOCKET_TROOPS_INFO;
                        message5.obj = teamInfoEntity;
                        mHandler.sendMessage(message5);
                        break;
                    case "AddTroop"://添加小队
                        // Called directly rather than through mHandler; the troop is null when
                        // TeamRoomTroopStruct is absent and is passed on as null.
                        TeamTroopsEntity teamTroopsEntity2 = getTeamTroopsEntity(jsonObject);
                        if (mTeamManageWebCallBack != null)
                            mTeamManageWebCallBack.addTroops(teamTroopsEntity2);
                        break;
                    case "UserJoinTroop"://添加小队成员
                        // For this and the other member events, TeamRoomMembersStruct is read as
                        // one member object.
                        TeamMemberEntity teamMemberEntity = getTeamMemberEntity(jsonObject);
                        if (mTeamManageWebCallBack != null)
                            mTeamManageWebCallBack.addUser(teamMemberEntity);
                        break;
                    case "UserExitTroop"://小队成员退出
                        TeamMemberEntity teamMemberEntity2 = getTeamMemberEntity(jsonObject);
                        if (mTeamManageWebCallBack != null)
                            mTeamManageWebCallBack.deleteUser(teamMemberEntity2);
                        break;
                    case "BreakTroop": //小队解散,踢人出局
                        // MyHandler hands only this troop's id to deleteTroops.
                        TeamTroopsEntity teamTroopsEntity3 = getTeamTroopsEntity(jsonObject);
                        Message message = new Message();
                        message.what = MSG_SOCKET_BREAK_TROOP;
                        message.obj = teamTroopsEntity3;
                        mHandler.sendMessage(message);
                        break;
                    case "ChangeName": //修改成员名称
                        TeamMemberEntity teamMemberEntity3 = getTeamMemberEntity(jsonObject);
                        if (mTeamManageWebCallBack != null)
                            mTeamManageWebCallBack.changeUserName(teamMemberEntity3);
                        break;

                    case "ChangeTroopLine":  //小队线路切换
                        TeamTroopsEntity teamTroopsEntity4 = getTeamTroopsEntity(jsonObject);
                        if (mTeamManageWebCallBack != null)
                            mTeamManageWebCallBack.changeTroopsLine(teamTroopsEntity4);
                        break;
                    case "ChangeTroopName": //修改小队名称
                        // Goes through mHandler to changeTroopsName, whereas ChangeName calls
                        // changeUserName directly.
                        TeamTroopsEntity teamTroopsEntity5 = getTeamTroopsEntity(jsonObject);
                        Message message9 = new Message();
                        message9.what = MSG_SOCKET_CHANGE_TROOPS_NAME;
                        message9.obj = teamTroopsEntity5;
                        mHandler.sendMessage(message9);
                        break;
                    case "CompleteTroop": //小队完成活动
                        // MyHandler skips troopsComplete when this entity is null.
                        TeamTroopsEntity completeTroopsEntity = getTeamTroopsEntity(jsonObject);
                        Message completeMessage = new Message();
                        completeMessage.what = MSG_SOCKET_TROOPS_COMPLETE;
                        completeMessage.obj = completeTroopsEntity;
                        mHandler.sendMessage(completeMessage);
                        break;
                    case "GameStart": //开始游戏
                        // No payload; only the manage callback's gameStart is called.
                        mHandler.sendEmptyMessage(MSG_SOCKET_GAME_START);
                        break;
                    case "BreakRoom": //房间解散
                        // Only the manage callback's deleteRoom is called.
                        mHandler.sendEmptyMessage(MSG_SOCKET_ROOM_DELETE);
                        break;
                    case "SynStep": //完成关卡
                        // Builds a pass result from the record list and troop items; Points stays
                        // text and RoomStatus is 0 when absent. It goes straight to onStepPassed
                        // and is dropped when no game callback is set.
                        List<DxCheckPointUpdateEntity> updateEntityList = getCheckPointUpdateList(jsonObject);
                        List<DxToolsEntity> toolsEntityList2 = getStepToolsList(jsonObject);
                        DxPassResultEntity resultEntity2 = new DxPassResultEntity();
                        resultEntity2.setCheckPointUpdateList(updateEntityList);
                        resultEntity2.setToolsList(toolsEntityList2);
                        resultEntity2.setTotalScore(jsonObject.optString("Points"));
                        resultEntity2.setRoomStatus(jsonObject.optInt("RoomStatus"));
                        if (mTeamGameWebCallBack != null)
                            mTeamGameWebCallBack.onStepPassed(resultEntity2);
                        break;
                    case "GameSpotInfo": //关卡信息，含系统消息和求救状态
                        // Same result as SynStep plus system messages; onStepPassed runs before
                        // onSos, and IsSOS is read from the top level, where 1 means true and any
                        // other value, even a missing field, means false.
                        List<DxCheckPointUpdateEntity> spotUpdateList = getCheckPointUpdateList(jsonObject);
                        List<DxToolsEntity> spotToolsList = getStepToolsList(jsonObject);
                        List<DxGameMessageEntity> gameMessageList = getMessageList(jsonObject);
                        DxPassResultEntity spotResultEntity = new DxPassResultEntity();
                        spotResultEntity.setCheckPointUpdateList(spotUpdateList);
                        spotResultEntity.setToolsList(spotToolsList);
                        spotResultEntity.setTotalScore(jsonObject.optString("Points"));
                        spotResultEntity.setRoomStatus(jsonObject.optInt("RoomStatus"));
                        spotResultEntity.setMessageList(gameMessageList);
                        if (mTeamGameWebCallBack != null) {
                            mTeamGameWebCallBack.onStepPassed(spotResultEntity);
                            mTeamGameWebCallBack.onSos(jsonObject.optInt("IsSOS") == 1);
                        }
                        break;
                    case "SingleTroop"://切换小队
                        // MyJsonUtil parses the string form of TeamRoomTroopStruct; MyHandler
                        // passes it on only when it is non-null.
                        TeamRoomTroopStructEntity roomTroopStructEntity = MyJsonUtil.jsonToBean(jsonObject.optString("TeamRoomTroopStruct"), TeamRoomTroopStructEntity.class);
                        Message message6 = new Message();
                        message6.what = MSG_SOCKET_SINGLE_TROOP;
                        message6.obj = roomTroopStructEntity;
                        mHandler.sendMessage(message6);
                        break;
                    case "SingleMember"://队员信息
                        // MyHandler passes this list to onUpdateMemberList without a null check.
                        List<TeamMemberEntity> memberEntityList = MyJsonUtil.jsonToList(jsonObject.optString("TeamRoomMembersStruct"), TeamMemberEntity.class);
                        Message message7 = new Message();
                        message7.what = MSG_SOCKET_SINGLE_MEMBER;
                        message7.obj = memberEntityList;
                        mHandler.sendMessage(message7);
                        break;
                    case "GameStop":
                        // Reaches gameStop on the manage and game callbacks only; the student and
                        // camp-game callbacks are not told.
                        Message message8 = new Message();
                        message8.what = MSG_SOCKET_GAME_STOP;
                        mHandler.sendMessage(message8);
                        break;
                    case "SingleKick"://踢出小队
                        // No payload; the student callback's onMoveOutFromTroop is called.
                        mHandler.sendEmptyMessage(MSG_SOCKET_SINGLE_KIKCK);
                        break;
                    case "TroopSOS"://小队求救状态
                        // Unlike GameSpotInfo, the flag sits inside the TeamRoomTroopStruct
                        // object, and when that object is missing no onSos call is made.
                        if (mTeamGameWebCallBack != null) {
                            JSONObject troopsObject = jsonObject.optJSONObject("TeamRoomTroopStruct");
                            if (troopsObject != null) {
                                mTeamGameWebCallBack.onSos(troopsObject.optInt("IsSOS") == 1);
                            }
                        }
                        break;
                    case "MagicArray":
                        // Null when TeamMagicArrayStruct is missing, and passed on as is.
                        DxTeamFormationEntity formationEntity = getTeamFormationEntity(jsonObject);
                        if (mTeamGameWebCallBack != null) {
                            mTeamGameWebCallBack.onTeamFormationUpdate(formationEntity);
                        }
                        break;
                    case "SynTroopImg":
                        TeamTroopsEntity teamTroopsEntity6 = getTeamTroopsEntity(jsonObject);
                        if (mTeamManageWebCallBack != null)
                            mTeamManageWebCallBack.changeTeamImg(teamTroopsEntity6);
                        break;
                    case "SynCompleteTroop":
                        // Same CompleteTroopList parse as TroopInfo; a missing or empty array
                        // arrives as null, not as an empty list.
                        List<TeamTroopsEntity> completeTroopsList2 = getCompleteTeamTroopsList(jsonObject);
                        if (mTeamManageWebCallBack != null)
                            mTeamManageWebCallBack.updateCompleteTroops(completeTroopsList2);
                        break;
                    case "TroopStatusChange":
                        TeamTroopsEntity teamTroopsEntity8 = getTeamTroopsEntity(jsonObject);
                        if (mTeamManageWebCallBack != null)
                            mTeamManageWebCallBack.updateTroopStatue(teamTroopsEntity8);
                        break;
                    case "MemberChangeTroop":
                        // The member entity carries both OldTeamRoomTroopID and TeamRoomTroopID.
                        TeamMemberEntity teamMemberEntity4 = getTeamMemberEntity(jsonObject);
                        if (mTeamManageWebCallBack != null)
                            mTeamManageWebCallBack.changeTroopsZS(teamMemberEntity4);
                        break;
                    case "FactionList"://02 校内赛添加阵营
                        // The camp list and the caller's own entry, read from my, are bundled in
                        // EcgCampAddData so one Message can carry both to addIntoCampGame.
                        List<EcgCampInfoEntity> campInfoEntityList = MyJsonUtil.jsonToList(jsonObject.optString("FactionList"), EcgCampInfoEntity.class);
                        EcgMemberInfoEntity ecgMemberInfo = MyJsonUtil.jsonToBean(jsonObject.optString("my"), EcgMemberInfoEntity.class);
                        EcgCampAddData data = new EcgCampAddData();
                        data.campList = campInfoEntityList;
                        data.myMemberInfo = ecgMemberInfo;
                        Message ecgMessage = new Message();
                        ecgMessage.what = MSG_SOCKET_ADD_CAMP_GAME;
                        ecgMessage.obj = data;
                        mHandler.sendMessage(ecgMessage);

                        break;
                    case "MemberList"://02校内赛成员信息
                        // Only the memberlist parse is guarded. If it throws, the room data is
                        // still sent with no member list, while a throw from any other field
                        // reaches the outer catch and drops the whole message.
                        EcgCampRoomData campRoomData = new EcgCampRoomData();
                        campRoomData.setKing(MyJsonUtil.jsonToBean(jsonObject.optString("king"), EcgMemberInfoEntity.class));
                        campRoomData.setEgcRoomStruct(MyJsonUtil.jsonToBean(jsonObject.optString("EgcRoomStruct"), EcgRoomInfoEntity.class));
                        try {
                            campRoomData.setMemberlist(MyJsonUtil.jsonToList(jsonObject.optString("memberlist"), EcgMemberInfoEntity.class));
                        } catch (Exception e) {
                        }
                        campRoomData.setMy(MyJsonUtil.jsonToBean(jsonObject.optString("my"), EcgMemberInfoEntity.class));
                        campRoomData.setLimit_txt(jsonObject.optString("limit_txt"));
                        Message ecgUserMessage = new Message();
                        ecgUserMessage.what = MSG_SOCKET_MAIN_CAMP_GAME;
                        ecgUserMessage.obj = campRoomData;
                        mHandler.sendMessage(ecgUserMessage);
                        break;
                    case "EgcStatus"://阵营房间状态
                        // Room status is sent alone to updateStatus on the camp-game callback.
                        EcgRoomInfoEntity ecgRoomInfoEntity = MyJsonUtil.jsonToBean(jsonObject.optString("EgcRoomStruct"), EcgRoomInfoEntity.class);
                        Message ecgGameMessage = new Message();
                        ecgGameMessage.what = MSG_SOCKET_STATUS_CAMP_GAME;
                        ecgGameMessage.obj = ecgRoomInfoEntity;
                        mHandler.sendMessage(ecgGameMessage);
                        break;
                    // Unknown actions are ignored without logging.
                    default:

                        break;
                }
            }
        } catch (Exception e) {
            // Catches JSON and parse errors from every case, so a bad payload is logged and
            // skipped instead of being thrown back into the socket adapter.
            Log.i(TAG, e.getMessage());
        }
    }

    /**
     * 获取房间信息
     *
     * @param jsonObject
     * @return
     */
    static TeamRoomEntity getTeamRoomEntity(JSONObject jsonObject) {
        // Returns null when TeamRoomStruct is absent; otherwise missing text fields become empty
        // strings and missing numbers 0, per optString and optInt. It is static, so it needs no
        // client instance.
        TeamRoomEntity entity = null;
        JSONObject roomJsonObject = jsonObject.optJSONObject("TeamRoomStruct");
        if (roomJsonObject != null) {
            entity = new TeamRoomEntity();
            entity.setTeamRoomId(roomJsonObject.optString("TeamRoomID"));
            // The room code comes from the field named number.
            entity.setTeamCode(roomJsonObject.optString("number"));
            entity.setHeadImg(roomJsonObject.optString("head_img"));
            entity.setNickName(roomJsonObject.optString("NickName"));
            entity.setStatus(roomJsonObject.optInt("Status"));
            entity.setMaxTroopsMemberCount(roomJsonObject.optInt("max_troops_user_number"));
            entity.setMinTroopsMemberCount(roomJsonObject.optInt("min_troops_user_number"));
            // UserType is read from the outer payload, not from TeamRoomStruct.
            entity.setMemberType(jsonObject.optInt("UserType"));
        }
        return entity;
    }

    /**
     * 获取房间成员信息
     *
     * @param jsonObject
     * @return
     */
    private static TeamMemberEntity getTeamMemberEntity(JSONObject jsonObject) {
        // Returns null when TeamRoomMembersStruct is missing or is an array, since optJSONObject
        // gives null for anything but an object.
        TeamMemberEntity entity = null;
        JSONObject memberJsonObject = jsonObject.optJSONObject("TeamRoomMembersStruct");
        if (memberJsonObject != null) {
            entity = new TeamMemberEntity();
            entity.setUid(memberJsonObject.optString("MemberID"));
            entity.setTeamMemberId(memberJsonObject.optString("TeamRoomMemberID"));
            entity.setTroopsId(memberJsonObject.optString("TeamRoomTroopID"));
            entity.setUserName(memberJsonObject.optString("NickName"));
            entity.setHeadImg(memberJsonObject.optString("head_img"));
            // An absent old troop id leaves an empty string.
            entity.setOldTroopsId(memberJsonObject.optString("OldTeamRoomTroopID"));
        }
        return entity;
    }

    /**
     * 获取活动切换线路Line列表
     *
     * @param jsonObject
     * @return
     */
    private List<ActivityLineEntity> getLineList(JSONObject jsonObject) {
        // Returns null, not an empty list, when ActivityLineStruct is missing, empty or not an
        // array, so callers must check for null.
        List<ActivityLineEntity> lineEntityList = null;
        JSONArray jsonArray = jsonObject.optJSONArray("ActivityLineStruct");
        if (jsonArray != null && jsonArray.length() > 0) {
            lineEntityList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject lineJsonObject = jsonArray.optJSONObject(i);
                ActivityLineEntity lineEntity = new ActivityLineEntity();
                lineEntity.setLineId(lineJsonObject.optString("line_id"));
                lineEntity.setName(lineJsonObject.optString("name"));
                lineEntity.setActId(lineJsonObject.optString("act_id"));
                lineEntityList.add(lineEntity);
            }
        }
        return lineEntityList;
    }

    /**
     * 小队信息列表
     *
     * @param jsonObject
     * @return
     */
    private List<TeamTroopsEntity> getTeamTroopsList(JSONObject jsonObject) {
        // Parses each troop with its nested members and splits out the captain. The member whose
        // MemberID equals TroopUid becomes the captain and is left out of the member list.
        // Example: TroopUid 7 with members 7, 8 and 9 gives captain 7 and list [8, 9]; if no
        // member matches, no captain is set and all three stay in the list.
        List<TeamTroopsEntity> teamTroopsEntityList = null;
        JSONArray teamTroopsJsonArray = jsonObject.optJSONArray("TeamRoomTroopStruct");
        if (teamTroopsJsonArray != null && teamTroopsJsonArray.length() > 0) {
            teamTroopsEntityList = new ArrayList<>();
            for (int i = 0; i < teamTroopsJsonArray.length(); i++) {
                JSONObject teamTroopsJsonObject = teamTroopsJsonArray.optJSONObject(i);
                TeamTroopsEntity entity = new TeamTroopsEntity();
                entity.setId(teamTroopsJsonObject.optString("TeamRoomTroopID"));
                entity.setLineId(teamTroopsJsonObject.optString("line_id"));
                entity.setLineName(teamTroopsJsonObject.optString("LineName"));
                entity.setName(teamTroopsJsonObject.optString("TroopName"));
                entity.setSerialNumber(teamTroopsJsonObject.optString("RoomTroopCode"));
                entity.setMemberCode(teamTroopsJsonObject.optString("InviteCode"));
                entity.setStatus(teamTroopsJsonObject.optInt("status"));
                entity.setRoomId(teamTroopsJsonObject.optString("TeamRoomID"));
                entity.setShareUrl(teamTroopsJsonObject.optString("ShareUrl"));
                entity.setTeamHeadImg(teamTroopsJsonObject.optString("TroopImg"));
                // optString never returns null, so the equals check below cannot throw; an absent
                // TroopUid is the empty string and matches only a member whose MemberID is also
                // absent.
                String troopCaptainId = teamTroopsJsonObject.optString("TroopUid");

                // A troop without a members array gets no member list at all, rather than an empty
                // one.
                JSONArray troopMemberJsonArray = teamTroopsJsonObject.optJSONArray("TeamRoomMembersStruct");
                if (troopMemberJsonArray != null && troopMemberJsonArray.length() > 0) {
                    List<TeamMemberEntity> memberEntityList = new ArrayList<>();
                    for (int j = 0; j < troopMemberJsonArray.length(); j++) {
                        TeamMemberEntity teamMemberEntity = new TeamMemberEntity();
                        JSONObject teamMemberJsonObject = troopMemberJsonArray.optJSONObject(j);
                        teamMemberEntity.setUid(teamMemberJsonObject.optString("MemberID"));
                        teamMemberEntity.setHeadImg(teamMemberJsonObject.optString("head_img"));
                        teamMemberEntity.setUserName(teamMemberJsonObject.optString("NickName"));
                        teamMemberEntity.setTroopsId(teamMemberJsonObject.optString("TeamRoomTroopID"));
                        teamMemberEntity.setTeamMemberId(teamMemberJsonObject.optString("TeamRoomMemberID"));
                        teamMemberEntity.setUserName(teamMemberJsonObject.optString("NickName"));
                        // If two members share the captain id, the later one replaces the earlier
                        // as captain.
                        if (teamMemberEntity.getUid().equals(troopCaptainId)) {
                            entity.setMemberCaptain(teamMemberEntity);
                        } else {
                            memberEntityList.add(teamMemberEntity);
                        }
                    }
                    entity.setMemberList(memberEntityList);
                }
                teamTroopsEntityList.add(entity);
            }
        }
        return teamTroopsEntityList;
    }

    /**
     * 已经完成的小队列表
     *
     * @param jsonObject
     * @return
     */
    private List<TeamTroopsEntity> getCompleteTeamTroopsList(JSONObject jsonObject) {
        // Completed troops carry only name, status and image, so id, line and members stay unset;
        // the result is null for a missing or empty CompleteTroopList.
        List<TeamTroopsEntity> teamTroopsEntityList = null;
        JSONArray teamTroopsJsonArray = jsonObject.optJSONArray("CompleteTroopList");
        if (teamTroopsJsonArray != null && teamTroopsJsonArray.length() > 0) {
            teamTroopsEntityList = new ArrayList<>();
            for (int i = 0; i < teamTroopsJsonArray.length(); i++) {
                JSONObject teamTroopsJsonObject = teamTroopsJsonArray.optJSONObject(i);
                TeamTroopsEntity entity = new TeamTroopsEntity();
                entity.setName(teamTroopsJsonObject.optString("TroopName"));
                entity.setStatus(teamTroopsJsonObject.optInt("status"));
                entity.setTeamHeadImg(teamTroopsJsonObject.optString("TroopImg"));
                teamTroopsEntityList.add(entity);
            }
        }
        return teamTroopsEntityList;
    }

    /**
     * 获取小队信息
     *
     * @param jsonObject
     * @return
     */
    private TeamTroopsEntity getTeamTroopsEntity(JSONObject jsonObject) {
        // Reads the same troop fields as getTeamTroopsList, but the troop is one object and its
        // members come from the outer payload's TeamRoomMembersStruct array, not from inside the
        // troop. When that key holds a single object, as in member events, optJSONArray gives null
        // and no member list is set.
        TeamTroopsEntity entity = null;
        JSONObject troopsJsonObject = jsonObject.optJSONObject("TeamRoomTroopStruct");
        if (troopsJsonObject != null) {
            entity = new TeamTroopsEntity();
            entity.setId(troopsJsonObject.optString("TeamRoomTroopID"));
            entity.setLineId(troopsJsonObject.optString("line_id"));
            entity.setLineName(troopsJsonObject.optString("LineName"));
            entity.setName(troopsJsonObject.optString("TroopName"));
            entity.setMemberCode(troopsJsonObject.optString("InviteCode"));
            entity.setSerialNumber(troopsJsonObject.optString("RoomTroopCode"));
            entity.setStatus(troopsJsonObject.optInt("status"));
            entity.setRoomId(troopsJsonObject.optString("TeamRoomID"));
            entity.setShareUrl(troopsJsonObject.optString("ShareUrl"));
            entity.setTeamHeadImg(troopsJsonObject.optString("TroopImg"));
            String troopsCaptainId = troopsJsonObject.optString("TroopUid");
            // Read from jsonObject, the outer payload, not from troopsJsonObject.
            JSONArray troopsJsonArray = jsonObject.optJSONArray("TeamRoomMembersStruct");
            if (troopsJsonArray != null && troopsJsonArray.length() > 0) {
                List<TeamMemberEntity> memberEntityList = new ArrayList<>();
                for (int j = 0; j < troopsJsonArray.length(); j++) {
                    JSONObject teamMemberJsonObject = troopsJsonArray.optJSONObject(j);
                    // Elements that are not objects are skipped, so they do not stop the parse.
                    if (teamMemberJsonObject != null) {
                        TeamMemberEntity teamMemberEntity = new TeamMemberEntity();
                        teamMemberEntity.setUid(teamMemberJsonObject.optString("MemberID"));
                        teamMemberEntity.setHeadImg(teamMemberJsonObject.optString("head_img"));
                        teamMemberEntity.setUserName(teamMemberJsonObject.optString("NickName"));
                        teamMemberEntity.setTroopsId(teamMemberJsonObject.optString("TeamRoomTroopID"));
                        teamMemberEntity.setTeamMemberId(teamMemberJsonObject.optString("TeamRoomMemberID"));
                        teamMemberEntity.setUserName(teamMemberJsonObject.optString("NickName"));
                        // Same captain split as in getTeamTroopsList: a match on TroopUid becomes
                        // the captain, and everyone else goes into the list.
                        if (teamMemberEntity.getUid().equals(troopsCaptainId)) {
                            entity.setMemberCaptain(teamMemberEntity);
                        } else {
                            memberEntityList.add(teamMemberEntity);
                        }
                    }
                }
                entity.setMemberList(memberEntityList);
            }
        }
        return entity;
    }

    /**
     * 获取道具列表
     *
     * @param jsonObject
     * @return
     */
    public static List<DxToolsEntity> getStepToolsList(JSONObject jsonObject) {
        // Returns null for a null input or a missing or empty TroopItem. Each item maps item_id to
        // id and item_num to count, both 0 when absent, and entries that are not objects are
        // skipped.
        List<DxToolsEntity> toolsEntityList = null;
        if (jsonObject != null) {
            JSONArray jsonArray = jsonObject.optJSONArray("TroopItem");
            if (jsonArray != null && jsonArray.length() > 0) {
                toolsEntityList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject itemJsonObject = jsonArray.optJSONObject(i);
                    if (itemJsonObject != null) {
                        DxToolsEntity itemEntity = new DxToolsEntity();
                        itemEntity.setId(itemJsonObject.optInt("item_id"));
                        itemEntity.setCount(itemJsonObject.optInt("item_num"));
                        toolsEntityList.add(itemEntity);
                    }
                }

            }
        }

        return toolsEntityList;
    }

    /**
     * 游戏中的消息列表
     *
     * @param jsonObject
     * @return
     */
    public static List<DxGameMessageEntity> getMessageList(JSONObject jsonObject) {
        // Each SystemMsg object becomes a message of type 1 that keeps only its Content text;
        // returns null when the array is missing or empty.
        List<DxGameMessageEntity> entityList = null;
        if (jsonObject != null) {
            JSONArray jsonArray = jsonObject.optJSONArray("SystemMsg");
            if (jsonArray != null && jsonArray.length() > 0) {
                entityList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject itemJsonObject = jsonArray.optJSONObject(i);
                    if (itemJsonObject != null) {
                        DxGameMessageEntity itemEntity = new DxGameMessageEntity();
                        itemEntity.setMessage(itemJsonObject.optString("Content"));
                        itemEntity.setMessageType(1);
                        entityList.add(itemEntity);
                    }
                }

            }
        }
        return entityList;
    }

    /**
     * 获取已完成的关卡列表
     *
     * @param jsonObject
     * @return
     */
    public static List<DxCheckPointUpdateEntity> getCheckPointUpdateList(JSONObject jsonObject) {
        // One entry per TeamRoomRecordStruct record: sort is the pass order, Points the score as
        // text, line_spot_id the check point id and StepList the passed step numbers.
        List<DxCheckPointUpdateEntity> updateEntityList = null;
        if (jsonObject != null) {
            JSONArray jsonArray = jsonObject.optJSONArray("TeamRoomRecordStruct");
            if (jsonArray != null && jsonArray.length() > 0) {
                updateEntityList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject stepJsonObject = jsonArray.optJSONObject(i);
                    if (stepJsonObject != null) {
                        DxCheckPointUpdateEntity updateEntity = new DxCheckPointUpdateEntity();
                        updateEntity.setPassOrder(stepJsonObject.optInt("sort"));
                        updateEntity.setPointScore(stepJsonObject.optString("Points"));
                        updateEntity.setCheckPointId(stepJsonObject.optInt("line_spot_id"));
                        // CompleteStatus is remapped: 1 becomes status 2 and -1 becomes status 1;
                        // any other value, including 0 for a missing field, leaves the entity's
                        // default status unchanged.
                        int status = stepJsonObject.optInt("CompleteStatus");
                        if (status == 1) {
                            updateEntity.setStatus(2);
                        } else if (status == -1) {
                            updateEntity.setStatus(1);
                        }
                        JSONArray stepJsonArray = stepJsonObject.optJSONArray("StepList");
                        if (stepJsonArray != null && stepJsonArray.length() > 0) {
                            List<Integer> stepList = new ArrayList<>();
                            for (int n = 0; n < stepJsonArray.length(); n++) {
                                // optInt yields 0 for an element that is not a number, so such a
                                // step is listed as 0.
                                stepList.add(stepJsonArray.optInt(n));
                            }
                            updateEntity.setPassedStepList(stepList);
                        }

                        updateEntityList.add(updateEntity);
                    }
                }
            }
        }

        return updateEntityList;
    }

    /**
     * 战队阵法信息
     *
     * @param jsonObject
     * @return
     */
    private DxTeamFormationEntity getTeamFormationEntity(JSONObject jsonObject) {
        // Returns null when the input or TeamMagicArrayStruct is missing. Number becomes the pass
        // count, MemberList the list of member ids (left unset when empty), and List is kept as
        // raw text for the caller to parse.
        if (jsonObject != null) {
            JSONObject magicJsonObject = jsonObject.optJSONObject("TeamMagicArrayStruct");
            if (magicJsonObject != null) {
                DxTeamFormationEntity entity = new DxTeamFormationEntity();
                entity.setStatus(magicJsonObject.optInt("Status"));
                entity.setModuleId(magicJsonObject.optInt("ModuleID"));
                entity.setPassCount(magicJsonObject.optInt("Number"));
                JSONArray memberArray = magicJsonObject.optJSONArray("MemberList");
                if (memberArray != null && memberArray.length() > 0) {
                    List<Integer> ids = new ArrayList<>();
                    for (int i = 0; i < memberArray.length(); i++) {
                        ids.add(memberArray.optInt(i));
                    }
                    entity.setMemberIdList(ids);
                }
                entity.setFormationListStr(magicJsonObject.optString("List"));
                return entity;
            }
        }
        return null;
    }

    /**
     * 设置团队活动回调
     *
     * @param callBack
     */
    public void setTeamManageWebCallBack(TeamManageWebCallBack callBack) {
        // Replaces any earlier manage callback. Set it before connect if it should get
        // onConnected, because MyHandler reads the field when it handles the message.
        mTeamManageWebCallBack = callBack;
    }

    /**
     * 设置团队游戏回调
     *
     * @param callBack
     */
    public void setTeamGameWebCallBack(TeamGameWebCallBack callBack) {
        // Replaces any earlier game callback; SynStep, GameSpotInfo, TroopSOS and MagicArray call
        // it directly on the socket thread.
        mTeamGameWebCallBack = callBack;
    }

    /**
     * 设置个人活动回调
     *
     * @param callBack
     */
    public void setStudentRoomTeammCallBack(StudentRoomTeamCallBack callBack) {
        // Receives connect and disconnect, single troop and member updates, the kick notice and
        // token errors, all through MyHandler.
        mStudentRoomTeamCallBack = callBack;
    }

    /**
     * 设置02校内赛回调
     *
     * @param callBack
     */
    public void setEcGameCallBack(EcGameCallBack callBack) {
        // Receives connect and disconnect and the three camp-game events, all through MyHandler.
        mEcGameCallBack = callBack;
    }

    /**
     * 团队游戏进行过程中的回调
     */
    public interface TeamGameWebCallBack extends BaseWebCallBack {
        /**
         * 完成关卡,包括扫描关卡二维码通过口令等
         *
         * @param dxPassResultEntity
         */
        void onStepPassed(DxPassResultEntity dxPassResultEntity);

        /**
         * 求救
         *
         * @param isSos
         */
        void onSos(boolean isSos);

        /**
         * 战队阵法更新
         */
        void onTeamFormationUpdate(DxTeamFormationEntity entity);
    }

    /**
     * 团队空间活动过程中的回调信息
     */
    public interface TeamManageWebCallBack extends BaseWebCallBack {
        /**
         * 获得房间信息
         *
         * @param teamInfoEntity
         */
        void getRoomInfo(TeamInfoEntity teamInfoEntity);

        /**
         * 添加新小队
         *
         * @param teamTroopsEntity
         */
        void addTroops(TeamTroopsEntity teamTroopsEntity);

        /**
         * 删除小队
         */
        void deleteTroops(String troopsId);

        /**
         * 添加团员
         *
         * @param teamMemberEntity
         */
        void addUser(TeamMemberEntity teamMemberEntity);

        /**
         * 删除团员
         *
         * @param teamMemberEntity
         */
        void deleteUser(TeamMemberEntity teamMemberEntity);

        /**
         * 修改小队名称
         *
         * @param teamTroopsEntity
         */
        void changeTroopsName(TeamTroopsEntity teamTroopsEntity);

        /**
         * 修改团员名称
         */
        void changeUserName(TeamMemberEntity teamMemberEntity);

        /**
         * 开始游戏
         */
        void gameStart();

        /**
         * 解散房间
         */
        void deleteRoom();

        /**
         * 修改游戏线路
         *
         * @param teamTroopsEntity
         */
        void changeTroopsLine(TeamTroopsEntity teamTroopsEntity);

        /**
         * 小队完成活动
         *
         * @param teamTroopsEntity
         */
        void troopsComplete(TeamTroopsEntity teamTroopsEntity);

        /**
         * 更新已完成小队列表
         *
         * @param entityList
         */
        void updateCompleteTroops(List<TeamTroopsEntity> entityList);

        /**
         * 小队状态更新
         *
         * @param teamTroopsEntity
         */
        void updateTroopStatue(TeamTroopsEntity teamTroopsEntity);

        /**
         * 成员切换小队
         */
        void changeTroopsZS(TeamMemberEntity teamMemberEntity);

        /**
         * 修改队伍展示图
         *
         * @param teamTroopsEntity
         */
        void changeTeamImg(TeamTroopsEntity teamTroopsEntity);
    }

    /**
     * 基础回调
     */
    public interface BaseWebCallBack {
        /**
         * 连接成功
         */
        void onConnected();

        /**
         * 连接断开
         */
        void onDisConnect();

        /**
         * 游戏停止
         */
        void gameStop();
    }

    /**
     * 由主线程Handler分发的回调
     */
    TeamManageWebCallBack mTeamManageWebCallBack;
    /**
     * Read by MyHandler and also directly by parseMessage on the socket thread, with no
     * synchronisation; mTeamManageWebCallBack is used the same way.
     */
    TeamGameWebCallBack mTeamGameWebCallBack;
    /**
     * Only MyHandler reads these two fields, so their listeners are always called on the handler's
     * thread.
     */
    StudentRoomTeamCallBack mStudentRoomTeamCallBack;
    EcGameCallBack mEcGameCallBack;

    /**
     * Holds the client only weakly, so queued messages do not keep it in memory; once the client
     * is collected, messages still in the queue are dropped.
     */
    private static class MyHandler extends Handler {
        WeakReference<TeamWebClient> weakReference;

        public MyHandler(TeamWebClient client) {
            weakReference = new WeakReference<>(client);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // weakReference is set in the constructor, so this test in effect checks only whether
            // the client is still alive.
            TeamWebClient client = weakReference == null ? null : weakReference.get();
            if (client == null) {
                return;
            }
            // Each code calls a fixed set of callbacks, and a callback that is null is skipped, so
            // an event that arrives with no listener registered is lost, not kept for later.
            switch (msg.what) {
                case MSG_SOCKET_CHANGE_TROOPS_NAME:
                    TeamTroopsEntity teamTroopsEntity0 = (TeamTroopsEntity) msg.obj;
                    if (client.mTeamManageWebCallBack != null)
                        client.mTeamManageWebCallBack.changeTroopsName(teamTroopsEntity0);
                    break;
                case MSG_SOCKET_ADD_CAMP_GAME:
                    if (client.mEcGameCallBack != null) {
                        // This cast matches what the FactionList case puts in obj, so both sides
                        // have to change together.
                        EcgCampAddData ecgCampAddData = (EcgCampAddData) msg.obj;
                        client.mEcGameCallBack.addIntoCampGame(ecgCampAddData.campList, ecgCampAddData.myMemberInfo);
                    }
                    break;
                case MSG_SOCKET_MAIN_CAMP_GAME:
                    if (client.mEcGameCallBack != null) {
                        EcgCampRoomData roomData = (EcgCampRoomData) msg.obj;
                        client.mEcGameCallBack.updateMember(roomData);
                    }
                    break;
                case MSG_SOCKET_BREAK_TROOP: //小队被解散
                    TeamTroopsEntity teamTroopsEntity2 = (TeamTroopsEntity) msg.obj;
                    if (client.mTeamManageWebCallBack != null) {
                        client.mTeamManageWebCallBack.deleteTroops(teamTroopsEntity2.getId());
                    }
                    break;
                case MSG_SOCKET_STATUS_CAMP_GAME:
                    if (client.mEcGameCallBack != null) {
                        EcgRoomInfoEntity ecgRoomInfoEntity = (EcgRoomInfoEntity) msg.obj;
                        client.mEcGameCallBack.updateStatus(ecgRoomInfoEntity);
                    }

                    break;
                // Connection state goes out to every callback set at this moment, in the order
                // manage, game, student, camp game.
                case MSG_SOCKET_CONNECT:
                    if (client.mTeamManageWebCallBack != null) {
                        client.mTeamManageWebCallBack.onConnected();
                    }
                    if (client.mTeamGameWebCallBack != null) {
                        client.mTeamGameWebCallBack.onConnected();
                    }
                    if (client.mStudentRoomTeamCallBack != null) {
                        client.mStudentRoomTeamCallBack.onConnected();
                    }
                    if (client.mEcGameCallBack != null) {
                        client.mEcGameCallBack.onConnected();
                    }
                    break;
                case MSG_SOCKET_DISCONNECT:
                    if (client.mTeamManageWebCallBack != null) {
                        client.mTeamManageWebCallBack.onDisConnect();
                    }
                    if (client.mTeamGameWebCallBack != null) {
                        client.mTeamGameWebCallBack.onDisConnect();
                    }
                    if (client.mStudentRoomTeamCallBack != null) {
                        client.mStudentRoomTeamCallBack.onDisConnect();
                    }
                    if (client.mEcGameCallBack != null) {
                        client.mEcGameCallBack.onDisConnect();
                    }
                    break;
                case MSG_SOCKET_ROOM_DELETE:
                    if (client.mTeamManageWebCallBack != null) {
                        client.mTeamManageWebCallBack.deleteRoom();
                    }
                    break;
                case MSG_SOCKET_ROOM_INFO:
                    TeamInfoEntity infoEntity1 = (TeamInfoEntity) msg.obj;
                    if (client.mTeamManageWebCallBack != null && infoEntity1 != null) {
                        client.mTeamManageWebCallBack.getRoomInfo(infoEntity1);
                    }
                    break;
                case MSG_SOCKET_TROOPS_INFO:
                    TeamInfoEntity infoEntity2 = (TeamInfoEntity) msg.obj;
                    // Both room messages arrive through getRoomInfo: only TroopInfo fills the
                    // current troop, completed list and member type, and only RoomInfo fills the
                    // troop and line lists.
                    if (client.mTeamManageWebCallBack != null && infoEntity2 != null) {
                        client.mTeamManageWebCallBack.getRoomInfo(infoEntity2);
                    }
                    break;
                case MSG_SOCKET_TROOPS_COMPLETE:
                    TeamTroopsEntity teamTroopsEntity1 = (TeamTroopsEntity) msg.obj;
                    if (client.mTeamManageWebCallBack != null && teamTroopsEntity1 != null) {
                        client.mTeamManageWebCallBack.troopsComplete(teamTroopsEntity1);
                    }
                    break;
                case MSG_SOCKET_GAME_START:
                    if (client.mTeamManageWebCallBack != null) {
                        client.mTeamManageWebCallBack.gameStart();
                    }
                    break;
                case MSG_SOCKET_SINGLE_TROOP:
                    if (client.mStudentRoomTeamCallBack != null) {
                        TeamRoomTroopStructEntity teamRoomTroopStructEntity = (TeamRoomTroopStructEntity) msg.obj;
                        if (teamRoomTroopStructEntity != null) {
                            client.mStudentRoomTeamCallBack.onUpdateTroopInfo(teamRoomTroopStructEntity);
                        }
                    }
                    break;
                case MSG_TOKEN_ERROR:
                    // Token errors are reported to the student callback alone.
                    if (client.mStudentRoomTeamCallBack != null) {
                        client.mStudentRoomTeamCallBack.tokenError();
                    }
                    break;
                case MSG_SOCKET_SINGLE_MEMBER:
                    if (client.mStudentRoomTeamCallBack != null) {
                        // Unchecked cast of the list the SingleMember case built, which may be
                        // null.
                        List<TeamMemberEntity> teamMemberEntityList = (List<TeamMemberEntity>) msg.obj;
                        client.mStudentRoomTeamCallBack.onUpdateMemberList(teamMemberEntityList);
                    }
                    break;
                case MSG_SOCKET_SINGLE_KIKCK:
                    if (client.mStudentRoomTeamCallBack != null) {
                        client.mStudentRoomTeamCallBack.onMoveOutFromTroop();
                    }
                    break;
                case MSG_SOCKET_STEP_PASS:
                    DxPassResultEntity entity0 = (DxPassResultEntity) msg.obj;
                    if (client.mTeamGameWebCallBack != null) {
                        client.mTeamGameWebCallBack.onStepPassed(entity0);
                    }
                    break;
                case MSG_SOCKET_GAME_STOP:
                    if (client.mTeamManageWebCallBack != null) {
                        client.mTeamManageWebCallBack.gameStop();
                    }
                    if (client.mTeamGameWebCallBack != null) {
                        client.mTeamGameWebCallBack.gameStop();
                    }
                    break;
                default:
                    break;
            }
        }
    }


}
