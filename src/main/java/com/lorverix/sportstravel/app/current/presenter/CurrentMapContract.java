/*
 * Declares the contract between a map screen and its presenter. The View side receives user info,
 * player position and camera updates, map, spot, checkpoint and icon data, and fence events. The
 * Presenter side adds nothing beyond the base presenter methods.
 */
package com.lorverix.sportstravel.app.current.presenter;

import com.amap.api.maps.model.LatLng;
import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.game.GameCheckPointDataEntity;
import com.lorverix.sportstravel.entity.game.GameIconDataEntity;
import com.lorverix.sportstravel.entity.game.GameMapDataEntity;
import com.lorverix.sportstravel.entity.game.GameSpotDataEntity;

import java.util.List;

public interface CurrentMapContract {

    interface View extends BaseView {

        void showUserInfo(UserEntity userEntity);

        void updatePlayerPosition();

        /**
         * Moves the map camera to the given coordinate.
         */
        void changeCamera(LatLng latLng);

        void loadMapDataSuccess(GameMapDataEntity mapItemEntity);

        void getIntentExtra();

        void loadSpotDataSuccess(List<GameSpotDataEntity> list);

        void getFenceInf();

        void geoFenceOut();

        void initMap();

        void loadCheckPointDataSuccess(List<GameCheckPointDataEntity> data);

        void loadIconDataSuccess(GameIconDataEntity data);
    }

    /**
     * Has no extra methods, so an implementation needs only what BasePresenter requires.
     */
    interface Presenter extends BasePresenter {

    }

}
