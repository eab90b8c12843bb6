/*
 * Groups several spans so they fade in as a single unit. setAlpha takes progress from 0 to 1 and
 * spreads it across the spans in order, so each earlier span reaches full opacity before the next
 * one starts.
 */
package com.lorverix.sportstravel.common.expand;

import java.util.ArrayList;

/**
 * 若干个span聚类,同一透明度,加快anim
 * span.setAlpha()为的就是onDraw中的invalidate 达到刷新效果
 */
public class TypeWriterSpanGroup {

    private final ArrayList<MutableForegroundColorSpan> mSpans;
    /**
     * Used only as the starting alpha in addSpan and as getAlpha's value. setAlpha ignores it and
     * runs each span up to 255.
     */
    private final float mAlpha;

    /**
     * @param alpha 最终显示的透明度0~1
     */
    public TypeWriterSpanGroup(float alpha) {
        this.mAlpha = alpha;
        this.mSpans = new ArrayList<>();
    }

    public void addSpan(MutableForegroundColorSpan span) {
        // A new span starts at alpha × 255, truncated; 0.5 gives 127.
        span.setAlpha((int) (mAlpha * 0xFF));
        mSpans.add(span);
    }

    public void setAlpha(float cur) {
        int size = mSpans.size();
        // Example: with 4 spans and cur 0.6, index is 2.4. The first two spans get 255, the third
        // gets 0.4 × 255 = 102, and the fourth gets 0.
        float index = cur * size;

        for (int i = 0; i < size; i++) {
            MutableForegroundColorSpan span = mSpans.get(i);
            if (1 <= index) {
                span.setAlpha(0xFF);
                index--;
            } else {
                span.setAlpha((int) (0xFF * index));
                index = 0;
            }
        }
    }

    public float getAlpha() {
        return mAlpha;
    }
}
