/*
 * Counts down whole seconds on the main thread: start() turns the millisecond limit into seconds,
 * reports it and posts this Runnable. Each run() lowers the count by one, reports it and reposts
 * itself a second later. Reaching 0 does not call isRunning(false); only stop() does.
 */
package com.lorverix.sportstravel.common.expand.timer;

import android.os.Handler;
import android.os.Looper;

public class ICountDownTimerTask implements Runnable {

    public interface Callback {
        void currentTime(int recordingTime);
        void isRunning(boolean isRunning);
    }

    //记录开始时长
    private int recordingTimeSeconds;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    //开关变量
    private boolean alive;

    private int maxDurationMilliseconds;
    private Callback callback;

    public ICountDownTimerTask(Callback callback, int maxDurationMilliseconds) {
        this.maxDurationMilliseconds = maxDurationMilliseconds;
        this.callback = callback;
    }

    @Override
    public void run() {
        recordingTimeSeconds--;
        if(callback != null) {
            callback.currentTime(recordingTimeSeconds);
        }
        // Stops rescheduling once 0 is reached; stop() clears alive and removes any posted tick.
        if (alive && recordingTimeSeconds > 0) {
            mHandler.postDelayed(this, 1000);
        }
    }

    public void start() {
        alive = true;
        // Integer division drops the remainder, so 5500 gives 5, and anything under 1000 gives 0,
        // whose first tick then reports -1.
        recordingTimeSeconds = maxDurationMilliseconds / 1000;
        if(callback != null) {
            callback.currentTime(recordingTimeSeconds);
            callback.isRunning(true);
        }
        mHandler.postDelayed(this, 1000);
    }

    public void stop() {
        if(callback != null) {
            callback.isRunning(false);
        }
        alive = false;
        mHandler.removeCallbacks(this);
    }

}
