/*
 * Presenter for the activity list. Remote pages come through the injected FindsService, with an
 * optional loading indicator. Locally stored hot types are read on a background thread and handed
 * back through a Handler, so the view is called on the thread that built this presenter. The
 * service field is filled only after construction, so no service call can be made from the
 * constructor.
 */
package com.lorverix.sportstravel.app.current.presenter;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.lorverix.sportstravel.app.current.model.FindsService;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.entity.finds.FindsItemEntity;
import com.lorverix.sportstravel.response.ResponseListener;

import java.util.List;

import javax.inject.Inject;

public class FindsActListPresenter implements FindsActListContract.Presenter {

    @Inject @NonNull public FindsService mFindsService;
    @NonNull private FindsActListContract.View mFindsActListView;

    private final int MSG_HOT_TYPES_SUCCESS = 1;
    private Handler mHandler;

    @Inject
    public FindsActListPresenter(@NonNull FindsActListContract.View view) {
        mFindsActListView = view;
        initHandler();
    }

    private void initHandler(){
        // Handler() binds to the Looper of the constructing thread, so this presenter has to be
        // created on a thread that has one, normally the main thread; otherwise construction
        // throws.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if(msg.what == MSG_HOT_TYPES_SUCCESS){
                    List<FindsItemEntity> data = (List<FindsItemEntity>) msg.obj;
                    mFindsActListView.getHotTypesListSuccess(data);
                }
            }
        };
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
     * The spinner is shown only for a refresh with startLoadingAnim true, but dismissLoading runs
     * on every success and error; for example, refresh=false still triggers a dismiss.
     */
    @Override
    public void getActivityList(int type, String hotTheme, final int page, int pageSize, final boolean refresh, boolean startLoadingAnim) {

        if (refresh && startLoadingAnim) {
            mFindsActListView.showLoading();
        }

        mFindsService.getActivityList(type, hotTheme, page, pageSize, new ResponseListener<List<ActivityEntity>>() {
            @Override
            public void success(List<ActivityEntity> data) {
                mFindsActListView.dismissLoading();
                mFindsActListView.getActivityListSuccess(data, page, refresh);
            }

            @Override
            public void error(int code, String msg) {
                mFindsActListView.dismissLoading();
                mFindsActListView.getActivityListFail(msg);
            }
        });
    }

    @Override
    public void getHotTypesListFromLocal(final int type) {
        new Thread(){
            @Override
            public void run() {
                // The result travels in msg.obj under MSG_HOT_TYPES_SUCCESS and is cast back to
                // the list type in handleMessage, which is the only place that calls the view.
                List<FindsItemEntity> data = mFindsService.getHotTypesListFromLocal(type);
                Message message = new Message();
                message.what = MSG_HOT_TYPES_SUCCESS;
                message.obj = data;
                mHandler.sendMessage(message);
            }
        }.start();
    }
}
