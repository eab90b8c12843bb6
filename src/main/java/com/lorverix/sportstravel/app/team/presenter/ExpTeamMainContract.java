/*
 * Defines the MVP pairing for the team grouping screen. The presenter issues socket connect and
 * disconnect, login, move and delete requests and looks up user info. The view answers with
 * loading state, connection callbacks, list rebuilds and user-info results.
 */
package com.lorverix.sportstravel.app.team.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.app.team.zs.event.TeamActionEvent;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.support.eventbus.team.TeamSocketConnectEvent;

/*
 * 组队
 * */
public interface ExpTeamMainContract {
    interface View extends BaseView {
        void showLoading();

        void dismissLoading();

        void socketConnected();

        void socketDisconnected();

        void initMemberList();

        void getUserInfoSuccess(UserEntity userEntity);

        void getUserInfoFail();
    }

    interface Presenter extends BasePresenter {
        void connectSocket();

        void disconnectSocket();

        void socketStatus(TeamSocketConnectEvent teamSocketConnectEvent);

        /**
         * The activity calls this only from socketConnected, after user info has supplied the uid.
         */
        void userLogin(String actId, String uid, String memberName);

        /**
         * isCaptain travels as a flag; the presenter converts it to 1 or 0 for the socket request.
         */
        void userMove(String actId, String uid, String troopsId, boolean isCaptain, int sort);

        void userDelete(String actId, String uid);

        void receiveSocketAction(TeamActionEvent teamActionEvent);

        void getUserInfo();
    }
}
