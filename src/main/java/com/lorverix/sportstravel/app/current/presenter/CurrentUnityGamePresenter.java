/*
 * Drives an AR game screen. It loads icon data and stored game tools, checks the player's distance
 * to a spot, and resolves a scanned target to a model that is downloaded and unpacked. Worker
 * threads and service callbacks post results as Messages to a static Handler that holds the
 * presenter weakly, and that Handler calls the view. Target lookups share two caches: a persisted
 * per-target fetch time and an in-memory map of the last fetched entity. Downloads go through one
 * download manager, which gets a new listener on each request. Services are created directly in
 * the constructor, with no injection.
 */
package com.lorverix.sportstravel.app.current.presenter;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.lorverix.sportstravel.app.current.model.CurrentService;
import com.lorverix.sportstravel.app.current.model.CurrentServiceImpl;
import com.lorverix.sportstravel.app.home.model.UnityArService;
import com.lorverix.sportstravel.app.home.model.UnityArServiceImpl;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.ArInfoEntity;
import com.lorverix.sportstravel.entity.game.GameIconDataEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.greendao.entity.GameTools;
import com.lorverix.sportstravel.support.resource.UnityModelDownloadManage;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CurrentUnityGamePresenter implements CurrentUnityGameContract.Presenter {

    private CurrentUnityGameContract.View mCurrentGameView;

    @NonNull
    public CurrentService mCurrentService;
    @NonNull
    public UnityArService mUnityArService;

    /**
     * Set by the Handler whenever icon data arrives; null until then.
     */
    public GameIconDataEntity mGameIconDataEntity;

    UnityModelDownloadManage mUnityModelDownloadManage;

    /**
     * Keyed by targetCode concatenated with gameId, the same key as the stored fetch time. It
     * lives only as long as this presenter, whereas the timestamp is persisted.
     */
    private final Map<String, ArInfoEntity> mTargetInfoCache = new HashMap<>();

    public CurrentUnityGamePresenter(CurrentUnityGameContract.View currentGameView) {
        mCurrentGameView = currentGameView;

        mCurrentService = new CurrentServiceImpl();

        mUnityArService = new UnityArServiceImpl();

        mUnityModelDownloadManage = new UnityModelDownloadManage();

        // MyHandler calls the no-argument Handler constructor, so it binds to the Looper of the
        // thread building the presenter, and all view callbacks from it run there.
        mHandler = new MyHandler(this);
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
    public void getIconData(final String id) {
        new Thread(){
            @Override
            public void run() {
                mCurrentService.getH5GameIconData(id, new ResponseListener<GameIconDataEntity>() {
                    @Override
                    public void success(GameIconDataEntity entity) {
                        Message msg = new Message();
                        msg.what = GETICONDATASUCCESS;
                        msg.obj = entity;
                        // Posting moves delivery off whatever thread the service calls back on.
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void error(int errorCode, String errorMsg) {

                    }
                });
            }
        }.start();
    }

    @Override
    public void getGameToolsData(final String uid, final String mapId) {
        new Thread(){
            @Override
            public void run() {
                try {
                    List<GameTools> gameToolsList = mCurrentService.getGameToolsFromLocal(uid, mapId);
                    Message msg = new Message();
                    msg.what = GETGAMETOOLSSUCCESS;
                    msg.obj = gameToolsList;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {

                }
            }
        }.start();
    }

    @Override
    public void checkSpotDistance(final LatLng playerPosition, final LatLng spotPosition, final int range, final int checkType, final int isDebug) {
        new Thread(){
            @Override
            public void run() {
                try {
                    float distance = AMapUtils.calculateLineDistance(playerPosition, spotPosition);
                    // A distance equal to range counts as allowed; for example, 100.0 against a
                    // range of 100 passes.
                    boolean isAllowed = distance <= range;

                                /*判断是否为测试账号*/
                    String phone = SharedPreferencesManager.getUserPhone(MyApplication.getInstance());
                    Log.i("gamejs", phone);
                    // If the stored phone number matches any of these values, the check passes
                    // whatever the distance.
                    if (phone.equals("99999999999") || phone.equals("88888888888") ||
                            phone.equals("10000000001") || phone.equals("77777777777") ||
                            phone.equals("13777777777") || phone.equals("13888888888") ||
                            phone.equals("13999999999") || phone.equals("10000000002") || phone.equals("10000000003")) {
                        isAllowed = true;
                    }

                    // The debug override is applied last, so it passes the check for any phone
                    // number.
                    if(isDebug==1){
                        isAllowed = true;
                    }
                    Message msg = new Message();
                    msg.what = CHECKSPOTDISTANCE;
                    msg.obj = distance;
                    // Encoded inverted: 0 for allowed, 1 for not allowed, matching how MyHandler
                    // reads it.
                    msg.arg1 = !isAllowed ? 1 : 0;
                    msg.arg2 = checkType;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {

                }
            }
        }.start();
    }

    @Override
    public void getTargetInfo(final String targetCode, final int codeType, final String gameId, final int showAnyway) {
        // Reads when this target and game pair was last fetched successfully. The key is the plain
        // concatenation of targetCode and gameId.
        long modelTime = SharedPreferencesManager.getArModelTime(MyApplication.getInstance(), targetCode + gameId);

        // Ten minutes is 600,000 ms. For example, a fetch saved 4 minutes ago gives 240,000, which
        // is not greater, so the else branch tries the in-memory entry first.
        if(System.currentTimeMillis() - modelTime > 10*60*1000) {
            mUnityArService.getTargetInfo(targetCode, codeType, gameId, new ResponseListener<ArInfoEntity>() {
                @Override
                public void success(ArInfoEntity entity) {
                    // The time is saved only on success, so after a failed fetch the next call
                    // still falls outside the window and fetches again.
                    SharedPreferencesManager.saveArModelTime(MyApplication.getInstance(), System.currentTimeMillis(), targetCode + gameId);
                    // The entity goes into both the service's cache and this presenter's map
                    // before the download check runs.
                    mUnityArService.addTargetInfoCache(entity);
                    mTargetInfoCache.put(targetCode + gameId, entity);
                    /*check if start download*/
                    downloadTargetModel(entity, showAnyway);
                }

                @Override
                public void error(int errCode, String errorMsg) {
                    mCurrentGameView.getTargetModelFail(errorMsg);
                }
            });
        } else {
            // The in-memory cache is keyed by target code and game id, like the stored timestamp.
            ArInfoEntity arInfoEntity = mTargetInfoCache.get(targetCode + gameId);
            // A cached entity with a blank model URL counts as missing, so the service is asked
            // again even inside the ten-minute window.
            if(arInfoEntity != null && StringUtil.isNotBlank(arInfoEntity.getModelUrl())) {
                downloadTargetModel(arInfoEntity, showAnyway);
            }else {
                // Same handling as the expired branch. This path also covers a new presenter
                // created within ten minutes, because its map starts empty while the stored time
                // persists.
                mUnityArService.getTargetInfo(targetCode, codeType, gameId, new ResponseListener<ArInfoEntity>() {
                    @Override
                    public void success(ArInfoEntity entity) {
                        SharedPreferencesManager.saveArModelTime(MyApplication.getInstance(), System.currentTimeMillis(), targetCode + gameId);
                        mUnityArService.addTargetInfoCache(entity);
                        mTargetInfoCache.put(targetCode + gameId, entity);
                                /*check if start download*/
                        downloadTargetModel(entity, showAnyway);
                    }

                    @Override
                    public void error(int errCode, String errorMsg) {
                        mCurrentGameView.getTargetModelFail(errorMsg);
                    }
                });
            }
        }
    }

    @Override
    public void downloadTargetModel(final ArInfoEntity arInfoEntity, final int showAnyway) {
        // A null entity or blank model URL ends the call with no view callback at all.
        if(arInfoEntity != null && StringUtil.isNotBlank(arInfoEntity.getModelUrl())) {
            String modelId = arInfoEntity.getModelId();
            String modifyTime = SharedPreferencesManager.getArModelModifyTime(MyApplication.getInstance(), modelId);

            // startDownload is true whenever the modify time stored for this model differs from
            // the entity's; equal times pass false to the manager.
            boolean startDownload = !modifyTime.equals(arInfoEntity.getModifyTime());
            // The single download manager gets a new listener on every call, and that listener
            // captures this entity and showAnyway.
            mUnityModelDownloadManage.setDownloadListener(new UnityModelDownloadManage.DownloadSuccessListener() {
                @Override
                public void onLoading(int persent) {

                }

                @Override
                public void onLoaded() {

                }

                @Override
                public void onUnZiped(String unzipPath) {
                    Log.i("unityaaa", "onUnZiped");
                    // The modify time is recorded only after unpacking. A download that never
                    // reaches this point leaves the old time in place, so the next call passes
                    // true again.
                    SharedPreferencesManager.saveArModelModifyTime(MyApplication.getInstance(), arInfoEntity.getModelId(),
                            arInfoEntity.getModifyTime());
                    // The view gets the unpacked path, the entity's pattern and the showAnyway
                    // value this call was given.
                    mCurrentGameView.getTargetModelSuccess(unzipPath, arInfoEntity.getPattern(), showAnyway);
                }
            });

            mUnityModelDownloadManage.startDownload(arInfoEntity.getModelUrl(), arInfoEntity.getModelName(), startDownload);
        }
    }


    /********************************************  Handler  *****************************************/
    private Handler mHandler;
    private static final int GETICONDATASUCCESS = 2;
    private static final int GETGAMETOOLSSUCCESS = 3;
    /**
     * Public, unlike the other two codes; all three values must stay distinct for the switch in
     * MyHandler.
     */
    public static final int CHECKSPOTDISTANCE = 1;

    /**
     * Declared static so it keeps no implicit reference to the presenter. The WeakReference lets
     * the presenter be collected while messages are still queued, and any message arriving after
     * that is dropped.
     */
    private static class MyHandler extends Handler {

        WeakReference<CurrentUnityGamePresenter> weakReference;

        public MyHandler(CurrentUnityGamePresenter activity) {
            super();
            weakReference = new WeakReference<CurrentUnityGamePresenter>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both this test and the one below cover the same case: if the presenter has been
            // collected, the message is ignored.
            if (weakReference.get() != null) {
                CurrentUnityGamePresenter presenter = weakReference == null ? null : weakReference.get();
                if (presenter == null)
                    return;

                switch (msg.what) {
                    case CHECKSPOTDISTANCE:
                        boolean isNear = msg.arg1 == 0;
                        int mNowSpotId = msg.arg2;
                        float distance = (float) msg.obj;
                        if (isNear) {
                            presenter.mCurrentGameView.checkSpotDistanceSuccess(mNowSpotId);
                        } else {
                            // Example: an out-of-range distance of 250.9 becomes the text 250,
                            // since the int cast truncates.
                            presenter.mCurrentGameView.checkSpotDistanceFail(String.valueOf((int) distance), mNowSpotId);
                        }
                        break;
                    case GETICONDATASUCCESS:
                        // The entity is stored on the presenter before the null check, so a null
                        // result also clears the field.
                        presenter.mGameIconDataEntity = (GameIconDataEntity) msg.obj;
                        if (presenter.mGameIconDataEntity != null) {
                            presenter.mCurrentGameView.loadIconSuccess(presenter.mGameIconDataEntity);
                        }
                        break;
                    case GETGAMETOOLSSUCCESS:
                        List<GameTools> gameToolsList = (List<GameTools>) msg.obj;
                        presenter.mCurrentGameView.getGameToolsDataSuccess(gameToolsList);
                        break;
                }
            }

        }
    }


}
