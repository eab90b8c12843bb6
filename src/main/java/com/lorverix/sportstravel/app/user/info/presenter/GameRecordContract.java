/*
 * Defines the presenter and view pair for the game-record list. The presenter fetches one page of
 * a user's records. The view receives loading toggles, the page of entities, an empty-record
 * signal and a token-error signal.
 */
package com.lorverix.sportstravel.app.user.info.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.game.GameRecordEntity;

import java.util.List;

public interface GameRecordContract {

    interface Presenter extends BasePresenter {

        /**
         * 获取用户游戏记录
         *  @param uid
         * @param page
         * @param pageSize
         * @param isRefresh
         */
        void getUserGameRecord(String uid, int page, int pageSize, boolean isRefresh);
    }


    interface View extends BaseView {
        /**
         * 没有比赛记录
         */
        void showRecordNullView();

        /**
         * GameRecordPresenter calls this only for a refresh, but calls dismissLoading on every
         * reply, whether or not loading was shown.
         */
        void showLoading();

        void dismissLoading();

        /**
         * 更新比赛记录列表
         *
         * @param data
         * @param page
         */
        void updateRecordListView(List<GameRecordEntity> data, int page, boolean isRefresh);

        /**
         * 账号token错误
         */
        void accountTokenError();
    }

}
