/*
 * An AppCompatImageView whose drawing catches and discards any Exception thrown by the normal
 * image draw. A failure while drawing therefore leaves that frame incomplete instead of
 * propagating out of onDraw.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class DxCatchImageView extends AppCompatImageView {

    public DxCatchImageView(Context context) {
        this(context, null);
    }

    public DxCatchImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DxCatchImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
        }
    }
}
