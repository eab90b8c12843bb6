/*
 * Drives a student's troop room screen through two channels: a TeamWebClient socket that pushes
 * troop and member updates, and one-shot HTTP requests through SocketHttpFactory for troop
 * actions. initWebSocketClient builds the client from the stored user's token and routes its
 * callbacks to the view. connectSocket and reConnectSocket create the client on demand, and
 * disConnectSocket tears it down and clears the field, so the next connect builds a fresh one. The
 * HTTP methods share one pattern: switch threads with ioToMain, compose the view's bindToLife, and
 * call dismissLoading on success and on failure, with a few also reporting a result.
 */
package com.lorverix.sportstravel.app.student.presenter;

import com.lorverix.sportstravel.app.student.callback.StudentRoomTeamCallBack;
import com.lorverix.sportstravel.app.student.contract.DxStudentRoomContract;
import com.lorverix.sportstravel.app.student.model.StudentTroopInfoEntity;
import com.lorverix.sportstravel.app.student.model.TeamRoomTroopStructEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.team.TeamMemberEntity;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.support.api.TeamWebClient;
import com.lorverix.sportstravel.support.http.BaseObserver;
import com.lorverix.sportstravel.support.http.EmptyEntity;
import com.lorverix.sportstravel.net.RxHelper;
import com.lorverix.sportstravel.support.http.sockethttp.SocketHttpFactory;
import com.lorverix.sportstravel.zBase.activity.view.IBasePresenter;

import java.util.List;

public class DxStudentRoomPresenter extends IBasePresenter<DxStudentRoomContract.View>
        implements DxStudentRoomContract.Presenter{

    /**
     * Null until initWebSocketClient finds a stored user, and reset to null by disConnectSocket;
     * every method checks it before use.
     */
    TeamWebClient mTeamWebClient;

    /**
     * Cached uid, filled by initWebSocketClient or lazily by getUid, and not cleared on
     * disconnect.
     */
    String mUid;

    /**
     * The view is stored directly here, not supplied by injection.
     */
    public DxStudentRoomPresenter(DxStudentRoomContract.View mView) {
        this.mView=mView;
    }

    @Override
    public String getUid() {
        // When mUid is still null, a stored user must exist, because the result of getUserInfo()
        // is used without a null check.
        if (mUid==null){
            mUid=LocalApiClient.getInstance().getUserInfo().getUid();
        }
        return mUid;
    }

    @Override
    public void initWebSocketClient() {
        UserEntity userEntity = LocalApiClient.getInstance().getUserInfo();
        // With no stored user nothing is built and mUid is left as it was, so mTeamWebClient stays
        // null.
        if (userEntity!=null){
            mUid =userEntity.getUid();
            // Calling this while a client exists replaces the reference without calling disConnect
            // on the old one; connectSocket and reConnectSocket only call it when the field is
            // null.
            mTeamWebClient=new TeamWebClient(userEntity.getToken());
            // Each socket event is relayed to the matching view method.
            mTeamWebClient.setStudentRoomTeammCallBack(new StudentRoomTeamCallBack() {
                @Override
                public void onUpdateTroopInfo(TeamRoomTroopStructEntity teamRoomTroopStructEntity) {
                    mView.updateTroopInfo(teamRoomTroopStructEntity);
                }

                @Override
                public void onUpdateMemberList(List<TeamMemberEntity> teamMemberEntityList) {
                    mView.updateMemberInfo(teamMemberEntityList);
                }

                @Override
                public void onDisConnect() {

                }

                @Override
                public void onMoveOutFromTroop() {
                    mView.showMoveOutFromTroopDialog();
                }

                @Override
                public void tokenError() {
                    // Disconnecting first clears mTeamWebClient, so a later connectSocket builds a
                    // new client and rereads the stored token instead of reusing the rejected one.
                    disConnectSocket();
                    mView.tokenError();
                }

                @Override
                public void gameStop() {

                }

                @Override
                public void onConnected() {
                    // socketConnected is sent to the view only from this callback.
                    mView.socketConnected();
                }
            });
        }
    }

    /**
     * If init finds no user, mTeamWebClient is still null after the check, and no reconnect is
     * attempted.
     */
    @Override
    public void connectSocket() {
        // An existing client is reused, so the token it was built with stays in use until
        // disConnectSocket clears the field.
        if (mTeamWebClient==null){
            initWebSocketClient();
        }
        if (mTeamWebClient!=null){
            mTeamWebClient.reConnect();
        }
    }

    @Override
    public void disConnectSocket() {
        if (mTeamWebClient!=null){
            // Clearing the field after disConnect makes isSocketConnect return false and forces
            // the next connect to rebuild the client.
            mTeamWebClient.disConnect();
            mTeamWebClient=null;
        }
    }

    /**
     * Behaves the same as connectSocket and likewise does nothing when no user is stored.
     */
    @Override
    public void reConnectSocket() {
        if (mTeamWebClient==null){
            initWebSocketClient();
        }
        if (mTeamWebClient!=null){
            mTeamWebClient.reConnect();
        }
    }

    @Override
    public boolean isSocketConnect() {
        // With no client, this reports not connected rather than failing.
        if (mTeamWebClient!=null){
            return mTeamWebClient.isConnect();
        }
        return false;
    }

    @Override
    public void getTroopInfo(int troopId) {
        SocketHttpFactory.getInstance().getTroopInfo(troopId)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<StudentTroopInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(StudentTroopInfoEntity studentTroopInfoEntity) {

                    }

                    @Override
                    protected void onHandleFail() {

                    }
                });
    }

    /**
     * Each request method below dismisses loading on success and on failure alike; only some also
     * report the outcome to the view.
     */
    @Override
    public void dismissTroop(int troopId) {
        SocketHttpFactory.getInstance().dismissTroop(troopId)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<EmptyEntity>() {
                    @Override
                    protected void onHandleSuccess(EmptyEntity emptyEntity) {
                        mView.dismissLoading();
                        // After a successful dismissal the view is told to show its dismissed
                        // dialog, with the fixed argument 4.
                        mView.showTroopDismissedDialog(4);
                    }

                    @Override
                    protected void onHandleFail() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void changeName(String troopCode, String name) {
        // Identifies the troop by its code string, while dismissTroop, changeCaptain and
        // quitCaptain take the numeric troop id.
        SocketHttpFactory.getInstance().changeName(troopCode,name)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<EmptyEntity>() {
                    @Override
                    protected void onHandleSuccess(EmptyEntity emptyEntity) {
                        // Success only dismisses loading; no new name is passed to the view here.
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onHandleFail() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void exitTroop(String troopCode) {
        SocketHttpFactory.getInstance().exitTroop(troopCode)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<EmptyEntity>() {
                    @Override
                    protected void onHandleSuccess(EmptyEntity emptyEntity) {
                        mView.dismissLoading();
                        mView.exitTroopSuccess();
                    }

                    @Override
                    protected void onHandleFail() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void changeCaptain(int troopId, String captainUid) {
        SocketHttpFactory.getInstance().changeCaptain(troopId,captainUid)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<EmptyEntity>() {
                    @Override
                    protected void onHandleSuccess(EmptyEntity emptyEntity) {
                        // Success does not change the captain in the view; only loading is
                        // dismissed.
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onHandleFail() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void moveOutMember(String memberUid) {
        // Only the member's uid is sent; no troop id or code goes with it.
        SocketHttpFactory.getInstance().moveOutMember(memberUid)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<EmptyEntity>() {
                    @Override
                    protected void onHandleSuccess(EmptyEntity emptyEntity) {
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onHandleFail() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void startStudentGame(int roomId) {
        // Starting and stopping the game take the room id, not a troop id.
        SocketHttpFactory.getInstance().startStudentGame(roomId)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<EmptyEntity>() {
                    @Override
                    protected void onHandleSuccess(EmptyEntity emptyEntity) {
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onHandleFail() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void stopStudentGame(int roomId) {
        SocketHttpFactory.getInstance().stopStudentGame(roomId)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<EmptyEntity>() {
                    @Override
                    protected void onHandleSuccess(EmptyEntity emptyEntity) {
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onHandleFail() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void quitCaptain(int troopId) {
        SocketHttpFactory.getInstance().quiteCaptain(troopId)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<EmptyEntity>() {
                    @Override
                    protected void onHandleSuccess(EmptyEntity emptyEntity) {
                        mView.dismissLoading();
                        // Giving up the captaincy reports success through exitTroopSuccess, the
                        // same view call that exitTroop uses.
                        mView.exitTroopSuccess();
                    }

                    @Override
                    protected void onHandleFail() {
                        mView.dismissLoading();
                    }
                });
    }
}
