/*
 * Overlay view with a three-column grid of checkpoints and, for one checkpoint at a time, a paged
 * step view. Checkpoint data goes into mList, which the grid adapter reads in place; a grid tap or
 * showProcessView calls showStepView, which builds a StepPagerAdapter with the mission page first
 * and one page per step, steps being shown only when the checkpoint counts as accepted. Buttons on
 * those pages call back into onMissionClick and onStepClick, which report to DxProcessViewListener
 * and the presenter or move the pager. The pager adapter is created with mFragmentManager, so
 * setSupportFragmentManager needs to be called before a step view is opened. show and hideView
 * fade the whole view, and mHiding lets a show cancel a pending hide.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.adapter.DxProcessAdapter;
import com.lorverix.sportstravel.app.dx.fragment.StepChildFragment;
import com.lorverix.sportstravel.app.dx.fragment.StepMissionFragment;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.app.dx.presenter.DxMapPresenter;
import com.lorverix.sportstravel.app.dx.view.DxMapActivity;
import com.lorverix.sportstravel.common.utils.SmallSoundUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.dx.DxCheckPointEntity;
import com.lorverix.sportstravel.entity.dx.DxFontEntity;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.entity.dx.DxStepEntity;
import com.lorverix.sportstravel.entity.dx.DxToolsEntity;
import com.lorverix.sportstravel.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 导览界面：关卡列表（三列），点击关卡打开步骤页。步骤页第一页是关卡任务（接受任务），之后每个
 * 步骤一页（去完成 → 进入Unity游戏）。关卡未接受任务时只显示任务页。
 */
public class DxProcessView extends FrameLayout {
    @BindView(R.id.main)
    RelativeLayout layoutMain;
    @BindView(R.id.layout_refresh)
    FrameLayout layoutRefresh;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    @BindView(R.id.layout_step_close)
    LinearLayout layoutStepClose;
    @BindView(R.id.rv_checkpoint)
    RecyclerView rvCheckPoint;
    @BindView(R.id.layout_checkpoint)
    RelativeLayout layoutCheckPoint;
    @BindView(R.id.layout_step_main)
    ConstraintLayout layoutStepMain;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_step_title)
    TextView tvStepTitle;
    @BindView(R.id.layout_step_content)
    CardView mStepCardView;
    @BindView(R.id.view_line)
    View line;
    @BindView(R.id.viewPager)
    CustomViewPager stepViewPager;
    @BindView(R.id.btn_arrow_left)
    LinearLayout btnArrowLeft;
    @BindView(R.id.btn_arrow_right)
    LinearLayout btnArrowRight;
    @BindView(R.id.bg_step)
    View stepBgView;

    private Context mContext;
    private FragmentManager mFragmentManager;
    private DxMapPresenter mPresenter;
    private DxMapActivity mActivity;
    private DxIconEntity mDxIconEntity;
    private DxFontEntity mDxFontEntity;
    private boolean mIsTeam;
    /**
     * Final and shared with the grid adapter, so it is only cleared and refilled in place;
     * getCheckPoint and scroll search it by id.
     */
    private final List<DxCheckPointEntity> mList = new ArrayList<>();
    private DxProcessAdapter mDxProcessAdapter;
    private DxToolsDetailsView mDxToolsDetailsView;
    /**
     * 步骤页显示的关卡；打开时是否已接受任务（决定是否显示步骤页）
     */
    private DxCheckPointEntity mCurrentCheckPoint;
    /**
     * Recomputed by each initStepPager; when false, getStepPage and getFirstUnfinishedStepPage
     * ignore the step list and return 0.
     */
    private boolean mCurrentAccepted;
    /**
     * 刚通过的步骤id（步骤页打开时该步骤显示通关倒计时），0表示没有
     */
    private int mPassStepId;
    /**
     * 步骤页是从关卡列表打开的，关闭时回到列表
     */
    private boolean mFromList;
    /**
     * True only while a fade-out runs; show and hideViewWithoutAnimation clear it so the fade's
     * end handler does not hide the view again.
     */
    private boolean mHiding;
    /**
     * Kept so show can cancel a fade-out still running.
     */
    private ObjectAnimator mHideAnimator;
    /**
     * One-shot: runStepViewClickOrHide clears it before calling it.
     */
    private DxStepViewClickListener mDxStepViewClickListener;
    private DxProcessViewListener mDxProcessViewListener;
    private DxProcessRefreshListener mDxProcessRefreshListener;

    public DxProcessView(Context context) {
        this(context, null);
    }

    public DxProcessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DxProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_dx_process, this);
        // Runs after the inflate because the bound ids and the @OnClick handlers are found in the
        // layout just added.
        ButterKnife.bind(this);
        //消费点击事件，避免传递到地图
        layoutMain.setOnClickListener(v -> {
        });
        // The empty listener makes the card consume its own taps instead of letting them fall
        // through to the views behind it.
        mStepCardView.setOnClickListener(v -> {
        });

        // Three columns, e.g. position 4 lands in row 2, column 2.
        rvCheckPoint.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDxProcessAdapter = new DxProcessAdapter(mContext, mList);
        mDxProcessAdapter.setOnItemClickListener((view, position) -> {
            SmallSoundUtil.getInstance().playSoundInGame();
            // Skips a position outside the current list or pointing at a null entry; grid taps
            // pass fromList true and no passed step, so closing returns to the list.
            if (position < mList.size() && mList.get(position) != null) {
                showStepView(mList.get(position), 0, true);
            }
        });
        rvCheckPoint.setAdapter(mDxProcessAdapter);

        // The refresh button shows only once a refresh listener is set (team play).
        layoutRefresh.setVisibility(View.GONE);
        layoutRefresh.setOnClickListener(v -> {
            // The spin is only visual; the refresh itself is left to the listener.
            ObjectAnimator.ofFloat(imgRefresh, "rotation", 0f, 360f).setDuration(500).start();
            if (mDxProcessRefreshListener != null) {
                mDxProcessRefreshListener.onRefresh();
            }
        });

        stepViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Arrows are recomputed on every page change, swipes included.
                updateArrows();
            }
        });

        mDxToolsDetailsView = new DxToolsDetailsView(mContext);
        mDxToolsDetailsView.setVisibility(View.GONE);
        // Added after the inflated layout, so the FrameLayout draws it on top; it stays hidden
        // until a tools item is tapped on the mission page.
        addView(mDxToolsDetailsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(View.GONE);
    }

    @OnClick({R.id.layout_step_close, R.id.layout_step_main, R.id.btn_arrow_left, R.id.btn_arrow_right, R.id.layout_main_close})
    public void onViewClick(View view) {
        SmallSoundUtil.getInstance().playSoundInGame();
        switch (view.getId()) {
            case R.id.layout_step_close:
            // A tap on layout_step_main itself closes the step view just like the close button.
            case R.id.layout_step_main:
                closeStepView();
                break;
            case R.id.btn_arrow_left:
                // ViewPager clamps the index, so left on page 0 or right on the last page leaves
                // the page as is.
                stepViewPager.setCurrentItem(stepViewPager.getCurrentItem() - 1);
                break;
            case R.id.btn_arrow_right:
                stepViewPager.setCurrentItem(stepViewPager.getCurrentItem() + 1);
                break;
            case R.id.layout_main_close:
                hideView();
                break;
        }
    }

    public void setSupportFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    /**
     * @param orderType 1 顺序关
     */
    public void setOrderType(int orderType) {
        // Only handed to the adapter; the grid is not redrawn here, so the change shows at the
        // next notifyDataSetChanged.
        mDxProcessAdapter.setOrderType(orderType);
    }

    public void setIsTeam(boolean isTeam) {
        // Also makes isAccepted and updateTips count the team status; pages already built are not
        // rebuilt.
        this.mIsTeam = isTeam;
        mDxProcessAdapter.setTeamType(isTeam);
    }

    public void setPresenter(DxMapPresenter presenter) {
        this.mPresenter = presenter;
    }

    public void setActivity(DxMapActivity activity) {
        this.mActivity = activity;
    }

    public void setDxProcessViewListener(DxProcessViewListener listener) {
        this.mDxProcessViewListener = listener;
    }

    public void setDxProcessRefreshListener(DxProcessRefreshListener listener) {
        this.mDxProcessRefreshListener = listener;
        // Passing null hides the refresh button again.
        layoutRefresh.setVisibility(listener != null ? View.VISIBLE : View.GONE);
    }

    public void setThemeData(DxIconEntity iconEntity, DxFontEntity fontEntity) {
        this.mDxIconEntity = iconEntity;
        this.mDxFontEntity = fontEntity;
        mDxProcessAdapter.setThemeData(iconEntity, fontEntity);
        mDxToolsDetailsView.setThemeData(iconEntity, fontEntity);
        // The close background is replaced only when a name is given, the resource manager exists
        // and the drawable loads; otherwise the layout's own background stays.
        if (iconEntity != null && StringUtil.isNotBlank(iconEntity.getCheckPointCloseBg())
                && MapFunctionManager.getInstance().getResourceManage() != null) {
            Drawable closeBg = MapFunctionManager.getInstance().getResourceManage().getDrawableResource(iconEntity.getCheckPointCloseBg());
            if (closeBg != null) {
                findViewById(R.id.layout_main_close).setBackground(closeBg);
            }
        }
        if (fontEntity != null && StringUtil.isNotBlank(fontEntity.getTaskStepTitleFontColor())) {
            // The string must be a form Color.parseColor accepts, such as #RRGGBB, or it throws.
            tvStepTitle.setTextColor(Color.parseColor(fontEntity.getTaskStepTitleFontColor()));
        }
    }

    /**
     * 更新关卡数据，步骤页打开时一并刷新
     */
    public void setData(List<DxCheckPointEntity> list) {
        setDataList(list);
        // The pager is rebuilt only while both the overlay and the step view are showing; the
        // checkpoint is looked up again by id so the rebuilt pages use the entry from the new
        // list.
        if (getVisibility() == View.VISIBLE && layoutStepMain.getVisibility() == View.VISIBLE && mCurrentCheckPoint != null) {
            DxCheckPointEntity entity = getCheckPoint(mCurrentCheckPoint.getId());
            if (entity != null) {
                // setAdapter resets the pager, so the page is saved first and mPassStepId is
                // passed again to keep the pass countdown.
                int current = stepViewPager.getCurrentItem();
                initStepPager(entity, mPassStepId);
                // The new adapter may have fewer pages, e.g. a checkpoint no longer accepted has
                // only 1, so page 3 is clamped to 0.
                stepViewPager.setCurrentItem(Math.min(current, stepViewPager.getAdapter().getCount() - 1), false);
                updateArrows();
            }
        }
    }

    /**
     * 只更新关卡列表
     */
    public void setDataList(List<DxCheckPointEntity> list) {
        // Passing mList itself skips the copy, which would otherwise clear the very list being
        // read.
        if (list != mList) {
            mList.clear();
            if (list != null) {
                mList.addAll(list);
            }
        }
        // Runs even for the same list object, so a change made in place can be pushed to the grid
        // this way.
        mDxProcessAdapter.notifyDataSetChanged();
    }

    /**
     * 顺序关当前可玩的关卡
     */
    public void setOrderTypeCurrentId(int id) {
        mDxProcessAdapter.setCurrentCheckPointId(id);
        mDxProcessAdapter.notifyDataSetChanged();
    }

    /**
     * 打开导览：checkPointId 对应的关卡打开步骤页，否则（如0）打开关卡列表
     */
    public void showProcessView(int checkPointId, DxStepViewClickListener listener) {
        showProcessView(checkPointId, 0, listener);
    }

    /**
     * 打开关卡的步骤页，stepId 是刚通过的步骤（显示通关倒计时）；listener 在已通关关卡的步骤完成后点击时执行
     */
    public void showProcessView(int checkPointId, int stepId, DxStepViewClickListener listener) {
        // A finishing activity is ignored entirely, and this call's listener is not stored.
        if (mActivity != null && mActivity.isFinishing()) {
            return;
        }
        mDxStepViewClickListener = listener;
        // An id not in mList, e.g. 0, opens the checkpoint list; a step view opened from here has
        // fromList false, so closing it hides the overlay.
        DxCheckPointEntity entity = getCheckPoint(checkPointId);
        if (entity != null) {
            showStepView(entity, stepId, false);
        } else {
            showCheckPointList();
        }
        show();
    }

    /**
     * 关卡列表滚动到该关卡
     */
    public void scroll(int checkPointId) {
        // Only the first matching entry is used; no match leaves the scroll position as it is.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) != null && mList.get(i).getId() == checkPointId) {
                rvCheckPoint.scrollToPosition(i);
                break;
            }
        }
    }

    /**
     * 关卡已通关：步骤页显示通关提示
     */
    public void showCheckPointPassView() {
        // Takes the latest entry for the current id from mList so updateTips reads the new status;
        // the pages themselves are not rebuilt.
        if (mCurrentCheckPoint != null) {
            DxCheckPointEntity entity = getCheckPoint(mCurrentCheckPoint.getId());
            if (entity != null) {
                mCurrentCheckPoint = entity;
            }
        }
        updateTips();
    }

    public void hideViewWithoutAnimation() {
        // Clearing mHiding stops a fade still running from calling this again when it ends.
        mHiding = false;
        setVisibility(View.GONE);
        resetView();
        if (mDxProcessViewListener != null) {
            mDxProcessViewListener.onClose();
        }
    }

    private void hideView() {
        // Prevents a second fade while one runs and any fade when not visible.
        if (mHiding || getVisibility() != View.VISIBLE) {
            return;
        }
        mHiding = true;
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);
        alpha.setDuration(300);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mHideAnimator = null;
                // show clears mHiding before cancelling, and a cancelled animator still reports
                // its end, so this check keeps a reopened view visible.
                if (mHiding) {
                    hideViewWithoutAnimation();
                }
            }
        });
        mHideAnimator = alpha;
        alpha.start();
    }

    private void show() {
        mHiding = false;
        if (mHideAnimator != null) {
            mHideAnimator.cancel();
            mHideAnimator = null;
            // A cancelled fade-out leaves alpha partway, so it is set back to fully opaque.
            ViewHelper.setAlpha(this, 1.0f);
        }
        // Content is set by the caller before show, so an already visible view needs no fade and
        // onOpen is not sent again.
        if (getVisibility() == View.VISIBLE) {
            return;
        }
        setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f);
        alpha.setDuration(300);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.start();
        if (mDxProcessViewListener != null) {
            mDxProcessViewListener.onOpen();
        }
    }

    private void resetView() {
        // Dropping the adapter removes the step pages; the next step view gets a new adapter.
        stepViewPager.setAdapter(null);
        layoutStepMain.setVisibility(View.GONE);
        layoutCheckPoint.setVisibility(View.VISIBLE);
        mDxToolsDetailsView.setVisibility(View.GONE);
        // With no current checkpoint, setData stops rebuilding a pager for it.
        mCurrentCheckPoint = null;
        mPassStepId = 0;
        mFromList = false;
    }

    private void showCheckPointList() {
        resetView();
        mDxProcessAdapter.notifyDataSetChanged();
    }

    private void showStepView(DxCheckPointEntity entity, int stepId, boolean fromList) {
        mFromList = fromList;
        mPassStepId = stepId;
        layoutCheckPoint.setVisibility(View.GONE);
        layoutStepMain.setVisibility(View.VISIBLE);
        tvStepTitle.setText(entity.getName());
        initStepPager(entity, stepId);
        // Page choice: a passed step opens that step's page; otherwise an accepted checkpoint
        // whose status is not 2 opens its first unfinished step, e.g. step statuses 1,1,0 give
        // page 3; otherwise page 0, the mission.
        int page = 0;
        if (stepId > 0) {
            page = getStepPage(stepId);
        } else if (mCurrentAccepted && entity.getStatus() != 2) {
            page = getFirstUnfinishedStepPage();
        }
        stepViewPager.setCurrentItem(page, false);
        // Called directly because onPageSelected need not fire when the page stays the same.
        updateArrows();
    }

    /**
     * 关闭步骤页：从列表打开的回到列表，否则关闭导览
     */
    private void closeStepView() {
        // fromList is true only for taps in the grid.
        if (mFromList) {
            showCheckPointList();
        } else {
            hideView();
        }
    }

    private void initStepPager(DxCheckPointEntity entity, int passStepId) {
        // Set before updateTips, which reads it.
        mCurrentCheckPoint = entity;
        mCurrentAccepted = isAccepted(entity);
        List<DxStepEntity> steps = new ArrayList<>();
        // A checkpoint that is not accepted gets no step pages, only the mission page.
        if (mCurrentAccepted && entity.getStepList() != null) {
            steps.addAll(entity.getStepList());
        }
        // A new adapter each time discards the pages built for the previous state.
        stepViewPager.setAdapter(new StepPagerAdapter(mFragmentManager, entity, steps, passStepId));
        updateTips();
    }

    private boolean isAccepted(DxCheckPointEntity entity) {
        int status = entity.getStatus();
        // Status 1 or 2 counts as accepted; in team play a team status of 1 or 2 also counts, e.g.
        // status 0 with team status 1 is accepted only when mIsTeam is true.
        if (status == 1 || status == 2) {
            return true;
        }
        return mIsTeam && (entity.getTeamStatus() == 1 || entity.getTeamStatus() == 2);
    }

    private void updateTips() {
        // && binds tighter than ||, so the team status is checked only when mIsTeam is true.
        if (mCurrentCheckPoint != null && (mCurrentCheckPoint.getStatus() == 2 || mIsTeam && mCurrentCheckPoint.getTeamStatus() == 2)) {
            tvTips.setText("关卡已完成");
            tvTips.setVisibility(View.VISIBLE);
        } else {
            tvTips.setVisibility(View.GONE);
        }
    }

    private void updateArrows() {
        PagerAdapter adapter = stepViewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int current = stepViewPager.getCurrentItem();
        // INVISIBLE keeps the arrows' space, so nothing shifts; with 3 pages, page 0 shows only
        // the right arrow and page 2 only the left, and with no adapter both are hidden.
        btnArrowLeft.setVisibility(current > 0 ? View.VISIBLE : View.INVISIBLE);
        btnArrowRight.setVisibility(current < count - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    private int getStepPage(int stepId) {
        // Reads the same step list initStepPager copied into the adapter, so the indexes match
        // unless the list changed since.
        List<DxStepEntity> steps = mCurrentAccepted ? mCurrentCheckPoint.getStepList() : null;
        if (steps != null) {
            for (int i = 0; i < steps.size(); i++) {
                if (steps.get(i).getId() == stepId) {
                    // Plus one because page 0 is the mission page; an unknown step id gives 0.
                    return i + 1;
                }
            }
        }
        return 0;
    }

    private int getFirstUnfinishedStepPage() {
        List<DxStepEntity> steps = mCurrentAccepted ? mCurrentCheckPoint.getStepList() : null;
        if (steps != null) {
            for (int i = 0; i < steps.size(); i++) {
                // Any status other than 1 counts as unfinished, e.g. statuses 1,0,0 give page 2;
                // all finished or no steps gives 0.
                if (steps.get(i).getStatus() != 1) {
                    return i + 1;
                }
            }
        }
        return 0;
    }

    private DxCheckPointEntity getCheckPoint(int checkPointId) {
        for (DxCheckPointEntity entity : mList) {
            if (entity != null && entity.getId() == checkPointId) {
                return entity;
            }
        }
        return null;
    }

    /**
     * 任务页按钮：未接受/进行中 → 接受任务（设为当前关卡）并打开第一个未完成的步骤；已通关 → 关闭
     */
    private void onMissionClick(DxCheckPointEntity entity) {
        // For a completed checkpoint the mission button closes the overlay and runs any stored
        // callback.
        if (entity.getStatus() == 2) {
            runStepViewClickOrHide();
            return;
        }
        // Read before onMissionStart, because a listener that calls setData can rebuild the pager
        // and change mCurrentAccepted.
        boolean accepted = mCurrentAccepted;
        if (mDxProcessViewListener != null) {
            mDxProcessViewListener.onMissionStart(entity);
        }
        if (!accepted) {
            // Rebuilds so the steps appear if the entity now counts as accepted; if it still does
            // not, only the mission page exists and the jump below stays on page 0.
            initStepPager(entity, 0);
        }
        stepViewPager.setCurrentItem(getFirstUnfinishedStepPage());
        updateArrows();
    }

    /**
     * 步骤页按钮：未完成 → 进入Unity游戏；刚通过的步骤 → 关卡已通关时执行回调，否则到下一个未完成的步骤
     */
    private void onStepClick(DxStepEntity step) {
        // Unfinished step: the presenter is told which step is being played before the game is
        // started.
        if (step.getStatus() != 1) {
            if (mPresenter != null) {
                mPresenter.setCurrentDxStepEntity(step.getCheckPointId(), step.getId());
            }
            if (mDxProcessViewListener != null) {
                mDxProcessViewListener.onGotoUnityGame(step);
            }
        } else if (step.getId() == mPassStepId) {
            // Cleared so a second tap on this step does nothing; a finished step other than the
            // passed one is ignored.
            mPassStepId = 0;
            if (mDxStepViewClickListener != null) {
                // With a stored callback the overlay closes and the callback runs; without one the
                // pager moves to the next unfinished step and stays put when all steps are
                // finished.
                runStepViewClickOrHide();
            } else {
                int page = getFirstUnfinishedStepPage();
                if (page > 0) {
                    stepViewPager.setCurrentItem(page);
                }
            }
        }
    }

    private void runStepViewClickOrHide() {
        DxStepViewClickListener listener = mDxStepViewClickListener;
        // Cleared before hiding so the callback runs at most once; onClose is sent before it runs.
        mDxStepViewClickListener = null;
        hideViewWithoutAnimation();
        if (listener != null) {
            listener.onClick();
        }
    }

    /**
     * 步骤页：第0页关卡任务，之后每个步骤一页
     */
    private class StepPagerAdapter extends FragmentStatePagerAdapter {
        private final DxCheckPointEntity mCheckPoint;
        private final List<DxStepEntity> mSteps;
        private final int mPassStep;

        StepPagerAdapter(FragmentManager fm, DxCheckPointEntity checkPoint, List<DxStepEntity> steps, int passStepId) {
            super(fm);
            this.mCheckPoint = checkPoint;
            this.mSteps = steps;
            this.mPassStep = passStepId;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentStatePagerAdapter may call getItem again for a position after dropping its
            // page, so every page is fully set up here each time.
            Bundle bundle = new Bundle();
            if (position == 0) {
                StepMissionFragment fragment = new StepMissionFragment();
                bundle.putSerializable("checkPoint", mCheckPoint);
                // mIsTeam is read when the page is created, not when the adapter was built.
                bundle.putBoolean("isTeam", mIsTeam);
                fragment.setArguments(bundle);
                fragment.setIconData(mDxIconEntity);
                fragment.setButtonClickListener(new StepMissionFragment.ButtonClickListener() {
                    @Override
                    public void onStartClick() {
                        onMissionClick(mCheckPoint);
                    }

                    @Override
                    public void onToolsClick(DxToolsEntity itemTools) {
                        mDxToolsDetailsView.showDetails(itemTools);
                    }
                });
                return fragment;
            }
            // Page 1 is the first step, hence the minus one.
            DxStepEntity step = mSteps.get(position - 1);
            StepChildFragment fragment = new StepChildFragment();
            bundle.putSerializable("step", step);
            // The pass countdown shows only on the just-passed step, and only once that step has
            // status 1.
            bundle.putBoolean("showStepPass", step.getId() == mPassStep && step.getStatus() == 1);
            fragment.setArguments(bundle);
            fragment.setIconData(mDxIconEntity);
            fragment.setOnButtonClickListener(() -> onStepClick(step));
            return fragment;
        }

        @Override
        public int getCount() {
            // One extra page for the mission, so a checkpoint with no step pages still has exactly
            // one page.
            return mSteps.size() + 1;
        }
    }

    /**
     * onOpen is sent only when show makes a hidden view visible, and onClose whenever
     * hideViewWithoutAnimation runs, including at the end of a fade.
     */
    public interface DxProcessViewListener {
        void onClose();

        void onOpen();

        /**
         * 接受关卡任务
         */
        void onMissionStart(DxCheckPointEntity dxCheckPointEntity);

        /**
         * 开始步骤的游戏
         */
        void onGotoUnityGame(DxStepEntity dxStepEntity);
    }

    /**
     * 已通关关卡的步骤页点击
     */
    public interface DxStepViewClickListener {
        void onClick();
    }

    /**
     * 刷新按钮（组队）
     */
    public interface DxProcessRefreshListener {
        void onRefresh();
    }
}
