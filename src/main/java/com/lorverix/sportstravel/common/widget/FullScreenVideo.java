/*
 * Adds no behavior of its own to JZVideoPlayerStandard; its two constructors cover creation from
 * code and from layout inflation.
 */
package com.lorverix.sportstravel.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * Description:全屏播放的视频控件，控制栏由使用者按需隐藏
 */
public class FullScreenVideo extends JZVideoPlayerStandard {

    public FullScreenVideo(Context context) {
        super(context);
    }

    public FullScreenVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
