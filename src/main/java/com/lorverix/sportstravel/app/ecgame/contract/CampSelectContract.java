/*
 * Pairs a view and a presenter for the camp selection screen. The presenter connects, disconnects
 * and reconnects a socket and sends room actions keyed by room_id. The view gets connection
 * changes, the same three game updates as EcGameCallBack, completion signals and a loading toggle.
 */
package com.lorverix.sportstravel.app.ecgame.contract;

import com.lorverix.sportstravel.app.ecgame.model.EcgCampInfoEntity;
import com.lorverix.sportstravel.app.ecgame.model.EcgCampRoomData;
import com.lorverix.sportstravel.app.ecgame.model.EcgMemberInfoEntity;
import com.lorverix.sportstravel.app.ecgame.model.EcgRoomInfoEntity;
import com.lorverix.sportstravel.zBase.activity.view.IBaseContract;

import java.util.List;

public interface CampSelectContract {
    interface View extends IBaseContract.IBaseView {

        void socketConnected();

        void socketDisConnected();

        void addIntoCampGameCallBack(List<EcgCampInfoEntity> campList, EcgMemberInfoEntity myMemberInfo);

        void updateStatusCallBack(EcgRoomInfoEntity egcRoomStruct);

        void updateMemberCallBack(EcgCampRoomData campRoomData);

        void exitSingleCampComplete();

        /**
         * Counterpart of selectSingleCamp, as exitSingleCampComplete is of exitSingleCamp.
         */
        void selectSingleCampComplete();

        void showLoading(boolean show);
    }

    interface Presenter extends IBaseContract.IBasePresenter<View> {
        void initWebSocketClient();

        void connectSocket();

        void disConnectSocket();

        void sendAddIntoCampGame(String room_id);

        void reConnectSocket();

        /**
         * faction_id uses the numbering that CampMainAdapter colours by, 1 or 2.
         */
        void selectSingleCamp(String room_id, int faction_id);

        void exitSingleCamp(String room_id);

        void applyKing(String room_id);

        void abandonkKing(String room_id);

        void startGame(String room_id);
    }
}
