/*
 * Fetches finds labels through FindsService and hands them to the view; the error callback makes
 * no view call.
 */
package com.lorverix.sportstravel.app.current.presenter;

import android.support.annotation.NonNull;

import com.lorverix.sportstravel.app.current.model.FindsService;
import com.lorverix.sportstravel.app.current.model.FindsServiceImpl;
import com.lorverix.sportstravel.entity.finds.FindsItemEntity;
import com.lorverix.sportstravel.response.ResponseListener;

import java.util.List;

import javax.inject.Inject;

public class FindsPresenter implements FindsContract.Presenter {

    @Inject @NonNull public FindsService mFindsService;
    @NonNull private FindsContract.View mFindsView;

    @Inject
    public FindsPresenter(@NonNull FindsContract.View view) {
        mFindsView = view;
        // Sets a service so that a directly constructed presenter has one; when the presenter is
        // built through FindsPresenter_Factory, the members injector then replaces it with the
        // provided service.
        mFindsService = new FindsServiceImpl();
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
     * The view receives only the list; no page or size is passed back to it.
     */
    @Override
    public void getFindsLabelList(int type, int pagesize) {
        mFindsService.getFindsLabelsList(type, pagesize, new ResponseListener<List<FindsItemEntity>>() {
            @Override
            public void success(List<FindsItemEntity> data) {
                mFindsView.getFindsLabelListSuccess(data);
            }

            @Override
            public void error(int code, String msg) {

            }
        });
    }
}
