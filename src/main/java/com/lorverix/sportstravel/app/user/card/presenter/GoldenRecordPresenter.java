/*
 * Pages gold records through CardService and reads or refreshes user data through UserService,
 * handing each outcome to the view. Both services are created in the constructor. The view is kept
 * for the presenter's whole lifetime, since onDestroy leaves it set and none of the callbacks
 * check it for null.
 */
package com.lorverix.sportstravel.app.user.card.presenter;

import com.lorverix.sportstravel.app.user.card.model.CardService;
import com.lorverix.sportstravel.app.user.card.model.CardServiceImpl;
import com.lorverix.sportstravel.app.user.info.model.UserService;
import com.lorverix.sportstravel.app.user.info.model.UserServiceImpl;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.card.GoldenRecordEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.util.List;

public class GoldenRecordPresenter implements GoldenRecordContract.Presenter {
    GoldenRecordContract.View mView;
    CardService mCardService;
    UserService mUserService;

    public GoldenRecordPresenter(GoldenRecordContract.View view) {
        mView = view;
        mCardService = new CardServiceImpl();
        mUserService = new UserServiceImpl();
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

    @Override
    public void onDestroy() {

    }

    @Override
    public void getGoldenRecordList( String accountToken, final int pageIndex, final int pageSize, final boolean isRefresh) {
        mCardService.getGoldenRecordList(accountToken, pageIndex, pageSize, new ResponseListener<List<GoldenRecordEntity>>() {
            @Override
            public void success(List<GoldenRecordEntity> result) {
                // The page index and refresh flag are captured from the request, so each response
                // carries the values it was requested with, even when several pages are loading at
                // once.
                mView.getGoldenRecordListSuccess(result, pageIndex, isRefresh);
            }

            @Override
            public void error(int errCode, String message) {
                if(errCode == ApiClient.ERR_CODE_TOKEN){
                    mView.accountError();
                }else{
                    mView.getGoldenRecordFail(message);
                }
            }
        });
    }

    @Override
    public void updateUserGoldenAndCards( String accountToken) {
        mUserService.updateUserGoldenAndCards(accountToken, new ResponseListener<UserEntity>() {
            @Override
            public void success(UserEntity result) {
                // Only a non-null result updates the view, and only its gold value is forwarded.
                if (result != null) {
                    mView.updateUserGoldenAndCardsSuccess(result.getGold());
                }
            }

            @Override
            public void error(int errCode, String message) {

            }
        });
    }

    @Override
    public void getUserInfo() {
        // Unlike the other two requests, this one takes no token.
        mUserService.getUserInfo(new ResponseListener<UserEntity>() {
            @Override
            public void success(UserEntity result) {
                // A null result is handled like an error, so the view gets the same
                // getUserInfoFail callback in both cases.
                if (result != null) {
                    mView.getUserInfoSuccess(result);
                } else {
                    mView.getUserInfoFail();
                }
            }

            @Override
            public void error(int errCode, String message) {
                mView.getUserInfoFail();
            }
        });
    }

    @Override
    public void updateUserInfo(UserEntity userEntity) {
        // Delegates to updateLocalUserInfo with no listener, so nothing is reported back to the
        // view.
        mUserService.updateLocalUserInfo(userEntity);
    }
}
