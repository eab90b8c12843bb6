/*
 * Declares the presenter and view pair for a spot game screen using AR scanning. The presenter
 * loads icon data, checks the player's distance to a game spot and loads tools data, and the view
 * receives each result along with scan, AR content, guide and dialog actions.
 */
package com.lorverix.sportstravel.app.current.presenter;

import com.amap.api.maps.model.LatLng;
import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.game.GameIconDataEntity;
import com.lorverix.sportstravel.support.greendao.entity.GameTools;

import java.util.List;

public interface CurrentGameContract {
    interface Presenter extends BasePresenter {
        void getIconData(String uniqueCode);

        /**
         * Takes two AMap LatLng points, an item id and a type int; the result comes back as
         * checkSpotDistanceSuccess or checkSpotDistanceFail with the same item id.
         */
        void checkSpotDistance(LatLng myPoint,LatLng gameSpot, int itemId,int Type);

        void getGameToolsData(String userId,String deviceCode);
    }

    interface View extends BaseView {

        void loadIconSuccess(GameIconDataEntity gameIconData);

        void hideScanView();

        void hideARContent();

        void dismissGuideView();

        void showScanView();

        /**
         * Position and size are given as float arrays beside the icon name.
         */
        void showARContent(String iconName, float[] position, float[] size);

        void initEasyAR();

        void startARScan();

        void showGuardImageView();

        void checkSpotDistanceSuccess(int itemId);

        /**
         * The failure callback carries a String along with the item id.
         */
        void checkSpotDistanceFail(String invalid, int itemId);

        void spotGameBegin();

        void sendGameEnterJs(boolean isInGameKey);

        void showGuideView();

        /**
         * Delivers GameTools entities, the same type CurrentService reads from local storage.
         */
        void getGameToolsDataSuccess(List<GameTools> list);

        void showBackToMapDialog();

        void stopARScan();
    }
}
