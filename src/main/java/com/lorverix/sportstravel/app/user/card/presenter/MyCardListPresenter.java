package com.lorverix.sportstravel.app.user.card.presenter;

import android.support.annotation.NonNull;

/**
 * 我的卡券: the pages do their own loading, so the host's presenter only keeps the view.
 */
public class MyCardListPresenter implements MyCardListContract.Presenter {

    @NonNull
    private MyCardListContract.View mMyCardListView;

    public MyCardListPresenter(@NonNull MyCardListContract.View view) {
        mMyCardListView = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }
}
