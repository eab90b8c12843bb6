/*
 * Contract for a gold record screen. The presenter pages through the record list, refreshes the
 * user's gold amount and loads, reads or saves user info. List results carry back the requested
 * page index and refresh flag.
 */
package com.lorverix.sportstravel.app.user.card.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.card.GoldenRecordEntity;

import java.util.List;

public interface GoldenRecordContract {
    interface View extends BaseView {

        void getGoldenRecordListSuccess(List<GoldenRecordEntity> list, int pageIndex, boolean isRefresh);

        void getGoldenRecordFail(String msg);

        void accountError();


        void updateUserGoldenAndCardsSuccess(int gold);

        void getUserInfoSuccess(UserEntity model);

        void getUserInfoFail();
    }

    interface Presenter extends BasePresenter {
        void getGoldenRecordList(String accountToken, int pageIndex, int pageSize, boolean isRefresh);


        void updateUserGoldenAndCards( String accountToken);

        void getUserInfo();

        void updateUserInfo(UserEntity userEntity);
    }
}
