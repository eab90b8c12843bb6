/*
 * A StyleSpan that also turns on fake bold on the paint when its style includes BOLD. It does this
 * for both measuring and drawing, so text looks thick even when the typeface has no bold face.
 */
package com.lorverix.sportstravel.view;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.StyleSpan;

/**
 * 加粗样式；字体本身没有粗体时用伪粗体画出
 */
public class BoldStyleSpan extends StyleSpan {

    public BoldStyleSpan(int style) {
        super(style);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        applyFakeBold(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        super.updateMeasureState(paint);
        applyFakeBold(paint);
    }

    /**
     * Applied in both passes so the measured width matches what is drawn; a style without the BOLD
     * bit, such as ITALIC alone, leaves the paint as it is.
     */
    private void applyFakeBold(TextPaint paint) {
        if ((getStyle() & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
    }
}
