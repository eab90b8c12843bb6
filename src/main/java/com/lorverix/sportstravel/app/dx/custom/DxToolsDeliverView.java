/*
 * A full-screen overlay for delivering tools: it shows the player's tools in a three-column grid,
 * lets the player toggle selections, and checks the selection against the tools a level needs when
 * deliver is tapped. setData fills the grid, keeping only tools with a count above zero, and
 * stores the needs list. show fades the view in and then runs checkTools, which opens a failure
 * dialog if the carried tools cannot cover the needs. Selecting a tool opens a detail popup above
 * or below it. A successful delivery calls hide, which recycles the item bitmaps, clears the
 * selections and reports onComplete. Selection lives in each DxToolsEntity's select flag, which
 * the adapter and both checks read.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.adapter.DxToolsDeliverAdapter;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyTextSpanUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.expand.click.ClickUtils;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.SmallSoundUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.entity.dx.DxFontEntity;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.entity.dx.DxToolsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 丢星 装备交付界面(搜索点)
 */

public class DxToolsDeliverView extends LinearLayout {

    // 一个显示在道具下方，一个显示在道具上方
    PopupWindow mPopupWindow;
    /**
     * Both popups are created lazily on first use by initPopupWindow and initUpPopupWindow, and
     * are then reused for every later item tap.
     */
    PopupWindow mPopupWindowUp;

    @BindView(R.id.rv_tools)
    RecyclerView rvTools;//纵向RecyclerView

    @BindView(R.id.btn_deliver)
    TextView btnDeliverTools;//交付按钮

    @BindView(R.id.btn_back)
    ImageView btnBack;


    private Context mContext;
    /**
     * Set to true when hide's fade-out starts and back to false once it ends.
     */
    private boolean hiding;
    DxToolsDeliverAdapter mDxToolsDeliverAdapter;

    /**
     * The adapter receives this exact instance once in initView. setData clears and refills it
     * rather than replacing it, so the adapter keeps seeing the current items.
     */
    List<DxToolsEntity> mList = new ArrayList<>();

    //关卡所需道具
    List<DxToolsEntity> mNeedsToolsList;

    //所选中的那些个交付道具的索引集合
    List<Integer> mSelectedList;

    @BindView(R.id.tv_help)
    TextView mTvHelp;

    @BindView(R.id.fl_help)
    LinearLayout mFlHelpl;

    /**
     * Read once at init. showPopupView compares an item's window Y against half of this value to
     * pick the popup direction.
     */
    private int mScreenHeight;

    private DxToolsDeliverViewListener mDxToolsDeliverViewListener;

    public DxToolsDeliverView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        initView();
    }

    public DxToolsDeliverView(Context context) {
        this(context, null);
    }

    public DxToolsDeliverView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Both bound buttons share this handler. A second tap within 1000 ms returns before the sound
     * plays, so neither the back callback nor the delivery check can run twice from a quick double
     * tap.
     */
    @OnClick({R.id.btn_deliver, R.id.btn_back})
    public void onViewClick(View view) {
        if (ClickUtils.isFastDoubleClick(1000)) {
            return;
        }
        SmallSoundUtil.getInstance().playSoundInGame();
        switch (view.getId()) {
            case R.id.btn_back:
                if (mDxToolsDeliverViewListener != null) {
                    mDxToolsDeliverViewListener.onBack();
                }
                break;
            case R.id.btn_deliver:
                checkToolsSelect();
                break;
        }
    }

    private void initView() {
        // An empty listener makes the overlay clickable, so taps on empty areas are consumed and
        // do not reach the views underneath.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mScreenHeight = ScreenUtil.getScreenHeight(mContext);
        // The layout is inflated with no parent, so its root layout params are not applied; the
        // -1, -1 params below make it MATCH_PARENT in both directions instead.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.view_dx_tools_deliver, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        // rvTools, btnDeliverTools and the other bound fields stay null until this call, so it
        // must come before the grid setup below.
        ButterKnife.bind(this, rootView);
        this.addView(rootView, layoutParams);

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rvTools.setLayoutManager(layoutManager);
        mDxToolsDeliverAdapter = new DxToolsDeliverAdapter(mContext, mList);
        rvTools.setAdapter(mDxToolsDeliverAdapter);

        // Toggles the tapped item's select flag. On deselect, the list is scanned again and
        // deliver stays enabled only if some item is still selected. On select, deliver is always
        // enabled and the detail popup opens. Example: with A and B selected, tapping A leaves B
        // selected and deliver stays on; tapping B next turns it off.
        mDxToolsDeliverAdapter.setOnItemClickListener((itemView, position) -> {
            // Guards against a position beyond the list, such as a tap arriving after setData has
            // shrunk mList.
            if (position >= mList.size()) {
                return;
            }
            SmallSoundUtil.getInstance().playSoundInGame();
            DxToolsEntity dxToolsEntity = mList.get(position);
            if (dxToolsEntity.getSelect() == 1) {
                dxToolsEntity.setSelect(0);
                mList.set(position, dxToolsEntity);
                mDxToolsDeliverAdapter.notifyDataSetChanged();
                boolean res = false;
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getSelect() == 1) {
                        res = true;
                        break;
                    }
                }
                if (res) {
                    btnDeliverTools.setEnabled(true);
                } else {
                    btnDeliverTools.setEnabled(false);
                }
            } else {
                dxToolsEntity.setSelect(1);
                mList.set(position, dxToolsEntity);
                mDxToolsDeliverAdapter.notifyDataSetChanged();
                btnDeliverTools.setEnabled(true);
                showPopupView(itemView, dxToolsEntity.getName(), dxToolsEntity.getDetails());
            }
        });
    }

    /**
     * Returns this so it can be chained with setData, setTips and the listener setter.
     */
    public DxToolsDeliverView setBackButtonVisible(boolean visible) {
        if (visible) {
            btnBack.setVisibility(View.VISIBLE);
        } else {
            btnBack.setVisibility(View.GONE);
        }
        return this;
    }


    /**
     * Adds the view so it fills the whole RelativeLayout, but leaves it GONE; show() makes it
     * VISIBLE when its fade starts.
     */
    public static void insertDxToolsDeliverView(RelativeLayout content, DxToolsDeliverView dxToolsDeliverView) {
        RelativeLayout.LayoutParams deliverLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dxToolsDeliverView.setLayoutParams(deliverLP);
        content.addView(dxToolsDeliverView);
        dxToolsDeliverView.setVisibility(View.GONE);
    }


    /**
     * Skins the deliver and back buttons with images from the map resource manager. The deliver
     * button gets nine-patch drawables, the back button plain bitmaps. Each button changes only
     * when its base image name is not blank; the second image, from the H-suffixed name, stays
     * null when that name is blank.
     */
    public void setThemeData(DxIconEntity dxIconEntity, DxFontEntity fontEntity) {
        if (mDxToolsDeliverAdapter != null) {
            mDxToolsDeliverAdapter.setThemData(fontEntity);
            mDxToolsDeliverAdapter.notifyDataSetChanged();
        }
        if (MapFunctionManager.getInstance().getResourceManage() != null && dxIconEntity != null) {
            Drawable deliverButtonBg = null, deliverButtonBgS = null;
            if (StringUtil.isNotBlank(dxIconEntity.getQuestionNextBg())) {
                deliverButtonBg = AssetsUtils.getBackgroundNinePatchDrawable(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(dxIconEntity.getQuestionNextBg()));
                if (StringUtil.isNotBlank(dxIconEntity.getQuestionNextBgH())) {
                    deliverButtonBgS = AssetsUtils.getBackgroundNinePatchDrawable(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(dxIconEntity.getQuestionNextBgH()));
                }
                AssetsUtils.setViewBackgroundDrawable(btnDeliverTools, deliverButtonBg, deliverButtonBgS);
            }

            if (StringUtil.isNotBlank(dxIconEntity.getModuleBack())) {
                Bitmap backButtonBg, backButtonBgS = null;
                backButtonBg = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(dxIconEntity.getModuleBack());
                if (StringUtil.isNotBlank(dxIconEntity.getModuleBackH())) {
                    backButtonBgS = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(dxIconEntity.getModuleBackH());
                }
                AssetsUtils.setImageViewBitmap(btnBack, backButtonBg, backButtonBgS);
            }
        }
    }

    /**
     * 设置可交付的道具和关卡所需道具
     */
    public DxToolsDeliverView setData(List<DxToolsEntity> list, List<DxToolsEntity> needsToolsList) {
        //关卡所需道具,用做后面判断是否符合值的对比
        mNeedsToolsList = needsToolsList;

        // A null or empty list leaves the old items, selections and button state as they were,
        // while the needs list above is still replaced. Otherwise every kept item's flag is reset
        // and zero-count items are dropped; counts 2, 0 and 1 give a two-item grid.
        if (list != null && list.size() > 0) {
            mList.clear();
            DxToolsEntity dxToolsEntity;
            for (int i = 0; i < list.size(); i++) {
                dxToolsEntity = list.get(i);
                //只保留数量大于0的道具
                if (dxToolsEntity.getCount() > 0) {
                    dxToolsEntity.setSelect(0);
                    mList.add(dxToolsEntity);
                }
            }
            mDxToolsDeliverAdapter.notifyDataSetChanged();
            // Nothing is selected right after loading, so deliver starts disabled until the first
            // item tap.
            btnDeliverTools.setEnabled(false);
        }
        return this;
    }

    /**
     * 设置提示信息
     */
    public DxToolsDeliverView setTips(String tipsTitle, String titleColor) {
        // Shows the help bar with tipsTitle styled by MyTextSpanUtils, using white (#ffffff) when
        // no color is given. An empty title, or any exception while styling, hides the bar
        // instead.
        if (MyStringUtils.isNotEmpty(tipsTitle)) {
            try {
                MyViewUtils.setVisibility(mFlHelpl);
                MyTextSpanUtils.colorSpan(mTvHelp, tipsTitle, "*#", "#*", MyStringUtils.isNotEmpty(titleColor) ? titleColor : "#ffffff");
            } catch (Exception e) {
                MyViewUtils.setGone(mFlHelpl);
            }
        } else {
            MyViewUtils.setGone(mFlHelpl);
        }
        return this;
    }

    /**
     * Clears every selection and disables deliver. hide calls this after its fade ends, so the
     * next show starts with nothing selected.
     */
    private void resetData() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(0);
        }
        btnDeliverTools.setEnabled(false);
        if (mDxToolsDeliverAdapter != null) {
            mDxToolsDeliverAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 道具检测(当前关卡所需要的道具对比背包中的道具个数是否足够)
     */
    private void checkTools() {
        // Runs when show's fade ends. For each needed tool it looks in mList for an item with the
        // same id and requires that item's count to be at least the needed count; the first miss
        // ends the loop with a flag left false. Both flags start false, so an empty mList or needs
        // list also opens the failure dialog. Example: needs id 5 ×2 and the bag holds id 5 ×1, so
        // res1 is true, res2 is false, and the dialog opens.
        boolean res1 = false, res2 = false;
        if (mList != null && mList.size() > 0 && mNeedsToolsList != null && mNeedsToolsList.size() > 0) {
            for (int i = 0; i < mNeedsToolsList.size(); i++) {
                res1 = false;
                res2 = false;
                for (int j = 0; j < mList.size(); j++) {
                    DxToolsEntity bigPItem = mList.get(j);
                    if (bigPItem.getId() == mNeedsToolsList.get(i).getId()) {
                        res1 = true;
                        if (bigPItem.getCount() >= mNeedsToolsList.get(i).getCount()) {
                            res2 = true;
                        }
                        break;
                    }
                }
                if (!res1 || !res2) {
                    break;
                }
            }
        }
        if (!res1 || !res2) {
            showToolsCountCheckFailDialog();
        }
    }

    /**
     * 选中道具检测(选中的道具是否为关卡所需道具且数量足够)
     */
    private void checkToolsSelect() {
        // Unlike checkTools, this tests only the selected items. mSelectedList is rebuilt on every
        // call with positions into mList.
        boolean res1 = false, res2 = false;
        if (mList != null && mList.size() > 0 && mNeedsToolsList != null && mNeedsToolsList.size() > 0) {
            if (mSelectedList == null) {
                mSelectedList = new ArrayList<>();
            } else {
                mSelectedList.clear();
            }
            //遍历所有道具获取被选中的道具
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getSelect() == 1) {
                    mSelectedList.add(i);
                }
            }
            // Fewer selected items than needed entries fails with a toast before any ids are
            // compared; for example, two needed tools and one selection.
            if (mSelectedList.size() < mNeedsToolsList.size()) {//选中数量不足必然是失败
                ToastUtil.getInstance().toastCustomView(mContext, R.string.tools_deliver_fault, Toast.LENGTH_LONG);
            } else {
                //遍历检测
                for (int i = 0; i < mSelectedList.size(); i++) {
                    res1 = false;
                    res2 = false;
                    int index = mSelectedList.get(i);
                    for (int j = 0; j < mNeedsToolsList.size(); j++) {
                        if (mList.get(index).getId() == mNeedsToolsList.get(j).getId()) {
                            res1 = true;
                            if (mList.get(index).getCount() >= mNeedsToolsList.get(j).getCount()) {
                                res2 = true;
                            }
                            break;
                        }
                    }
                    if (!res1) {//选中的道具不是所需道具即匹配失败,直接Toast后返回
                        ToastUtil.getInstance().toastCustomView(mContext, R.string.tools_deliver_fault, Toast.LENGTH_LONG);
                        return;
                    } else if (!res2) {
                        break;
                    }
                }
                //道具数量不足同样不可过
                if (!res2) {
                    showToolsCountCheckFailDialog();
                } else {
                    // On success, deliver is disabled so it cannot be tapped again, and hide runs
                    // 1500 ms later, ending in onComplete.
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.tools_deliver_right, Toast.LENGTH_SHORT);
                    btnDeliverTools.setEnabled(false);
                    btnDeliverTools.postDelayed(() -> DxToolsDeliverView.this.hide(), 1500);
                }
            }
        } else {
            // Reached when the bag or the needs list is null or empty.
            showToolsCountCheckFailDialog();
        }
    }

    /**
     * Both buttons play the sound and close the dialog; only the positive one also calls
     * onBackDirectly on the listener.
     */
    private void showToolsCountCheckFailDialog() {
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        builder.setMessage("您交付的道具还未集齐，先去其他关卡看看吧~");
        builder.setNegativeButton("暂不", (dialog, which) -> {
            SmallSoundUtil.getInstance().playSoundInGame();
            dialog.dismiss();
        });
        builder.setPositiveButton("确定", (dialog, which) -> {
            SmallSoundUtil.getInstance().playSoundInGame();
            dialog.dismiss();
            if (mDxToolsDeliverViewListener != null) {
                mDxToolsDeliverViewListener.onBackDirectly();
            }
        });
        builder.create().show();
    }

    /**
     * 展示PopupWindow
     */
    private void showPopupView(View view, String dxToolEntityName, String details) {
        // Nothing is shown when both the name and the details are blank.
        if (StringUtil.isNotBlank(dxToolEntityName) || StringUtil.isNotBlank(details)) {
            // 获取控件在窗口的位置
            int[] location = new int[2];
            view.getLocationInWindow(location);
            // Items in the lower half of the screen get the popup above them, anchored by its
            // bottom edge; other items get it below.
            if (location[1] > mScreenHeight / 2) {
                if (mPopupWindowUp == null) {
                    initUpPopupWindow();
                }
                if (!mPopupWindowUp.isShowing()) {
                    mPopupWindowUp.dismiss();
                }
                if (MyStringUtils.isNotEmpty(dxToolEntityName)) {
                    MyViewUtils.setVisibility(tvUpPopTitle);
                    tvUpPopTitle.setText(dxToolEntityName);
                } else {
                    MyViewUtils.setGone(tvUpPopTitle);
                }
                if (MyStringUtils.isNotEmpty(details)) {
                    MyViewUtils.setVisibility(tvUpPopContent);
                    tvUpPopContent.setText(details);
                } else {
                    MyViewUtils.setGone(tvUpPopContent);
                }
                // With BOTTOM gravity, showAtLocation measures y upward from the screen bottom, so
                // screen height minus the item's top puts the popup's bottom at the item's top.
                // Example: screen 1920, item top 1200, offset 720. The navigation bar height is
                // added when one is present.
                int localY = mScreenHeight - location[1];
                if (ScreenUtil.hasNavBar(mContext)) {
                    //有虚拟键还要加上虚拟键高度
                    localY = localY + ScreenUtil.getNavigationBarHeight(mContext);
                }
                // The popup is shifted 5 dp left of the item's left edge.
                mPopupWindowUp.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, location[0] - ScreenUtil.dipTopx(mContext, 5), localY);
            } else {
                if (mPopupWindow == null) {
                    initPopupWindow();
                }
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                if (MyStringUtils.isNotEmpty(dxToolEntityName)) {
                    MyViewUtils.setVisibility(tvPopTitle);
                    tvPopTitle.setText(dxToolEntityName);
                } else {
                    MyViewUtils.setGone(tvPopTitle);
                }
                if (MyStringUtils.isNotEmpty(details)) {
                    MyViewUtils.setVisibility(tvPopContent);
                    tvPopContent.setText(details);
                } else {
                    MyViewUtils.setGone(tvPopContent);
                }
                // The popup's top-left is placed at the item's bottom edge plus 4 px, shifted 5 dp
                // left.
                mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - ScreenUtil.dipTopx(mContext, 5), location[1] + view.getHeight() + 4);
            }
        }

    }

    /**
     * 初始化显示在道具下方的pop视窗
     */
    private void initPopupWindow() {
        // Width is about one grid column: (screen width − 40 dp) / 3 + 10 dp. For example, 1080 px
        // at density 3 gives (1080 − 120) / 3 + 30 = 350 px.
        mPopupWindow = new PopupWindow(this);
        int width = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dipTopx(mContext, 40)) / 3 + ScreenUtil.dipTopx(mContext, 10);
        mPopupWindow.setWidth(width);
        mPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.view_popup_dx_tools_details_down, null);
        // These text views are assigned only here, so showPopupView must run this before it
        // touches them.
        tvPopTitle = contentView.findViewById(R.id.tv_pop_title);
        tvPopContent = contentView.findViewById(R.id.tv_pop_content);
        mPopupWindow.setContentView(contentView);
        // The background is transparent and the popup is not focusable, so it does not take key
        // focus from the window; outside touches are delivered to the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setAnimationStyle(R.style.popup_anim_style);
    }

    ////////////////////////////现将上下2个盒子分成4个变量
    TextView tvPopTitle;
    /**
     * Like tvPopTitle, these stay null until their popup's init method creates them.
     */
    TextView tvPopContent;
    TextView tvUpPopTitle;
    TextView tvUpPopContent;

    /**
     * 初始化显示在道具上方的pop视窗
     */
    private void initUpPopupWindow() {
        // Same setup as initPopupWindow, but with the layout for the popup shown above an item;
        // both share the same width formula.
        mPopupWindowUp = new PopupWindow(this);
        int width = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dipTopx(mContext, 40)) / 3 + ScreenUtil.dipTopx(mContext, 10);
        mPopupWindowUp.setWidth(width);
        mPopupWindowUp.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.view_popup_dx_tools_details_up, null);
        tvUpPopTitle = contentView.findViewById(R.id.tv_pop_title);
        tvUpPopContent = contentView.findViewById(R.id.tv_pop_content);
        mPopupWindowUp.setContentView(contentView);
        mPopupWindowUp.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindowUp.setOutsideTouchable(true);
        mPopupWindowUp.setFocusable(false);
        mPopupWindowUp.setAnimationStyle(R.style.popup_anim_style);
    }


    /**
     * Returns this for chaining.
     */
    public DxToolsDeliverView setDxToolsDeliverViewListener(DxToolsDeliverViewListener dxToolsDeliverViewListener) {
        this.mDxToolsDeliverViewListener = dxToolsDeliverViewListener;
        return this;
    }

    /**
     * 显示
     */
    public void show() {
        // Fades alpha from 0 to 1 over 300 ms. The view becomes VISIBLE when the animation starts,
        // and checkTools runs when it ends, so any failure dialog appears only once the overlay is
        // fully shown.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                DxToolsDeliverView.this.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                checkTools();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }


    /**
     * 隐藏
     */
    public void hide() {
        // Fades alpha from 1 to 0 over 300 ms. At the end, the view goes GONE, the bitmaps are
        // released, the selections are cleared, and then onComplete receives the needs list last
        // passed to setData.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                hiding = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                DxToolsDeliverView.this.setVisibility(View.GONE);
                release();
                hiding = false;
                resetData();
                if (mDxToolsDeliverViewListener != null) {
                    mDxToolsDeliverViewListener.onComplete(mNeedsToolsList);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }


    /**
     * onBack comes from the back button, onBackDirectly from the failure dialog's positive button,
     * and onComplete from the end of hide's fade.
     */
    public interface DxToolsDeliverViewListener {

        void onStart();

        void onBack();

        void onBackDirectly();

        void onComplete(List<DxToolsEntity> needsToolsList);
    }


    /**
     * Skipped when mList is empty. Otherwise it logs through the resource manager, then recycles
     * each item's picture through it; the items themselves stay in mList.
     */
    public void release() {
        if (MyListUtils.isNotEmpty(mList)) {
            MapFunctionManager.getInstance().getResourceManage().logOut("交付道具");
            //如果不为空，释放內存
            for (DxToolsEntity entity : mList) {
                MapFunctionManager.getInstance().getResourceManage().bitmapRecycle(entity.getPicture());
            }
        }
    }



}
