/*
 * A LinearLayout that holds one full-size ImageView whose background is a looping frame animation
 * built from drawables named click_0 to click_10, looked up by name in the app package. start()
 * and stop() read that background back as an AnimationDrawable to run or halt it, so they depend
 * on initView having set it.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class DxClickGuideView extends LinearLayout {
    ImageView mImageView;
    private Context mContext;

    public DxClickGuideView(Context context) {
        this(context, null);
    }

    public DxClickGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DxClickGuideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    private void initView() {
        mImageView = new ImageView(mContext);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mImageView.setLayoutParams(params);
        addView(mImageView);

        AnimationDrawable anim = new AnimationDrawable();
        // Eleven frames at 70 ms each make one cycle last 770 ms, repeated until stop().
        for (int i = 0; i < 11; i++) {
            int id = getResources().getIdentifier("click_" + i, "drawable", mContext.getPackageName());
            anim.addFrame(getResources().getDrawable(id), 70);
        }
        anim.setOneShot(false);
        mImageView.setBackgroundDrawable(anim);
    }

    public void start() {
        AnimationDrawable anim = (AnimationDrawable) mImageView.getBackground();
        anim.start();
    }

    public void stop() {
        AnimationDrawable anim = (AnimationDrawable) mImageView.getBackground();
        anim.stop();
        release();
    }

    /**
     * Clears only the image drawable by passing resource id 0; the background animation stays
     * attached.
     */
    public void release() {
         mImageView.setImageResource(0);
    }
}
