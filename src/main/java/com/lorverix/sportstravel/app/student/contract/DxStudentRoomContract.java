/*
 * Defines the view and presenter pair for a student team room. The presenter fetches and changes
 * troop state: dismiss, quit or change captain, exit, move members out, rename, and start or stop
 * the game. It also owns a socket with init, connect, disconnect and reconnect calls. The view
 * receives troop and member updates, dismissal and removal dialogs, exit success, token errors and
 * socket connection.
 */
package com.lorverix.sportstravel.app.student.contract;

import com.lorverix.sportstravel.app.student.model.TeamRoomTroopStructEntity;
import com.lorverix.sportstravel.entity.team.TeamMemberEntity;
import com.lorverix.sportstravel.zBase.activity.view.IBaseContract;

import java.util.List;

public interface DxStudentRoomContract {

    interface View extends IBaseContract.IBaseView {

        void showLoading();

        void dismissLoading();

        void updateTroopInfo(TeamRoomTroopStructEntity troopInfo);

        void updateMemberInfo(List<TeamMemberEntity> memberList);

        void showTroopDismissedDialog(int teamId);

        void exitTroopSuccess();

        void showMoveOutFromTroopDialog();

        void tokenError();

        void socketConnected();

    }

    interface Presenter extends IBaseContract.IBasePresenter<View> {

        void getTroopInfo(int teamId);

        void dismissTroop(int teamId);

        void quitCaptain(int teamId);

        /**
         * exitTroop, moveOutMember and changeName identify the member by uid, while the other
         * troop actions take the numeric teamId.
         */
        void exitTroop(String uid);

        void moveOutMember(String uid);

        void startStudentGame(int teamId);

        void changeCaptain(int teamId,String uid);

        void changeName(String uid,String name);

        void stopStudentGame(int teamId);

        String getUid();

        boolean isSocketConnect();

        void initWebSocketClient();

        void connectSocket();

        void disConnectSocket();

        void reConnectSocket();

    }
}
