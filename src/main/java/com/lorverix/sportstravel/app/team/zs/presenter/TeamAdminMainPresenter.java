/*
 * Drives the team admin's main screen. Login and room commands go out through
 * TeamZsSocketApiClient, and results and pushed changes come back only as HermesEventBus events
 * handled on the main thread. A TeamLoginEntity fills this presenter and TeamRoomManager, each
 * TeamActionEvent becomes a troop or member change for TeamRoomManager, and a type 6 data change
 * makes the ready count be recomputed. The constructor registers the instance on the bus and
 * onDestroy unregisters it.
 */
package com.lorverix.sportstravel.app.team.zs.presenter;

import com.lorverix.sportstravel.app.team.zs.event.TeamActionEvent;
import com.lorverix.sportstravel.app.team.zs.event.TeamRoomDataChangeEvent;
import com.lorverix.sportstravel.app.team.zs.model.TeamManagerService;
import com.lorverix.sportstravel.app.team.zs.model.TeamManagerServiceImpl;
import com.lorverix.sportstravel.entity.ActivityLineEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.team.TeamChangeEntity;
import com.lorverix.sportstravel.entity.team.TeamLoginEntity;
import com.lorverix.sportstravel.entity.team.TeamMemberEntity;
import com.lorverix.sportstravel.entity.team.TeamRoomEntity;
import com.lorverix.sportstravel.entity.team.TeamTroopsEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.TeamZsSocketApiClient;
import com.lorverix.sportstravel.support.eventbus.team.TeamSocketConnectEvent;
import com.lorverix.sportstravel.support.game.TeamRoomManager;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import android.widget.Toast;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * @description : 队长主界面
 */
public class TeamAdminMainPresenter implements TeamAdminMainContract.Presenter {

    /**
     * Last non-null login result; stays null until adminLoginSuccess runs.
     */
    public TeamLoginEntity mTeamLoginEntity;
    public List<ActivityLineEntity> mActLineList;

    private TeamAdminMainContract.View mView;
    /**
     * Reused scratch object for line and status changes; created on first need and refilled, not
     * replaced, by later actions.
     */
    private TeamTroopsEntity mTeamTroopsEntity;
    /**
     * Reused scratch object for member changes; each action overwrites only the fields it sets,
     * and the same instance is passed to TeamRoomManager every time.
     */
    private TeamMemberEntity mTeamMemberEntity;

    TeamManagerService mTeamManagerService;

    /**
     * Registering here means the subscriber methods receive events as soon as the presenter
     * exists; onDestroy must run to stop them.
     */
    public TeamAdminMainPresenter(TeamAdminMainContract.View view){
        mView=view;
        mTeamManagerService = new TeamManagerServiceImpl();
        HermesEventBus.getDefault().register(this);
    }

    @Override
    public void connectSocket() {
        // The loading state shown here is dismissed only by adminLoginSuccess; a socket connect or
        // disconnect result alone does not dismiss it.
        mView.showLoading();
        TeamZsSocketApiClient.getInstance().socketConnect();
    }

    @Override
    public void disconnectSocket() {
        TeamZsSocketApiClient.getInstance().socketDisconnect();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void socketStatus(TeamSocketConnectEvent event) {
        if(event.isConnected()){
            mView.socketConnected();
        } else {
            mView.socketDisconnected();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void adminLoginSuccess(TeamLoginEntity mTeamLoginEntity) {
        // A null result is ignored entirely, so the view keeps showing loading and no
        // login-success call is made.
        if(mTeamLoginEntity!=null) {
            this.mTeamLoginEntity = mTeamLoginEntity;
            //第一次初始化队伍状态
            checkTroopsStatus(mTeamLoginEntity.getTroopsList());
            //向房间管理类传递队伍的数据列表
            TeamRoomManager.getInstance().addTroopsList(mTeamLoginEntity.getTroopsList(),false);
            //向房间管理类传递队长的名称和头像
            TeamRoomManager.getInstance().setAdminName(mTeamLoginEntity.getAdminName());
            // By this point the ready count has already been computed from the login list, before
            // TeamRoomManager received that list.
            TeamRoomManager.getInstance().setAdminHeadImg(mTeamLoginEntity.getAdminHeadImg());
            mActLineList = mTeamLoginEntity.getActLineList();
            mView.showActivityDetails(mTeamLoginEntity.getActivityEntity());
            SharedPreferencesManager.saveActivityShareContent(MyApplication.getInstance(),
                    mTeamLoginEntity.getShareContent());
            mTeamLoginEntity.getTeamMissionEntity();
            mView.loginSuccess();
            mView.dismissLoading();
            // Type 0 is posted only after TeamRoomManager holds the login troop list; this class's
            // own receiveDataChangeEvent ignores it, since it reacts to type 6 only.
            TeamRoomDataChangeEvent dataChangeEvent = new TeamRoomDataChangeEvent();
            dataChangeEvent.setType(0);
            HermesEventBus.getDefault().post(dataChangeEvent);
        }
    }

    //处理Socket推送的队伍、队员变化事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void receiveSocketAction(TeamActionEvent actionEvent){
        // Events with no change entity are dropped; the action string picks the branch, and an
        // unknown action falls through with no effect.
        if(actionEvent!=null&&actionEvent.getTeamChangeEntity()!=null){
            TeamChangeEntity changeEntity = actionEvent.getTeamChangeEntity();
            String action = changeEntity.getAction();
            if(action.equals(TeamChangeEntity.TYPE_ACTION_ADD_CAPTAIN)){
                //添加队长
                if(mTeamMemberEntity==null) {
                    mTeamMemberEntity = new TeamMemberEntity();
                }
                // The captain branch sets member type 2 with change code 1; the member branch
                // below sets type 3 with code 3.
                mTeamMemberEntity.setMemberType(2);
                mTeamMemberEntity.setUid(changeEntity.getUid());
                mTeamMemberEntity.setUserName(changeEntity.getUserName());
                mTeamMemberEntity.setHeadImg(changeEntity.getHeadImg());
                mTeamMemberEntity.setTroopsId(changeEntity.getTroopId());
                mTeamMemberEntity.setLat(changeEntity.getLat());
                mTeamMemberEntity.setLng(changeEntity.getLng());
                TeamRoomManager.getInstance().changeTroopsList(null, mTeamMemberEntity, 1);
            } else if(action.equals(TeamChangeEntity.TYPE_ACTION_ADD_USER)){
                //添加队员
                if(mTeamMemberEntity==null){
                    mTeamMemberEntity = new TeamMemberEntity();
                }
                mTeamMemberEntity.setMemberType(3);
                mTeamMemberEntity.setUid(changeEntity.getUid());
                mTeamMemberEntity.setUserName(changeEntity.getUserName());
                mTeamMemberEntity.setHeadImg(changeEntity.getHeadImg());
                mTeamMemberEntity.setTroopsId(changeEntity.getTroopId());
                mTeamMemberEntity.setLat(changeEntity.getLat());
                mTeamMemberEntity.setLng(changeEntity.getLng());
                TeamRoomManager.getInstance().changeTroopsList(null, mTeamMemberEntity, 3);
            } else if(action.equals(TeamChangeEntity.TYPE_ACTION_DELETE_USER)){
                //删除普通队员
                if(mTeamMemberEntity==null){
                    mTeamMemberEntity = new TeamMemberEntity();
                }
                // Only uid and troop id are set, so fields such as member type and name keep
                // whatever the last action left.
                mTeamMemberEntity.setUid(changeEntity.getUid());
                mTeamMemberEntity.setTroopsId(changeEntity.getTroopId());
                TeamRoomManager.getInstance().changeTroopsList(null, mTeamMemberEntity, 4);
            } else if(action.equals(TeamChangeEntity.TYPE_ACTION_DELETE_TROOPS)){
                //删除队伍
                if(mTeamMemberEntity==null){
                    mTeamMemberEntity = new TeamMemberEntity();
                }
                // A troop deletion sends code 2 with only the troop id set on the member object.
                mTeamMemberEntity.setTroopsId(changeEntity.getTroopId());
                TeamRoomManager.getInstance().changeTroopsList(null, mTeamMemberEntity, 2);
            } else if(action.equals(TeamChangeEntity.TYPE_ACTION_DELETE_ROOM)){
                //解散房间，暂不处理
            } else if(action.equals(TeamChangeEntity.TYPE_ACTION_UPDATE_ACT_NAME)){
                //更改活动名称，暂不处理
            } else if(action.equals(TeamChangeEntity.TYPE_ACTION_UPDATE_USERNAME)){
                //更改用户名称
                if(mTeamMemberEntity==null){
                    mTeamMemberEntity = new TeamMemberEntity();
                }
                mTeamMemberEntity.setUid(changeEntity.getUid());
                // The new name comes from getName(), not getUserName() as in the add branches, and
                // is sent with change code 7.
                mTeamMemberEntity.setUserName(changeEntity.getName());
                mTeamMemberEntity.setTroopsId(changeEntity.getTroopId());
                TeamRoomManager.getInstance().changeTroopsList(null,mTeamMemberEntity,7);
            } else if(action.equals(TeamChangeEntity.TYPE_ACTION_CHANGE_LINE)){
                //分配支线路线
                if(mTeamTroopsEntity==null){
                    mTeamTroopsEntity = new TeamTroopsEntity();
                }
                mTeamTroopsEntity.setLineId(changeEntity.getLineId());
                // The line name is read from the public name field; line id, name and troop id go
                // to TeamRoomManager with code 5.
                mTeamTroopsEntity.setLineName(changeEntity.name);
                mTeamTroopsEntity.setId(changeEntity.getTroopId());
                TeamRoomManager.getInstance().changeTroopsList(mTeamTroopsEntity,null,5);
            } else if(action.equals(TeamChangeEntity.TYPE_ACTION_UPDATE_STATUS)){
                //更新队伍状态
                if(mTeamTroopsEntity==null){
                    mTeamTroopsEntity = new TeamTroopsEntity();
                }
                // Only the troop id is set, and the status value itself is not copied from the
                // change; code 6 is also the type that receiveDataChangeEvent reacts to.
                mTeamTroopsEntity.setId(changeEntity.getTroopId());
                TeamRoomManager.getInstance().changeTroopsList(mTeamTroopsEntity,null,6);
            } else if(action.equals(TeamChangeEntity.TYPE_ACTION_SCORE_DOWN)){
                //更新分数，暂不处理
            }
        }
    }

    //队伍状态更新后重新判断全体队伍的状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveDataChangeEvent(TeamRoomDataChangeEvent changeEvent){
        // Recomputes the ready count from TeamRoomManager's current list; other types, including
        // the 0 posted after login, are ignored.
        if(changeEvent!=null&&changeEvent.getType()==6){
            checkTroopsStatus(TeamRoomManager.getInstance().getTeamTroopsList());
        }
    }

    @Override
    public void adminLogin(String TeamRoomCode, String TeamKey, double mLat, double mLon) {
        // Only sends the request; the presenter learns of success only when a TeamLoginEntity
        // reaches adminLoginSuccess.
        TeamZsSocketApiClient.getInstance().adminLogin(TeamRoomCode,TeamKey,mLat,mLon);
    }

    @Override
    public void getUserInfo() {
        mTeamManagerService.getUserInfo(new ResponseListener<UserEntity>() {
            @Override
            public void success(UserEntity data) {
                mView.getUserInfoSuccess(data);
            }

            @Override
            public void error(int error, String msg) {
                // An error shows only a short toast with the listener's message, using the
                // application context; the view gets no callback.
                Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void addTeamRoomInfoToLocal(TeamRoomEntity teamRoomInfo) {

    }

    @Override
    public void clearLocalTeamRoomInfo() {

    }

    @Override
    public void checkTroopsStatus(List<TeamTroopsEntity> TeamRoomTroopStruct) {
        // A null or empty list is handled apart because 0 ready out of 0 would otherwise count as
        // all ready; that case shows false with the text 队伍 0/0.
        if(TeamRoomTroopStruct != null && TeamRoomTroopStruct.size() > 0){
            int statusCount = 0; //状态为已准备好的队伍数量
            boolean isAllReady = false; //是否全部已准备好
            String status = ""; //准备好的队伍数量/队伍总数，如0/3

            for(int i=0;i<TeamRoomTroopStruct.size();i++){
                TeamTroopsEntity troopStruct = TeamRoomTroopStruct.get(i);
                // Status 2 is counted as ready; any other value is not.
                if(troopStruct.getStatus() == 2){
                    statusCount++;
                }
            }
            // Example: three troops with statuses 2, 1 and 2 give a count of 2, so isAllReady
            // stays false and the text is 队伍 2/3; if all three were 2, it becomes true with 队伍
            // 3/3.
            if(statusCount == TeamRoomTroopStruct.size()){
                isAllReady = true;
            }
            status = "队伍 " + statusCount + "/" + TeamRoomTroopStruct.size();
            mView.showTroopsStatus(isAllReady,status);
        } else {
            mView.showTroopsStatus(false,"队伍 0/0");
        }

    }

    @Override
    public void roomClose(String RoomKY, String DMID) {
        TeamZsSocketApiClient.getInstance().roomOut(RoomKY,DMID);
    }

    @Override
    public void modifyActName(String ActID, String Content) {
        TeamZsSocketApiClient.getInstance().modifyActivityName(ActID,Content);
    }

    @Override
    public void modifyAdminUserName(String UserID, String Content) {
        // The argument order is swapped on the way out: the socket call receives the new name
        // first, then the user id.
        TeamZsSocketApiClient.getInstance().changeAdminName(Content,UserID);
    }

    @Override
    public void startGame(String teamRoomId, int typeID){
        TeamZsSocketApiClient.getInstance().startGame(teamRoomId,typeID);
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

    //退出界面时解除事件总线
    @Override
    public void onDestroy() {
        // Without this the bus keeps delivering events to a presenter whose view is gone.
        HermesEventBus.getDefault().unregister(this);
    }
}
