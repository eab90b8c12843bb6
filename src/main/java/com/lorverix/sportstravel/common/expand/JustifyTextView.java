/*
 * TextView that justifies text between words on Android 8.0 and later, where setJustificationMode
 * exists, and lays text out as a plain TextView before that. setColor accepts either a color int
 * or a color string.
 */
package com.lorverix.sportstravel.common.expand;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * <p>
 * describe:两端对齐的文字控件
 * </p>
 */
public class JustifyTextView extends TextView {

    public JustifyTextView(Context context) {
        this(context, null);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }

    public void setColor(int color) {
        setTextColor(color);
    }

    /**
     * 颜色如 "#323539"
     */
    public void setColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        setTextColor(Color.parseColor(color));
    }
}
