/*
 * Contract for the team admin's main screen. The Presenter is what the screen calls to log the
 * admin in, manage the socket, rename the admin or activity, close the room and start the game.
 * The View is what the presenter calls back with login success, socket state, activity details and
 * the count of ready troops. TeamAdminMainPresenter implements Presenter and drives the View from
 * its bus handlers.
 */
package com.lorverix.sportstravel.app.team.zs.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.app.team.zs.event.TeamActionEvent;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.team.TeamLoginEntity;
import com.lorverix.sportstravel.entity.team.TeamRoomEntity;
import com.lorverix.sportstravel.entity.team.TeamTroopsEntity;
import com.lorverix.sportstravel.support.eventbus.team.TeamSocketConnectEvent;

import java.util.List;

/**
 * @description : 队长主界面
 */
public interface TeamAdminMainContract {
    /**
     * In TeamAdminMainPresenter, showTroopsStatus receives false and a zero count when there is no
     * troop list.
     */
    interface View extends BaseView {
        //登录成功
        void loginSuccess();
        //显示退出房间对话框
        void showRoomQuiteDialog();
        //显示编辑用户名对话框
        void showUserNameEditDialog();
        //显示队伍情况（队伍数量，是否准备完毕）
        void showTroopsStatus(boolean status,String text);
        //获取用户信息成功
        void getUserInfoSuccess(UserEntity mUserEntity);
        //活动详情
        void showActivityDetails(ActivityEntity activityEntity);
        //发车确认
        void showGameBeginConfirmDialog(int num);

        //显示加载等信息
        void showLoading();

        /**
         * The presenter pairs this with showLoading from connectSocket, but calls it only after a
         * non-null login result, not when the socket connects.
         */
        void dismissLoading();
        //socket连接状态
        void socketConnected();
        /**
         * Called when a TeamSocketConnectEvent reports no connection; showSocketDisconnectDialog
         * is a separate call that TeamAdminMainPresenter does not make itself.
         */
        void socketDisconnected();

        //显示连接错误信息dialog
        void showSocketDisconnectDialog();
    }

    interface Presenter extends BasePresenter {
        //队长登录请求
        void adminLogin(String TeamRoomCode, String TeamKey, double Lat, double Lng);
        //队长登录成功
        void adminLoginSuccess(TeamLoginEntity mTeamLoginEntity);
        //请求队长信息
        void getUserInfo();
        //向本地保存小组赛房间信息
        void addTeamRoomInfoToLocal(TeamRoomEntity teamRoomInfo);
        //清除已保存本地的小组赛房间信息
        void clearLocalTeamRoomInfo();
        //判断全体队伍是否已准备好
        void checkTroopsStatus(List<TeamTroopsEntity> TeamRoomTroopStruct);
        //退出房间
        void roomClose(String RoomId, String UserId);
        //修改活动名称
        void modifyActName(String ActID, String Content);
        //修改队长名称
        void modifyAdminUserName(String UserID, String Content);
        //开始赛事
        void startGame(String teamRoomId, int typeID);
        //连接socket
        void connectSocket();
        //关闭socket
        void disconnectSocket();
        //更新socket连接状态
        void socketStatus(TeamSocketConnectEvent socketConnectEvent);
        //收到Socket事件
        void receiveSocketAction(TeamActionEvent actionEvent);
    }
}
