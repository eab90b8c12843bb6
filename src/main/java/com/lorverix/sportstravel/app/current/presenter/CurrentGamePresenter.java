/*
 * Runs three background jobs for a game screen: it loads stored game tools, measures the player's
 * distance to a spot, and fetches icon data, then hands each result to the view through one
 * Handler. Each public call starts its own thread, packs the result into a Message tagged with a
 * what code, and posts it. handleMessage then unpacks the message and calls the matching view
 * method on the Handler's thread. The service is set by field injection after the constructor
 * returns, so no call that uses it may run before injection finishes.
 */
package com.lorverix.sportstravel.app.current.presenter;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.lorverix.sportstravel.app.current.model.CurrentService;
import com.lorverix.sportstravel.entity.game.GameIconDataEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.greendao.entity.GameTools;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.util.List;

import javax.inject.Inject;

public class CurrentGamePresenter implements CurrentGameContract.Presenter {

    @NonNull
    private CurrentGameContract.View mCurrentGameView;

    /**
     * Assigned by the members injector right after construction, so it is still null while the
     * constructor runs.
     */
    @Inject
    @NonNull
    public CurrentService mCurrentService;

    @Inject
    public CurrentGamePresenter(@NonNull  CurrentGameContract.View currentGameView) {
        mCurrentGameView = currentGameView;

        // The no-argument Handler binds to the Looper of the thread that runs this constructor.
        // Constructing the presenter on the main thread therefore makes every view callback below
        // run on the UI thread.
        initHandler();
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
    public void getGameToolsData(final String uid, final String mapId) {
        new Thread(){
            @Override
            public void run() {
                try {
                    // Waits one second on the worker thread before reading, so the tools callback
                    // arrives at least a second after the call.
                    Thread.sleep(1000);
                    List<GameTools> gameToolsList = mCurrentService.getGameToolsFromLocal(uid, mapId);
                    Message msg = new Message();
                    msg.what = GETGAMETOOLSSUCCESS;
                    msg.obj = gameToolsList;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {

                }
            }
        }.start();
    }

    @Override
    public void checkSpotDistance(final LatLng playerPosition, final LatLng spotPosition, final int range, final int checkType) {
        new Thread(){
            @Override
            public void run() {
                try {
                    float distance = AMapUtils.calculateLineDistance(playerPosition, spotPosition);
                    // A distance exactly equal to range still counts as allowed; for example,
                    // 100.0 against a range of 100 passes.
                    boolean isAllowed = distance <= range;

                                /*判断是否为测试账号*/
                    String phone = SharedPreferencesManager.getUserPhone(MyApplication.getInstance());
                    Log.i("gamejs", phone);
                    // If the stored phone number matches any of these values, isAllowed becomes
                    // true whatever the measured distance.
                    if (phone.equals("99999999999") || phone.equals("88888888888") ||
                            phone.equals("10000000001") || phone.equals("77777777777") ||
                            phone.equals("13777777777") || phone.equals("13888888888") ||
                            phone.equals("13999999999") || phone.equals("10000000002") || phone.equals("10000000003")) {
                        isAllowed = true;
                    }

                    Message msg = new Message();
                    msg.what = CHECKSPOTDISTANCE;
                    // The float distance is boxed into a Float here and unboxed by the cast in
                    // handleMessage.
                    msg.obj = distance;
                    // arg1 carries the flag inverted: 0 means within range and 1 means out of
                    // range, and handleMessage reads 0 as near.
                    msg.arg1 = !isAllowed ? 1 : 0;
                    msg.arg2 = checkType;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {

                }
            }
        }.start();
    }

    @Override
    public void getIconData(final String id) {
        new Thread(){
            @Override
            public void run() {
                // The success callback only posts the entity, so delivery to the view happens on
                // the Handler's thread whichever thread the service calls back on.
                mCurrentService.getH5GameIconData(id, new ResponseListener<GameIconDataEntity>() {
                    @Override
                    public void success(GameIconDataEntity entity) {
                        Message msg = new Message();
                        msg.what = GETICONDATASUCCESS;
                        msg.obj = entity;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void error(int errorCode, String errorMsg) {

                    }
                });
            }
        }.start();
    }

    /********************************************  Handler  *****************************************/
    private Handler mHandler;

    /**
     * The three what codes must stay distinct for the switch in handleMessage. Being final ints
     * with constant initializers, they qualify as switch labels.
     */
    private final int CHECKSPOTDISTANCE = 1;
    private final int GETICONDATASUCCESS = 2;
    private final int GETGAMETOOLSSUCCESS = 3;

    private void initHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case CHECKSPOTDISTANCE:
                        boolean isNear = msg.arg1 == 0;
                        float distance = (float) msg.obj;
                        int checkType = msg.arg2;
                        if (isNear) {
                            mCurrentGameView.checkSpotDistanceSuccess(checkType);
                        } else {
                            // Example: a distance of 137.8 with range 100 sets arg1 to 1, so the
                            // view gets the text 137 (the int cast truncates) together with the
                            // original checkType.
                            mCurrentGameView.checkSpotDistanceFail(String.valueOf((int) distance), checkType);
                        }
                        break;
                    case GETICONDATASUCCESS:
                        GameIconDataEntity entity = (GameIconDataEntity) msg.obj;
                        // A null entity is dropped here, so loadIconSuccess is never called with
                        // null.
                        if (entity != null) {
                            mCurrentGameView.loadIconSuccess(entity);
                        }
                        break;
                    case GETGAMETOOLSSUCCESS:
                        // The list reaches the view exactly as the service returned it, including
                        // an empty list.
                        List<GameTools> gameToolsList = (List<GameTools>) msg.obj;
                        mCurrentGameView.getGameToolsDataSuccess(gameToolsList);
                        break;
                }
            }
        };
    }
}
