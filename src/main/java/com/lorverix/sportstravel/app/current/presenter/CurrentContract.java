/*
 * Declares the presenter and view interfaces for the map-based current-game screen. The Presenter
 * covers map data, geofences, location, the socket connection, spot passing, saving and resuming a
 * game, tools and gold, and user login or logout. The View receives the results as UI callbacks
 * such as map marks, dialogs, guide views and paired success or fail methods. Most Presenter
 * methods return void and report through the View. A few, such as getGameGuide and the check-point
 * getters, return their data directly.
 */
package com.lorverix.sportstravel.app.current.presenter;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.finds.MapMarkEntity;
import com.lorverix.sportstravel.entity.game.GameAwardEntity;
import com.lorverix.sportstravel.entity.game.GameCheckPointDataEntity;
import com.lorverix.sportstravel.entity.game.GameDialogDataEntity;
import com.lorverix.sportstravel.entity.game.GameExitDataEntity;
import com.lorverix.sportstravel.entity.game.GameFontDataEntity;
import com.lorverix.sportstravel.entity.game.GameIconDataEntity;
import com.lorverix.sportstravel.entity.game.GameLinePointDataEntity;
import com.lorverix.sportstravel.entity.game.GameMapDataEntity;
import com.lorverix.sportstravel.entity.game.GameNpcWordEntity;
import com.lorverix.sportstravel.entity.game.GameSpotDataEntity;
import com.lorverix.sportstravel.entity.game.GameToolsEntity;
import com.lorverix.sportstravel.entity.game.RoomEntity;
import com.lorverix.sportstravel.support.greendao.entity.GameGuide;

import java.util.List;

public interface CurrentContract {
    /**
     * Extends BasePresenter, so an implementation also has to provide that interface's members.
     */
    interface Presenter extends BasePresenter {
        void getMapData(String uniqueCode);

        /**
         * Takes the finished spots as a list of LatLng points together with an Android Context.
         */
        void addGeoFenceAlert(Context context, List<LatLng> finishSpotList);

        void initMapLocationService(Context context);

        void initSocketClient();

        void socketConnect();

        void socketDisconnect();

        void showGameTips(int type);

        void getGameQuitDialogContent();

        void gameQuit(String userName, String mClientID);

        void getNextSpotPoint(String deviceCode);

        void updateSpotPointPassStatus(String itemid);

        void uploadNickname(String userName, String deviceCode);

        void uploadPlayerPosition(LatLng myPoint, String userName, String deviceCode);

        void uploadSpotPass(String itemId, String userName, String deviceCode, int count);

        void getNpcWordList(int npcID,boolean isEnterWordScript);

        GameGuide getGameGuide();

        void updateGameGuide();

        void socketLogin(String userName, String mClientID);

        /**
         * Unlike the service, which saves a Game entity, this method takes a device code and a
         * RoomEntity.
         */
        void saveGameToLocal(String deviceCode,RoomEntity roomEntity);

        void clearGameToLocal();

        void saveGamePassSpotToLocal(String gameId, String userId, String spotId);

        void loadGameContinueData(String deviceCode, String userName);

        /**
         * Returns the next check point synchronously, while getNextSpotPoint reports its result
         * through View callbacks instead.
         */
        GameCheckPointDataEntity getNextCheckPointEntity(String deviceCode);

        /**
         * The argument order here is item id, map id, user id, then the gold amount to add.
         */
        void updateLocalGameGoldCount(String itemId, String mapId, String userId, int addGoldCount);

        /**
         * Besides the user and device, it takes the list, an index int and a map id.
         */
        void saveToolsListToLocal(String userName, String deviceCode, List<GameToolsEntity> list, int index, String mapId);

        void getToolsListFromLocal(String userName, String deviceCode);

        GameFontDataEntity getGameFontData();

        GameIconDataEntity getGameIconData();

        /**
         * The name starts with an upper-case letter, so implementations must override exactly
         * UpDateArOpen.
         */
        void UpDateArOpen(GameGuide gameGuide);

        void socketToolsUse(String mapId, int userId, int itemId);

        void getSpotDetails(String itemId);

        void updateGameFlags(GameGuide gameGuide);

        void getServerSpotPassMsg(String userName,String gameId,String deviceCode);
        void getOpenDialogContent();

        void refreshPlayerMarker();

        void getUserInfo();

        void loginOut(Context context);

        void unRegisterReceiver(Context context);

        /**
         * Takes seven Strings and a final int theme id, all passed by position, so they must be
         * given in the declared order.
         */
        void getGoldAward(String itemId, String mapId, String userId, String nickName, String toolsId, String gameId, String gameType, int themeId);

        void updateUserInfo(UserEntity userInfoEntity);

        /**
         * Looks up a check point by its spot id and returns it directly; getNextCheckPoint just
         * below takes an item id instead.
         */
        GameCheckPointDataEntity getCheckPointById(String spotId);

        GameCheckPointDataEntity getNextCheckPoint(String itemId);
    }

    /**
     * This nested interface is named View, which hides android.view.View everywhere inside
     * CurrentContract.
     */
    interface View extends BaseView {
        void showMissionDialog();

        void loadCheckPointData(List<GameCheckPointDataEntity> list);

        void loadMapData(GameMapDataEntity mapData);

        void loadLinePointData(List<GameLinePointDataEntity> list);

        void loadSpotData(List<GameSpotDataEntity> spotDataList);

        void showMapAndUI();

        void updateMapMark(int id, MapMarkEntity marker);

        void loadDialogDataSuccess(List<GameDialogDataEntity> dialogList);

        void showPlayerOutOrInDialog(int type);

        void showGameQuitDialog(GameExitDataEntity gameExitData);

        void showGameTipsView(String title, String tipsContent);

        /**
         * The two geofence callbacks take no arguments, so the View learns only whether the player
         * entered or left, not which fence.
         */
        void GeoFenceIn();

        void GeoFenceOut();

        void getNextSpotPointSuccess(GameCheckPointDataEntity entity);

        void getNextSpotPointFail();

        /**
         * The getPrize flag travels with the passed check point, and the two NPC word callbacks
         * below carry the same flag.
         */
        void spotPointPassSuccess(GameCheckPointDataEntity entity,boolean getPrize);

        void spotPointPassFail();

        void onSocketConnected();

        void onSocketReceivePacketEnd(String content);

        void onSocketDisconnected();

        void changeCamera(LatLng myPoing);

        void showOrHideToolsView(int type);

        void getNpcWordContentSuccess(List<GameNpcWordEntity> gameNpcWordEntities, boolean getPrize);

        void showLoading();

        void dismissLoading();

        void showGuideView(int type);

        void dismissGuideView(int type);

        void showGameContinueView(List<GameCheckPointDataEntity> checkPointDataEntityList);

        void showGameSocketDisConnectDialog();

        void loadIconData(GameIconDataEntity entity);

        /**
         * The last two values are the stored gold count and share URL of the saved game.
         */
        void getLocalToolsListSuccess(List<GameToolsEntity> gameToolsEntities, int currentGoldCount,String shareUrl);

        void toolsUseSuccess();

        void toolsUseFail();

        void showNpcWordDialog(int type,boolean isEnterWordScript);

        void showSpotDetailsView(GameSpotDataEntity spotDetailsEntity);

        void showSpotDetailsFail();

        void addMapMark(GameCheckPointDataEntity entity, boolean showPrizeBox, boolean showRoute);

        void getNpcWordContentFail(boolean getPrize);

        void addGameToolsItem(List<GameToolsEntity> gameToolsEntities);

        void btnExploreClick();

        /**
         * Uses the fully qualified android.view.View because the plain name View here refers to
         * the enclosing nested interface.
         */
        android.view.View getGameToolsItemView(GameToolsEntity entity);

        void addGroundOverlay();

        void onLocationChanged(LatLng loc);

        void updatePlayerPosition(LatLng latLng);

        void getSpotPassMsg();

        void socketLoginSuccess();

        void showUserInfo(UserEntity userEntity);

        void getSpotPassAwardSuccess(GameAwardEntity gameGoldAwardEntity);

        void getSpotPassAwardError();

        void getSpotPassGoldSuccess(int count);

        void getSpotPassGoldError();

        void goToDetailsPager();

        void showGameOutDialog();

        void showGamePauseDialog();
    }
}
