/*
 * Feeds a ViewPager with fragments from a list the caller supplies, and labels them with two fixed
 * titles in the same order.
 */
package com.lorverix.sportstravel.app.user.card.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The two card pages: usable cards, then expired or used ones.
 */
public class MyCardListAdapter extends FragmentPagerAdapter {

    List<Fragment> mFragmentList;

    /**
     * getPageTitle indexes this array by position, so the fragment list must hold at most two
     * entries.
     */
    private String[] mTitles = {"卡券", "已失效"};

    public MyCardListAdapter(FragmentManager fm, List<Fragment> mFragmentList) {
        super(fm);
        this.mFragmentList = mFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so getItem is never reached for it.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
