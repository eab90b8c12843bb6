/*
 * Builds a fading overlay panel with two tabs: a three-column grid of tools and a list of cards
 * (coupons). The presenter pushes data into it through setToolsData, updateCardsData and
 * updateCardStatus, and this view calls back into the presenter to load cards or use one. Tapping
 * a tool selects only that tool and opens a details popup, placed below or above the item
 * depending on which half of the screen it sits in. Tapping a card either confirms and uses it or
 * opens DxCardActivity. show and hide fade the alpha and report to DxPackageViewListener; hide
 * also clears the tool selection once the fade ends.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.wang.avi.AVLoadingIndicatorView;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.adapter.DxCardListAdapter;
import com.lorverix.sportstravel.app.dx.adapter.DxToolsAdapter;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.app.dx.presenter.DxMapPresenter;
import com.lorverix.sportstravel.app.dx.view.DxCardActivity;
import com.lorverix.sportstravel.common.utils.RecyItemDecoration;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.SmallSoundUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.dialog.CardUseDialog;
import com.lorverix.sportstravel.entity.card.CardEntity;
import com.lorverix.sportstravel.entity.dx.DxFontEntity;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.entity.dx.DxToolsEntity;

import java.util.ArrayList;
import java.util.List;

public class DxPackageView extends LinearLayout {
    /**
     * Holds optional theme resource names for the tab title backgrounds; changeTitleSelect uses
     * them only when MapFunctionManager also has a resource manager.
     */
    DxIconEntity mDxIconEntity;
    DxFontEntity mDxFontEntity;
    /**
     * Read once in initView; showPopupView compares the tapped item's window Y against half of
     * this value to choose the popup direction.
     */
    private int mScreenHeight;
    @BindView(R.id.tv_tools_title)
    TextView tvToolsTitle;
    @BindView(R.id.tv_card_title)
    TextView tvCardTitle;
    @BindView(R.id.layout_cards)
    RelativeLayout layoutCards;
    @BindView(R.id.tv_card_null)
    TextView tvCardsNull;
    @BindView(R.id.avLoading)
    AVLoadingIndicatorView mLoading;
    @BindView(R.id.rv_cards)
    RecyclerView rvCards;
    @BindView(R.id.rv_tools)
    RecyclerView rvTools;
    TextView tvPopTitle, tvPopContent;
    TextView tvUpPopTitle, tvUpPopContent;
    DxToolsAdapter mDxToolsAdapter;
    DxCardListAdapter mDxCardListAdapter;
    /**
     * The same list instance is handed to the tools adapter, so it is cleared and refilled in
     * place here rather than reassigned. Trailing null entries are blank padding cells, and every
     * loop over it skips them.
     */
    List<DxToolsEntity> mList = new ArrayList<DxToolsEntity>();
    /**
     * Shared with the card adapter in the same way. It keeps the last good result when a later
     * fetch returns nothing.
     */
    List<CardEntity> mCardList = new ArrayList<CardEntity>();
    int currentType;//1工具 2卡券
    /**
     * Last card tapped. The confirm button reads this field when it is pressed, so the id sent to
     * useCard is whichever card was tapped most recently.
     */
    CardEntity mCardEntity;
    private Context mContext;

    DxMapPresenter mPresenter;
    /**
     * Both popups are created lazily on first use: mPopupWindow opens below a tool and
     * mPopupWindowUp opens above it.
     */
    PopupWindow mPopupWindow;
    PopupWindow mPopupWindowUp;

    public DxPackageView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public DxPackageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        this.mContext = context;
    }

    /**
     * The other two constructors chain to this one, so initView runs exactly once per instance.
     */
    public DxPackageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    @OnClick({R.id.btn_close, R.id.tv_card_title, R.id.tv_tools_title})
    public void onViewClick(View v){
        SmallSoundUtil.getInstance().playSoundInGame();
        switch (v.getId()) {
            case R.id.btn_close:
                if (hiding) {
                    return;
                }
                hide();
                break;
            case R.id.tv_tools_title:
                changeTitleSelect(1);
                break;
            case R.id.tv_card_title:
                changeTitleSelect(2);
                // Only an empty cache shows the spinner. With cards already cached, the old list
                // stays visible while getCardList refreshes it, and updateCardsData swaps the data
                // in later.
                if (mCardList.size() == 0) {
                    rvCards.setVisibility(View.GONE);
                    tvCardsNull.setVisibility(View.GONE);
                    mLoading.setVisibility(View.VISIBLE);
                    mLoading.show();
                }
                if(mPresenter != null){
                    mPresenter.getCardList();
                }
                break;
        }
    }


    /**
     * 初始化View
     */
    private void initView() {
        //消费点击事件，避免传递到下层View
        setOnClickListener(view -> {
        });
        mScreenHeight = ScreenUtil.getScreenHeight(mContext);
        // The layout is inflated without a parent and then added with match-parent params.
        // ButterKnife.bind must run before addView and before the setup below, because every
        // @BindView field is read from this inflated view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_dx_package, null);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, view);
        addView(view, param);

        //工具列表
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rvTools.setLayoutManager(layoutManager);
        mDxToolsAdapter = new DxToolsAdapter(mContext, mList);
        rvTools.setAdapter(mDxToolsAdapter);
        // Tapping the selected tool again deselects it and dismisses both popups. Tapping any
        // other tool marks only entries with the same id as selected, then shows that tool's name
        // and details next to the tapped cell.
        mDxToolsAdapter.setOnItemClickListener((view1, position) -> {
            DxToolsEntity entity = mList.get(position);
            if(entity.getSelect() == 1){
                entity.setSelect(0);
                if(mPopupWindow != null){
                    mPopupWindow.dismiss();
                }
                if(mPopupWindowUp != null){
                    mPopupWindowUp.dismiss();
                }
                mDxToolsAdapter.notifyDataSetChanged();
            } else {
                for (int i = 0; i < mList.size(); i++) {
                    DxToolsEntity model = mList.get(i);
                    if(model != null){
                        if (model.getId() == entity.getId()) {
                            model.setSelect(1);
                        } else {
                            model.setSelect(0);
                        }
                    }
                }
                mDxToolsAdapter.notifyDataSetChanged();
                showPopupView(view1, entity.getName(), entity.getDetails());
            }
        });

        //卡券列表
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        rvCards.setLayoutManager(layoutManager1);
        rvCards.addItemDecoration(new RecyItemDecoration(ScreenUtil.dipTopx(mContext, 6)));
        mDxCardListAdapter = new DxCardListAdapter(mContext, mCardList);
        mDxCardListAdapter.setOnItemClickListener((view12, position) -> {
            // Ignores taps whose position falls past the current list size.
            if(position >= mCardList.size()){
                return;
            }
            mCardEntity = mCardList.get(position);
            if (mCardEntity != null) {
                // Type 1 asks for confirmation and then calls useCard with the card id. Type 2
                // opens DxCardActivity, passing "url" and "cardId", but only when the target URL
                // is not blank. Any other type does nothing.
                if (mCardEntity.getCardType() == 1) {
                    CardUseDialog.Builder builder = new CardUseDialog.Builder(mContext);
                    builder.setMessage("确定立即使用该优惠券？");
                    //确定
                    builder.setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        if(mPresenter != null){
                            mPresenter.useCard(mCardEntity.getId());
                        }
                    });
                    //取消
                    builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                    builder.create().show();
                }else if (mCardEntity.getCardType() == 2) {
                    if (StringUtil.isNotBlank(mCardEntity.getTargetUrl())) {
                        Intent intent = new Intent(mContext, DxCardActivity.class);
                        intent.putExtra("url", mCardEntity.getTargetUrl());
                        intent.putExtra("cardId", mCardEntity.getId());
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        rvCards.setAdapter(mDxCardListAdapter);
    }

    /**
     * 设置Presenter
     */
    public void setPresenter(DxMapPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 设置主题资源
     */
    public void setThemeData(DxIconEntity entity, DxFontEntity mDxFontEntity){
        // The font theme goes to the tools adapter straight away. The icon entity is only stored,
        // so the tab backgrounds change on the next changeTitleSelect call.
        this.mDxIconEntity = entity;
        this.mDxFontEntity = mDxFontEntity;
        if(mDxToolsAdapter != null){
            mDxToolsAdapter.setThemData(mDxFontEntity);
            mDxToolsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置优惠券功能是否开启
     */
    public void setCardEnable(boolean isOpen) {
        if (isOpen) {
            tvCardTitle.setVisibility(View.VISIBLE);
            MyViewUtils.setVisibility(tvToolsTitle);
        } else {
            tvCardTitle.setVisibility(View.GONE);
            MyViewUtils.setGone(tvToolsTitle);
        }
    }

    /**
     * 更新优惠券状态
     */
    public void updateCardStatus(CardEntity card) {
        // Finds the first cached card whose id equals card.getId(), copies over only its status,
        // and redraws that single row. A null card, or an id that is not cached, changes nothing.
        if (card == null)
            return;
        if (mCardList != null && mCardList.size() > 0) {
            for (int i = 0; i < mCardList.size(); i++) {
                CardEntity cardEntity = mCardList.get(i);
                if (card.getId().equals(cardEntity.getId())) {
                    mCardList.get(i).setStatus(card.getStatus());
                    if (mDxCardListAdapter != null) {
                        mDxCardListAdapter.notifyItemChanged(i);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 使用卡券失败
     */
    public void useCardFail(){
        ToastUtil.getInstance().toastCustomView(mContext, "使用卡券失败，请重试！", 1);
    }

    /**
     * 改变头部的选中状态
     * @param currentType  1:工具  2:卡券
     */
    private void changeTitleSelect(int currentType){
        // The chosen tab gets the selected background and the other tab the normal one. Themed
        // drawables come from the resource manager when a name is set; otherwise the bundled
        // mipmaps are used. Selecting tools also hides the card spinner, while selecting cards
        // leaves the spinner state to onViewClick and updateCardsData.
        switch (currentType){
            case 1:
                if (this.currentType == 1) {
                    return;
                }
                if(MapFunctionManager.getInstance().getResourceManage() != null && mDxIconEntity != null){
                    if(StringUtil.isNotBlank(mDxIconEntity.getPackageToolsTitleBgS())){
                        Drawable res = MapFunctionManager.getInstance().getResourceManage().getDrawableResource(mDxIconEntity.getPackageToolsTitleBgS());
                        tvToolsTitle.setBackground(res);
                    } else {
                        tvToolsTitle.setBackgroundResource(R.mipmap.bg_dx_package_tools_s);
                    }
                    if(StringUtil.isNotBlank(mDxIconEntity.getPackageCardTitleBg())){
                        Drawable res = MapFunctionManager.getInstance().getResourceManage().getDrawableResource(mDxIconEntity.getPackageCardTitleBg());
                        tvCardTitle.setBackground(res);
                    } else {
                        tvCardTitle.setBackgroundResource(R.mipmap.bg_dx_package_card_n);
                    }
                } else {
                    tvToolsTitle.setBackgroundResource(R.mipmap.bg_dx_package_tools_s);
                    tvCardTitle.setBackgroundResource(R.mipmap.bg_dx_package_card_n);
                }

                rvTools.setVisibility(View.VISIBLE);
                layoutCards.setVisibility(View.GONE);
                mLoading.hide();
                break;
            case 2:
                if (this.currentType == 2) {
                    return;
                }

                if(MapFunctionManager.getInstance().getResourceManage() != null && mDxIconEntity != null){
                    if(StringUtil.isNotBlank(mDxIconEntity.getPackageToolsTitleBg())){
                        Drawable res = MapFunctionManager.getInstance().getResourceManage().getDrawableResource(mDxIconEntity.getPackageToolsTitleBg());
                        tvToolsTitle.setBackground(res);
                    } else {
                        tvToolsTitle.setBackgroundResource(R.mipmap.bg_dx_package_tools_n);
                    }
                    if(StringUtil.isNotBlank(mDxIconEntity.getPackageCardTitleBgS())){
                        Drawable res = MapFunctionManager.getInstance().getResourceManage().getDrawableResource(mDxIconEntity.getPackageCardTitleBgS());
                        tvCardTitle.setBackground(res);
                    } else {
                        tvCardTitle.setBackgroundResource(R.mipmap.bg_dx_package_card_s);
                    }
                } else {
                    tvToolsTitle.setBackgroundResource(R.mipmap.bg_dx_package_tools_n);
                    tvCardTitle.setBackgroundResource(R.mipmap.bg_dx_package_card_s);
                }

                rvTools.setVisibility(View.GONE);
                layoutCards.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 设置工具数据
     * @param list
     */
    public void setToolsData(List<DxToolsEntity> list){
        // Keeps only tools with a count above zero, then pads with nulls so the three-column grid
        // is filled. An empty or null list yields twelve blank cells.
        if(list != null && list.size() > 0){
            mList.clear();
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).getCount() > 0){
                    mList.add(list.get(i));
                }
            }
            //补全为3的倍数，至少12个
            int count = getCount();
            addDefault(count);
            // The empty branch below adds blanks and notifies the adapter as well.
            mDxToolsAdapter.notifyDataSetChanged();
        }else {
            mList.clear();
            addDefault(DEFAULT_COUNT);
            mDxToolsAdapter.notifyDataSetChanged();
        }
    }

    private final int DEFAULT_COUNT = 12;

    /**
     * Returns the number of blank cells needed: enough to reach DEFAULT_COUNT, or beyond that
     * enough to reach the next multiple of 3. For example, 5 tools give 7 blanks (total 12), 12
     * give 0, 14 give 1 (total 15), and 15 give 0.
     */
    private int getCount(){
        int count = 0;
        int c = mList.size();
        if(DEFAULT_COUNT >= c){
            count = DEFAULT_COUNT - c;
        } else {
            int s = c % 3;
            if(s == 0){
                count = 0;
            } else {
                count = 3 - s;
            }
        }
        return count;
    }

    /**
     * Appends count null placeholders to mList; a count of zero adds nothing.
     */
    private void addDefault(int count){
        for (int i = 0; i < count; i++) {
            mList.add(null);
        }
    }

    /**
     * 重置工具数据(取消选中状态)
     */
    private void resetToolsData(){
        // Runs at the end of the hide animation, so the panel always reopens with no tool
        // selected.
        for (int i = 0; i < mList.size(); i++) {
            if(mList.get(i) != null){
                mList.get(i).setSelect(0);
            }
        }
        if(mDxToolsAdapter != null){
            mDxToolsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新优惠券列表
     * @param list
     */
    public void updateCardsData(List<CardEntity> list){
        // The spinner is hidden on every result. A non-empty list replaces the cache and shows the
        // RecyclerView. A null or empty result keeps any cached cards, and shows the empty-state
        // text only when nothing is cached.
        mLoading.hide();
        if(list != null && list.size() > 0){
            rvCards.setVisibility(View.VISIBLE);
            mCardList.clear();
            mCardList.addAll(list);
            if(mDxCardListAdapter != null){
                mDxCardListAdapter.notifyDataSetChanged();
            }
        }else {
            //如果获取数据失败
            if(mCardList.size() == 0){
                rvCards.setVisibility(View.GONE);
                tvCardsNull.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示popupwindow
     * @param view
     * @param title
     * @param data
     */
    private void showPopupView(View view, String title, String data){
        // Returns only when both the title and the details are blank; if either one has text, the
        // popup shows and the blank part is hidden.
        if(!StringUtil.isNotBlank(title) && !StringUtil.isNotBlank(data)){
            return;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);//获取点击View的坐标位置
        // Items in the lower half of the screen get the upward popup, anchored at the bottom-left.
        // Its Y is the distance from the item's top to the screen bottom, plus the navigation bar
        // height when one exists. For example, a 1920 screen with the item at y=1500 and no nav
        // bar gives 420. X is shifted 5dp left of the item.
        if (location[1] > mScreenHeight / 2) {
            if (null == mPopupWindowUp) {
                initUpPopupWindow();
            }
            if (!mPopupWindowUp.isShowing()) {
                mPopupWindowUp.dismiss();
            }

            if (MyStringUtils.isNotEmpty(title)) {
                MyViewUtils.setVisibility(tvUpPopTitle);
                tvUpPopTitle.setText(title);
            } else {
                MyViewUtils.setGone(tvUpPopTitle);
            }

            if (MyStringUtils.isNotEmpty(data)) {
                MyViewUtils.setVisibility(tvUpPopContent);
                tvUpPopContent.setText(data);
            } else {
                MyViewUtils.setGone(tvUpPopContent);
            }
            int scrY = mScreenHeight - location[1];
            if(ScreenUtil.hasNavBar(mContext)){
                scrY += ScreenUtil.getNavigationBarHeight(mContext);
            }
            mPopupWindowUp.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT,
                    location[0] - ScreenUtil.dipTopx(mContext, 5), scrY);


        } else {
            if (null == mPopupWindow) {
                initPopupWindow();
            }
            if (!mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }

            if (MyStringUtils.isNotEmpty(title)) {
                MyViewUtils.setVisibility(tvPopTitle);
                tvPopTitle.setText(title);
            } else {
                MyViewUtils.setGone(tvPopTitle);
            }

            if (MyStringUtils.isNotEmpty(data)) {
                MyViewUtils.setVisibility(tvPopContent);
                tvPopContent.setText(data);
            } else {
                MyViewUtils.setGone(tvPopContent);
            }

            // In the upper half, the popup's top sits 4px below the tapped item's bottom edge,
            // using window coordinates with no gravity.
            mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                    location[0] - ScreenUtil.dipTopx(mContext, 5), location[1] + view.getHeight() + 4);
        }
    }


    /**
     * 初始Popup
     */
    private void initPopupWindow() {
        mPopupWindow = new PopupWindow(this);
        // Width is a third of the screen width minus 40dp, plus 10dp. For example, a 1080px screen
        // at density 3 gives (1080-120)/3 + 30 = 350px.
        int width = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dipTopx(mContext, 40);
        width = width/3 + ScreenUtil.dipTopx(mContext, 10);
        mPopupWindow.setWidth(width);
        mPopupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_popup_dx_tools_details_down, null);
        tvPopTitle = (TextView) view.findViewById(R.id.tv_pop_title);
        tvPopContent = (TextView) view.findViewById(R.id.tv_pop_content);
        mPopupWindow.setContentView(view);
        // With a transparent background and outside touches enabled, a tap outside the popup
        // dismisses it. Because the popup is not focusable, the grid underneath still receives
        // taps.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setAnimationStyle(R.style.popup_anim_style);
    }

    /**
     * 初始Popup
     */
    private void initUpPopupWindow() {
        // Same size and behaviour as initPopupWindow, but it inflates the upward layout and fills
        // the tvUpPop fields.
        mPopupWindowUp = new PopupWindow(this);
        int width = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dipTopx(mContext, 40);
        width = width/3 + ScreenUtil.dipTopx(mContext, 10);
        mPopupWindowUp.setWidth(width);
        mPopupWindowUp.setHeight(LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_popup_dx_tools_details_up, null);
        tvUpPopTitle = (TextView) view.findViewById(R.id.tv_pop_title);
        tvUpPopContent = (TextView) view.findViewById(R.id.tv_pop_content);
        mPopupWindowUp.setContentView(view);
        mPopupWindowUp.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindowUp.setOutsideTouchable(true);
        mPopupWindowUp.setFocusable(false);
        mPopupWindowUp.setAnimationStyle(R.style.popup_anim_style);
    }

    //------------------------------------------
    // 显示、隐藏
    //------------------------------------------
    /**
     * 设置监听
     */
    public void setDxPackageViewListener(DxPackageViewListener l) {
        this.mDxPackageViewListener = l;
    }

    DxPackageViewListener mDxPackageViewListener;

    /**
     * 显示
     */
    public void show() {
        // Every opening starts on the tools tab. The listener's onOpen and the VISIBLE state are
        // applied at animation start, so the fade from transparent can actually be seen.
        changeTitleSelect(1);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", new float[]{0.0F, 1.0F});
        alpha.setDuration(300);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (mDxPackageViewListener != null) {
                    mDxPackageViewListener.onOpen();
                }
                setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        alpha.start();
    }

    /**
     * True only between the start and end of the hide animation; onViewClick checks it to ignore
     * repeated close taps.
     */
    private boolean hiding;
    /**
     * 隐藏
     */
    public void hide() {
        // When the fade ends, the view becomes GONE, onClose fires, hiding is cleared and the tool
        // selection is reset, in that order.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", new float[]{1.0F, 0.0F});
        alpha.setDuration(300);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                hiding = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                setVisibility(View.GONE);
                if (mDxPackageViewListener != null) {
                    mDxPackageViewListener.onClose();
                }
                hiding = false;
                resetToolsData();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        alpha.start();
    }


    /**
     * 工具包界面监听
     */
    public interface DxPackageViewListener {
        /**
         * view打开
         */
        void onOpen();

        /**
         * view关闭
         */
        void onClose();
    }

}
