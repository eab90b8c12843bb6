/*
 * Drives the game screen: it loads the game map data on a worker thread, caches its check points,
 * spots, NPC dialogs, prompts, exit, icon and font data, and feeds them to the view. Location and
 * geofence broadcasts, socket events and local database reads all end in view callbacks. Worker
 * threads post their results through MyHandler, so the view is called on the thread that built the
 * presenter. Check point lookups and pass tracking share mCheckPointList, which the map-data
 * message fills and loadGameContinueData marks from stored passes. Socket calls need
 * initSocketClient first, and teardown is split between onDestroy and unRegisterReceiver.
 */
package com.lorverix.sportstravel.app.current.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps.model.LatLng;
import com.lorverix.sportstravel.app.current.model.CurrentService;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.game.GameAwardEntity;
import com.lorverix.sportstravel.entity.game.GameCheckPointDataEntity;
import com.lorverix.sportstravel.entity.game.GameDialogDataEntity;
import com.lorverix.sportstravel.entity.game.GameEntity;
import com.lorverix.sportstravel.entity.game.GameExitDataEntity;
import com.lorverix.sportstravel.entity.game.GameFontDataEntity;
import com.lorverix.sportstravel.entity.game.GameIconDataEntity;
import com.lorverix.sportstravel.entity.game.GamePromptDataEntity;
import com.lorverix.sportstravel.entity.game.GameSpotDataEntity;
import com.lorverix.sportstravel.entity.game.GameToolsEntity;
import com.lorverix.sportstravel.entity.game.RoomEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.service.GameLocationService;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.support.api.SocketApiClient;
import com.lorverix.sportstravel.support.eventbus.event.LoginOutInGameEvent;
import com.lorverix.sportstravel.support.eventbus.event.UserAccountUpdateEvent;
import com.lorverix.sportstravel.support.greendao.entity.Game;
import com.lorverix.sportstravel.support.greendao.entity.GameGuide;
import com.lorverix.sportstravel.support.greendao.entity.GameSpot;
import com.lorverix.sportstravel.support.greendao.entity.GameTools;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * <Pre>
 * 游戏界面Presenter
 * </Pre>
 */

public class CurrentPresenter implements CurrentContract.Presenter {

    /**
     * Injected after construction, so it cannot be used inside the constructor; every data load,
     * local save and server quit goes through it.
     */
    @Inject
    @NonNull
    public         CurrentService mCurrentService;
    /**
     * The view that every result is delivered to; MyHandler reaches it through the presenter, and
     * it is set once for the presenter's whole life.
     */
    @NonNull
    private        CurrentContract.View mCurrentView;
    /**
     * Message codes for MyHandler; each worker thread tags its result with one of these so
     * handleMessage can pick the view callback and cast msg.obj to the right type.
     */
    private static final int            GETGAMECONTINUEDATASUCCESS =6;
    private static final int            GETLOCALGAMETOOLSSUCCESS   =7;
    /**
     * Shared by the geofence pending intent and the receiver filter in addGeoFenceAlert; both must
     * use the same string or enter and exit events never reach mGeoFenceReceiver.
     */
    public static final  String         GEOFENCE_BROADCAST_ACTION  = "com.location.apis.geofencedemo.broadcast";
    public static final  int            GETMAPDATASUCCESS          = 0;
    private static final int            GEOFENCEIN                 = 1;
    private static final int            GEOFENCEOUT                = 2;
    private static final int            USERINFOSUCCESS            = 3;
    private static final int            SPOTPOINTPASSSUCCESS       = 4;
    private static final int            MSG_SPOT_DETAILS_SUCCESS   = 8;
    private static final int            MSG_SPOT_DETAILS_FAIL      = 9;
    /**
     * Check points in map-data order; status 0 is read as not yet passed and 1 is written on pass.
     * Filled on the handler thread, marked from a worker in loadGameContinueData (both lock on the
     * list), and set to null by onDestroy.
     */
    List<GameCheckPointDataEntity> mCheckPointList     = new ArrayList<>();
    /**
     * Spot details searched by getSpotDetails; unlike the other lists it is not set to null by
     * onDestroy.
     */
    List<GameSpotDataEntity>       mSpotList           = new ArrayList<>();
    List<GameDialogDataEntity>     mDialogDataList     = new ArrayList<>();
    List<GamePromptDataEntity>     mPromptDataList     = new ArrayList<>();
    /**
     * These fields are cached from the loaded GameEntity in handleMessage and stay null until map
     * data arrives.
     */
    GameExitDataEntity mGameExitDataEntity;
    GameDialogDataEntity mOpenDialogData;
    /**
     * Last position from the location broadcast; refreshPlayerMarker re-sends it, and it is null
     * before the first fix.
     */
    LatLng           mLatLng;
    GeoFenceClient   mGeoFenceClient;
    GameIconDataEntity mGameIconDataEntity;
    GameFontDataEntity mGameFontDataEntity;
    /**
     * Created in the constructor with the no-argument Handler constructor, so it is bound to the
     * looper of the constructing thread; all worker threads post their results here.
     */
    private Handler           mHandler;
    /**
     * Null until initSocketClient runs; most socket methods build it on demand instead of sending
     * when it is missing.
     */
    private SocketApiClient   mSocketApiClient;
    /**
     * Starts false and flips to true once the first location fix arrives.
     */
    private boolean           mAutoCameraToPlayer;

    @Inject
    public CurrentPresenter(@NonNull CurrentContract.View view) {
        mCurrentView = view;
        // MyHandler keeps only a weak reference to the presenter, so queued messages do not keep
        // it alive after the screen is gone.
        mHandler = new MyHandler(this);
        mAutoCameraToPlayer = false;
    }

    /**
     * These flags let unRegisterReceiver skip receivers that were never registered, since
     * Context.unregisterReceiver throws IllegalArgumentException for an unknown receiver.
     */
    private boolean mLocationRegistered;
    private boolean mGeoFenceRegistered;
    /**
     * Receives position updates from GameLocationService once initMapLocationService has
     * registered it.
     */
    private BroadcastReceiver mLocationReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("game_location_change")) {
                Bundle bundle = intent.getExtras();
                // Both keys must be present; a broadcast with only one coordinate is dropped
                // rather than placed at 0.0.
                if (bundle != null && bundle.containsKey("lat") && bundle
                        .containsKey("lng")) {
                    Double lat = bundle.getDouble("lat", 0.0D);
                    Double lng = bundle.getDouble("lng", 0.0D);
                    mLatLng = null;
                    System.gc();
                    // The cached position is replaced before the view calls, so a later
                    // refreshPlayerMarker shows this same fix.
                    mLatLng = new LatLng(lat, lng);
                    // onLocationChanged is called before updatePlayerPosition for every fix.
                    mCurrentView.onLocationChanged(mLatLng);
                    mCurrentView.updatePlayerPosition(mLatLng);
                    if (!mAutoCameraToPlayer) {
                        mAutoCameraToPlayer = true;
                    }
                    Log.i("locationchange", "lat:" + lat + ",lng" + lng);
                }
            }
        }
    };

    /**
     * 创建广播接收
     */
    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {

        // Turns geofence broadcasts into handler messages; the filter also admits connectivity
        // changes, which the action check below ignores.
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(GEOFENCE_BROADCAST_ACTION)) {

                Bundle b = intent.getExtras();
                int    status;
                //1代表进入围栏，2代表离开围栏
                status = b.getInt("event");
                // The event extra is 1 for entering and 2 for leaving; any other value, including
                // the 0 that Bundle.getInt returns for a missing key, sends nothing.
                if (status == 1) {
                    mHandler.sendEmptyMessage(GEOFENCEIN);
                } else if (status == 2) {
                    mHandler.sendEmptyMessage(GEOFENCEOUT);
                }

            }
        }
    };

    @Override
    public void getMapData(final String fileName) {
        // The map file is read on a fresh thread, and success is handed to mHandler so the view
        // and the cached lists are updated on the handler's thread. Errors are swallowed, so a
        // failed load produces no view callback.
        new Thread() {
            @Override
            public void run() {
                mCurrentService.getGameMapData(fileName, new ResponseListener<GameEntity>() {
                    @Override
                    public void success(GameEntity entity) {
                        Message message = new Message();
                        message.what = GETMAPDATASUCCESS;
                        message.obj = entity;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void error(int errorCode, String message) {

                    }
                });
            }
        }.start();

    }
    /**
     * Null until the map-data message has been handled; the same holds for getGameIconData.
     */
    @Override
    public GameFontDataEntity getGameFontData() {
        return mGameFontDataEntity;
    }

    @Override
    public GameIconDataEntity getGameIconData() {
        return mGameIconDataEntity;
    }

    @Override
    public void getUserInfo() {
        // The service callback calls the view directly rather than going through mHandler, so it
        // runs on whatever thread the service uses.
        mCurrentService.getUserInfo(new ResponseListener<UserEntity>() {
            @Override
            public void success(UserEntity entity) {
                mCurrentView.showUserInfo(entity);
            }

            @Override
            public void error(int errorCode, String message) {

            }
        });
    }

    @Override
    public void initMapLocationService(Context context) {
        // The receiver is registered before the service starts, so the service's first broadcast
        // finds it in place.
        IntentFilter filter = new IntentFilter();
        filter.addAction("game_location_change");
        context.registerReceiver(mLocationReceiver, filter);
        mLocationRegistered = true;
        context.startService(new Intent(context, GameLocationService.class));
    }

    @Override
    public void refreshPlayerMarker() {
        // Passes the cached fix, which is null when no location broadcast has arrived yet.
        mCurrentView.updatePlayerPosition(mLatLng);
    }

    @Override
    public void addGeoFenceAlert(Context context, List<LatLng> latLngs) {

        // Each call builds a new client and stores it in mGeoFenceClient, which is the one
        // onDestroy later removes.
        mGeoFenceClient = new GeoFenceClient(context.getApplicationContext());
        // Both flags are set so the fence reports entering as well as leaving, matching the two
        // statuses that mGeoFenceReceiver handles.
        mGeoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT);

        List<DPoint> points = new ArrayList<>();
        // A null list gives an empty point list rather than an exception; each LatLng is copied
        // into a DPoint because the fence client takes DPoint vertices.
        if (latLngs != null) {
            for (LatLng latLng : latLngs) {
                DPoint dPoint = new DPoint();
                dPoint.setLatitude(latLng.latitude);
                dPoint.setLongitude(latLng.longitude);
                points.add(dPoint);
            }
        }

        // The points form one polygon fence tagged with a fixed custom id.
        mGeoFenceClient.addGeoFence(points, "xiangxiang");

        // Creation results are not inspected, because the listener body is empty.
        GeoFenceListener fenceListener = new GeoFenceListener() {
            @Override
            public void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId) {

            }
        };

        //设置回调监听
        mGeoFenceClient.setGeoFenceListener(fenceListener);

        //创建一个PendingIntent对象，根据Geofence所设置的action
        mGeoFenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);

        //注册广播
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(GEOFENCE_BROADCAST_ACTION);
        // Registered on the caller's context, so unRegisterReceiver must later be given the same
        // context.
        context.registerReceiver(mGeoFenceReceiver, filter);
        mGeoFenceRegistered = true;

    }

    @Override
    public void initSocketClient() {
        // Each server event maps one to one onto a view callback. The pass, pass-error,
        // pass-return-error and tools callbacks dismiss the loading indicator before notifying the
        // view.
        mSocketApiClient = new SocketApiClient(new SocketApiClient.SocketReceiveListener() {
            @Override
            public void onSocketConnected() {
                mCurrentView.onSocketConnected();
            }

            @Override
            public void onSocketDisconnected() {
                mCurrentView.onSocketDisconnected();
            }

            @Override
            public void gameLoginSuccess() {
                mCurrentView.socketLoginSuccess();
            }

            @Override
            public void getGoldSuccess(int gold) {
                mCurrentView.getSpotPassGoldSuccess(gold);
            }

            @Override
            public void getGoldError() {
                mCurrentView.getSpotPassGoldError();
            }

            @Override
            public void gamePassSuccess(GameAwardEntity entity) {
                mCurrentView.dismissLoading();
                mCurrentView.getSpotPassAwardSuccess(entity);
            }

            @Override
            public void gamePassError() {
                mCurrentView.dismissLoading();
                mCurrentView.getSpotPassAwardError();
            }

            @Override
            public void gameOut() {
                mCurrentView.showGameOutDialog();
            }

            @Override
            public void gamePassReturn() {
                // A pass return only asks the view to fetch the pass message, and the loading
                // indicator is left showing.
                mCurrentView.getSpotPassMsg();
            }

            @Override
            public void gamePassReturnError() {
                mCurrentView.dismissLoading();
                mCurrentView.getSpotPassAwardError();
            }

            @Override
            public void toolsUseSuccess() {
                mCurrentView.dismissLoading();
                mCurrentView.toolsUseSuccess();
            }

            @Override
            public void toolsUseFail() {
                mCurrentView.dismissLoading();
                mCurrentView.toolsUseFail();
            }
        });
    }

    @Override
    public void socketConnect() {
        // With no client, this only builds one and no connection is attempted on that call.
        if (mSocketApiClient != null) {
            mSocketApiClient.socketConnect();
        } else {
            initSocketClient();
        }
    }

    @Override
    public void socketDisconnect() {
        // Any exception from the client is swallowed, so callers such as onDestroy never see a
        // failure.
        try {
            if (mSocketApiClient != null) {
                mSocketApiClient.socketDisconnect();
            }
        } catch (Exception e) {
        }


    }

    @Override
    public void socketLogin(String uid, String roomId) {
        // When the client is missing it is built but the login is not sent; the login goes out
        // only on a later call.
        try {
            if (mSocketApiClient != null) {
                mSocketApiClient.sendSocketLoginMsg(uid, roomId);
            } else {
                initSocketClient();
            }
        } catch (Exception e) {
            Log.e("CurrentPresenter", "socket login failed", e);
        }

    }

    @Override
    public void uploadPlayerPosition(LatLng latLng, String playerPosId, String playerId) {
        // Same build-on-demand pattern: a missing client is created and this position update is
        // dropped.
        if (mSocketApiClient != null) {
            mSocketApiClient.sendPlayerPositionMsg(latLng, playerPosId, playerId);
        } else {
            initSocketClient();
        }
    }

    @Override
    public void socketToolsUse(String toolsId, int toolsType, int usedCount) {
        try {
            // Unlike the other senders, this also requires a live connection and never builds the
            // client; otherwise the request is skipped silently, as are exceptions.
            if (mSocketApiClient != null && mSocketApiClient.isSocketConnect()) {
                mSocketApiClient.sendToolsUseMsg(toolsId, toolsType, usedCount);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void getGoldAward(String roomId, String uid, String playerId, String spotName, String checkPointId,
                             String checkPointName, String skinName, int goldCount) {
        if (mSocketApiClient != null) {
            // The loading indicator is shown only when the message is actually sent.
            mCurrentView.showLoading();
            mSocketApiClient
                    .sendGoldAwardMsg(roomId, uid, playerId, spotName, checkPointId, checkPointName, skinName, goldCount);
        } else {
            initSocketClient();
        }
    }

    @Override
    public void uploadSpotPass(String spotId, String playerId, String actId, int goldCount) {
        if (mSocketApiClient != null) {
            // The gamePass callbacks set in initSocketClient dismiss this loading indicator on
            // success or error.
            mCurrentView.showLoading();
            mSocketApiClient.sendSocketGamePassMsg(spotId, playerId, actId, goldCount);
        } else {
            initSocketClient();
        }
    }

    @Override
    public void getServerSpotPassMsg(String roomId, String spotId, String playerId) {
        if (mSocketApiClient != null) {
            // Same build-on-demand pattern, and nothing is shown to the user while the reply is
            // pending.
            mSocketApiClient.sendSpotAlreadyPassMsg(roomId, spotId, playerId);
        } else {
            initSocketClient();
        }
    }

    @Override
    public void uploadNickname(String uid, String nickName) {
        if (mSocketApiClient != null) {
            mSocketApiClient.sendSocketNickname(uid, nickName);
        } else {
            initSocketClient();
        }
    }

    @Override
    public void getNextSpotPoint(String checkPointId) {
        // A null or empty list reports failure, while a non-empty list where every check point is
        // passed reports nothing at all.
        if (mCheckPointList != null && mCheckPointList.size() > 0) {
            // With an id, the first unpassed entry other than that id is chosen. Example: with
            // statuses A=1, B=0, C=0, id "B" yields C, and a blank id takes the else branch and
            // yields B.
            if (StringUtil.isNotBlank(checkPointId)) {
                for (int i = 0; i < mCheckPointList.size(); i++) {
                    GameCheckPointDataEntity entity = mCheckPointList.get(i);
                    if (entity.getStatus() == 0 && !entity.getId().equals(checkPointId)) {
                        mCurrentView.getNextSpotPointSuccess(entity);
                        break;
                    }
                }
            } else {
                for (int i = 0; i < mCheckPointList.size(); i++) {
                    if (mCheckPointList.get(i).getStatus() == 0) {
                        mCurrentView.getNextSpotPointSuccess(mCheckPointList.get(i));
                        break;
                    }
                }
            }
        } else {
            mCurrentView.getNextSpotPointFail();
        }
    }

    @Override
    public GameCheckPointDataEntity getNextCheckPointEntity(String checkPointId) {
        // Same rule as the id branch of getNextSpotPoint, but returned directly. A null id matches
        // no entry, so the first unpassed one is returned; null means none remain or the list is
        // empty or gone.
        if (mCheckPointList != null && mCheckPointList.size() > 0) {
            for (int i = 0; i < mCheckPointList.size(); i++) {
                GameCheckPointDataEntity entity = mCheckPointList.get(i);
                if (entity.getStatus() == 0 && !entity.getId().equals(checkPointId)) {
                    return entity;
                }
            }

        }
        return null;
    }

    /**
     * Returns the positional successor and ignores status: for A, B, C, an id of B returns C,
     * while C or an unknown id returns null.
     */
    @Override
    public GameCheckPointDataEntity getNextCheckPoint(String checkPointId) {
        GameCheckPointDataEntity entity = null;
        if (mCheckPointList != null && mCheckPointList.size() > 0) {
            for (int i = 0; i < mCheckPointList.size(); i++) {
                if (mCheckPointList.get(i).getId().equals(checkPointId)) {
                    int nextIndex = i + 1;
                    if (nextIndex < mCheckPointList.size()) {
                        return mCheckPointList.get(nextIndex);
                    }
                }
            }

        }
        return entity;
    }

    /**
     * Linear search by id; returns null when nothing matches or onDestroy has nulled the list.
     */
    @Override
    public GameCheckPointDataEntity getCheckPointById(String checkPointId) {
        if (mCheckPointList != null && mCheckPointList.size() > 0) {
            for (int i = 0; i < mCheckPointList.size(); i++) {
                GameCheckPointDataEntity entity = mCheckPointList.get(i);
                if (entity.getId().equals(checkPointId)) {
                    return entity;
                }
            }

        }
        return null;
    }

    @Override
    public void updateSpotPointPassStatus(String checkPointId) {
        // One pass both marks the match as passed and checks whether any entry is still 0.
        // Example: with A=1, B=0, C=0 and id B, B becomes 1 and allPass is false because C is 0; a
        // later call with id C gives allPass true.
        if (mCheckPointList != null) {
            boolean allPass = true;
            // If no id matches, the view receives this newly constructed empty entity rather than
            // null.
            GameCheckPointDataEntity entity = new GameCheckPointDataEntity();
            for (int i = 0; i < mCheckPointList.size(); i++) {
                if (mCheckPointList.get(i).getId().equals(checkPointId)) {
                    entity = mCheckPointList.get(i);
                    entity.setStatus(1);
                    // set writes back the same object, because the status change has already
                    // happened in place.
                    mCheckPointList.set(i, entity);
                }
                if (mCheckPointList.get(i).getStatus() == 0) {
                    allPass = false;
                }
            }
            // Reported straight to the view on the calling thread, not through mHandler.
            mCurrentView.spotPointPassSuccess(entity, allPass);
        }
    }

    @Override
    public void getSpotDetails(final String spotId) {
        // The search runs on a worker thread and reports through mHandler; the first spot with a
        // matching id wins, and otherwise a failure message is sent.
        new Thread() {
            @Override
            public void run() {
                boolean isFind = false;
                for (int i = 0; i < mSpotList.size(); i++) {
                    GameSpotDataEntity entity = mSpotList.get(i);
                    if (entity.getSpotId().equals(spotId)) {
                        Message message = new Message();
                        message.what = MSG_SPOT_DETAILS_SUCCESS;
                        message.obj = entity;
                        mHandler.sendMessage(message);
                        isFind = true;
                        break;
                    }
                }
                if (!isFind) {
                    mHandler.sendEmptyMessage(MSG_SPOT_DETAILS_FAIL);
                }
            }
        }.start();

    }

    @Override
    public void getOpenDialogContent() {
        // The opening dialog comes from the loaded map data. Without it, the flow goes straight to
        // the first unpassed check point, because a null id takes the blank-id branch of
        // getNextSpotPoint.
        if (mOpenDialogData != null && mOpenDialogData.getList() != null) {
            mCurrentView.getNpcWordContentSuccess(mOpenDialogData.getList(), false);
        }else{
            getNextSpotPoint(null);
        }
    }

    @Override
    public void getNpcWordList(int dialogId, boolean isClost) {
        // A negative id means no dialog and fails at once; isClost is passed unchanged to either
        // callback.
        if (dialogId < 0) {
            mCurrentView.getNpcWordContentFail(isClost);
            return;
        }
        // The first dialog whose id matches wins; no match, an empty list, or a list nulled by
        // onDestroy all end in the failure callback.
        if (mDialogDataList != null && mDialogDataList.size() > 0) {
            for (int i = 0; i < mDialogDataList.size(); i++) {
                if (mDialogDataList.get(i).getDialogId() == dialogId) {
                    mCurrentView.getNpcWordContentSuccess(mDialogDataList.get(i).getList(), isClost);
                    return;
                }
            }
        }
        mCurrentView.getNpcWordContentFail(isClost);

    }

    @Override
    public void updateUserInfo(UserEntity userEntity) {
        // The gold count is stored locally first, and then an account update event is posted on
        // the cross-process HermesEventBus for its subscribers.
        LocalApiClient.getInstance().updateGoldCount(userEntity.getUid(),userEntity.getGold());
        HermesEventBus.getDefault().post(new UserAccountUpdateEvent());
    }

    @Override
    public void showGameTips(int promptId) {
        // Only the first prompt with the id is shown; an unknown id or a nulled list shows
        // nothing.
        if (mPromptDataList != null) {
            for (int i = 0; i < mPromptDataList.size(); i++) {
                if (mPromptDataList.get(i).getId() == promptId) {
                    mCurrentView
                            .showGameTipsView(mPromptDataList.get(i).getContent(), mPromptDataList.get(i).getContentImg());
                    break;
                }
            }
        }
    }

    @Override
    public void getGameQuitDialogContent() {
        // Nothing is shown until the map data has set the exit entity.
        if (mGameExitDataEntity != null) {
            mCurrentView.showGameQuitDialog(mGameExitDataEntity);
        }
    }

    @Override
    public void gameQuit(String uid, String roomId) {
        // The outcome is ignored, because neither callback touches the view.
        mCurrentService.gameQuit(uid, roomId, new ResponseListener<Integer>() {
            @Override
            public void success(Integer integer) {

            }

            @Override
            public void error(int errorCode, String message) {

            }
        });
    }

    @Override
    public void loginOut(Context context) {
        // The logout event is posted before the stored user data is cleared.
        HermesEventBus.getDefault().post(new LoginOutInGameEvent());
        mCurrentService.clearUserInfo();
    }

    @Override
    public void saveGameToLocal(final String uid, final RoomEntity roomEntity) {
        new Thread() {
            @Override
            public void run() {
                // Built and saved off the main thread; status starts at 0, and the create time is
                // the current wall clock in milliseconds.
                Game game = new Game();
                game.setUid(uid);
                game.setRoomId(roomEntity.getRoomId());
                game.setActId(roomEntity.getActId());
                game.setActType(roomEntity.getActType());
                game.setPlayerId(roomEntity.getPlayerId());
                game.setNickname(roomEntity.getNickName());
                game.setLineId(roomEntity.getLineId());
                // Act type 2 takes its line name from the act name, and every other type uses the
                // scene name.
                if (roomEntity.getActType() == 2) {
                    game.setLineName(roomEntity.getActName());
                } else {
                    game.setLineName(roomEntity.getSceneName());
                }
                game.setSkin(roomEntity.getSkinName());
                game.setStatus(0);
                game.setCreateTime(System.currentTimeMillis());
                game.setGoldCount(roomEntity.getGoldCount());
                game.setIsReplay(roomEntity.getIsRePlay());
                // Boolean flags are stored as the integers 1 or 0.
                game.setIsLuckDraw(roomEntity.isLuckDraw() ? 1 : 0);
                game.setShowHelp(roomEntity.getShowScanHelp());
                game.setDxCheckSpotHide(roomEntity.isDxCheckSpotHide() ? 1 : 0);
                game.setDxCurrentCheckSpotHide(roomEntity.isDxCurrentCheckSpotHide() ? 1 : 0);
                mCurrentService.saveGameToLocal(game);
            }
        }.start();

    }

    @Override
    public void updateLocalGameGoldCount(final String uid, final String roomId, final String playerId, final int goldCount) {
        // This runs as a fire-and-forget worker, as do the two local writes below, and no result
        // reaches the view.
        new Thread() {
            @Override
            public void run() {
                mCurrentService.updateLocalGameGoldCount(uid, roomId, playerId, goldCount);
            }
        }.start();
    }

    @Override
    public void saveGamePassSpotToLocal(final String uid, final String roomId, final String spotId) {
        new Thread() {
            @Override
            public void run() {
                // The pass time is taken when the thread runs, not when the method was called.
                mCurrentService.saveGamePassSpotToLocal(uid, roomId, spotId, System.currentTimeMillis());
            }
        }.start();
    }

    @Override
    public void clearGameToLocal() {
        new Thread() {
            @Override
            public void run() {
                mCurrentService.clearGameToLocal();
            }
        }.start();
    }

    @Override
    public void loadGameContinueData(final String uid, final String roomId) {
        new Thread() {
            @Override
            public void run() {

                // Restores progress for a resumed game: each stored passed spot whose id matches a
                // check point id marks that check point as passed and adds it to the result.
                List<GameSpot> gamePassSpotList = mCurrentService.getGamePassSpotList(uid, roomId);
                List<GameCheckPointDataEntity> resultList = new ArrayList<>();
                // A local copy of the field is locked and used, so onDestroy nulling
                // mCheckPointList mid-run does not break the loop; the handler's refill locks the
                // same list object.
                final List<GameCheckPointDataEntity> checkPointList = mCheckPointList;
                if(gamePassSpotList != null && checkPointList != null) {
                    synchronized (checkPointList) {
                        for (GameSpot gameSpot : gamePassSpotList) {
                            for (int i = 0; i < checkPointList.size(); i++) {
                                GameCheckPointDataEntity entity = checkPointList.get(i);
                                // Only the first matching check point is marked for each stored
                                // spot. Example: stored spots B and C against A, B, C give
                                // statuses A=0, B=1, C=1 and a result list of B, C.
                                if (gameSpot.getSpotId().equals(entity.getId())) {
                                    entity.setStatus(1);
                                    checkPointList.set(i, entity);
                                    resultList.add(entity);
                                    break;
                                }
                            }
                        }
                    }
                }
                // The message is sent even when nothing matched, so the view receives a possibly
                // empty list.
                Message message = new Message();
                message.what = GETGAMECONTINUEDATASUCCESS;
                message.obj = resultList;
                mHandler.sendMessage(message);
            }
        }.start();
    }

    @Override
    public void saveToolsListToLocal(final String uid, final String roomId, final List<GameToolsEntity> list, final int goldCount,
                                     final String shareUrl) {
        new Thread() {
            @Override
            public void run() {
                // The stored tools are replaced wholesale: the table is cleared first, and a null
                // list leaves it empty.
                if (list != null) {
                    mCurrentService.clearGameToolsToLocal();
                    for (GameToolsEntity gameToolsEntity : list) {
                        GameTools gameTools = new GameTools();
                        gameTools.setToolsId(gameToolsEntity.getId());
                        gameTools.setToolsCount(gameToolsEntity.getCount());
                        gameTools.setSpotId(gameToolsEntity.getSpotId());
                        gameTools.setToolsName(gameToolsEntity.getName());
                        gameTools.setToolsDetails(gameToolsEntity.getDetails());
                        gameTools.setToolsType(gameToolsEntity.getToolsType());
                        gameTools.setToolsPic(gameToolsEntity.getPicture());
                        // Every row carries the same gold count and share URL, which is why the
                        // handler reads both from the first row.
                        gameTools.setGoldCount(goldCount);
                        gameTools.setShareUrl(shareUrl);
                        gameTools.setUid(uid);
                        gameTools.setRoomId(roomId);
                        mCurrentService.saveGameToolsToLocal(gameTools);
                    }
                } else {
                    mCurrentService.clearGameToolsToLocal();
                }

            }
        }.start();
    }

    @Override
    public void getToolsListFromLocal(final String uid, final String roomId) {
        new Thread() {
            @Override
            public void run() {
                // Read on a worker thread and handed to the handler, which converts the rows back
                // to entities.
                List<GameTools> list = mCurrentService.getGameToolsFromLocal(uid,roomId);
                Message message = new Message();
                message.what = GETLOCALGAMETOOLSSUCCESS;
                message.obj = list;
                mHandler.sendMessage(message);
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // The nulled lists make the lookups above return null or fail, and the handler's null
        // checks stop a late map-data message from refilling them. Receivers are released
        // separately by unRegisterReceiver, which needs a Context.
        mCheckPointList = null;
        mDialogDataList = null;
        mPromptDataList = null;
        mGameExitDataEntity = null;
        // Null when addGeoFenceAlert was never called.
        if (mGeoFenceClient != null) {
            mGeoFenceClient.removeGeoFence();
        }
        socketDisconnect();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void unRegisterReceiver(Context context) {
        // Each flag is reset after unregistering, so a second call does nothing.
        if (mGeoFenceRegistered) {
            context.unregisterReceiver(mGeoFenceReceiver);
            mGeoFenceRegistered = false;
        }
        if (mLocationRegistered) {
            context.unregisterReceiver(mLocationReceiver);
            mLocationRegistered = false;
        }

    }

    /**
     * Receives every worker-thread result and dispatches on msg.what; as a static class holding a
     * weak reference, it does not keep the presenter alive through queued messages.
     */
    private static class MyHandler extends Handler {
        WeakReference<CurrentPresenter> weakReference;

        public MyHandler(CurrentPresenter currentPresenter) {
            weakReference = new WeakReference<>(currentPresenter);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Messages arriving after the presenter has been collected are dropped.
            if (weakReference.get() != null) {
                CurrentPresenter currentPresenter = weakReference == null ? null : weakReference.get();
                if (currentPresenter == null) {
                    return;
                }
                switch (msg.what) {
                    case GEOFENCEIN:

                        currentPresenter.mCurrentView.GeoFenceIn();
                        break;
                    case GEOFENCEOUT:

                        currentPresenter.mCurrentView.GeoFenceOut();
                        break;
                    case GETMAPDATASUCCESS:
                        // Caches the icon, opening dialog, exit and font data, and pushes the map,
                        // icon, line, check point and spot data to the view. It then refills the
                        // presenter's lists in place, and lists nulled by onDestroy are not
                        // refilled.
                        GameEntity entity = (GameEntity) msg.obj;
                        if (entity != null) {
                            currentPresenter.mCurrentView.loadMapData(entity.getGameMapDataEntity());
                            currentPresenter.mGameIconDataEntity = entity.getGameIconDataEntity();
                            currentPresenter.mOpenDialogData = entity.getOpenDialogData();
                            currentPresenter.mGameExitDataEntity = entity.getGameExitDataEntity();
                            currentPresenter.mGameFontDataEntity = entity.getGameFontDataEntity();
                            currentPresenter.mCurrentView.loadIconData(currentPresenter.mGameIconDataEntity);
                            currentPresenter.mCurrentView.loadLinePointData(entity.getLinePointList());
                            currentPresenter.mCurrentView.loadCheckPointData(entity.getCheckPointList());
                            if (entity.getCheckPointList() != null && currentPresenter.mCheckPointList != null) {
                                // Locked so a concurrent loadGameContinueData sees either the old
                                // list or the complete new one, never a half-filled list.
                                synchronized (currentPresenter.mCheckPointList) {
                                    currentPresenter.mCheckPointList.clear();
                                    currentPresenter.mCheckPointList.addAll(entity.getCheckPointList());
                                }
                            }
                            if (entity.getDialogList() != null && currentPresenter.mDialogDataList != null) {
                                currentPresenter.mDialogDataList.clear();
                                currentPresenter.mDialogDataList.addAll(entity.getDialogList());
                            }
                            if (entity.getPromptList() != null && currentPresenter.mPromptDataList != null) {
                                currentPresenter.mPromptDataList.clear();
                                currentPresenter.mPromptDataList.addAll(entity.getPromptList());
                            }
                            currentPresenter.mCurrentView.loadSpotData(entity.getSpotList());
                            if (entity.getSpotList() != null) {
                                currentPresenter.mSpotList.clear();
                                currentPresenter.mSpotList.addAll(entity.getSpotList());
                            }

                        }
                        break;
                    case USERINFOSUCCESS:
                        UserEntity userEntity = (UserEntity) msg.obj;
                        currentPresenter.mCurrentView.showUserInfo(userEntity);
                        break;
                    case GETGAMECONTINUEDATASUCCESS:
                        List<GameCheckPointDataEntity> list = (List<GameCheckPointDataEntity>) msg.obj;
                        currentPresenter.mCurrentView.showGameContinueView(list);
                        break;
                    case GETLOCALGAMETOOLSSUCCESS:
                        List<GameTools> gameTools = (List<GameTools>) msg.obj;
                        if (gameTools != null && gameTools.size() > 0) {
                            // All rows share one gold count and share URL (see
                            // saveToolsListToLocal), so the first row supplies both; a null or
                            // empty list sends nothing to the view.
                            int goldCount = (int) gameTools.get(0).getGoldCount();
                            String shareUrl = gameTools.get(0).getShareUrl();
                            List<GameToolsEntity> list1 = new ArrayList<>();
                            for (GameTools tools : gameTools) {
                                GameToolsEntity entity1 = new GameToolsEntity();
                                entity1.setId(tools.getToolsId());
                                entity1.setCount(tools.getToolsCount());
                                entity1.setSpotId(tools.getSpotId());
                                entity1.setName(tools.getToolsName());
                                entity1.setDetails(tools.getToolsDetails());
                                entity1.setToolsType(tools.getToolsType());
                                entity1.setPicture(tools.getToolsPic());
                                list1.add(entity1);
                            }
                            currentPresenter.mCurrentView.getLocalToolsListSuccess(list1, goldCount, shareUrl);
                        }
                        break;
                    case SPOTPOINTPASSSUCCESS:
                        GameCheckPointDataEntity entity1 = (GameCheckPointDataEntity) msg.obj;
                        // An arg1 of 1 means every check point is passed, and any other value
                        // means the game is not finished.
                        boolean finish = msg.arg1 == 1;
                        currentPresenter.mCurrentView.spotPointPassSuccess(entity1, finish);
                        break;
                    case MSG_SPOT_DETAILS_SUCCESS:
                        GameSpotDataEntity spotDataEntity = (GameSpotDataEntity) msg.obj;
                        currentPresenter.mCurrentView.showSpotDetailsView(spotDataEntity);
                        break;
                    case MSG_SPOT_DETAILS_FAIL:
                        currentPresenter.mCurrentView.showSpotDetailsFail();
                        break;
                }
            }
        }
    }

    @Override
    public GameGuide getGameGuide() {
        // Runs on the caller's thread, like the three guide and flag updates below.
        return mCurrentService.getGameGuide();

    }

    @Override
    public void updateGameGuide() {
        mCurrentService.updateGameGuide();
    }

    @Override
    public void updateGameFlags(GameGuide gameGuide) {
        mCurrentService.updateGameSoundFlags(gameGuide);
    }

    @Override
    public void UpDateArOpen(GameGuide gameGuide) {
        mCurrentService.updateArOpenFlag(gameGuide);
    }
}
