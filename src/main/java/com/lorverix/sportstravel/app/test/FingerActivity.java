/*
 * Draws the finger's track on a full-screen white view. Each touch event extends one shared Path,
 * and each redraw strokes that whole Path in blue.
 */
package com.lorverix.sportstravel.app.test;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手指测试页：把手指划过的轨迹画出来
 */
public class FingerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FingerView(this));
    }

    static class FingerView extends View {
        /**
         * The path grows for the life of the view and is never reset, so earlier strokes stay on
         * screen; a new ACTION_DOWN only starts a new subpath.
         */
        private final Path mPath = new Path();
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        FingerView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            mPaint.setColor(Color.rgb(30, 136, 229));
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(8);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Any action other than ACTION_DOWN, including ACTION_UP, adds a segment from the
            // current point.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mPath.moveTo(event.getX(), event.getY());
            } else {
                mPath.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true claims the gesture, so its later move and up events come to this
            // view.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(mPath, mPaint);
        }
    }
}
