/*
 * Counts elapsed whole seconds upward on the main thread: start() resets the count to 0, reports
 * it and posts this Runnable, and each run() adds one, reports the new value and reposts itself a
 * second later until stop() clears the flag and removes any pending tick.
 */
package com.lorverix.sportstravel.common.expand.timer;

import android.os.Handler;
import android.os.Looper;

public class ITimerTask implements Runnable {

    public interface Callback {
        void currentTime(int recordingTime);
        void isRunning(boolean isRunning);
    }

    //记录开始时长
    private int recordingTimeSeconds;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    //开关变量
    private boolean alive;
    private Callback callback;

    public ITimerTask(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        alive = true;
        // Reset on every start, so a restart counts again from 0 rather than resuming.
        recordingTimeSeconds = 0;
        if(callback != null) {
            callback.currentTime(recordingTimeSeconds);
            callback.isRunning(true);
        }
        mHandler.postDelayed(this, 1000);
    }

    @Override
    public void run() {
        recordingTimeSeconds++;
        if(callback != null) {
            callback.currentTime(recordingTimeSeconds);
        }
        // Runs until stop(); stop also removes a tick already posted.
        if (alive) {
            mHandler.postDelayed(this, 1000);
        }

    }

    public void stop() {
        if(callback != null) {
            callback.isRunning(false);
        }
        alive = false;
        mHandler.removeCallbacks(this);
    }

}
