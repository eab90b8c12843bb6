/*
 * Shows a picture-and-text panel with four parts: an image taken from the map resource manager, a
 * justified text body, a GO button that fades the panel out, and a back button that reports to a
 * listener. The three-argument constructor inflates the layout, binds the views with ButterKnife
 * and sizes the picture card from the screen width. setThemeData and setData then fill in skin
 * assets and content. show and hide animate the view's alpha. When the hide fade ends, the view
 * becomes GONE, the current image is recycled by its stored name, and the listener's onComplete is
 * called.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.common.expand.JustifyTextView;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.SmallSoundUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.dx.DxFontEntity;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;

/**
 * 图文详情模块
 */
public class DxPictureTextView extends LinearLayout {
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.tv_details)
    JustifyTextView tvDetails;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.img_go)
    ImageView imgGo;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.img_card)
    CardView imgCard;

    /**
     * Both buttons play the in-game click sound first. Back only notifies the listener and leaves
     * the panel on screen. GO starts the fade-out, and the listener hears onComplete only once
     * that fade ends.
     */
    @OnClick({R.id.btn_back, R.id.img_go})
    public void onViewClick(View v) {
        SmallSoundUtil.getInstance().playSoundInGame();
        switch (v.getId()) {
            case R.id.btn_back:
                if (mDxPictureTextViewListener != null)
                    mDxPictureTextViewListener.onBack();
                break;
            case R.id.img_go:
                hide();
                break;
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden back button takes no layout space.
     */
    public void setBackButtonVisible(boolean visible) {
        if (visible) {
            btnBack.setVisibility(VISIBLE);
        } else {
            btnBack.setVisibility(GONE);
        }
    }

    /**
     * Name of the image last shown by setData; release recycles the bitmap under this name, so it
     * must match the key given to the resource manager.
     */
    private String mImageName;

    /**
     * The one- and two-argument constructors chain down to the three-argument one, which does all
     * the setup.
     */
    public DxPictureTextView(Context context) {
        this(context, null);
        mContext = context;
    }

    public DxPictureTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        mContext = context;
    }

    private Context mContext;

    public DxPictureTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // An empty click listener makes the whole panel clickable, so taps that miss the buttons
        // are consumed here instead of reaching views behind it.
        setOnClickListener(v -> {
        });

        // Inflated without a parent, so the layout's own root parameters are dropped; the
        // MATCH_PARENT parameters below are supplied when adding it instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_dx_pic_text, null);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // Binding runs against the inflated view, which holds every bound id, and must come before
        // the imgCard access below.
        ButterKnife.bind(this, view);
        addView(view, layoutParams);

        // The cast assumes the card's parent in the layout is a LinearLayout; any other parent
        // type would throw ClassCastException here.
        LayoutParams cardParams = (LayoutParams) imgCard.getLayoutParams();
        // Card width is the screen width less 160dp, and its height keeps a 230:300 ratio using
        // integer division. For example, on a 1080px-wide screen where 160dp converts to 480px,
        // the card is 600px wide and 600 * 300 / 230 = 782px high.
        int ww = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dipTopx(mContext, 160);
        cardParams.width = ww;
        cardParams.height = ww * 300 / 230;
        imgCard.setLayoutParams(cardParams);
    }

    /**
     * Applies skin assets from the resource manager. Each part changes only when its asset name is
     * non-blank, so missing entries keep the layout's defaults. A null icon entity or absent
     * resource manager skips everything, including the text colour, while a null font entity skips
     * only the colour.
     */
    public void setThemeData(DxIconEntity dxIconEntity, DxFontEntity dxFontEntity) {
        if (MapFunctionManager.getInstance().getResourceManage() == null || dxIconEntity == null) {
            return;
        }
        //背景弹窗
        if (StringUtil.isNotBlank(dxIconEntity.getModuleQuestionBg())) {
            AssetsUtils.setViewBackgroundNinePatchBitmap(layoutMain, MapFunctionManager.getInstance()
                    .getResourceManage().getBitmapResource(dxIconEntity.getModuleQuestionBg()));
        }
        //GO 按钮
        if (StringUtil.isNotBlank(dxIconEntity.getModuleNext())) {
            AssetsUtils.assetsUiSetting(imgGo, dxIconEntity.getModuleNext(), dxIconEntity.getModuleNextH(),
                    MapFunctionManager.getInstance().getResourceManage());
        }
        //返回按钮
        if (StringUtil.isNotBlank(dxIconEntity.getModuleBack())) {
            AssetsUtils.assetsUiSetting(btnBack, dxIconEntity.getModuleBack(), dxIconEntity.getModuleBackH(),
                    MapFunctionManager.getInstance().getResourceManage());
        }
        //文字
        if(null != dxFontEntity && StringUtil.isNotBlank(dxFontEntity.getDialogModuleNpcContentFontColor())){
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
            // colour must be in a form it accepts, such as #RRGGBB or #AARRGGBB.
            int fontColor = Color.parseColor(dxFontEntity.getDialogModuleNpcContentFontColor());
            tvDetails.setColor(fontColor);
        }
    }

    /**
     * Blank arguments leave the current picture or text in place rather than clearing it.
     */
    public void setData(String front, String details) {

        if (StringUtil.isNotBlank(front)) {
            // The name is kept even when no resource manager is available to draw it, so release
            // still targets it later.
            this.mImageName = front;
            if (MapFunctionManager.getInstance().getResourceManage() != null) {
                imgPic.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(front));
            }
        }
        if (StringUtil.isNotBlank(details))
            tvDetails.setText(details);
    }

    DxPictureTextViewListener mDxPictureTextViewListener;

    public void setDxPictureTextViewListener(DxPictureTextViewListener dxPictureTextViewListener) {
        mDxPictureTextViewListener = dxPictureTextViewListener;
    }

    /**
     * onBack comes from the back button and onComplete from the end of the hide fade.
     */
    public interface DxPictureTextViewListener {
        void onStart();

        void onComplete();

        void onBack();
    }

    /**
     * Each flag is raised while its fade runs; only mHiding is checked, by hide, to ignore
     * repeated calls.
     */
    boolean mShowing;
    boolean mHiding;

    /**
     * Fades from fully transparent to opaque over 300ms; visibility is switched on when the
     * animation starts, so a GONE panel shows from the first frame of the fade.
     */
    public void show() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha",
                new float[]{0.0f, 1.0f});
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mShowing = true;
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mShowing = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.start();
    }

    public void hide() {
        // A hide that is already fading returns here, so a fast second tap on GO does not start
        // another fade or a second onComplete.
        if (mHiding) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha",
                new float[]{1.0f, 0.0f});
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mHiding = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The view goes GONE first, then the flag is cleared and the image recycled, and
                // only then is the listener told. A listener reacting to onComplete therefore sees
                // the panel hidden and its bitmap already released.
                setVisibility(GONE);
                mHiding = false;
                release();
                if (null != mDxPictureTextViewListener) {
                    mDxPictureTextViewListener.onComplete();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.start();

    }

    /**
     * Uses the name stored by setData; it also runs at the end of every completed hide.
     */
    public void release() {
        MapFunctionManager.getInstance().getResourceManage().bitmapRecycle(mImageName);
    }

}
