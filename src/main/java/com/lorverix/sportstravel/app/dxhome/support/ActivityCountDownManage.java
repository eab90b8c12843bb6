/*
 * Once-a-second countdown that writes the remaining time into an optional TextView. startCounting
 * runs the tick at once, and each tick decrements the seconds, redraws the text and reposts itself
 * on mHandler after 1000 ms. When the count reaches zero the view is hidden and a message to the
 * same handler removes the pending tick. destroyCounting removes the pending tick to stop it
 * early.
 */
package com.lorverix.sportstravel.app.dxhome.support;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.lorverix.sportstravel.common.expand.MyViewUtils;

public class ActivityCountDownManage {

    private long mCountDown;

    private TextView tvShowView;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            mHandler.removeCallbacks(mTimeRunnable);
        }
    };

    public ActivityCountDownManage(long countDown) {
        this.mCountDown = countDown;
    }


    public ActivityCountDownManage(long countDown,TextView showTextView) {
        this.tvShowView = showTextView;
        this.mCountDown = countDown;
    }

    public void setShowView(TextView showTextView){
        this.tvShowView = showTextView;
    }

    public void startCounting() {
        // Runs the first tick directly on the caller's thread, so the count drops by one
        // immediately: a start of 10 shows 00:00:09 at once.
        mTimeRunnable.run();
    }

    public void destroyCounting(){
        mHandler.removeCallbacks(mTimeRunnable);
    }

    private Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            mCountDown--;
            reSetTime(mCountDown);
            // Posted after reSetTime, so at zero the stop message sent inside reSetTime is handled
            // after this repost and removes it.
            mHandler.postDelayed(this, 1000);
        }
    };

    private void reSetTime(long time){

        if (checkCountDownFinish()){
            if (tvShowView!= null) {
                MyViewUtils.setGone(tvShowView);
            }
            mHandler.sendEmptyMessage(0);
        }

        // Worked example: time 3725 gives hour 1, minute 125/60 = 2, seconds 5, shown as 01:02:05.
        int hour = (int) (time/ 3600);
        int minute = (int) ((time% 3600)/60);
        int secons = (int) (time%60);

        if (tvShowView == null){
            return;
        }
        // From 24 hours up only the hour count is shown, e.g. 90000 seconds shows 25.
        if (hour >= 24) {
            tvShowView.setText("(倒计时 :  " + hour + "小时)");
        }else{
            tvShowView.setText("(倒计时 :  " +
                    dataFormat(hour)+":"+
                    dataFormat(minute)+":"+
                    dataFormat(secons) + ")");
        }

    }

    public boolean checkCountDownFinish(){
        if(mCountDown <=0){
            return true;
        }
        return false;
    }

    private String dataFormat(int data){
        String result = data+"";
        if (data < 10){
            result = "0"+data;
        }
        return result;
    }

}
