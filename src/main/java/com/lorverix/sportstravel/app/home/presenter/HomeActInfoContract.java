/*
 * Declares the contract between the activity detail screen and its presenter. The presenter loads
 * details and lines, checks authorization and the local game resource, creates team and Dx rooms,
 * and stores game settings, share text and forehead words locally. The view gets success and
 * failure callbacks for each step, loading toggles, navigation requests and event-bus callbacks.
 */
package com.lorverix.sportstravel.app.home.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.app.team.zs.event.TeamDeleteEvent;
import com.lorverix.sportstravel.entity.ActivityCheckEntity;
import com.lorverix.sportstravel.entity.ActivityDetailsEntity;
import com.lorverix.sportstravel.entity.ActivityLineEntity;
import com.lorverix.sportstravel.entity.DownloadUrlEntity;
import com.lorverix.sportstravel.entity.GameForeheadEntity;
import com.lorverix.sportstravel.entity.ResourceEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.entity.team.TeamRoomEntity;
import com.lorverix.sportstravel.support.eventbus.event.ActivityLoginEvent;
import com.lorverix.sportstravel.support.eventbus.event.LoginOutInGameEvent;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxRoom;

/**
 * 首页活动信息契约类
 */

public interface HomeActInfoContract {

    interface View extends BaseView {

        void dismissLoading();

        void getActivityDetailsAndLineFail(String msg);

        void getActivityDetailsAndLinesSuccess(ActivityDetailsEntity mActivityDetailsEntity);

        void showActivityLineInfo(ActivityLineEntity lineEntity);

        void gotoForeheadActivity();

        void gotoOldThemeAndDxActivity();

        void showLoading();

        void getAuthFlagAndResourceFail(String msg);

        void getAuthFlagAndResourceSuccess(ActivityCheckEntity mActivityCheckEntity);

        /**
         * In HomeActInfoPresenter the version is the resource entity's version, and the entity
         * carries either an incremental URL from ResourceCheck or the full packet URL with its
         * full flag set.
         */
        void showResourceDownloadTipsDialog(DownloadUrlEntity downloadUrlEntity, int version);

        void getUserInfoSuccess(UserEntity userEntity);

        void getUserInfoError();

        void createTeamGameRoomSuccess(TeamRoomEntity teamRoomEntity);

        void createTeamGameRoomFail(int code, String msg);

        /**
         * HomeActInfoPresenter calls this when there is no resource entity or ResourceCheck
         * returns a blank download URL, and dismisses loading first only where the check had shown
         * it.
         */
        void getResourceDownloadUrlFail();

        void createNewDxRoomSuccess(DxRoomEntity mDxRoomEntity);

        void createNewDxRoomFail(int code, String msg);

        void showDxContinueDialog(DxRoom dxRoom);

        void goToNewDxGameActivity(int opType);

        /**
         * HomeActInfoPresenter calls this once the local resource exists and passes its version
         * check, with loading still shown.
         */
        void checkGameTypeAndAuth();

        void initSceneDetailsViewPager();

        void initLineSelectViewPager();

        void checkTeamCodeAndCreateRoom();

        void activityLoginCallBack(ActivityLoginEvent mEvent);

        void loginOutInGameCallBack(LoginOutInGameEvent mEvent);

        void teamRoomDeleteCallBack(TeamDeleteEvent mEvent);
    }

    interface Presenter extends BasePresenter {

        void getActivityDetailsAndLines(String aid);

        /**
         * With isForeHead true, HomeActInfoPresenter sends the result into checkResourceIfNeed
         * instead of getAuthFlagAndResourceSuccess.
         */
        void getAuthFlagAndResource(String aid, String id, String token, boolean isForeHead);

        void checkResourceIfNeed(ResourceEntity mResourceEntity, String skin);

        void createNewDxRoom(String activityId, String lineId);

        void createTeamGameRoom(String groupCode, String groupName, String secretKey, int createUserId, int territoryId);

        /**
         * Writes the detail's music, sound, word-sound, location and AR flags to the local game
         * guide store.
         */
        void updateGameFlags(ActivityDetailsEntity mActivityDetailsEntity);

        /**
         * Writes the detail's Dx settings to the local Dx store; a disabled voice or orientation
         * switch forces that flag to 2.
         */
        void updateNewDxSetting(ActivityDetailsEntity mActivityDetailsEntity);

        void getUserInfo();

        void clearNewDxLocalData(String activityId, String lineId);

        void saveShareContent(String shareName, String shareContent);

        void addGameForeheadWord(GameForeheadEntity mGameForeheadEntity);


    }

}
