/*
 * Defines the contract for the activity start screen, which sets up a single or team game room.
 * The presenter checks login and any ongoing activity, loads activity details, checks team
 * authorization and resources, finds or creates a student troop, and creates team rooms or new
 * rooms. The view declares matching success and fail callbacks for these steps, along with
 * dialogs, loading toggles and section switching. Some presenter methods return their answer
 * directly (login status, record checks, built settings, the user) instead of going through the
 * view. The view also returns its Activity for presenter calls that need one.
 */
package com.lorverix.sportstravel.app.dxhome.contract;

import android.app.Activity;

import com.lorverix.sportstravel.app.dxhome.custom.IWebView;
import com.lorverix.sportstravel.app.dxhome.entity.I.DxGameDetails;
import com.lorverix.sportstravel.app.dxhome.entity.I.DxGamingInfoEntity;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxActDetailsData;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxResourceCheck;
import com.lorverix.sportstravel.app.student.model.TeamRoomTroopStructEntity;
import com.lorverix.sportstravel.entity.DownloadUrlEntity;
import com.lorverix.sportstravel.entity.ResourceEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.entity.dx.DxTeamSettingEntity;
import com.lorverix.sportstravel.entity.team.TeamRoomEntity;
import com.lorverix.sportstravel.zBase.activity.view.IBaseContract;

import java.util.List;

/**
 * 创建房间
 */
public interface DxStartContract {

    /**
     * DxStartContract does not extend IBaseContract, so the base interfaces are named through
     * IBaseContract here. View refers to the nested View declared below, which Java allows within
     * the same enclosing interface.
     */
    interface Presenter extends IBaseContract.IBasePresenter<View> {

        void checkOngoingActivity();

        void getActDetails(String id);

        void clearTeamManageRoom();

        /**
         * Answers synchronously with a boolean for the given Activity, unlike most presenter
         * methods, which report back through the view.
         */
        boolean isLogin(Activity activity);

        void continueSingleGame(Activity activity);

        /**
         * 判断是学生团队还是其他团队
         * @param teamId
         */
        void getAuthFlagAndResource(String teamId, String actId, String gameId);

        /**
         * The view's studentTroopExisted and createStudentTroopSuccess both carry a
         * TeamRoomTroopStructEntity for the troop found or created.
         */
        void checkStudentTroop(String teamId);

        void createStudentTroop(String roomId);

        /**
         * Returns a String, while checkSingGameRecord below returns a boolean for the same roomId
         * and userId pair.
         */
        String checkTeamRoomRecord(String roomId, String userId);

        boolean checkSingGameRecord(String roomId, String userId);

        void createTeamGameRoom(String pwd, String nickName, int num, int myMemberType);

        /**
         * Takes only a team id; on the view, createNewDxRoomSuccess carries a DxRoomEntity and
         * createNewDxRoomFail carries a code and a message.
         */
        void createNewDxRoom(String teamId);

        DxTeamSettingEntity createTeamSetting(DxGameDetails details);

        /**
         * Takes an existing room along with a chosen line and game details, and returns a
         * DxRoomEntity, which the caller uses as the resulting room.
         */
        DxRoomEntity updateSetting(String teamId, DxActDetailsData.LineListBean message, DxRoomEntity room, DxGameDetails details);

        void checkResourceIfNeed(ResourceEntity entity, String url);

        UserEntity getUserEntity();
    }

    interface View extends IBaseContract.IBaseView {

        void showSelectMemberTypeDialog();

        void initWeb();

        void initTitle();

        void initScroller();

        void initDialog();

        void selectDetail();

        void selectLine();

        void selectNotice();

        void clickStartGame();

        void showReliefView();

        void setWebViewSetting(IWebView webView);

        void showGameDetails(DxGameDetails details);

        void showGameDetailsFail();

        void showWeb(String label, String content);

        void showNameAndPicture(String name, String picture);

        void showLineList(List<DxActDetailsData.LineListBean> list);

        void resetCurrentLineData(int position);

        void createTeamGameRoomSuccess(TeamRoomEntity room);

        void createTeamGameRoomFail(int code, String msg);

        void createNewDxRoomSuccess(DxRoomEntity roomEntity);

        void createNewDxRoomFail(int code, String msg);

        void showDxContinueDialog(boolean isTeam, DxRoomEntity entity);

        void checkIsNeedAutoGoTeam();

        void showInvitationDialog(int id);

        void checkSingleGameSuccess(boolean isSame, boolean isTeam, DxRoomEntity roomEntity);

        void createTeamRoom();

        void createSingleRoom();

        void showLoading();

        void hideLoading();

        void goGame(boolean isTeam);

        void showResourceDownloadTipsDialog(DownloadUrlEntity urlEntity, int type);

        void setResourceCheckDetail(DxResourceCheck bean);

        Activity getActivity();

        /**
         * Takes a boxed Long, so a null value can be passed in.
         */
        void ShowCountDown(Long l);

        void studentTroopExisted(TeamRoomTroopStructEntity troop);

        void createStudentTroopSuccess(TeamRoomTroopStructEntity troop);

        void checkOngoingActivitySuccess(DxGamingInfoEntity infoEntity);

        void checkIsNeedUpLoad(String url, int type);

        void upLoadCreateRoom(String url, int type);
    }
}
