/*
 * Builds one FindsActFragment per label for a ViewPager. Each fragment receives its label's id as
 * an int argument under the key "id". The page count equals the label list size, and the list is
 * shared by reference.
 */
package com.lorverix.sportstravel.app.current.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorverix.sportstravel.app.current.view.FindsActFragment;
import com.lorverix.sportstravel.entity.homes.LabelEntity;

import java.util.ArrayList;
import java.util.List;

public class FindsActPagerAdapter extends FragmentPagerAdapter {

    public List<LabelEntity> mLabelList = new ArrayList<>();

    public FindsActPagerAdapter(FragmentManager fm, List<LabelEntity> list) {
        super(fm);
        this.mLabelList=list;
    }

    @Override
    public Fragment getItem(int position) {

        FindsActFragment fragment = new FindsActFragment();
        Bundle bundle = new Bundle();
        // parseInt throws NumberFormatException if a label id is not a plain integer string.
        bundle.putInt("id", Integer.parseInt(mLabelList.get(position).getId()));

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mLabelList.size();
    }

}
