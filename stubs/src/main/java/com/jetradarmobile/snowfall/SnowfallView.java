// Stand-in for SnowfallView (com.github.jetradarmobile:android-snowfall, not served): white flakes
// falling down the view while it is shown.
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class SnowfallView extends View {

    /**
     * The flake count, sizes, speeds and colour are fixed in this stub, and XML attributes are
     * ignored; the library's view reads the count, size, speed, alpha and an optional image from
     * its attributes.
     */
    private static final int FLAKES = 60;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random mRandom = new Random();
    private final float[] mX = new float[FLAKES];
    private final float[] mY = new float[FLAKES];
    private final float[] mSize = new float[FLAKES];
    private final float[] mSpeed = new float[FLAKES];
    private final float mDensity;

    public SnowfallView(Context context) {
        this(context, null);
    }

    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xE6FFFFFF);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (int i = 0; i < FLAKES; i++) {
            mX[i] = mRandom.nextFloat() * w;
            mY[i] = mRandom.nextFloat() * h;
            mSize[i] = (1 + mRandom.nextFloat() * 3) * mDensity;
            mSpeed[i] = (1 + mRandom.nextFloat() * 3) * mDensity;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = getHeight();
        for (int i = 0; i < FLAKES; i++) {
            canvas.drawCircle(mX[i], mY[i], mSize[i], mPaint);
            mY[i] += mSpeed[i];
            if (mY[i] > h + mSize[i]) {
                mY[i] = -mSize[i];
                mX[i] = mRandom.nextFloat() * getWidth();
            }
        }
        if (isShown()) {
            postInvalidateDelayed(16);
        }
    }
}
