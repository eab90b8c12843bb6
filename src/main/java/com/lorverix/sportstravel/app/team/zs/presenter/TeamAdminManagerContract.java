/*
 * Contract for the team admin's management screen. The View receives room details, pass or fail
 * results for line changes, starting, stopping and breaking up the room, socket state and room
 * data changes. The Presenter offers the matching requests, plus socket setup, close and
 * reconnect.
 */
package com.lorverix.sportstravel.app.team.zs.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.app.team.zs.event.TeamRoomDataChangeEvent;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.team.TeamInfoEntity;

public interface TeamAdminManagerContract {
    /**
     * Each fail callback carries a String, while the success callbacks take no data;
     * receiveDataChangeEvent takes the same event type that TeamAdminMainPresenter posts on the
     * bus.
     */
    interface View extends BaseView{
        //显示房间详情
        void showRoomDetails(TeamInfoEntity teamInfoEntity);
        //初始化团队数据
        void initTeamData();
        //显示加载等信息
        void showLoading();

        void dismissLoading();
        //改线成功
        void changeLineSuccess();
        //改线失败
        void changeLineFail(String text);
        //房间数据发生更改
        void receiveDataChangeEvent(TeamRoomDataChangeEvent event);
        //选择改线
        void showLineSelectDialog();
        //开赛成功
        void startGameSuccess();
        //开赛失败
        void startGameFail(String error);
        //关赛成功
        void stopGameSuccess();
        //关赛失败
        void stopGameFail(String error);
        //解散房间成功
        void breakRoomSuccess();
        //解散房间失败
        void breakRoomFail(String error);
        //获取用户信息成功
        void getUserInfoSuccess(UserEntity mUserEntity);
        //显示队伍状态
        void checkTroopsStatus();
        //显示确定解散房间窗口
        void showRoomQuiteDialog();
        //显示编辑用户名对话框
        void showUserNameEditDialog();
        //显示发车提醒
        void showGameBeginConfirmDialog(int num);
        //房间被删除
        void roomDeleted();
        //socket连接状态
        void socketConnected();
        /**
         * socketConnected and socketDisconnected report state only; showing the error is the
         * separate showSocketDisconnectDialog call.
         */
        void socketDisconnected();
        //显示连接错误dialog
        void showSocketDisconnectDialog();
        //请求房间详情失败
        void getRoomDetailsFail(String response);
    }

    /**
     * changeLine takes the troop id before the line id, the reverse of
     * TeamManagerService.changeLine(lineId, troopsId), so forwarding to the service needs them
     * swapped; troop status and close type are passed as Strings.
     */
    interface Presenter extends BasePresenter{
        //添加小组赛房间信息
        void addTeamManageRoom(String TeamRoomID, String TeamRoomTroopID,
                               String TroopsStatus,String CloseType);
        //清除此队伍信息
        void clearTeamManageRoom(String TeamRoomTroopID);
        //修改队伍状态
        void updateTeamManageRoomCloseType(String TeamRoomID, String TeamRoomTroopID,
                                           String TroopsStatus);
        //请求房间详情
        void getTeamRoomDetails(String teamRoomID,String troopsId);
        //请求队长信息
        void getUserInfo();
        //修改队长名称
        void modifyAdminUserName(String UserID, String Content);
        //修改队伍路线
        void changeLine(String TeamRoomTroopID, String LineID);
        //开赛
        void startGame(String teamRoomID);
        //关赛
        void stopGame(String teamRoomID);
        //解散房间
        void breakRoom(String teamRoomID);
        //初始化socket
        void initWebSocketClient(String socketURL);
        //关闭socket连接
        void closeSocket();
        //socket重连
        void reConnectSocket();

    }
}
