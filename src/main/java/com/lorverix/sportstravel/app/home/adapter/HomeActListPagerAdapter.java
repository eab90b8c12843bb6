/*
 * Supplies a ViewPager with fragments from a list the caller passes in. getItem returns the
 * fragment at the page index, and getCount reports the list size, so there is one page per entry.
 */
package com.lorverix.sportstravel.app.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the given list.
 */
public class HomeActListPagerAdapter extends FragmentPagerAdapter {

    List<Fragment> mFragmentList;

    public HomeActListPagerAdapter(FragmentManager fm, List<Fragment> mFragmentList) {
        super(fm);
        this.mFragmentList = mFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager never asks getItem for a page.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
