/*
 * Keeps one TCP connection to the game server and turns requests into JSON strings, and
 * "\r\n"-terminated replies into SocketReceiveListener callbacks. Each request that expects a
 * reply first posts a delayed Handler message, with a 15 s timeout; the matching reply in
 * onReceivePacketEnd removes it, otherwise the Handler fires the listener's failure callback.
 * onDisconnected and the RECONNECT message share reconnectCount to make up to three reconnect
 * attempts, 800 ms apart, before reporting the disconnect. The client is built only in the
 * constructor, so after socketDisconnect nulls it, nothing can connect or send again on this
 * instance.
 */
package com.lorverix.sportstravel.support.api;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.vilyever.socketclient.SocketClient;
import com.vilyever.socketclient.helper.SocketClientDelegate;
import com.vilyever.socketclient.helper.SocketClientReceivingDelegate;
import com.vilyever.socketclient.helper.SocketPacketHelper;
import com.vilyever.socketclient.helper.SocketResponsePacket;
import com.vilyever.socketclient.util.CharsetUtil;
import com.lorverix.sportstravel.entity.game.GameAwardEntity;
import com.lorverix.sportstravel.entity.game.GameToolsEntity;
import com.lorverix.sportstravel.response.SocketReceiverTeamTyListener;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 游戏服务器，socket接口
 */
public class SocketApiClient {

    private final String IP_ADDRESS = ApiClient.SOCKET_IP_ADDRESS;
    private final String PORT = ApiClient.SOCKET_PORT;

    private SocketReceiverTeamTyListener mSocketReceiverTeamTyListener; // 接收消息
    /**
     * Set only by the second constructor; every callback below is null-checked, so an instance
     * built with the team listener receives no callbacks at all.
     */
    private SocketReceiveListener mSocketReceiveListener;
    private SocketClient mSocketClient;
    /**
     * Serves both the reconnect message and the reply timeouts; it is created without a Looper
     * argument, so it runs on the looper of the thread that builds this client.
     */
    private Handler mHandler;
    private final int RECONNECT = 1;
    /**
     * Counts reconnect attempts since the last successful connect; onConnected and socketConnect
     * reset it to 0, and reaching 3 stops further retries.
     */
    private int reconnectCount = 0;
    /**
     * Stays null with the team-listener constructor; JSONObject.put with a null value removes the
     * key, so requests then carry no "versions" field.
     */
    private String mVersionName;


    /**
     * Each value is matched against data.type in replies and written as "type" in requests, so it
     * must equal the server's wording exactly.
     */
    private final String API_TYPE_LOGIN = "login";                // 登录
    private final String API_TYPE_PING = "ping";                  // 心跳
    private final String API_TYPE_PONG = "pong";                  // 心跳
    private final String API_TYPE_UPLOAD_LOCATION = "Coordinate"; // 上传坐标信息
    private final String API_TYPE_DISCONNECT = "DisconnectColse"; // 退出
    private final String API_TYPE_SPOT_PASS = "PassCustoms";      // 点位过关
    private final String API_TYPE_NICKNAME_CREATE = "CreateNickname"; // 发送玩家的昵称
    private final String API_TYPE_GOLDVALIDATE = "GoldValidateHandle"; // 处理比赛的金币信息
    private final String API_TYPE_CHECKOUT = "CheckOut"; // 返回到个人中心
    private final String API_TYPE_TOOLS_USE = "UseItem"; // 道具的使用
    private final String API_TYPE_SPOT_PASS_MSG_GET = "RegLineSpot"; // 获取已经过关的点位id


    /**
     * These what-codes stay distinct from RECONNECT (1) because one Handler dispatches all of
     * them; each is a pending timeout cancelled by removeMessages when its reply arrives.
     */
    private final int MSG_LOGIN = 10;       // 登录超时
    private final int MSG_SPOT_PASS = 11;   // 返回点位过关超时
    private final int MSG_GOLDVALIDATE = 12; // 金币信息
    private final int MSG_SPOT_PASS_RETURN = 13; // 点位过关信息返回
    private final int MSG_TOOLS_USE_RETURN = 14; // 道具使用失败

    /**
     * Each request waits this long, 15,000 ms, for a reply before its failure callback runs.
     */
    private final long MSG_TIMEOUT_TIME = 15*1000L; // 定时返回


    /**
     * Only prepares the client and Handler; nothing connects until socketConnect is called.
     */
    public SocketApiClient(SocketReceiverTeamTyListener socketReceiverTeamTyListener){
        mSocketReceiverTeamTyListener = socketReceiverTeamTyListener;
        initSocketClient();
        initHandler();
    }

    /**
     * Also reads the app version name, which every request sends as "versions".
     */
    public SocketApiClient(SocketReceiveListener socketReceiver){
        mSocketReceiveListener = socketReceiver;
        initSocketClient();
        initHandler();
        mVersionName = MyApplication.getInstance().getAppVersionName();
    }


    private void initHandler() {
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    // Each run counts as one attempt, so after disconnect number three
                    // onDisconnected sees 3 and stops. The null check also makes a queued retry do
                    // nothing once socketDisconnect has cleared the client.
                    case RECONNECT:
                        if(mSocketClient != null){
                            reconnectCount ++;
                            mSocketClient.connect();
                        }
                        break;
                    // A login that gets no reply within 15 s is reported as gameOut, the same
                    // callback used for a rejected login.
                    case MSG_LOGIN:
                        if(mSocketReceiveListener != null){
                            mSocketReceiveListener.gameOut();
                        }
                        break;
                    case MSG_SPOT_PASS:
                        if(mSocketReceiveListener != null){
                            mSocketReceiveListener.gamePassError();
                        }
                        break;
                    case MSG_GOLDVALIDATE:
                        if(mSocketReceiveListener != null){
                            mSocketReceiveListener.getGoldError();
                        }
                        break;
                    case MSG_SPOT_PASS_RETURN:// 点位过关返回的处理
                        if(mSocketReceiveListener != null){
                            mSocketReceiveListener.gamePassReturnError();
                        }
                        break;
                    case MSG_TOOLS_USE_RETURN:
                        if(mSocketReceiveListener != null){
                            mSocketReceiveListener.toolsUseFail();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void initSocketClient(){
        try{

            mSocketClient = new SocketClient();
            mSocketClient.getAddress().setRemoteIP(IP_ADDRESS);
            mSocketClient.getAddress().setRemotePort(PORT);
            // Connection timeout in milliseconds, matching the 15 s reply timeout.
            mSocketClient.getAddress().setConnectionTimeout(15*1000);
            mSocketClient.setCharsetName("UTF-8");
            mSocketClient.registerSocketClientDelegate(new SocketClientDelegate() {
                @Override
                public void onConnected(SocketClient client) {
                    Log.i("socketmsg","socket连接成功");
                    // A successful connect restores the full budget of three reconnect attempts.
                    reconnectCount = 0;
                    if(mSocketReceiveListener != null){
                        mSocketReceiveListener.onSocketConnected();
                    }
                }

                @Override
                public void onDisconnected(SocketClient client) {
                    Log.i("socketmsg","socket连接断开");
                    // Example: connection drops with count 0, so a retry is posted and count
                    // becomes 1; after failures at 1 and 2, count reaches 3 and the next
                    // disconnect notifies the listener instead of retrying.
                    if(reconnectCount == 3){
                        // 发送监听，提示连接异常
                        if(mSocketReceiveListener != null){
                            mSocketReceiveListener.onSocketDisconnected();   // 连接断开
                        }
                    }else{
                        // The 800 ms delay spaces retries; the Handler increments the count only
                        // when the retry actually runs.
                        mHandler.sendEmptyMessageDelayed(RECONNECT,800);
                    }
                }

                @Override
                public void onResponse(SocketClient client, @NonNull SocketResponsePacket responsePacket) {

                }

            });

            mSocketClient.getHeartBeatHelper().setDefaultReceiveData(CharsetUtil.stringToData("{\"msg\":null,\"code\":null,\"data\":{\"type\":\"ping\"}}", "UTF-8"));
            // Incoming bytes are buffered until the trailer below, so every server message must
            // end with "\r\n" to be delivered as one packet.
            mSocketClient.getSocketPacketHelper().setReadStrategy(SocketPacketHelper.ReadStrategy.AutoReadToTrailer);
            mSocketClient.getSocketPacketHelper().setReceiveTrailerData("\r\n".getBytes());

            mSocketClient.registerSocketClientReceiveDelegate(new SocketClientReceivingDelegate() {

                @Override
                public void onReceivePacketBegin(SocketClient client, SocketResponsePacket responsePacket) {
                }

                @Override
                public void onReceivePacketEnd(SocketClient client, SocketResponsePacket responsePacket) {
                    Log.i("socketmsg","onReceivePacketEnd:" + responsePacket.getMessage());
                    // A packet without text is ignored and leaves any pending timeout running.
                    if(responsePacket.getMessage()== null){
                        return;
                    }
                    // 分类处理返回内容
                    try {
                        // Any parse failure, or a missing "data" object (optJSONObject returns
                        // null, so optString throws), is swallowed by the catch below; the
                        // request's timeout then fires its failure callback.
                        JSONObject obj = new JSONObject(responsePacket.getMessage());
                        // optInt gives 0 when "code" is absent, which sends the message to the
                        // final else branch as a failure.
                        int code = obj.optInt("code");
                        if(code == 200){
                            JSONObject dataObj = obj.optJSONObject("data");
                            String type = dataObj.optString("type");
                            // In the 200 branch, each reply type first cancels its own timeout so
                            // the failure callback cannot also fire, then reports success.
                            if(type.equals(API_TYPE_LOGIN)){
                                mHandler.removeMessages(MSG_LOGIN);
                                if(mSocketReceiveListener != null){
                                    mSocketReceiveListener.gameLoginSuccess();
                                }
                            }else if(type.equals(API_TYPE_SPOT_PASS)){
                                mHandler.removeMessages(MSG_SPOT_PASS);
                                GameAwardEntity entity = parseGameAwardEntity(dataObj);
                                if(mSocketReceiveListener != null){
                                    mSocketReceiveListener.gamePassSuccess(entity);  // 点位过关成功
                                }
                            }else if(type.equals(API_TYPE_CHECKOUT)){
                                if(mSocketReceiveListener != null){
                                    mSocketReceiveListener.gameOut();
                                }
                            }else if(type.equals(API_TYPE_GOLDVALIDATE)){
                                mHandler.removeMessages(MSG_GOLDVALIDATE);
                                int gold = dataObj.optInt("gold");
                                if(mSocketReceiveListener != null){
                                    mSocketReceiveListener.getGoldSuccess(gold);
                                }
                            }else if(type.equals(API_TYPE_SPOT_PASS_MSG_GET)){ // 请求过关点位信息返回
                                mHandler.removeMessages(MSG_SPOT_PASS_RETURN);
                                GameAwardEntity entity = parseGameAwardEntity(dataObj);
                                if(mSocketReceiveListener != null){
                                    mSocketReceiveListener.gamePassSuccess(entity);  // 点位过关成功
                                }
                            }else if(type.equals(API_TYPE_TOOLS_USE)){
                                mHandler.removeMessages(MSG_TOOLS_USE_RETURN);
                                if(mSocketReceiveListener != null){
                                    mSocketReceiveListener.toolsUseSuccess();
                                }
                            }else if(type.equals(API_TYPE_PING)){
                                // 心跳
                                sendHeart();
                            }
                        }else if(code == 551){ // 点过过关，返回的
                            JSONObject dataObj = obj.optJSONObject("data");
                            String type = dataObj.optString("type");
                            if(type.equals(API_TYPE_SPOT_PASS)){
                                mHandler.removeMessages(MSG_SPOT_PASS);
                                if(mSocketReceiveListener != null){
                                    mSocketReceiveListener.gamePassReturn();  // 点位过关返回
                                }
                            }
                        } else {
                            JSONObject dataObj = obj.optJSONObject("data");
                            String type = dataObj.optString("type");
                            if(type.equals(API_TYPE_PING)){
                                // 心跳
                                sendHeart();
                            } else if(type.equals(API_TYPE_SPOT_PASS)){
                                mHandler.removeMessages(MSG_SPOT_PASS);
                                if(mSocketReceiveListener != null){
                                    mSocketReceiveListener.gamePassError();  // 点位过关失败
                                }
                            } else if(type.equals(API_TYPE_GOLDVALIDATE)){
                                mHandler.removeMessages(MSG_GOLDVALIDATE);
                                if(mSocketReceiveListener != null){
                                    mSocketReceiveListener.getGoldError();
                                }
                            } else if(type.equals(API_TYPE_LOGIN)){
                                mHandler.removeMessages(MSG_LOGIN);
                                if(mSocketReceiveListener != null){
                                    mSocketReceiveListener.gameOut();
                                }
                            } else if(type.equals(API_TYPE_SPOT_PASS_MSG_GET)){ // 过关点位信息获取
                                mHandler.removeMessages(MSG_SPOT_PASS_RETURN);
                                if(mSocketReceiveListener != null){
                                    mSocketReceiveListener.gamePassError();  // 点位过关失败
                                }
                            } else if(type.equals(API_TYPE_TOOLS_USE)){
                                mHandler.removeMessages(MSG_TOOLS_USE_RETURN);
                                if(mSocketReceiveListener != null){
                                    mSocketReceiveListener.toolsUseFail();   // 道具使用失败
                                }
                            }
                        }

                    } catch (Exception e) {
                    }
                }

                @Override
                public void onReceivePacketCancel(SocketClient client, SocketResponsePacket cancelingPacket) {
                }

                @Override
                public void onReceivingPacketInProgress(SocketClient client, SocketResponsePacket responsePacket, float progress, int bytes) {
                }
            });

        }catch (Exception e){
        }
    }

    /**
     * Drops the message without notice when not connected; the caller's timeout is already posted,
     * so an offline request ends in its failure callback after 15 s.
     */
    private void sendSocketString(String s){
        if(mSocketClient != null){
            if (!mSocketClient.isConnected()) {
                return;
            }
            mSocketClient.sendString(s);
            Log.i("socketmsg","send:" + s);
        }
    }

    /** --------------------------------------外部调用接口-----------------------------------------**/

    /**
     * 连接
     */
    public void socketConnect(){
        if(mSocketClient != null){
            // Resetting here gives a manual connect the full three automatic retries.
            reconnectCount = 0;
            mSocketClient.connect();
        }
    }

    /**
     * 断开连接
     */
    public void socketDisconnect(){
        if(mSocketClient != null){
            mSocketClient.disconnect();
            // After this the client is gone for good: socketConnect and every send do nothing, and
            // isSocketConnect returns false, because initSocketClient runs only in the
            // constructors.
            mSocketClient = null;
        }
    }

    /**
     * 判断是否已连接
     */
    public boolean isSocketConnect(){
        if(mSocketClient != null){
            return mSocketClient.isConnected();
        }
        return false;
    }

    /**
     * 回应心跳
     * {"type":"pong"}
     */
    private void sendHeart() {
        // Reply to the server's ping, e.g. {"type":"pong"}; it sets no timeout.
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("type",API_TYPE_PONG);
            sendSocketString(obj.toString());
        } catch (Exception e) {
        }
    }

    /**
     * 上传登录信息
     * @param userId
     * @param roomId
     */
    public void sendSocketLoginMsg(String userId,String roomId){
        try {
            // The timeout is posted before sending, so a reply that arrives fast still finds the
            // message to remove, and a dropped send still ends in gameOut.
            mHandler.sendEmptyMessageDelayed(MSG_LOGIN, MSG_TIMEOUT_TIME);
            JSONObject obj = new JSONObject();
            obj.put("type",API_TYPE_LOGIN);
            obj.put("uid",userId);
            obj.put("room_id",roomId);
            obj.put("versions",mVersionName);
            sendSocketString(obj.toString());
        } catch (Exception e) {
        }
    }
    /**
     *  道具使用
     *
     */
    public void sendToolsUseMsg(String userId,int toolsId,int count){
        try {
            // Posted before sending; the UseItem reply removes it, and otherwise toolsUseFail runs
            // after 15 s.
            mHandler.sendEmptyMessageDelayed(MSG_TOOLS_USE_RETURN, MSG_TIMEOUT_TIME);
            JSONObject obj = new JSONObject();
            obj.put("type",API_TYPE_TOOLS_USE);
            obj.put("player_id",userId);
            obj.put("item_id",toolsId);
            // "rows" carries the number of items to use.
            obj.put("rows",count);
            obj.put("versions",mVersionName);
            sendSocketString(obj.toString());
        } catch (Exception e) {
        }
    }
    /**
     * 退出游戏
     */
    public void sendQuietGameMsg(){
        // No timeout is posted and no reply type is handled for this message.
        try {
            JSONObject obj = new JSONObject();
            obj.put("type",API_TYPE_DISCONNECT);
            obj.put("versions",mVersionName);
            sendSocketString(obj.toString());
        } catch (Exception e) {
        }
    }

    /**
     * 组装坐标消息，当前不发送
     */
    public void sendPlayerPositionMsg(LatLng latLng,String roomId,String userId){
        try {
            JSONObject obj = null;
            obj = new JSONObject();
            obj.put("type",API_TYPE_UPLOAD_LOCATION);
            obj.put("room_id",roomId);
            obj.put("pid",userId);
            // Coordinates are sent as decimal strings, not JSON numbers.
            obj.put("lng",String.valueOf(latLng.longitude));
            obj.put("lat",String.valueOf(latLng.latitude));
            obj.put("versions",mVersionName);
        } catch (Exception e) {
        }
    }

    /**
     * 发送金币处理
     */
    public void sendGoldAwardMsg(String roomId,String userId,String lineSpotId,String gameType,String accuracy,String passRouteId,String integral,int isRepeat){
        try {
            // Cancelled by a GoldValidateHandle reply in either the success or the failure branch;
            // otherwise getGoldError runs after 15 s.
            mHandler.sendEmptyMessageDelayed(MSG_GOLDVALIDATE, MSG_TIMEOUT_TIME);
            JSONObject obj = new JSONObject();
            obj.put("type",API_TYPE_GOLDVALIDATE);
            obj.put("room_id",roomId);          //房间id
            obj.put("player_id",userId);        //玩家id
            obj.put("line_spot_id",lineSpotId); //线点id
            obj.put("game_type",gameType);       //比赛类型
            obj.put("accuracy",accuracy);       //正确率
            obj.put("game_id",passRouteId);     //比赛题目id
            obj.put("integral",integral);       //题目难度系数
            // isRepeat is sent as a string such as "1".
            obj.put("is_repetition",String.valueOf(isRepeat));
            obj.put("versions",mVersionName);
            sendSocketString(obj.toString());
        } catch (Exception e) {
        }
    }

    /**
     * 过关
     */
    public void sendSocketGamePassMsg(String roomId,String userId,String pointId,int isRepeat){
        try {
            // Cancelled by a PassCustoms reply with code 200, with 551 or with any other code;
            // otherwise gamePassError runs after 15 s.
            mHandler.sendEmptyMessageDelayed(MSG_SPOT_PASS, MSG_TIMEOUT_TIME);
            JSONObject obj = new JSONObject();
            obj.put("type",API_TYPE_SPOT_PASS);
            obj.put("room_id",roomId);
            obj.put("player_id",userId);
            obj.put("line_spot_id",pointId);
            // The flag is included only for repeats, so a value of 0 sends no "is_repetition" key.
            if(isRepeat == 1){
                obj.put("is_repetition",String.valueOf(isRepeat));
            }
            obj.put("versions",mVersionName);
            sendSocketString(obj.toString());
        } catch (Exception e) {
        }
    }

    /**
     * 已经过关的点位信息获取
     */
    public void sendSpotAlreadyPassMsg(String roomId,String userId,String pointId){
        try {
            // Cancelled by a RegLineSpot reply; if none arrives, gamePassReturnError runs after 15
            // s.
            mHandler.sendEmptyMessageDelayed(MSG_SPOT_PASS_RETURN, MSG_TIMEOUT_TIME);
            JSONObject obj = new JSONObject();
            obj.put("type",API_TYPE_SPOT_PASS_MSG_GET);
            obj.put("room_id",roomId);
            obj.put("player_id",userId);
            obj.put("line_spot_id",pointId);
            obj.put("versions",mVersionName);
            sendSocketString(obj.toString());
        } catch (Exception e) {
        }
    }

    /**
     * 设置昵称
     */
    public void sendSocketNickname(String userId,String nickName){
        // Sent without a timeout; no reply to it is handled.
        try {
            JSONObject obj = new JSONObject();
            obj.put("player_id",userId);
            obj.put("nickname",nickName);
            obj.put("type",API_TYPE_NICKNAME_CREATE);
            obj.put("versions",mVersionName);
            sendSocketString(obj.toString());
        } catch (Exception e) {
        }
    }


    /**
     * Missing fields fall back to optInt's 0 and optString's empty string, e.g. no "gold" gives
     * gold 0. A non-object entry in item_list makes jo null and throws, and the caller's catch
     * swallows it.
     */
    private GameAwardEntity parseGameAwardEntity(JSONObject jObj){
        GameAwardEntity awardEntity = new GameAwardEntity();
        awardEntity.setDetailUrl(jObj.optString("android_url"));
        awardEntity.setShareUrl(jObj.optString("share_url"));
        awardEntity.setGold(jObj.optInt("gold"));

        JSONArray jArray = jObj.optJSONArray("item_list");
        // The tools list is set only when item_list holds at least one entry; otherwise the entity
        // keeps its own default.
        if(jArray != null && jArray.length() > 0){
            List<GameToolsEntity> toolsEntityList = new ArrayList<>();
            for(int i=0;i<jArray.length();i++){
                JSONObject jo = jArray.optJSONObject(i);

                GameToolsEntity toolsEntity = new GameToolsEntity();
                toolsEntity.setId(jo.optInt("item_id"));
                toolsEntity.setCount(jo.optInt("item_number"));
                toolsEntity.setSpotId(jo.optInt("item_spot_id"));
                toolsEntity.setName(jo.optString("name"));
                toolsEntity.setShowName(jo.optString("show_name"));
                toolsEntity.setDetails(jo.optString("item_content"));
                toolsEntity.setToolsType(jo.optInt("item_type"));
                toolsEntity.setPicture(jo.optString("item_picture"));

                toolsEntityList.add(toolsEntity);
            }
            awardEntity.setToolsList(toolsEntityList);
        }
        return awardEntity;
    }

    public void putTeamInfo() {
    }


    /**
     * Callbacks come in success/failure pairs per request; the failure side can come from a server
     * reply or from a Handler timeout on the Handler's thread.
     */
    public interface SocketReceiveListener{
        void onSocketConnected();
        /**
         * Called only after three reconnect attempts in a row have failed.
         */
        void onSocketDisconnected();
        void gameLoginSuccess();                       // socket 登录发送成功
        void gamePassSuccess(GameAwardEntity entity);  // 游戏通过处理成功
        void gamePassError();                          // 游戏通过处理失败
        void gamePassReturn();                         // 游戏通过返回
        void gamePassReturnError();                    // 游戏通过返回失败
        void getGoldSuccess(int gold);
        void getGoldError();
        void gameOut();                                // 游戏结束
        void toolsUseFail();                           // 道具使用失败
        void toolsUseSuccess();
    }
}
