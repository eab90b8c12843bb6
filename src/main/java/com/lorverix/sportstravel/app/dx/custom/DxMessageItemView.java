/*
 * A single row in the game message ticker. setData picks one of two panels. Score messages (types
 * 2 and 3), and text that fits within the screen width minus 48dp, go to the short panel. Wider
 * text goes to the long panel, inside a horizontal scroll view that ignores touch. For long rows
 * the overflow width is stored, and showLongContentAnimation slides the text left by that amount
 * at a steady speed, then notifies the listener. setData must run first, because it sets showType
 * and spanDistance.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.entity.DxGameMessageEntity;
import com.lorverix.sportstravel.common.utils.ScreenUtil;

public class DxMessageItemView extends LinearLayout {
    @BindView(R.id.tvShortContent)
    TextView tvShortContent;
    @BindView(R.id.tvLongContent)
    TextView tvLongContent;
    @BindView(R.id.layoutShort)
    LinearLayout layoutShort;
    @BindView(R.id.layoutLong)
    LinearLayout layoutLong;
    @BindView(R.id.hsv_long)
    HorizontalScrollView hvLong;
    @BindView(R.id.ic_long)
    ImageView icLong;
    @BindView(R.id.ic_short)
    ImageView icShort;
    Context mContext;
    private int showType; //显示面板 0：短  1：长
    /**
     * Overflow width in pixels for long rows and 0 otherwise; it is the distance the animation
     * slides.
     */
    private float spanDistance; //文字滑动距离
    /**
     * Holds the listener of the latest animation; each call to showLongContentAnimation replaces
     * it.
     */
    ShowContentListener mShowContentListener;

    public DxMessageItemView(Context context) {
        this(context, null);
    }

    public DxMessageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DxMessageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.item_dx_message, this);
        init();
    }


    private void init() {
        ButterKnife.bind(this);
        // Returning true swallows every touch, so the user cannot scroll the long text; only the
        // animation moves it.
        hvLong.setOnTouchListener(((v, event) -> true));
    }


    public void setData(DxGameMessageEntity itemBean) {
        // A null entity is ignored, and the panels keep whatever state they had.
        if (itemBean == null) {
            return;
        }
        // Score messages put the value after a fixed prefix and color only the value.
        if (itemBean.getMessageType() == 2 || itemBean.getMessageType() == 3) {
            icShort.setImageResource(R.mipmap.ic_message_score);
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFC236"));
            if (itemBean.getMessageType() == 2) {
                spanBuilder.append("恭喜通关，获得" + itemBean.getMessage() + "积分!");
            } else {
                spanBuilder.append("个人积分+" + itemBean.getMessage());
            }

            // Finds where the message text first appears in the built string. For type 3 with
            // message "50", the string is "个人积分+50", which gives start 5 and end 7. If the text is
            // not found, start is -1 and setSpan throws, so the catch still shows the uncolored
            // text.
            int startIndex = spanBuilder.toString().indexOf(itemBean.getMessage());
            int endIndex = startIndex + itemBean.getMessage().length();
            try {
                spanBuilder.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvShortContent.setText(spanBuilder);
            } catch (Exception ex) {
                tvShortContent.setText(spanBuilder);
            }
            layoutShort.setVisibility(VISIBLE);
            layoutLong.setVisibility(GONE);
            showType = 0;
            spanDistance = 0;
            return;
        }
        // Measures the text with the short view's paint. For example, on a 1080px screen at
        // density 3, 48dp is 144px, leaving 936px. A 1200px message is then long, with
        // spanDistance 264.
        float showLenegth = tvShortContent.getPaint().measureText(itemBean.getMessage());
        float viewWidth = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dipTopx(mContext, 48);
        if (showLenegth > viewWidth) {
            icLong.setImageResource(R.mipmap.ic_message_text);
            // Lets the long text view grow to the full measured width of the message.
            tvLongContent.setMaxWidth((int) showLenegth);
            layoutShort.setVisibility(GONE);
            layoutLong.setVisibility(VISIBLE);
            showType = 1;
            spanDistance = showLenegth - viewWidth;;
            tvLongContent.setText(itemBean.getMessage());
            // Starts the long panel at its left edge before any animation.
            hvLong.scrollTo(0, 0);
        } else {
            layoutShort.setVisibility(VISIBLE);
            layoutLong.setVisibility(GONE);
            showType = 0;
            spanDistance = 0;
            icShort.setImageResource(R.mipmap.ic_message_text);
            tvShortContent.setText(itemBean.getMessage());
        }
    }

    /**
     * 是否长展示
     */
    public boolean isLongItem() {
        // True only after setData has chosen the long panel.
        return showType == 1;
    }

    public void showLongContentAnimation(ShowContentListener listener) {
        // For short rows this does nothing and never calls the listener, so callers must check
        // isLongItem first.
        if (showType == 1) {
            mShowContentListener = listener;
            // Seconds at 80 pixels per second. For example, 264px gives 3.3s, which is 3300ms.
            float distance = spanDistance * 1.0f / 80;

            // Moves the text view itself, not the scroll position, from 0 to -spanDistance so the
            // end of the message comes into view. The text stays shifted once the animation ends.
            ObjectAnimator animator = ObjectAnimator.ofFloat(tvLongContent, "translationX", new float[]{0, -spanDistance});
            // Seconds are converted to milliseconds before the cast, so 2.5s becomes 2500ms.
            animator.setDuration((long) (distance * 1000L));
            animator.setInterpolator(new LinearInterpolator());
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (mShowContentListener != null) {
                        mShowContentListener.showContentComplete();
                    }
                }
            });
            animator.start();
        }
    }

    public interface ShowContentListener {
        void showContentComplete();
    }
}
