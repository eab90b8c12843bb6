/*
 * Drives the activity detail screen by turning service and local-store results into calls on one
 * view. Details are loaded first; on the forehead path the auth check hands its resource entity to
 * checkResourceIfNeed, which ends in checkGameTypeAndAuth, a download dialog or a failure
 * callback. Most requests show loading before calling the service and dismiss it in their
 * callbacks; createNewDxRoom shows none. Share text and forehead words are saved on short-lived
 * background threads, and game settings go to LocalApiClient and DxLocalApiClient. onDestroy
 * releases the service and resource checker, so no request method may be called afterwards.
 */
package com.lorverix.sportstravel.app.home.presenter;

import android.support.annotation.NonNull;

import com.lorverix.sportstravel.app.home.model.HomeActInfoService;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.ActivityCheckEntity;
import com.lorverix.sportstravel.entity.ActivityDetailsEntity;
import com.lorverix.sportstravel.entity.DownloadUrlEntity;
import com.lorverix.sportstravel.entity.GameForeheadEntity;
import com.lorverix.sportstravel.entity.ResourceEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.entity.team.TeamRoomEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.DxLocalApiClient;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.support.greendao.entity.GameGuide;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxSettingFlag;
import com.lorverix.sportstravel.support.resource.ResourceCheck;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.util.List;

import javax.inject.Inject;

/**
 * 活动信息简介、线路项目展示
 */

public class HomeActInfoPresenter implements HomeActInfoContract.Presenter {

    /**
     * Set once in the constructor; every callback in this class reports to it.
     */
    @NonNull
    private HomeActInfoContract.View mHomeActInfoView;

    /**
     * Created in the constructor and used from the resource-check callbacks; released in
     * onDestroy.
     */
    private ResourceCheck mResourceCheck;

    /**
     * Created on first use and then reused, so each updateGameFlags call overwrites the previous
     * values.
     */
    GameGuide mGameGuide;

    /**
     * Replaced with a new object on each updateNewDxSetting call.
     */
    DxSettingFlag mDxSettingFlag;

    /**
     * Set by the members injector after the constructor runs, so it is still null inside the
     * constructor.
     */
    @Inject
    @NonNull
    HomeActInfoService mHomeActInfoService;

    @Inject
    public HomeActInfoPresenter(@NonNull HomeActInfoContract.View view) {
        mHomeActInfoView = view;
        mResourceCheck = new ResourceCheck();
    }


    @Override
    public void getUserInfo() {
        // The service returns the user at once; the result goes to the success callback as it is,
        // even if null, and this class never calls getUserInfoError.
        UserEntity mUserEntity = mHomeActInfoService.getUserInfo();
        mHomeActInfoView.getUserInfoSuccess(mUserEntity);
    }

    @Override
    public void getActivityDetailsAndLines(String aid) {
        // Both the success and error callbacks dismiss this loading before notifying the view.
        mHomeActInfoView.showLoading();
        mHomeActInfoService.getActivityDetails(aid, new ResponseListener<ActivityDetailsEntity>() {
            @Override
            public void success(ActivityDetailsEntity mActivityDetailsEntity) {
                mHomeActInfoView.dismissLoading();
                mHomeActInfoView.getActivityDetailsAndLinesSuccess(mActivityDetailsEntity);
                // The view is always notified first; share content and forehead words are saved
                // only when the details carry a forehead entity.
                if (mActivityDetailsEntity != null && mActivityDetailsEntity.getGameForeheadEntity() != null) {
                    saveShareContent(mActivityDetailsEntity.getName(), mActivityDetailsEntity.getShareContent());
                    addGameForeheadWord(mActivityDetailsEntity.getGameForeheadEntity());
                }
            }

            @Override
            public void error(int code, String msg) {
                mHomeActInfoView.dismissLoading();
                mHomeActInfoView.getActivityDetailsAndLineFail(msg);
            }
        });
    }


    @Override
    public void getAuthFlagAndResource(String aid, String userId, String token, final boolean isForeHead) {
        mHomeActInfoView.showLoading();
        mHomeActInfoService.getAuthFlagAndResource(aid, userId, token, new ResponseListener<ActivityCheckEntity>() {
            @Override
            public void success(ActivityCheckEntity mActivityCheckEntity) {
                // On the forehead path loading stays shown; it is dismissed by
                // checkResourceIfNeed. If there is no resource entity it is dismissed here.
                if (isForeHead) {
                    if (mActivityCheckEntity.getResourceEntity() != null) {
                        checkResourceIfNeed(mActivityCheckEntity.getResourceEntity(),
                                mActivityCheckEntity.getResourceEntity().getSkin());
                    } else {
                        mHomeActInfoView.dismissLoading();
                        mHomeActInfoView.getResourceDownloadUrlFail();
                    }
                } else {
                    // On this path loading is not dismissed here, so the view's success handler
                    // receives it still shown.
                    mHomeActInfoView.getAuthFlagAndResourceSuccess(mActivityCheckEntity);
                }

            }

            @Override
            public void error(int code, String msg) {
                // Errors dismiss loading on both the forehead and non-forehead paths.
                mHomeActInfoView.dismissLoading();
                mHomeActInfoView.getAuthFlagAndResourceFail(msg);
            }
        });
    }

    /**
     * A locally present resource whose version check passes lets the game start. A present
     * resource that fails the check offers ResourceCheck's download URL. A missing resource offers
     * the full packet; a null entity fails at once.
     */
    @Override
    public void checkResourceIfNeed(final ResourceEntity mResourceEntity, String skin) {
        if (mResourceEntity != null) {
            // Loading is shown again even when getAuthFlagAndResource already showed it.
            mHomeActInfoView.showLoading();
            mResourceCheck.checkResourceExist(skin, new ResourceCheck.ResourceCheckListener() {
                @Override
                public void success() {
                    // True keeps loading shown and lets the view continue into the game checks.
                    if (mResourceCheck.checkResourceVersion(mResourceEntity.getActId(), mResourceEntity.getVersion())) {
                        mHomeActInfoView.checkGameTypeAndAuth();
                    } else {
                        mHomeActInfoView.dismissLoading();
                        DownloadUrlEntity mDownloadUrlEntity = mResourceCheck.getDownloadUrl(mResourceEntity);
                        // A blank URL cannot be offered for download, so it is reported as a
                        // failure instead.
                        if (StringUtil.isNotBlank(mDownloadUrlEntity.getDownloadUrl())) {
                            mHomeActInfoView.showResourceDownloadTipsDialog(mDownloadUrlEntity,
                                    mResourceEntity.getVersion());
                        } else {
                            mHomeActInfoView.getResourceDownloadUrlFail();
                        }
                    }
                }

                @Override
                public void fail() {
                    mHomeActInfoView.dismissLoading();
                    // Nothing is on disk for this skin, so the full packet is offered with its
                    // full flag set.
                    DownloadUrlEntity mDownloadUrlEntity = new DownloadUrlEntity();
                    mDownloadUrlEntity.setDownloadUrl(mResourceEntity.getFullPacketUrl());
                    mDownloadUrlEntity.setFullFlag(true);
                    mHomeActInfoView.showResourceDownloadTipsDialog(mDownloadUrlEntity,
                            mResourceEntity.getVersion());
                }
            });
        } else {
            mHomeActInfoView.getResourceDownloadUrlFail();
        }
    }

    @Override
    public void createNewDxRoom(String activityId, String lineId) {
        // No loading is shown here, so the view's room callbacks need not dismiss any.
        mHomeActInfoService.startNewDxGame(activityId, lineId, new ResponseListener<DxRoomEntity>() {
            @Override
            public void success(DxRoomEntity mDxRoomEntity) {
                mHomeActInfoView.createNewDxRoomSuccess(mDxRoomEntity);
            }

            @Override
            public void error(int code, String msg) {
                mHomeActInfoView.createNewDxRoomFail(code, msg);
            }
        });
    }

    @Override
    public void createTeamGameRoom(String groupCode, String groupName, String secretKey, int createUserId, int territoryId) {
        mHomeActInfoView.showLoading();
        mHomeActInfoService.createTeamGameRoom(
                groupCode, groupName, secretKey, createUserId, territoryId, new ResponseListener<TeamRoomEntity>() {
                    @Override
                    public void success(TeamRoomEntity mTeamRoomEntity) {
                        mHomeActInfoView.dismissLoading();
                        // A success with no body is reported as a failure with code 0 and a fixed
                        // message.
                        if (mTeamRoomEntity != null) {
                            mHomeActInfoView.createTeamGameRoomSuccess(mTeamRoomEntity);
                        } else {
                            mHomeActInfoView.createTeamGameRoomFail(0, "获取信息错误！");
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        mHomeActInfoView.dismissLoading();
                        mHomeActInfoView.createTeamGameRoomFail(code, msg);
                    }
                });
    }

    @Override
    public void updateGameFlags(ActivityDetailsEntity mActivityDetailsEntity) {
        // Null details leave the stored flags unchanged.
        if (mActivityDetailsEntity == null) {
            return;
        }
        if (mGameGuide == null) {
            mGameGuide = new GameGuide();
        }
        mGameGuide.setMusicFlag(mActivityDetailsEntity.getGameMusicFlag());
        mGameGuide.setSoundFlag(mActivityDetailsEntity.getGameSoundFlag());
        mGameGuide.setWordSoundFlag(mActivityDetailsEntity.getGameWordFlag());
        mGameGuide.setGameLocation(mActivityDetailsEntity.getLocation());
        mGameGuide.setOpenAr(mActivityDetailsEntity.getOpenAr());

        // Writes the reused object, so every field set above replaces the stored value.
        LocalApiClient.getInstance().updateSoundFlags(mGameGuide);
    }

    @Override
    public void updateNewDxSetting(ActivityDetailsEntity mActivityDetailsEntity) {
        if (mActivityDetailsEntity == null) {
            return;
        }
        mDxSettingFlag = null;
        // A new object on each call, so no value from an earlier activity carries over.
        mDxSettingFlag = new DxSettingFlag();
        mDxSettingFlag.setMusicFlag(mActivityDetailsEntity.getGameMusicFlag());
        mDxSettingFlag.setSoundFlag(mActivityDetailsEntity.getGameSoundFlag());
        mDxSettingFlag.setWordSoundFlag(mActivityDetailsEntity.getGameWordFlag());
        mDxSettingFlag.setPositionFlag(mActivityDetailsEntity.getPositionFlag());

        mDxSettingFlag.setCloudFlag(mActivityDetailsEntity.isCloud());
        mDxSettingFlag.setOpenNext(mActivityDetailsEntity.isOpenNext());
        mDxSettingFlag.setActId(mActivityDetailsEntity.getAid());

        // 当语音总开关关闭时，停止播放语音
        if (!mActivityDetailsEntity.isVoiceEnable()) {
            mDxSettingFlag.setWordSoundFlag(2);
        }
        // A disabled orientation switch forces the position flag to 2, just as a disabled voice
        // switch does for word sound above.
        if (!mActivityDetailsEntity.isOrientationEnable()) {
            mDxSettingFlag.setPositionFlag(2);
        }
        DxLocalApiClient.getInstance().updateDxSettingFlag(
                mDxSettingFlag.getActId(), mDxSettingFlag, mDxSettingFlag.getLineId());
    }

    @Override
    public void clearNewDxLocalData(String activityId, String lineId) {
        // Clears the local data stored for this activity and line.
        DxLocalApiClient.getInstance().clearLocalData(activityId, lineId);
    }


    @Override
    public void saveShareContent(final String actName, final String content) {
        // Both values must be non-blank; otherwise nothing is saved and no thread starts.
        if (StringUtil.isNotBlank(content) && StringUtil.isNotBlank(actName)) {
            // The method returns before the save finishes.
            new Thread() {
                @Override
                public void run() {
                    // Replaces every 【scenic】 placeholder; for example "Visit 【scenic】" with
                    // actName "Park A" is saved as "Visit Park A".
                    String shareContent = content.replace("【scenic】", actName);
                    SharedPreferencesManager.saveActivityShareContent(
                            MyApplication.getInstance(), shareContent);
                }
            }.start();

        }
    }

    @Override
    public void addGameForeheadWord(GameForeheadEntity mGameForeheadEntity) {
        // A null entity or an empty word list starts no thread.
        if (mGameForeheadEntity != null && MyListUtils.isNotEmpty(mGameForeheadEntity.getWordList())) {
            // Captured as final so the background thread can use it.
            final List list = mGameForeheadEntity.getWordList();
            new Thread() {
                @Override
                public void run() {
                    LocalApiClient.getInstance().addForeheadWordList(list);
                }
            }.start();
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
        // Service calls after this point would dereference null.
        mResourceCheck = null;
        mHomeActInfoService = null;
    }
}
