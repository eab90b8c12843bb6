/*
 * Declares the contract for an AR game screen. The View side covers scanning, the flashlight, AR
 * model display, spot distance results, game tools, icons, guides and a web view game. The
 * Presenter side fetches icons and tools, checks distance to a spot, and looks up and downloads
 * target models. In CurrentUnityGamePresenter, a distance check ends in checkSpotDistanceSuccess
 * or checkSpotDistanceFail, and a target lookup ends in getTargetModelSuccess or
 * getTargetModelFail.
 */
package com.lorverix.sportstravel.app.current.presenter;

import com.amap.api.maps.model.LatLng;
import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.ArInfoEntity;
import com.lorverix.sportstravel.entity.game.GameIconDataEntity;
import com.lorverix.sportstravel.support.greendao.entity.GameTools;

import java.util.List;

public interface CurrentUnityGameContract {

    interface View extends BaseView {

        void sendMediaIntent(int mediaType);

        void initScanTimeoutTipsTask();

        void flashLightSwitch(int screenOn);


        void showScanView();

        void hideScanView();

        void checkShowARType(int gameType);

        void checkSpotDistanceSuccess(int mNowSpotId);

        /**
         * The string is the distance truncated to a whole number, and the int is the check type
         * passed to checkSpotDistance.
         */
        void checkSpotDistanceFail(String s, int mNowSpotId);

        void getGameToolsDataSuccess(List<GameTools> gameToolsList);

        void initArOverTimer();

        void showUnityModel(String modelPath, int pattern, int showAnyway, int targetType);

        /**
         * Receives the unpacked model path, the entity's pattern and the flag given to the lookup.
         */
        void getTargetModelSuccess(String modelPath, int pattern, int showAnyway);

        void getTargetModelFail(String errorMsg);

        void addUnityArContent();

        void loadIconSuccess(GameIconDataEntity entity);

        void initWebView();

        void showGuardImageView();

        void showGuideView();

        void dismissGuideView();

        void startWebViewGame();

    }

    interface Presenter extends BasePresenter {

        void getIconData(String id);

        void getGameToolsData(String uid, String mapId);

        /**
         * In CurrentUnityGamePresenter, isDebug equal to 1 makes the spot count as in range.
         */
        void checkSpotDistance(LatLng playerPosition, LatLng spotPosition, int range, int checkType, int isDebug);

        void getTargetInfo(String targetCode, int codeType, String gameId, int mCurrentMode);

        /**
         * The presenter acts only on a non-null entity with a non-blank model URL and does nothing
         * otherwise.
         */
        void downloadTargetModel(final ArInfoEntity arInfoEntity, final int mCurrentMode);
    }
}
