/*
 * Plays a sequence in which the player receives tools one at a time. setData matches the received
 * ids against the full tool list and shows the first tool. Each tap on layout_main shrinks the
 * tool card downward, then advances mToolsShowIndex and shows the next tool. Once the index passes
 * the end, or the list is empty, hide fades the view out, sets it GONE, recycles the tool bitmaps
 * and passes the list to DxToolsReceiveViewListener.onComplete. The flags mPackaging, mPackaged
 * and mHiding block overlapping animations and tell showNextTools when the card must be restored
 * first.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.common.expand.JustifyTextView;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.click.ClickUtils;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.SmallSoundUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.dx.DxFontEntity;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.entity.dx.DxToolsEntity;

import java.util.ArrayList;
import java.util.List;

public class DxToolsReceiveView extends LinearLayout {

    @BindView(R.id.tv_count_x)
    TextView tvCountX;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.layout_tools)
    LinearLayout layoutTools;
    @BindView(R.id.tv_tools_name)
    TextView tvToolsName;
    @BindView(R.id.tv_tools_details)
    JustifyTextView tvToolsDetails;
    @BindView(R.id.img_package)
    ImageView imgPackage;
    @BindView(R.id.img_tools)
    ImageView imgTools;
    private Context mContext;
    /**
     * Tools to show, in order. setData rebuilds it from new entity objects, so changes to it do
     * not touch the caller's entities.
     */
    List<DxToolsEntity> mToolsList = new ArrayList<>();
    DxIconEntity mDxIconEntity;
    DxFontEntity mDxFontEntity;
    /**
     * Position in mToolsList of the tool on screen; reaching mToolsList.size() triggers hide.
     */
    private int mToolsShowIndex;
    /**
     * mPackaging is true while the receive animation runs and rejects new taps; mPackaged is true
     * from the end of that animation until resetToolsPosition restores the card.
     */
    private boolean mPackaged, mPackaging;

    private DxToolsReceiveViewListener mDxToolsReceiveViewListener;
    boolean mShowing;
    /**
     * Set while the fade-out runs so that repeated hide calls return early.
     */
    boolean mHiding;

    /**
     * Both shorter constructors forward to the three-argument one with defStyle -1, so initView
     * runs once.
     */
    public DxToolsReceiveView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public DxToolsReceiveView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, -1);
        this.mContext = context;
    }

    public DxToolsReceiveView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.mContext = context;
        initView();
    }

    /**
     * Inflates without a parent and adds the result with MATCH_PARENT params, so the layout root's
     * own params are not used. The empty listener makes this view clickable, so touches on it are
     * consumed here.
     */
    private void initView() {
        //点击事件穿透
        setOnClickListener(v -> {
        });
        //填充布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_dx_tools_receive, null);
        //设置布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //绑定控件
        ButterKnife.bind(this, view);
        //添加布局
        addView(view, params);
    }

    @OnClick(R.id.layout_main)
    public void onViewClick(View v) {
        // The sound plays before the double-click check, so a tap that is then rejected still
        // makes a sound.
        SmallSoundUtil.getInstance().playSoundInGame();
        switch (v.getId()) {
            case R.id.layout_main:
                // Taps that ClickUtils.isFastDoubleClick(1000) flags as repeats return here;
                // playReceiveAnimation separately ignores taps during a running animation.
                if (ClickUtils.isFastDoubleClick(1000)) {
                    return;
                }
                playReceiveAnimation();
                break;
        }
    }


    /**
     * The entities are stored as well as applied now. The package image and card background need
     * both the resource manager and a non-blank name. The parsed color goes to all four text
     * views, and an unparsable string makes Color.parseColor throw.
     */
    public void setThemeData(DxIconEntity iconEntity, DxFontEntity fontEntity) {
        mDxIconEntity = iconEntity;
        mDxFontEntity = fontEntity;
        if (MapFunctionManager.getInstance().getResourceManage() != null && mDxIconEntity != null) {
            if (StringUtil.isNotBlank(mDxIconEntity.getPackageIcon())) {
                AssetsUtils.assetsUiSetting(imgPackage, mDxIconEntity.getPackageIcon(), iconEntity.getPackageIconH(), MapFunctionManager.getInstance().getResourceManage());
            }
            if (StringUtil.isNotBlank(mDxIconEntity.getModuleQuestionBg())) {
                AssetsUtils.setViewBackgroundNinePatchBitmap(layoutTools, MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getModuleQuestionBg()));
            }
        }

        if (mDxFontEntity != null) {
            if (StringUtil.isNotBlank(mDxFontEntity.getDialogModuleNpcContentFontColor())) {
                int fontColor = Color.parseColor(mDxFontEntity.getDialogModuleNpcContentFontColor());
                tvToolsName.setTextColor(fontColor);
                tvToolsDetails.setColor(fontColor);
                tvCount.setTextColor(fontColor);
                tvCountX.setTextColor(fontColor);
            }
        }
    }

    /**
     * Joins the lists by id: for each received tool, the first match in allTools supplies name,
     * details and picture, and the received entry supplies the count. For example, received [{id
     * 3, count 2}] against all [{id 1}, {id 3}] yields one entry with id 3 and count 2. An
     * unmatched received id is skipped, and a repeated one gives repeated entries. If either list
     * is null or empty, the old mToolsList is kept, and its first item is shown, or the view hides
     * when it is empty.
     */
    public void setData(List<DxToolsEntity> allTools, List<DxToolsEntity> receiveTools) {
        if (allTools != null && allTools.size() > 0 && receiveTools != null && receiveTools.size() > 0) {
            mToolsList.clear();
            for (int i = 0; i < receiveTools.size(); i++) {
                for (int j = 0; j < allTools.size(); j++) {
                    if (receiveTools.get(i).getId() == allTools.get(j).getId()) {
                        DxToolsEntity entity = new DxToolsEntity();
                        entity.setId(allTools.get(j).getId());
                        entity.setName(allTools.get(j).getName());
                        entity.setDetails(allTools.get(j).getDetails());
                        entity.setPicture(allTools.get(j).getPicture());
                        entity.setCount(receiveTools.get(i).getCount());
                        mToolsList.add(entity);
                        break;
                    }
                }
            }
        }
        // Always restarts from the first tool, whatever was on screen before.
        mToolsShowIndex = 0;
        showNextTools(mToolsShowIndex);
    }

    /**
     * Also the end point of each receive animation: an index past the last tool ends the sequence
     * by hiding, for example index 2 with two tools.
     */
    private void showNextTools(int index) {
        if (mToolsList != null && mToolsList.size() > 0) {
            if (index >= mToolsList.size()) {
                hide();
                return;
            }
            // Runs before the new content is set, so the next tool never appears still shrunk from
            // the previous animation.
            resetToolsPosition();
            DxToolsEntity entity = mToolsList.get(index);
            if (entity != null) {
                tvToolsName.setText(entity.getName());
                tvToolsDetails.setText(entity.getDetails());
                tvCount.setVisibility(VISIBLE);
                tvCountX.setVisibility(VISIBLE);
                // A count of 0 or 1 hides the count and its x label; a count of 3 leaves both
                // visible, showing 3. The text is set either way.
                if (entity.getCount() <= 1) {
                    tvCount.setVisibility(GONE);
                    tvCountX.setVisibility(GONE);
                }
                tvCount.setText(entity.getCount() + "");
                // With a blank picture name, the previous tool's image stays in imgTools.
                if (StringUtil.isNotBlank(entity.getPicture())) {
                    imgTools.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(entity.getPicture()));
                }
            }
        } else {
            hide();
        }
    }

    public void setDxToolsReceiveViewListener(DxToolsReceiveViewListener dxToolsReceiveViewListener) {
        mDxToolsReceiveViewListener = dxToolsReceiveViewListener;
    }

    /**
     * Undoes the shrink left by playReceiveAnimation. It restores scale 1 and sets translationY to
     * 0, so the next tool starts at its rest position. It runs only once per pack.
     */
    private void resetToolsPosition() {
        if (mPackaged) {
            ViewHelper.setScaleX(layoutTools, 1f);
            ViewHelper.setScaleY(layoutTools, 1f);
            ViewHelper.setTranslationY(layoutTools, 0f);
            mPackaged = false;
        }
    }

    /**
     * Fades the whole view from alpha 0 to 1 over 300 ms. VISIBLE is set in onAnimationStart, so
     * the view appears only as the fade begins. It loads no tool; setData does that.
     */
    public void show() {
        resetToolsPosition();
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mShowing = true;
                setVisibility(View.VISIBLE);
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

    /**
     * mHiding is set when the fade starts and cleared only after onComplete has run, so a call
     * during the fade returns without starting another.
     */
    public void hide() {
        if (mHiding) {
            return;
        }
        // Recycles the tool bitmaps once the fade has ended and the view is gone.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mHiding = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                setVisibility(View.GONE);
                release();
                if (mDxToolsReceiveViewListener != null) {
                    mDxToolsReceiveViewListener.onComplete(mToolsList);
                }
                mHiding = false;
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
     * Moves layoutTools down while shrinking it to zero on both axes, all three over 500 ms
     * together. The drop is ScreenUtil.dipTopx(mContext, 139) plus half the card height in integer
     * pixels: if dipTopx returns 278 and the height is 401, half is 200 and the card moves 478 px.
     */
    private void playReceiveAnimation() {
        if (mPackaging) {
            return;
        }
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(layoutTools, "translationY", 0, ScreenUtil.dipTopx(mContext, 139) + layoutTools.getHeight() / 2);
        animatorY.setDuration(500);
        animatorY.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(layoutTools, "scaleX", 1f, 0f);
        animatorX.setDuration(500);
        animatorX.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator animatorEndY = ObjectAnimator.ofFloat(layoutTools, "scaleY", 1f, 0f);
        animatorEndY.setDuration(500);
        animatorEndY.setInterpolator(new DecelerateInterpolator());

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorY, animatorX, animatorEndY);
        // mPackaging is raised in onAnimationStart and lowered only after the next tool is shown,
        // so taps in between are ignored.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mPackaging = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // mPackaged must be set before showNextTools, because resetToolsPosition acts only
                // when it is true.
                mPackaged = true;
                mToolsShowIndex++;
                showNextTools(mToolsShowIndex);
                mPackaging = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.start();
    }


    /**
     * Calls logOut on the resource manager with a fixed tag, then recycles each tool picture by
     * name. Both are skipped when MyListUtils.isNotEmpty reports the list as empty. hide calls
     * this at the end of its fade.
     */
    public void release() {
        if (MyListUtils.isNotEmpty(mToolsList)) {
            MapFunctionManager.getInstance().getResourceManage().logOut("获得道具");
            for (DxToolsEntity entity : mToolsList) {
                MapFunctionManager.getInstance().getResourceManage().bitmapRecycle(entity.getPicture());
            }
        }
    }

    /**
     * onComplete is called at the end of hide with this view's own mToolsList, not a copy.
     */
    public interface DxToolsReceiveViewListener {
        void onStart();

        void onComplete(List<DxToolsEntity> entities);
    }
}
