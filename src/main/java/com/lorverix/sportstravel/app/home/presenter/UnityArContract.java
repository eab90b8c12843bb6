/*
 * Contract for the AR screen. The presenter looks up a scanned target by key or URL, downloads its
 * model or game scene, and exposes the entity it looked up through getArInfoEntity. The view gets
 * callbacks for model results, the two mini-game modules, platform AR video, scene download
 * progress, returning to the index, and entering a game scene.
 */
package com.lorverix.sportstravel.app.home.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.ArInfoEntity;

/**
 * des: 终端AR
 */

public interface UnityArContract {

    interface View extends BaseView {

        void getTargetModelSuccess(String unityModelDir, ArInfoEntity arInfoEntity);

        void getTargetModelFail(String msg);

        void showKMModule(ArInfoEntity arInfoEntity);

        void showZCMModule(ArInfoEntity arInfoEntity);

        void showPlatformArVideo(ArInfoEntity arInfoEntity);

        void showLoading();

        void dismissLoading();

        void gameLoadReturnIndex();

        void gameSceneLoadingProgress(int pressent);

        void checkPermission();

        void checkInvitation(String data);

        void showUnityModel(String unityModelDir, ArInfoEntity arInfoEntity);

        void checkArType();

        void gotoUnityGameScene(String gameSceneDownloadPath, boolean is3D);

        void addArContent();
    }


    interface Presenter extends BasePresenter {
        /**
         * 获取目标模型信息
         * @param type 参数类型
         * @param targetKeyOrUrl key/url
         */
        void getTargetInfo(String targetKeyOrUrl, int type);

        void downloadUnityGameScene();

        void downloadTargetModel();

        ArInfoEntity getArInfoEntity();

    }
}
