/*
 * Counts ticks on the main thread: start resets the count, reports it and schedules ticks every
 * 3000 ms, and each tick adds one and reports the new count through the callback.
 */
package com.lorverix.sportstravel.app.dx.manger;

import android.os.Handler;
import android.os.Looper;

public class MessageTimerTask implements Runnable {

    private boolean alive;

    private int recordingTimeSeconds;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    public interface Callback {
        void currentTime(int current);

        void isRunning(boolean isRunning);
    }

    private Callback callback;

    public MessageTimerTask(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        alive = true;
        recordingTimeSeconds = 0;
        if (callback != null) {
            callback.currentTime(recordingTimeSeconds);
            callback.isRunning(true);
        }

        // Clears any pending tick so that repeated start calls never run two tick chains.
        mHandler.removeCallbacks(this);
        mHandler.postDelayed(this, 3000);
    }

    @Override
    public void run() {
        // One step per 3000 ms, so 9 seconds after start the value reads 3.
        recordingTimeSeconds += 1;
        if (callback != null) callback.currentTime(recordingTimeSeconds);
        if (alive) {
            mHandler.postDelayed(this, 3000);
        }
    }

    public void stop() {
        if (callback != null) callback.isRunning(false);
        // Pending ticks are not removed, so one already-posted tick can still fire and report once
        // more, but it will not post another.
        alive = false;
    }
}
