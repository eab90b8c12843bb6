/*
 * Shows a popup card for one tool with its picture, name and details text, scaled in with a
 * spring. A caller may first apply theme data, which sets the card's nine-patch background and
 * text color. It then calls showDetails, which fills the views, makes this view visible and runs
 * the spring on mContent. Tapping layout_close or main sets the view GONE, while taps on the card
 * itself are taken but change nothing. The bound fields stay null until the three-argument
 * constructor has inflated the layout and bound them.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.content.Context;
import android.graphics.Color;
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

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.dx.DxFontEntity;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.entity.dx.DxToolsEntity;

public class DxToolsDetailsView extends LinearLayout {

    /**
     * Card container: it gets the themed background and is the target of both spring animations.
     */
    @BindView(R.id.content)
    ConstraintLayout mContent;
    @BindView(R.id.img_tools)
    ImageView imgTools;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    private Context mContext;

    public DxToolsDetailsView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    /**
     * Both shorter constructors forward to the three-argument one with defStyle -1, so inflation
     * and binding happen in one place.
     */
    public DxToolsDetailsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, -1);
        this.mContext = context;
    }

    public DxToolsDetailsView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.view_tools_details, this);
        init();
    }

    /**
     * Must run after the layout has been inflated into this view, because ButterKnife looks the
     * ids up among its children.
     */
    private void init() {
        ButterKnife.bind(this);
    }

    /**
     * content is bound too, so taps on the card are consumed by it instead of reaching main; its
     * id matches no case, so nothing happens. layout_close has no break and falls into the main
     * case, so both end with GONE.
     */
    @OnClick({R.id.layout_close, R.id.main,R.id.content})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.layout_close:
                setVisibility(View.GONE);
            case R.id.main:
                setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Either argument may be null, and then its part is skipped. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    public void setThemeData(DxIconEntity iconEntity, DxFontEntity mDxFontEntity) {
        if (MapFunctionManager.getInstance().getResourceManage() != null && iconEntity != null) {
            if (StringUtil.isNotBlank(iconEntity.getModuleQuestionBg())) {
                AssetsUtils.setViewBackgroundNinePatchBitmap(mContent, MapFunctionManager.getInstance().getResourceManage().getBitmapResource(iconEntity.getModuleQuestionBg()));
            }
        }

        if (mDxFontEntity != null) {
            if (StringUtil.isNotBlank(mDxFontEntity.getDialogModuleNpcContentFontColor())) {
                int fontColor = Color.parseColor(mDxFontEntity.getDialogModuleNpcContentFontColor());
                tvName.setTextColor(fontColor);
                tvDetails.setTextColor(fontColor);
            }
        }
    }

    /**
     * A null entity is ignored and the view stays as it was. The picture is fetched by name
     * through the resource manager held by MapFunctionManager.
     */
    public void showDetails(DxToolsEntity toolsEntity) {
        if (toolsEntity != null) {
            setVisibility(VISIBLE);
            imgTools.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(toolsEntity.getPicture()));
            tvName.setText(toolsEntity.getName());
            tvDetails.setText(toolsEntity.getDetails());
            showAnimation();
        }
    }

    /**
     * Both axes of mContent start at scale 0 and settle at 1 under a low-bouncy, low-stiffness
     * spring, so the card briefly overshoots full size before it comes to rest.
     */
    private void showAnimation() {
        final SpringForce spring = new SpringForce(1.0f);
        spring.setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY);
        spring.setStiffness(SpringForce.STIFFNESS_LOW);

        SpringAnimation mSpringAnimationX = new SpringAnimation(mContent, SpringAnimation.SCALE_X, 1f);
        mSpringAnimationX.setStartValue(0f);
        // setSpring replaces the default spring built with final position 1 by the shared force,
        // so X and Y move in step.
        mSpringAnimationX.setSpring(spring);

        SpringAnimation mSpringAnimationY = new SpringAnimation(mContent, SpringAnimation.SCALE_Y, 1f);
        mSpringAnimationY.setStartValue(0f);
        mSpringAnimationY.setSpring(spring);

        mSpringAnimationX.start();
        mSpringAnimationY.start();
    }

}
