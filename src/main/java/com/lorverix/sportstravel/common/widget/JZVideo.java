/*
 * Video player that adds one optional callback, fired each time the player enters the playing
 * state.
 */
package com.lorverix.sportstravel.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * Description:视频控件，开始播放时通知使用者
 */
public class JZVideo extends JZVideoPlayerStandard {

    public interface StartPlayListener {
        void onStartPlay();
    }

    private StartPlayListener mStartPlayListener;

    public JZVideo(Context context) {
        super(context);
    }

    public JZVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartPlayListener(StartPlayListener listener) {
        mStartPlayListener = listener;
    }

    @Override
    public void onStatePlaying() {
        // The superclass runs first, so the player's own playing-state handling finishes before
        // the listener is told; with no listener set, nothing else happens.
        super.onStatePlaying();
        if (mStartPlayListener != null) {
            mStartPlayListener.onStartPlay();
        }
    }
}
