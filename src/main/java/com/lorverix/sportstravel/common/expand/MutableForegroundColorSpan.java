/*
 * Character span that paints text in a fixed RGB color with an adjustable alpha, replacing the
 * color's own alpha.
 */
package com.lorverix.sportstravel.common.expand;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * <p>
 * describe:透明度可变的文字颜色span，改变透明度后重绘即可做出逐字显现
 * </p>
 */
public class MutableForegroundColorSpan extends CharacterStyle implements UpdateAppearance {

    private final int mColor;
    private int mAlpha = 0xFF;

    public MutableForegroundColorSpan(int color) {
        mColor = color;
    }

    public void setAlpha(int alpha) {
        // Takes effect only at the next draw of the text; values follow Color.argb's 0 to 255
        // range.
        mAlpha = alpha;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(Color.argb(mAlpha, Color.red(mColor), Color.green(mColor), Color.blue(mColor)));
    }
}
