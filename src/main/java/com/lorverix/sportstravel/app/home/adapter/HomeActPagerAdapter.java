/*
 * Pager adapter with one HomeActFragment page per label, each titled with the label's name.
 * getItem builds a plain fragment, and instantiateItem sets the label id on whichever fragment the
 * base class returns. Returning POSITION_NONE makes the pager rebuild every page after
 * notifyDataSetChanged, so a changed label list takes effect.
 */
package com.lorverix.sportstravel.app.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import com.lorverix.sportstravel.app.home.view.HomeActFragment;
import com.lorverix.sportstravel.entity.homes.LabelEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeActPagerAdapter extends FragmentPagerAdapter {

    List<LabelEntity> mLabelList = new ArrayList<>();

    public HomeActPagerAdapter(FragmentManager fm, List<LabelEntity> mLabelList) {
        super(fm);
        this.mLabelList = mLabelList;
    }

    @Override

    public CharSequence getPageTitle(int position) {
        return mLabelList.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {

        return new HomeActFragment();

    }

    @Override
    public int getCount() {
        return mLabelList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class may return a fragment the FragmentManager already holds instead of
        // calling getItem. Setting the id here keeps a reused page in step with its current label.
        HomeActFragment mHomeActFragment = (HomeActFragment) super.instantiateItem(container, position);
        mHomeActFragment.setLabelId(mLabelList.get(position).getId());
        return mHomeActFragment;
    }

    @Override
    public int getItemPosition(Object object) {

        return PagerAdapter.POSITION_NONE;

    }
}
