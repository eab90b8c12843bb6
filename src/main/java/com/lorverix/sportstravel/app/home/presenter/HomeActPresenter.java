/*
 * Loads activity lists for the home screen and hands them to the view. Scene activity lists come
 * from the service through a callback that also drives a loading indicator. Home and recommended
 * lists are read with the service's local calls, each on a new background thread. Those results
 * are posted back through a Handler, so the view is updated on the Handler's thread. The Handler
 * is created inside the constructor, while the service is field-injected afterwards.
 */
package com.lorverix.sportstravel.app.home.presenter;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.lorverix.sportstravel.app.home.model.HomeService;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.response.ResponseListener;

import java.util.List;

import javax.inject.Inject;

public class HomeActPresenter implements HomeActContract.Presenter {
    private Handler mHandler;

    @Inject public @NonNull HomeService mHomeService;

    /**
     * These codes tell handleMessage which view method receives msg.obj; each background thread
     * sends its own code.
     */
    private final int MSG_HOMES_ACT_LIST_SUCCESS = 0x0001;
    private final int MSG_HOMES_RECOMMEND_ACT_LIST_SUCCESS = 0x0002;

    @NonNull private HomeActContract.View mHomeActView;

    @Inject public HomeActPresenter(@NonNull HomeActContract.View mHomeActView){
        this.mHomeActView = mHomeActView;

        initHandler();
    }

    private void initHandler(){
        // This Handler is built without a Looper argument, so it binds to the thread that runs the
        // constructor. That thread must have a Looper, as the main thread does, or the constructor
        // throws.
        mHandler = new Handler(){
            @Override public void handleMessage(Message msg) {
                switch (msg.what){
                    case MSG_HOMES_ACT_LIST_SUCCESS:
                        // The cast is unchecked and relies on the sender putting a List of
                        // ActivityEntity into obj for this code.
                        List<ActivityEntity> activityList = (List<ActivityEntity>)msg.obj;
                        mHomeActView.showActivityListView(activityList);
                        break;
                    case MSG_HOMES_RECOMMEND_ACT_LIST_SUCCESS:
                        List<ActivityEntity> recommendList = (List<ActivityEntity>)msg.obj;
                        mHomeActView.showRecommendActListView(recommendList);
                        break;
                }
            }
        };
    }

    @Override public void onStart() {

    }

    @Override public void onPause() {

    }

    @Override public void onDestroy() {

    }

    @Override public void onResume() {

    }

    @Override public void getSceneActivityList(int sceneId,String type,int page,int count) {
        // The loading indicator is dismissed when the request succeeds or fails.
        mHomeActView.showActivityLoading();
        mHomeService.getSceneActivityList(sceneId,type,page,count, new ResponseListener<List<ActivityEntity>>() {
            @Override public void success(List<ActivityEntity> data) {
                mHomeActView.dismissActivityLoading();
                mHomeActView.showActivityListView(data);
            }

            @Override public void error(int i,String message) {
                mHomeActView.dismissActivityLoading();
            }
        });
    }

    @Override public void getHomesActList(final String type) {
        // Each call starts its own thread, so two quick calls may deliver their results in either
        // order.
        new Thread(){
            @Override public void run() {
                List<ActivityEntity> list = mHomeService.getHomesActListFromLocal(type);
                Message msg = new Message();
                msg.what = MSG_HOMES_ACT_LIST_SUCCESS;
                msg.obj = list;
                mHandler.sendMessage(msg);
            }
        }.start();
    }

    @Override public void getHomesRecommendActList(final String type) {
        new Thread(){
            @Override public void run() {
                List<ActivityEntity> list = mHomeService.getHomesRecommendActListFromLocal(type);
                Message msg = new Message();
                msg.what = MSG_HOMES_RECOMMEND_ACT_LIST_SUCCESS;
                msg.obj = list;
                mHandler.sendMessage(msg);
            }
        }.start();
    }
}
