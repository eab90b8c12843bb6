/*
 * Shows one checkpoint's step list in an XRecyclerView with pull-refresh and load-more turned off,
 * plus a pass badge pinned to the bottom-right corner that stays hidden until showPassView.
 * Callers feed steps through setData, which copies them into mList. That list is shared with the
 * adapter, so a repeat call for the same checkpoint only notifies it, while a new checkpoint id
 * gets a new adapter. Theme data and the passed flag go only to the adapter that exists at the
 * time, so they need to be set again after a checkpoint change. scroll looks up a step by id in
 * mList and moves it to the top.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.adapter.DxProcessStepAdapter;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.entity.dx.DxFontEntity;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.entity.dx.DxStepEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个步骤的步骤详情View（包含步骤图片列表和步骤描述两部分）
 */
public class DxProcessStepView extends RelativeLayout {
    private Context mContext;
    private int mCheckPointId;
    private ImageView imgPass;
    private LinearLayout mView;
    XRecyclerView rvStep;
    DxProcessStepAdapter mDxProcessStepAdapter;
    /**
     * Passed by reference to each adapter, so it must be refilled in place rather than replaced.
     */
    List<DxStepEntity> mList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;

    public DxProcessStepView(Context context) {
        this(context, null);
        mContext = context;
    }

    public DxProcessStepView(Context context, AttributeSet attrs) {
        // The one- and two-argument constructors both end in the three-argument one, which is
        // where initView runs; -1 is passed as defStyleAttr.
        this(context, attrs, -1);
        mContext = context;
    }

    public DxProcessStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with a null root drops the XML root's layout params, so the MATCH_PARENT
        // params below supply them.
        mView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.view_dx_process_step, null);
        LayoutParams lp_main = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mView, lp_main);

        imgPass = new ImageView(mContext);

        // The badge is 80dp square, 20dp from the right edge and 10dp from the bottom; it is added
        // after mView so it draws on top of the list.
        int passSize = ScreenUtil.dipTopx(mContext, 80);
        LayoutParams lp_pass = new LayoutParams(passSize, passSize);
        lp_pass.addRule(ALIGN_PARENT_BOTTOM);
        lp_pass.addRule(ALIGN_PARENT_RIGHT);
        lp_pass.setMargins(
                0,
                0,
                ScreenUtil.dipTopx(mContext, 20),
                ScreenUtil.dipTopx(mContext, 10));
        imgPass.setImageResource(R.mipmap.ic_dx_checkpoint_pass);
        addView(imgPass, lp_pass);
        imgPass.setVisibility(GONE);

        rvStep = (XRecyclerView) mView.findViewById(R.id.rv_step);
        mLayoutManager = new LinearLayoutManager(mContext);
        rvStep.setLayoutManager(mLayoutManager);

        //去掉原来的刷新和加载更多
        rvStep.setNoMore(true);
        // An empty footer text together with the disabled flags keeps the list from showing
        // refresh or load-more indicators.
        rvStep.setPullRefreshEnabled(false);
        rvStep.setFootViewText("", "");
        rvStep.setLoadingMoreEnabled(false);
    }

    /**
     * 设置头部view
     */
    public void setHeaderView(View view) {
        if (view != null) {
            // Index 0 puts the header above the list inside the inflated layout.
            mView.addView(view, 0);
        }
    }

    /**
     * RecycleView滑动到指定位置
     * 1、当点看点之间距离较远的时候可能滚动的是会有问题
     * 2、先计算出位置，让该位置在可视范围内滚动到顶部
     *
     * @param id
     */
    public void scroll(final int id) {
        int targetPosition = 0;
        // There is no break, so if several steps share the id the last one wins; an unknown id
        // leaves the target at 0, the first step.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId() == id) {
                targetPosition = i;
            }
        }


        // 第一个可见位置
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        // 最后一个可见位置
        int lastItem = mLayoutManager.findLastVisibleItemPosition();
        // 然后区分情况
        if (targetPosition <= firstItem) {
            // 当要置顶的项在当前显示的第一个项的前面时
            rvStep.scrollToPosition(targetPosition);
        } else if (targetPosition <= lastItem) {
            // 当要置顶的项已经在屏幕上显示时
            int movePosition = targetPosition - firstItem;
            // Child views are indexed from the first visible item, e.g. first 3, last 7 and target
            // 5 give child 2, and scrolling by its top edge lifts it to the top.
            View childView = rvStep.getChildAt(movePosition);
            int top = childView.getTop();
            rvStep.scrollBy(0, top);
        } else {
            // 当要置顶的项在当前显示的最后一项的后面时
            rvStep.scrollToPosition(targetPosition);
        }

    }

    public void setData(int checkPointId, List<DxStepEntity> list) {
        if (list == null) {
            return;
        }

        // Clearing and refilling keeps the same list object the adapter already holds.
        mList.clear();
        mList.addAll(list);

        // A changed checkpoint gets a fresh adapter, which resets the scroll state. The same
        // checkpoint only refreshes the shared mList. Because mCheckPointId starts at 0, a first
        // call with id 0 also creates the adapter when none exists yet.
        if (mCheckPointId != checkPointId || mDxProcessStepAdapter == null) {
            initAdapter();
        } else {
            mDxProcessStepAdapter.notifyDataSetChanged();
        }
        mCheckPointId = checkPointId;
    }

    public void setThemeData(DxIconEntity iconEntity, DxFontEntity fontEntity) {
        // Calls before the first setData are dropped, and an adapter created later for another
        // checkpoint starts without this theme.
        if (mDxProcessStepAdapter != null) {
            mDxProcessStepAdapter.setThemeData(iconEntity, fontEntity);
        }
    }

    private void initAdapter() {
        if (mDxProcessStepAdapter != null) {
            mDxProcessStepAdapter = null;
        }
        mDxProcessStepAdapter = new DxProcessStepAdapter(mContext, mList);
        // Tapping a step smoothly scrolls the list to that position.
        mDxProcessStepAdapter.setOnItemClickListener((itemView, position) -> rvStep.smoothScrollToPosition(position));
        rvStep.setAdapter(mDxProcessStepAdapter);
    }

    public void setPassViewImage(String imgUrl) {
        // The disk cache is skipped, so the badge image from this URL is not stored on disk.
        Glide.with(mContext)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imgPass);
    }

    public void showPassView() {
        imgPass.setVisibility(VISIBLE);
        // A later adapter from initAdapter does not inherit this flag; it starts without it until
        // showPassView or hidePassView runs again.
        if (mDxProcessStepAdapter != null) {
            mDxProcessStepAdapter.setPointPassed(true);
        }
    }

    public void hidePassView() {
        imgPass.setVisibility(GONE);
        if (mDxProcessStepAdapter != null) {
            mDxProcessStepAdapter.setPointPassed(false);
        }
    }

}
