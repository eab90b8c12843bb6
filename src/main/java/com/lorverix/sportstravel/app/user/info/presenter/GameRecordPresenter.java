/*
 * Loads a user's game records page by page through UserService and forwards each reply to the
 * view. The loading indicator is shown only when isRefresh is true, but it is dismissed on both
 * success and error. page and isRefresh are passed through unchanged, so the view decides whether
 * to replace or extend its list. On any error the empty-record view is shown, and the token error
 * code also triggers accountTokenError.
 */
package com.lorverix.sportstravel.app.user.info.presenter;

import android.support.annotation.NonNull;

import com.lorverix.sportstravel.app.user.info.model.UserService;
import com.lorverix.sportstravel.entity.game.GameRecordEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.util.List;

import javax.inject.Inject;

public class GameRecordPresenter implements GameRecordContract.Presenter {

    @NonNull
    private GameRecordContract.View mGameRecordView;
    @Inject
    @NonNull
    public UserService mUserService;


    @Inject
    public GameRecordPresenter(@NonNull GameRecordContract.View view) {
        mGameRecordView = view;
    }


    @Override
    public void getUserGameRecord(final String uid, final int page, int pageSize, final boolean isRefresh) {
        // Loading later pages (isRefresh false) shows no indicator, so the existing list stays
        // visible while the request runs.
        if (isRefresh) {
            mGameRecordView.showLoading();
        }

        mUserService.getUserGameRecord(uid, page, pageSize, new ResponseListener<List<GameRecordEntity>>() {
            @Override
            public void success(List<GameRecordEntity> data) {
                mGameRecordView.dismissLoading();
                mGameRecordView.updateRecordListView(data, page, isRefresh);
            }

            @Override
            public void error(int errorCode, String errorInfo) {
                mGameRecordView.dismissLoading();
                // The empty view is shown before the token check, so a token error gets both
                // calls, in this order.
                mGameRecordView.showRecordNullView();
                if (errorCode == ApiClient.ERR_CODE_TOKEN) {
                    mGameRecordView.accountTokenError();
                }
            }
        });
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
}
