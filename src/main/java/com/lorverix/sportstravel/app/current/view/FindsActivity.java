/*
 * Shows a three-tab pager of activity categories and a label view filled from FindsPresenter.
 * initView builds the fixed tab list, wires a ViewPager to a MagicIndicator tab strip, then asks
 * the presenter for labels. The presenter answers through getFindsLabelListSuccess, which fills
 * mLabelList and the CustomFindTypeView. Tapping a label opens FindsActListActivity with the
 * label's id and title as extras, and the title-bar buttons close the screen or open search.
 * mTitleList must be filled before initViewPager runs, because the pager adapter and the tab
 * navigator both read it.
 */
package com.lorverix.sportstravel.app.current.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.current.adapter.FindsActPagerAdapter;
import com.lorverix.sportstravel.app.current.presenter.FindsContract;
import com.lorverix.sportstravel.app.current.presenter.FindsPresenter;
import com.lorverix.sportstravel.app.current.view.custom.CustomFindTypeView;
import com.lorverix.sportstravel.app.home.view.SearchActivity;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.widget.IViewPager;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.entity.finds.FindsItemEntity;
import com.lorverix.sportstravel.entity.homes.LabelEntity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * @Description: 更多活动
 */
public class FindsActivity extends BaseActivity implements FindsContract.View {
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right)
    LinearLayout mTitleRight;
    @BindView(R.id.magicindicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewpager_activity)
    IViewPager mViewPager;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.custom_find_type)
    CustomFindTypeView mCustomFindTypeView;

    FindsPresenter mFindsPresenter;
    FindsActPagerAdapter mFindsActPagerAdapter;
    /**
     * Fixed tab entries built by initLaber; its size is the tab count and its names are the tab
     * text.
     */
    List<LabelEntity> mTitleList = new ArrayList<>();//标题
    /**
     * Latest labels from the presenter, read again when a label is tapped; that handler checks it
     * for null because onDestroy nulls it.
     */
    List<FindsItemEntity> mLabelList = new ArrayList<>();//标签

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finds;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both lists are cleared and set to null here, so any callback that arrives after
        // destruction must null-check them before use.
        mTitleList.clear();
        mTitleList = null;
        mLabelList.clear();
        mLabelList = null;
    }

    @Override
    protected void initPresenter() {
        mFindsPresenter = new FindsPresenter(this);
    }

    @Override
    protected void initView() {
        // Order matters: initLaber fills mTitleList before initViewPager hands it to the adapter
        // and navigator. The label request goes out only after the views it updates are
        // configured.
        initTitle();
        initLaber();
        initViewPager();
        mFindsPresenter.getFindsLabelList(1, 100);
    }

    private void initTitle() {
        mTitleName.setText("更多活动");
        MyViewUtils.setGone(mTitleRight);
    }

    private void initLaber() {
        // The tab width in initViewPager divides by a literal 3, matching these three entries, so
        // adding an entry here does not narrow the tabs.
        LabelEntity entity1 = new LabelEntity();
        entity1.setId("1");
        entity1.setName("热门目的地");
        mTitleList.add(entity1);

        LabelEntity entity2 = new LabelEntity();
        entity2.setId("2");
        entity2.setName("热门主题");
        mTitleList.add(entity2);

        LabelEntity entity3 = new LabelEntity();
        entity3.setId("3");
        entity3.setName("为您推荐");
        mTitleList.add(entity3);
    }

    @Override
    public void fitScreen() {
        super.fitScreen();
    }


    @OnClick({R.id.title_left, R.id.layout_search})
    void onViewClick(View view) {
        // The base-class handler runs first for every click, then this switch acts on the two
        // bound ids; any other id does nothing here.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.title_left:
                finishWithAnimCommon();
                break;
            case R.id.layout_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
        }
    }

    @Override
    public void getFindsLabelListSuccess(List<FindsItemEntity> data) {
        // A null or empty result keeps the previous labels and listener rather than clearing the
        // view.
        if (data != null && data.size() > 0 && mLabelList != null) {
            mLabelList.clear();
            mLabelList.addAll(data);
            mCustomFindTypeView.setData(mLabelList);
            // The listener is set again on each success. It reads mLabelList at tap time and
            // ignores positions past the end, so position 5 with 5 labels does nothing.
            mCustomFindTypeView.setOnItemClickListener(position -> {
                if (mLabelList != null && mLabelList.size() > 0) {
                    if (position >= mLabelList.size()) {
                        return;
                    }
                    // Label taps always pass hotType 0.
                    startActListActivity(mLabelList.get(position), ActivityEntity.TYPE_ACTIVITY_LIST_LABEL, 0);
                }
            });
        }
    }

    @Override
    public void initViewPager() {
        mFindsActPagerAdapter = new FindsActPagerAdapter(getSupportFragmentManager(), mTitleList);
        mViewPager.setAdapter(mFindsActPagerAdapter);
        //title
        int itemWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dipTopx(mContext, 20) * 2) / 3;
        int normalTitle = getResources().getColor(R.color.color_home_tab_page_title_normal);
        int pressedTitle = getResources().getColor(R.color.color_main);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
                simplePagerTitleView.setContentView(R.layout.item_act_list_title);
                final TextView nameView = (TextView) simplePagerTitleView.findViewById(R.id.name);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nameView.getLayoutParams();
                // Every title gets the fixed width computed above instead of wrapping its text.
                layoutParams.width = itemWidth;
                nameView.setLayoutParams(layoutParams);
                nameView.setText(mTitleList.get(index).getName());
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {

                    }

                    // Text colour changes only in onLeave and onEnter, which blend the two colours
                    // by scroll fraction. Entering at 0.5 gives the midpoint between normal and
                    // pressed, and 1 gives pressed; onSelected and onDeselected add nothing.
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        int color = ArgbEvaluatorHolder.eval(leavePercent, pressedTitle, normalTitle);
                        nameView.setTextColor(color);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        int color = ArgbEvaluatorHolder.eval(enterPercent, normalTitle, pressedTitle);
                        nameView.setTextColor(color);
                    }
                });
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager, and ViewPagerHelper.bind below feeds
                        // pager scrolling back to the indicator so the two stay in step.
                        mViewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#FFC237"));
                indicator.setMode(LinePagerIndicator.MODE_NORMAL);
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * Puts the list type, the entity's id, its title and hotType into extras under the string keys
     * listType, listTypeValue, title and hotType; the receiving screen must use the same keys.
     */
    private void startActListActivity(FindsItemEntity findsItemEntity, int listType, int hotType) {
        Intent intent = new Intent(mContext, FindsActListActivity.class);
        intent.putExtra("listType", listType);
        intent.putExtra("listTypeValue", findsItemEntity.getId());
        intent.putExtra("title", findsItemEntity.getTitle());
        intent.putExtra("hotType", hotType);
        startActivity(intent);
    }

    /**
     * This screen shows no loading state, so both loading callbacks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }
}
