/*
 * Loads one page of themes through the injected FindsService and passes the outcome to the view,
 * echoing the requested page and flag. The service field is set only by injection after
 * construction, so getThemeData must not run before that.
 */
package com.lorverix.sportstravel.app.current.presenter;

import android.support.annotation.NonNull;

import com.lorverix.sportstravel.app.current.model.FindsService;
import com.lorverix.sportstravel.entity.finds.FindsThemeEntity;
import com.lorverix.sportstravel.response.ResponseListener;

import java.util.List;

import javax.inject.Inject;

public class FindsThemeListPresenter implements FindsThemeListContract.Presenter {

    @Inject @NonNull public FindsService mFindsService;
    @NonNull private FindsThemeListContract.View mFindsThemeListView;

    @Inject
    public FindsThemeListPresenter(@NonNull FindsThemeListContract.View view) {
        mFindsThemeListView = view;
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

    /**
     * The loading indicator is shown only when isLoadMore is true, yet dismissLoading is called on
     * both success and error. The same flag goes to the view as its third argument, and only msg
     * reaches the view on failure.
     */
    @Override
    public void getThemeData(final int page, int pageSize, final boolean isLoadMore) {
        if (isLoadMore) {
            mFindsThemeListView.showLoading();
        }
        mFindsService.getThemeList(page, pageSize, new ResponseListener<List<FindsThemeEntity>>() {
            @Override
            public void success(List<FindsThemeEntity> data) {
                mFindsThemeListView.dismissLoading();
                mFindsThemeListView.getThemeDataSuccess(data, page, isLoadMore);
            }

            @Override
            public void error(int code, String msg) {
                mFindsThemeListView.dismissLoading();
                mFindsThemeListView.getThemeDataFail(msg);
            }
        });
    }

}
