/*
 * Pairs the view and presenter of a game nickname screen: the presenter fetches icon data and
 * nicknames for a game, prepares video for a room using a Context, and creates a game room from an
 * account id, name, game, nickname and URL.
 */
package com.lorverix.sportstravel.app.current.presenter;

import android.content.Context;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.game.GameIconDataEntity;
import com.lorverix.sportstravel.entity.game.RoomEntity;

import java.util.List;

public interface GameNicknameContract {

    interface View extends BaseView{

        void showLoading();

        void dismissLoading();

        void showNicknameIconData(GameIconDataEntity gameIconData);

        void getNicknameSuccess(List<String> para);

        void getNicknameFail();

        void createRoomSuccess(RoomEntity roomEntity);

        void createRoomFail(String msg);

        void prepareOpenVideoSuccess(RoomEntity room);

        /**
         * Receives the room on failure as on success, so the view knows which room the attempt was
         * for.
         */
        void prepareOpenVideoFail(RoomEntity room);

        /**
         * Takes no message, unlike createRoomFail and wordsCheckFail.
         */
        void accountTokenError();

        void wordsCheckFail(String msg);
    }

    interface Presenter extends BasePresenter {
        void getGameNicknameIcon(String game);

        void getGameNickName(String game);

        void prepareOpenVideo(Context context,String type, String game, RoomEntity room);

        void createGameRoom(String accountId, String name, String game, String nickname, String url);

    }
}
