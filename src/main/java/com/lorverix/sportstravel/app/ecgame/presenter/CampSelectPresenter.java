/*
 * Drives the camp-selection screen through two channels: one TeamWebClient socket, whose event
 * callbacks are passed straight to the view, and one-shot SocketHttpFactory requests. Those
 * requests cover joining a room, picking a camp, claiming or giving up the king role, leaving, and
 * starting the game. initWebSocketClient must run before socket events can arrive, either directly
 * or through connectSocket or reConnectSocket. It also fills mUid, which the join and
 * camp-selection requests send to the server. Each request runs on an IO thread, delivers on the
 * main thread, and is composed with the view's bindToLife transformer.
 */
package com.lorverix.sportstravel.app.ecgame.presenter;

import com.lorverix.sportstravel.app.ecgame.callback.EcGameCallBack;
import com.lorverix.sportstravel.app.ecgame.contract.CampSelectContract;
import com.lorverix.sportstravel.app.ecgame.model.EcgCampInfoEntity;
import com.lorverix.sportstravel.app.ecgame.model.EcgCampRoomData;
import com.lorverix.sportstravel.app.ecgame.model.EcgMemberInfoEntity;
import com.lorverix.sportstravel.app.ecgame.model.EcgRoomInfoEntity;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.support.api.TeamWebClient;
import com.lorverix.sportstravel.support.http.BaseObserver;
import com.lorverix.sportstravel.support.http.EmptyEntity;
import com.lorverix.sportstravel.net.RxHelper;
import com.lorverix.sportstravel.support.http.sockethttp.SocketHttpFactory;
import com.lorverix.sportstravel.zBase.activity.view.IBasePresenter;

import java.util.List;

public class CampSelectPresenter extends IBasePresenter<CampSelectContract.View> implements CampSelectContract.Presenter {

    /**
     * The one socket client this presenter owns. It is null until initWebSocketClient finds a
     * user, and disConnectSocket resets it to null so that the next connect builds a fresh client.
     */
    TeamWebClient mTeamWebClient;
    /**
     * Uid of the logged-in user, set only by initWebSocketClient. It stays null if the socket was
     * never initialised, and then sendAddIntoCampGame returns without sending.
     */
    public String mUid;

    public CampSelectPresenter(CampSelectContract.View view) {
        mView = view;
    }

    @Override
    public void initWebSocketClient() {
        // With no logged-in user nothing is built, mTeamWebClient stays null, and connectSocket or
        // reConnectSocket then do nothing.
        UserEntity userInfo = LocalApiClient.getInstance().getUserInfo();
        if (userInfo != null) {
            mUid = userInfo.getUid();
            // An existing client is disconnected before it is replaced, so a repeated call does
            // not leave the old socket connected alongside the new one.
            if (mTeamWebClient != null) {
                mTeamWebClient.disConnect();
                mTeamWebClient = null;
            }

            // This is true here after the block above. The client is built with the user's token
            // and given a callback that relays each server event to the matching view method.
            if (mTeamWebClient == null) {
                mTeamWebClient = new TeamWebClient(userInfo.getToken());
                mTeamWebClient.setEcGameCallBack(new EcGameCallBack() {
                    @Override
                    public void addIntoCampGame(List<EcgCampInfoEntity> campInfos, EcgMemberInfoEntity selfInfo) {
                        mView.addIntoCampGameCallBack(campInfos, selfInfo);
                    }

                    @Override
                    public void updateMember(EcgCampRoomData roomData) {
                        mView.updateMemberCallBack(roomData);
                    }

                    @Override
                    public void updateStatus(EcgRoomInfoEntity teamInfo) {
                        mView.updateStatusCallBack(teamInfo);
                    }

                    @Override
                    public void gameStop() {

                    }

                    @Override
                    public void onConnected() {
                        mView.socketConnected();
                    }

                    @Override
                    public void onDisConnect() {
                        mView.socketDisConnected();
                    }
                });
            }
        }
    }

    @Override
    public void connectSocket() {
        // Builds the client lazily, then checks it again, because initialisation leaves it null
        // when nobody is logged in.
        if (mTeamWebClient == null) {
            initWebSocketClient();
        }
        if (mTeamWebClient != null) {
            mTeamWebClient.connect();
        }
    }

    @Override
    public void disConnectSocket() {
        if (mTeamWebClient != null) {
            mTeamWebClient.disConnect();
            // Nulling the field makes a later connectSocket or reConnectSocket create a new client
            // with the current uid and token.
            mTeamWebClient = null;
        }
    }

    @Override
    public void reConnectSocket() {
        // Uses the same lazy-build pattern as connectSocket, but asks the client to reconnect
        // rather than connect.
        if (mTeamWebClient == null) {
            initWebSocketClient();
        }
        if (mTeamWebClient != null) {
            mTeamWebClient.reConnect();
        }
    }

    @Override
    public void sendAddIntoCampGame(String roomId) {
        // A blank uid or room id means nothing is sent. Both the success and failure handlers
        // below are empty, so the view receives no direct result from this request.
        if (StringUtil.isBlank(mUid) || StringUtil.isBlank(roomId)) return;
        SocketHttpFactory.getInstance()
                .addIntoCampGame(mUid, roomId)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<EmptyEntity>() {
                    @Override
                    protected void onHandleFail() {

                    }

                    @Override
                    protected void onHandleSuccess(EmptyEntity emptyEntity) {

                    }
                });
    }

    @Override
    public void selectSingleCamp(String roomId, int camp) {
        // camp is forwarded unchecked. On success the view is told to hide loading and that the
        // selection finished; on failure it is only told to hide loading.
        SocketHttpFactory.getInstance()
                .selectSingleCamp(mUid, roomId, camp)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<EmptyEntity>() {
                    @Override
                    protected void onHandleSuccess(EmptyEntity result) {
                        mView.showLoading(false);
                        mView.selectSingleCampComplete();
                    }

                    @Override
                    protected void onHandleFail() {
                        mView.showLoading(false);
                    }
                });
    }

    @Override
    public void applyKing(String roomId) {
        // Loading is shown before the request and hidden on either outcome. No other view callback
        // follows.
        mView.showLoading(true);
        SocketHttpFactory.getInstance()
                .applyKing(roomId)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<EmptyEntity>() {
                    @Override
                    protected void onHandleSuccess(EmptyEntity result) {
                        mView.showLoading(false);
                    }

                    @Override
                    protected void onHandleFail() {
                        mView.showLoading(false);
                    }
                });
    }

    @Override
    public void abandonkKing(String roomId) {
        // Mirrors applyKing: the loading indicator is cleared on either result and nothing else is
        // reported.
        mView.showLoading(true);
        SocketHttpFactory.getInstance()
                .abandonkKing(roomId)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<EmptyEntity>() {
                    @Override
                    protected void onHandleSuccess(EmptyEntity result) {
                        mView.showLoading(false);
                    }

                    @Override
                    protected void onHandleFail() {
                        mView.showLoading(false);
                    }
                });
    }

    @Override
    public void exitSingleCamp(String roomId) {
        // Only success calls exitSingleCampComplete. A failure just clears the loading indicator.
        mView.showLoading(true);
        SocketHttpFactory.getInstance()
                .exitSingleCamp(roomId)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<EmptyEntity>() {
                    @Override
                    protected void onHandleSuccess(EmptyEntity result) {
                        mView.showLoading(false);
                        mView.exitSingleCampComplete();
                    }

                    @Override
                    protected void onHandleFail() {
                        mView.showLoading(false);
                    }
                });
    }

    @Override
    public void startGame(String roomId) {
        // Success does nothing here, while failure clears the loading indicator.
        SocketHttpFactory.getInstance()
                .startEgcGame(roomId)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<EmptyEntity>() {
                    @Override
                    protected void onHandleSuccess(EmptyEntity result) {

                    }
                    @Override
                    protected void onHandleFail() {
                        mView.showLoading(false);
                    }
                });
    }
}
