/*
 * Popup panel showing a title, a code string and an image loaded from a URL. showCode makes it
 * visible, stores the code for copying, loads the image with Glide and springs the content area
 * from scale 0 to 1. Clicks on the close button or the outer area hide the panel, clicks on the
 * content area are absorbed, and the copy button puts the stored code on the clipboard.
 */
package com.lorverix.sportstravel.app.team.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.animation.DynamicAnimation;
import android.support.animation.SpringAnimation;
import android.support.animation.SpringForce;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.ToastUtil;

public class TeamCodeView extends LinearLayout {

    @BindView(R.id.tv_title)
    StrokeTextView tvTitle;
    @BindView(R.id.contentView)
    ConstraintLayout mContentView;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.img_code)
    ImageView imgCode;

    private Context mContext;
    String mCode;

    public TeamCodeView(Context context) {
        this(context, null);
        mContext = context;
    }

    public TeamCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        mContext = context;
    }

    /**
     * The other constructors end here, which inflates the layout into this view and binds the
     * fields; the two-argument constructor passes -1 as defStyleAttr.
     */
    public TeamCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.view_team_code_share, this);
        init();
    }

    private void init() {
        ButterKnife.bind(this);

    }

    @OnClick({R.id.btn_close, R.id.main, R.id.tv_copy, R.id.contentView})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
            case R.id.main:
                setVisibility(View.GONE);
                break;
            case R.id.contentView:
                // 点击内容区域不关闭
                break;
            // mCode is set only by showCode, so the copied text is whatever the last showCode
            // stored.
            case R.id.tv_copy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", mCode);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtil.toast(mContext, "已复制到剪贴板~");
                break;
        }
    }

    public void showCode(String title, String code, String url) {
        setVisibility(View.VISIBLE);
        mCode = code;
        tvTitle.setText(title);
        tvCode.setText(code);
        Glide.with(mContext).load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imgCode);
         showAnimation();
    }

    private void showAnimation() {
        // One spring with damping 0.75 (underdamped, so a slight overshoot) and stiffness 200
        // drives both axes from 0 toward a final value of 1, so the panel grows out from its
        // pivot.
        SpringForce spring = new SpringForce(1)
                .setDampingRatio(0.75f)
                .setStiffness(200f);
        SpringAnimation xAnimation = new SpringAnimation(mContentView,
                DynamicAnimation.SCALE_X, 1)
                .setStartValue(0)
                .setSpring(spring);
        SpringAnimation yAnimation = new SpringAnimation(mContentView,
                DynamicAnimation.SCALE_Y, 1)
                .setStartValue(0)
                .setSpring(spring);

        // ScaleY动画结束回调
        yAnimation.addEndListener((animation, canceled, value, velocity) -> {
        });

        xAnimation.start();
        yAnimation.start();
    }
}
