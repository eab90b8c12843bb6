/*
 * Inline confirmation panel, built as a LinearLayout inside the screen's own layout. showDialog
 * picks one of four tip images and a button set, makes the panel visible and springs its content
 * in from zero scale. Either confirm button hides the panel and passes the shown type to the
 * listener, so callers can tell which prompt was confirmed. Cancel hides it without a callback.
 * mShowType carries the state from showing to clicking.
 */
package com.lorverix.sportstravel.app.ecgame.dialog;

import android.content.Context;
import android.support.animation.SpringAnimation;
import android.support.animation.SpringForce;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorverix.sportstravel.R;

public class CampTipsDialog extends LinearLayout {

    public static final int SHOW_TYPE_KING_ON = 0;//申请队长
    public static final int SHOW_TYPE_KING_OFF = 1;//申请下队长
    public static final int SHOW_TYPE_CAMP_EXIT = 2;//退出选择阵营
    public static final int SHOW_TYPE_GAME_BEGIN = 3;//游戏开始

    @BindView(R.id.img_tips)
    ImageView imgTips;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.contentView)
    ConstraintLayout mContentView;
    @BindView(R.id.btn_confirm_single)
    Button btnConfirmSingle;

    private Context mContext;
    /**
     * One of the SHOW_TYPE_ constants, kept so a click can report which prompt was confirmed.
     */
    private int mShowType;

    /**
     * Null until setOnPositiveClickListener is called; onViewClick checks for null before calling
     * it.
     */
    OnPositiveClickListener mOnPositiveClickListener;

    public CampTipsDialog(Context context) {
        this(context, null);
        mContext = context;
    }

    public CampTipsDialog(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        mContext = context;
    }

    /**
     * Inflation must come before init, because ButterKnife.bind looks up child views that only
     * exist once the layout is inflated.
     */
    public CampTipsDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.dialog_ecg_tips, this);
        init();
    }

    private void init() {
        ButterKnife.bind(this);

        //防止点击事件穿透
        this.setOnClickListener((v) ->{
        });
    }

    /**
     * The content is updated on every call, but the view is shown and animated only when it is
     * GONE. A second call while it is showing swaps the image without replaying, and an INVISIBLE
     * view stays hidden.
     */
    public void showDialog(int showType) {
        setShowType(showType);
        if (this.getVisibility() == GONE) {
            this.setVisibility(VISIBLE);
            showAnimation();
        }
    }

    private void setShowType(int showType) {
        mShowType = showType;

        // Starts from the two-button layout each time so that a previous GAME_BEGIN call does not
        // leave only the single button. An unknown type keeps the previous image with two buttons.
        btnCancel.setVisibility(VISIBLE);
        btnConfirm.setVisibility(VISIBLE);
        btnConfirmSingle.setVisibility(GONE);

        switch (showType) {
            case SHOW_TYPE_KING_ON:
                imgTips.setImageResource(R.mipmap.egc_ic_tips_king_on);
                break;
            case SHOW_TYPE_KING_OFF:
                imgTips.setImageResource(R.mipmap.egc_ic_tips_king_off);
                break;
            case SHOW_TYPE_CAMP_EXIT:
                imgTips.setImageResource(R.mipmap.egc_ic_tips_exit);
                break;
            // The begin prompt has only one button, so it cannot be cancelled.
            case SHOW_TYPE_GAME_BEGIN:
                imgTips.setImageResource(R.mipmap.egc_ic_tips_begin);
                btnCancel.setVisibility(GONE);
                btnConfirm.setVisibility(GONE);
                btnConfirmSingle.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Wired through CampTipsDialog_ViewBinding's debouncing click listeners.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_confirm,R.id.btn_confirm_single})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
            case R.id.btn_confirm_single:
                // Hiding before the callback leaves the panel GONE, so the listener can call
                // showDialog again and get the animation.
                setVisibility(View.GONE);
                if (mOnPositiveClickListener != null) {
                    mOnPositiveClickListener.onClick(mShowType);
                }
                break;
            case R.id.btn_cancel:
                setVisibility(View.GONE);
                // The content view is hidden here only; showAnimation makes it visible again on
                // the next show.
                mContentView.setVisibility(View.GONE);
                break;
        }
    }

    private void showAnimation() {
        mContentView.setVisibility(VISIBLE);

        // Both axes start at 0 and share one spring with final position 1, so they grow together.
        // Damping 0.75 is under 1, so the content overshoots slightly before it settles; stiffness
        // 200 sets its speed.
        SpringForce spring_scale = new SpringForce(1F).setDampingRatio(0.75F).setStiffness(200F);
        SpringAnimation anim_scale_x = new SpringAnimation(mContentView, SpringAnimation.SCALE_X, 1f).
                setStartValue(0F).setSpring(spring_scale);
        SpringAnimation anim_scale_y = new SpringAnimation(mContentView, SpringAnimation.SCALE_Y, 1f).
                setStartValue(0F).setSpring(spring_scale);
        anim_scale_y.addEndListener((animation, canceled, value, velocity) -> {

        });

        anim_scale_x.start();
        anim_scale_y.start();
    }

    /**
     * Holds one listener; a new call replaces the old one, and null turns the callback off.
     */
    public void setOnPositiveClickListener(OnPositiveClickListener mOnPositiveClickListener) {
        this.mOnPositiveClickListener = mOnPositiveClickListener;
    }

    /**
     * type is the SHOW_TYPE_ value that was last passed to showDialog.
     */
    public interface OnPositiveClickListener {
        void onClick(int type);
    }
}
