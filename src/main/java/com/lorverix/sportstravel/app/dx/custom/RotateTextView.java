package com.lorverix.sportstravel.app.dx.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView whose text is drawn turned by the given degrees about its centre (the tool count
 * badge in the backpack corner).
 */
public class RotateTextView extends AppCompatTextView {

    private int mDegrees;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDegrees(int degrees) {
        if (mDegrees != degrees) {
            mDegrees = degrees;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(mDegrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
