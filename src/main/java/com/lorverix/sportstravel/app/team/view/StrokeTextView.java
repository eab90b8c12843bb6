/*
 * Draws outlined text by stacking two text views. An inner TextView, set up with an 8 px stroke
 * paint and the border colour, is drawn first, then the normal fill text on top. Text, layout
 * params, measure and layout are copied onto the inner view so both glyph runs line up.
 */
package com.lorverix.sportstravel.app.team.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorverix.sportstravel.R;

public class StrokeTextView extends AppCompatTextView {

    private TextView borderText = null;

    public StrokeTextView(Context context) {
        super(context);
        borderText = new TextView(context);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderText = new TextView(context, attrs);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        borderText = new TextView(context, attrs, defStyle);
        init();

    }

    public void init() {
        TextPaint tp = borderText.getPaint();
        tp.setStrokeWidth(8);
        tp.setStyle(Paint.Style.STROKE);
        borderText.setTextColor(getResources().getColor(R.color.border_text)); // 描边颜色
        // Gravity is copied once at construction, and later gravity changes are not mirrored.
        borderText.setGravity(getGravity());
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        borderText.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence tt = borderText.getText();
        // Text is resynced here because setText can run from the superclass constructor while
        // borderText is still null, which is also why setText checks for null.
        if (tt == null || !tt.equals(this.getText())) {
            borderText.setText(getText());
            this.postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        borderText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        borderText.layout(left, top, right, bottom);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (borderText != null) {
            borderText.setText(text);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is drawn first so the fill covers its inner half, leaving only the outline
        // visible around each glyph.
        borderText.draw(canvas);
        super.onDraw(canvas);
    }
}
