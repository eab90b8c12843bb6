/*
 * Shows a vertical list of 20 default member entries through CampMainAdapter with the
 * item_egc_main row layout. Nothing is injected, and all content is built in initView.
 */
package com.lorverix.sportstravel.app.ecgame.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.ecgame.adapter.CampMainAdapter;
import com.lorverix.sportstravel.app.ecgame.model.EcgMemberInfoEntity;
import com.lorverix.sportstravel.zBase.activity.view.IBaseActivity;
import com.lorverix.sportstravel.zBase.application.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class CampMainActivity extends IBaseActivity {

    @BindView(R.id.recycleView) RecyclerView mRecyclerView;

    List<EcgMemberInfoEntity> mMemberList = new ArrayList<>();
    CampMainAdapter mCampMainAdapter;

    @Override
    protected void initInjector(AppComponent appComponent) {

    }

    @Override
    protected void initView() {
        // Twenty default EcgMemberInfoEntity objects fill the list so the adapter has rows to
        // draw; no data is loaded from anywhere else.
        for (int i = 0; i < 20; i++) {
            EcgMemberInfoEntity info = new EcgMemberInfoEntity();
            mMemberList.add(info);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

        // Tells RecyclerView that adapter changes will not change its own size, which lets it skip
        // some layout passes.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);

        mCampMainAdapter = new CampMainAdapter(R.layout.item_egc_main, mMemberList);
        mRecyclerView.setAdapter(mCampMainAdapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_egc_camp_main;
    }


}
