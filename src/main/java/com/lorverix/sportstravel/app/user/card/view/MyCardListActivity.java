/*
 * Shows one user's coupons in two tabs on a swipeable pager. initView reads the "uid" extra and
 * builds two MyCardListFragment pages that share that uid, one with type 1 and one with type 2. It
 * hands them to MyCardListAdapter and links the TabLayout to the pager. The type 1 page calls back
 * into updateCardCount so the first tab shows its item count. Leaving by the back arrow or the
 * back key posts a GoldenAndCardsUpdateEvent before the screen finishes.
 */
package com.lorverix.sportstravel.app.user.card.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.WebActivity;
import com.lorverix.sportstravel.app.user.card.adapter.MyCardListAdapter;
import com.lorverix.sportstravel.app.user.card.presenter.MyCardListContract;
import com.lorverix.sportstravel.app.user.card.presenter.MyCardListPresenter;
import com.lorverix.sportstravel.common.widget.IViewPager;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.eventbus.card.GoldenAndCardsUpdateEvent;

import java.util.ArrayList;
import java.util.List;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * Describe :我的卡券
 */

public class MyCardListActivity extends BaseActivity implements MyCardListContract.View {

    @BindView(R.id.layout_right_item)
    LinearLayout layoutRightItem;
    @BindView(R.id.tv_navigation_title)
    TextView tvTitle;
    @BindView(R.id.img_right_item)
    ImageView imgRightItem;

    @BindView(R.id.tbl)
    TabLayout mTbl;
    @BindView(R.id.vp)
    IViewPager mViewPager;

    /**
     * The list order sets the tab order: index 0 is the type 1 page and index 1 is the type 2
     * page, and updateCardCount relies on tab 0 being type 1.
     */
    List<Fragment> mFragmentList;

    MyCardListAdapter mMyCardListAdapter;
    /**
     * Stays null when the intent has no "uid" extra, and is passed to both pages unchanged.
     */
    String mUid;

    MyCardListPresenter mPresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_list;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyCardListPresenter(this);
    }

    @Override
    protected void initView() {

        tvTitle.setText("我的卡券");

        layoutRightItem.setVisibility(View.VISIBLE);
        imgRightItem.setImageResource(R.mipmap.ic_card_help);

        // mUid must be read before initFragment runs, because each page's argument bundle copies
        // its value when the page is created.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            if (extra.containsKey("uid")) {
                mUid = extra.getString("uid");
            }
        }


        initFragment();
        initViewPager();
        // Runs after initViewPager, so the tabs are taken from the adapter that was just set on
        // the pager.
        mTbl.setupWithViewPager(mViewPager);
    }

    @OnClick({R.id.layout_navigation_back, R.id.layout_right_item})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_navigation_back:
                backToUser();
                break;
            case R.id.layout_right_item:
                // The help button opens WebActivity with a url extra built from ApiClient.BASE_URL
                // and a title extra.
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url", ApiClient.BASE_URL + "Temp/cardHelp");
                intent.putExtra("title", "抵用券使用帮助");
                startActivity(intent);
                break;

            default:
                break;
        }
    }


    @Override
    public void initFragment() {
        mFragmentList = new ArrayList<>();

        MyCardListFragment myCardListFragment1 = new MyCardListFragment();
        Bundle mBundle1 = new Bundle();
        mBundle1.putString("uid", mUid);
        mBundle1.putInt("type", 1);
        myCardListFragment1.setArguments(mBundle1);
        mFragmentList.add(myCardListFragment1);

        MyCardListFragment myCardListFragment2 = new MyCardListFragment();
        Bundle mBundle2 = new Bundle();
        mBundle2.putString("uid", mUid);
        mBundle2.putInt("type", 2);
        myCardListFragment2.setArguments(mBundle2);
        mFragmentList.add(myCardListFragment2);
    }

    @Override
    public void initViewPager() {
        mMyCardListAdapter = new MyCardListAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mMyCardListAdapter);
    }

    /**
     * Only tab 0 is relabelled. For example, a count of 3 gives "卡券(3)", while 0 or a negative
     * count gives plain "卡券". The null checks let a call that arrives before the views are bound,
     * or when tab 0 is missing, do nothing.
     */
    public void updateCardCount(int count){
        if (mTbl != null && mTbl.getTabAt(0) != null){
            if (count > 0){
                mTbl.getTabAt(0).setText("卡券"+"("+count+")");
            }else {
                mTbl.getTabAt(0).setText("卡券");
            }
        }
    }

    /**
     * Posts the update event first so subscribers can refresh, then closes this screen.
     */
    private void backToUser(){
        HermesEventBus.getDefault().post(new GoldenAndCardsUpdateEvent());
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the back arrow, so the event is posted either way.
        // It returns false without calling super, which leaves finishing to backToUser.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToUser();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }



}
