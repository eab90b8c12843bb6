/*
 * Supplies a pager with one DxCertificateFragment per certification entry, passing each fragment
 * the entry's url in its arguments Bundle under the key "url", which the fragment must read back
 * under that same key.
 */
package com.lorverix.sportstravel.app.dxhome.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorverix.sportstravel.app.dxhome.entity.net.DxCertificationData;
import com.lorverix.sportstravel.app.dxhome.view.DxCertificateFragment;

import java.util.List;

public class DxCertificateItemViewPagerAdapter extends FragmentPagerAdapter {

    List<DxCertificationData.ListBean> mList;

    public DxCertificateItemViewPagerAdapter(FragmentManager fm, List<DxCertificationData.ListBean> list) {
        super(fm);
        mList = list;
    }

    /**
     * A new fragment and Bundle are built for each position requested. Position indexes straight
     * into mList, so the list must still hold that index when the pager asks for it.
     */
    @Override
    public Fragment getItem(int position) {
        DxCertificateFragment fragment = new DxCertificateFragment();

        Bundle bundle = new Bundle();
        bundle.putString("url", mList.get(position).getUrl());
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * The page count follows the current size of the list given to the constructor, so that list
     * must not be null.
     */
    @Override
    public int getCount() {
        return mList.size();
    }
}
