/*
 * Declares the presenter and view pair for the forehead AR game: the presenter loads NPC word
 * lists and AR target info and downloads the target model, and the view gets the results,
 * loading-state changes and flashlight control.
 */
package com.lorverix.sportstravel.app.current.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.ArInfoEntity;
import com.lorverix.sportstravel.entity.game.GameNpcWordEntity;

import java.util.List;

public interface CurrentForeheadGameContract {
    interface Presenter extends BasePresenter{
        void getNpcwrodList();
        /**
         * Takes the target's unique code and a numeric user id.
         */
        void getTargetInfo(String uniqueCode,int userId);
        void downloadTargetModel(ArInfoEntity arInfoEntity);
    }
    interface View extends BaseView{
        void getNpcWordListSuccess(List<GameNpcWordEntity> gameNpcWordEntityList);
        void getTargetModelSuccess(String path,ArInfoEntity arInfoEntity);
        void addUnityArContent();
        void showLoading();
        void dismissLoading();
        /**
         * Takes the flashlight switch state as an int.
         */
        void flashLightSwitch(int switchState);
    }
}
