/*
 * Runs the forehead AR game presenter. It reads the NPC word list from LocalApiClient and fetches
 * AR target info through UnityArService. After that it downloads and unzips the target model with
 * UnityModelDownloadManage, then hands the unzipped path to the view. SharedPreferences store when
 * the target was fetched and the modify time of each model id. A stored time that differs from the
 * server's makes startDownload run with its update flag set. Lifecycle hooks are empty.
 */
package com.lorverix.sportstravel.app.current.presenter;

import android.support.annotation.NonNull;

import com.lorverix.sportstravel.app.home.model.UnityArService;
import com.lorverix.sportstravel.app.home.model.UnityArServiceImpl;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.ArInfoEntity;
import com.lorverix.sportstravel.entity.game.GameNpcWordEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.support.resource.UnityModelDownloadManage;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.util.List;

public class CurrentForeheadGamePresenter implements CurrentForeheadGameContract.Presenter {
    /**
     * The view is held for the presenter's whole life and is never cleared, because onDestroy does
     * nothing.
     */
    CurrentForeheadGameContract.View mView;
    UnityModelDownloadManage mUnityModelDownloadManage;
    @NonNull
    private UnityArService mUnityArService;

    public CurrentForeheadGamePresenter(CurrentForeheadGameContract.View view) {
        this.mView = view;
        // Both helpers are created once in the constructor and reused for every request.
        mUnityArService=new UnityArServiceImpl();
        mUnityModelDownloadManage=new UnityModelDownloadManage();
    }

    @Override
    public void getNpcwrodList() {
        // Reads the word list synchronously and passes it to the view, null or empty included,
        // without checking it.
        List<GameNpcWordEntity> gameNpcWordEntityList = LocalApiClient.getInstance().getForeheadWordList();
        mView.getNpcWordListSuccess(gameNpcWordEntityList);

    }

    @Override
    public void getTargetInfo(String uniqueCode, int userId) {
        // The third argument is passed as an empty string.
        mUnityArService.getTargetInfo(uniqueCode,userId, "", new ResponseListener<ArInfoEntity>() {
            @Override
            public void success(ArInfoEntity arInfoEntity) {
                // Records the fetch time under the unique code as soon as the target info arrives,
                // before any download has started.
                SharedPreferencesManager.saveArModelTime(MyApplication.getInstance(), System.currentTimeMillis(), uniqueCode);
                downloadTargetModel(arInfoEntity);


            }

            @Override
            public void error(int code, String mag) {
                // On error only the loading state is cleared, and the code and message are
                // ignored.
                mView.dismissLoading();
            }
        });
    }

    @Override
    public void downloadTargetModel(ArInfoEntity arInfoEntity) {
        // A null entity or a blank model URL skips the download and only dismisses loading, so the
        // view never gets getTargetModelSuccess.
        if (arInfoEntity != null&& StringUtil.isNotBlank(arInfoEntity.getModelUrl())) {
            // Compares the stored modify time for this model id with the server's. For example,
            // stored A and server B gives true, so startDownload is asked to update.
            boolean isUpdata=!SharedPreferencesManager.getArModelModifyTime(MyApplication.getInstance(),arInfoEntity.getModelId()).equals(arInfoEntity.getModifyTime());
            // The listener is set before startDownload so it is in place when the download reports
            // back.
            mUnityModelDownloadManage.setDownloadListener(new UnityModelDownloadManage.DownloadSuccessListener() {
                @Override
                public void onUnZiped(String filePath) {
                    // The new modify time is saved only after unzipping. If the download stops
                    // before that, the old time stays, and the next call again finds a mismatch
                    // and sets the update flag.
                    SharedPreferencesManager.saveArModelModifyTime(MyApplication.getInstance(),arInfoEntity.getModelId(),arInfoEntity.getModifyTime());
                    mView.getTargetModelSuccess(filePath,arInfoEntity);
                }

                @Override
                public void onLoading(int progress) {

                }

                @Override
                public void onLoaded() {

                }
            });
            // Passes the model URL, the model name and the update flag computed above.
            mUnityModelDownloadManage.startDownload(arInfoEntity.getModelUrl(),arInfoEntity.getModelName(),isUpdata);
        } else {
            mView.dismissLoading();
        }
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
}
