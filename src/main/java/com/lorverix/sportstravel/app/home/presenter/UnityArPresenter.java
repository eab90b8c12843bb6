/*
 * Drives the AR scan flow. getTargetInfo stores the service's ArInfoEntity in mArInfoEntity, and
 * judgeType routes it by scan type to a model download, a skip, a return to the index, a mini-game
 * module or platform AR video. Model and game-scene downloads share one download manager, and each
 * sets its listener just before starting. A download is told to clean first when the modify time
 * stored in SharedPreferences differs from the entity's; the new time is saved after unzipping.
 */
package com.lorverix.sportstravel.app.home.presenter;

import android.support.annotation.NonNull;

import com.lorverix.sportstravel.app.home.model.UnityArService;
import com.lorverix.sportstravel.app.home.model.UnityArServiceImpl;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyUnityMessageUtils;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.ArInfoEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.resource.UnityModelDownloadManage;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

public class UnityArPresenter implements UnityArContract.Presenter {

    @NonNull
    private UnityArContract.View mUnityArView;

    @NonNull
    private UnityArService mUnityArService;

    /**
     * Shared by the model path and the game-scene path; each one sets its own listener right
     * before startDownload.
     */
    UnityModelDownloadManage mUnityModelDownloadManage;

    /**
     * 请求识别物模型到的信息
     */
    private ArInfoEntity mArInfoEntity;

    public UnityArPresenter(@NonNull UnityArContract.View view) {
        this.mUnityArView = view;
        mUnityArService = new UnityArServiceImpl();
        mUnityModelDownloadManage = new UnityModelDownloadManage();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public ArInfoEntity getArInfoEntity() {
        return mArInfoEntity;
    }

    @Override
    public void getTargetInfo(String targetId, int type) {
        // On success the entity is stored before judgeType runs, because judgeType and both
        // download methods read mArInfoEntity rather than a parameter. On error the field keeps
        // whatever an earlier lookup left.
        mUnityArService.getTargetInfo(targetId, type, "", new ResponseListener<ArInfoEntity>() {
            @Override
            public void error(int code, String msg) {
                mUnityArView.getTargetModelFail(msg);
            }

            @Override
            public void success(ArInfoEntity data) {
                mArInfoEntity = data;

                judgeType();

            }
        });
    }

    /**
     * 扫描类型
     */
    private void judgeType() {

        if (MyObjectUtils.isNotEmpty(mArInfoEntity)) {

            // Example: scanType 3 with a blank model URL or isShowModel 0 sends a continue message
            // to Unity. scanType 8 in the same state returns to the index. An unlisted value such
            // as 1 goes straight to downloadTargetModel, which fails if the URL is blank.
            switch (mArInfoEntity.getScanType()) {

                // 下载ar模型
                case 2:
                case 3:

                    if (StringUtil.isBlank(mArInfoEntity.getModelUrl()) || mArInfoEntity.getIsShowModel() == 0) {
                        // 无模型 直接跳过
                        MyUnityMessageUtils.continueClick();
                    } else {
                        downloadTargetModel();
                    }
                    break;

                case 8:

                    // 下载ar模型
                    if (StringUtil.isBlank(mArInfoEntity.getModelUrl()) || mArInfoEntity.getIsShowModel() == 0) {
                        // 无模型 直接返回
                        mUnityArView.gameLoadReturnIndex();
                    } else {
                        downloadTargetModel();
                    }

                    break;
                // 小游戏
                case 6:

                    // 模型key值
                    String gameName = mArInfoEntity.getGameName().toLowerCase();
                    if (gameName.equals("kmgame")) {
                        mUnityArView.showKMModule(mArInfoEntity);
                    } else if (gameName.equals("moneycatgame")) {
                        // 招财猫游戏
                        mUnityArView.showZCMModule(mArInfoEntity);
                    } else {
                        mUnityArView.getTargetModelFail("请扫描正确的景点哦!");
                    }

                    break;
                // 平台AR
                case 7:
                    mUnityArView.showPlatformArVideo(mArInfoEntity);
                    break;

                default:
                    downloadTargetModel();
            }
        } else {
            mUnityArView.getTargetModelFail("请扫描正确的景点哦!");
        }

    }

    /**
     * 下载识别到的ar模型
     */
    @Override
    public void downloadTargetModel() {

        if (mArInfoEntity == null || StringUtil.isBlank(mArInfoEntity.getModelUrl())) {
            mUnityArView.getTargetModelFail("请扫描正确的景点哦!");
            return;
        }

        // cleanFirst is true when the time stored for this model id differs from the entity's
        // modify time; equal values pass false.
        boolean cleanFirst = !SharedPreferencesManager.getArModelModifyTime(MyApplication.getInstance(), mArInfoEntity.getModelId()).equals(mArInfoEntity.getModifyTime());
        // Captured so the unzip callback saves and reports the entity this download started for,
        // even if a later lookup replaces mArInfoEntity.
        final ArInfoEntity arInfoEntity = mArInfoEntity;

        mUnityModelDownloadManage.setDownloadListener(new UnityModelDownloadManage.DownloadSuccessListener() {
            @Override
            public void onLoading(int progress) {
            }

            @Override
            public void onLoaded() {

            }

            // The time is saved only after unzipping, so an interrupted download keeps the old
            // time. The next call then again passes cleanFirst true.
            @Override
            public void onUnZiped(String path) {
                // 保存unity模型最后修改时间
                SharedPreferencesManager.saveArModelModifyTime(MyApplication.getInstance(), arInfoEntity.getModelId(), arInfoEntity.getModifyTime());
                mUnityArView.getTargetModelSuccess(path, arInfoEntity);
            }

        });

        mUnityModelDownloadManage.startDownload(mArInfoEntity.getModelUrl(), mArInfoEntity.getModelName(), cleanFirst);

    }

    /**
     * 下载游戏场景
     */
    @Override
    public void downloadUnityGameScene() {

        // Without a prior successful lookup, and likewise with a blank scene URL, this returns
        // without telling the view.
        if (mArInfoEntity == null) {
            return;
        }

        if (StringUtil.isNotBlank(mArInfoEntity.getGameSceneUrl())) {
            // Same rule as for models, but keyed by the game scene file name and its own modify
            // time.
            boolean cleanFirst = !SharedPreferencesManager.getGameSceneModifyTime(MyApplication.getInstance(), mArInfoEntity.getGameSceneFileName()).equals(mArInfoEntity.getGameSceneMofifyTime());
            mUnityModelDownloadManage.setDownloadListener(new UnityModelDownloadManage.DownloadSuccessListener() {
                @Override
                public void onLoading(int progress) {
                    // Only scene downloads report progress to the view; the model download ignores
                    // it.
                    mUnityArView.gameSceneLoadingProgress(progress);
                }

                @Override
                public void onLoaded() {

                }

                @Override
                public void onUnZiped(String path) {
                    // 保存游戏场景最后修改时间
                    SharedPreferencesManager.saveGameSceneModifyTime(MyApplication.getInstance(), mArInfoEntity.getGameSceneFileName(), mArInfoEntity.getGameSceneMofifyTime());

                    MyUnityMessageUtils.setXdhdVideoPath(Constants.GAME_UNITY_MODEL_RESOURCE_PATH + mArInfoEntity.getGameSceneFileName() + "/");

                    // A gameSceneType of 1 is passed as is3D true, and any other value as false.
                    mUnityArView.gotoUnityGameScene(path, mArInfoEntity.getGameSceneType() == 1);

                }
            });

            mUnityModelDownloadManage.startDownload(mArInfoEntity.getGameSceneUrl(), mArInfoEntity.getGameSceneFileName(), cleanFirst);

        }

    }

}
