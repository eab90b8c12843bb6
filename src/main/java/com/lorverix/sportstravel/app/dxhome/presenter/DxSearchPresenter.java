/*
 * Backs the search screen with three sources: a locally cached list of search command entries, a
 * network search that rebuilds that list and writes it to the cache, and a list of search themes.
 * getSearchCommandNetData converts each network bean into a DxSearchCommandData stamped with one
 * shared time. It then stores the batch through LocalApiClient and shows it. mShowCommandList is
 * shared across calls and cleared for each new result. mView must be attached before any method
 * runs.
 */
package com.lorverix.sportstravel.app.dxhome.presenter;

import com.lorverix.sportstravel.app.dxhome.contract.DxSearchContract;
import com.lorverix.sportstravel.app.dxhome.entity.I.DxSearchCommandData;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxSearchCommandNetData;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxSearchThemeData;
import com.lorverix.sportstravel.net.Exception.BaseSubscriber;
import com.lorverix.sportstravel.net.Exception.ResponseException;
import com.lorverix.sportstravel.net.RxHelper;
import com.lorverix.sportstravel.net.api.apiClient.FirstApiClient;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.zBase.activity.view.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DxSearchPresenter extends IBasePresenter<DxSearchContract.View> implements DxSearchContract.Presenter{

    private List<DxSearchCommandData> mSingleCommandList = new ArrayList<>();
    /**
     * Created lazily on the first successful search and reused afterwards. On every result its
     * contents are replaced, not appended to.
     */
    private List<DxSearchCommandData> mShowCommandList;
    private FirstApiClient mClient;

    @Inject
    public DxSearchPresenter(FirstApiClient client) {
        mClient = client;
    }

    @Override
    public void getSearchCommandCacheData() {
        // Cached entries go straight to the view with no network call, through the same
        // showSearchCommandData callback used for network results.
        List<DxSearchCommandData> dxSeachCommandCache = LocalApiClient.getInstance().getDxSeachCommandCache();
        mView.showSearchCommandData(dxSeachCommandCache);
    }

    @Override
    public void getSearchCommandNetData(String searchStr) {

        mClient.getDxSearchCommandNetData(searchStr)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .compose(RxHelper.error())
                .map(DxSearchCommandNetData::getActList)
                .subscribe(new BaseSubscriber<List<DxSearchCommandNetData.ActListBean>>() {
                    @Override
                    public void onError(ResponseException e) {
                        // Failure only notifies the view; the cache and mShowCommandList are left
                        // as they were.
                        mView.loadCommandDataFail();
                    }

                    @Override
                    public void onNext(List<DxSearchCommandNetData.ActListBean> list) {

                        // Success is reported before the list is built, so the view hears of
                        // success even when the result list is empty.
                        mView.loadCommandDataSuccess();

                        // The time is read once per response, so every entry in a batch carries
                        // the same value. For example, a 5-item response gives 5 entries with an
                        // identical cache time.
                        long cacheTime = System.currentTimeMillis();

                        if(null == mShowCommandList){
                            mShowCommandList = new ArrayList<>();
                        }

                        // Cleared so that entries from an earlier search are not mixed with the
                        // new results.
                        mShowCommandList.clear();

                        for (DxSearchCommandNetData.ActListBean actBean : list) {
                            DxSearchCommandData searchCommandData = new DxSearchCommandData(
                                    actBean.getName(),
                                    actBean.getDescribe(),
                                    actBean.getMin_picture(),
                                    actBean.getType(),
                                    actBean.getTarget(),
                                    actBean.getTargetid(),
                                    cacheTime,
                                    actBean.getShare_title(),
                                    actBean.getShare_des(),
                                    actBean.getShare_pic()
                            );

                            mShowCommandList.add(searchCommandData);
                        }

                        // The new batch is written to the local cache through LocalApiClient
                        // before it is shown.
                        LocalApiClient.getInstance().addDxSeachCacheList(mShowCommandList);

                        // The view receives the very list object that the next successful search
                        // clears and refills.
                        mView.showSearchCommandData(mShowCommandList);
                    }
                });
    }

    @Override
    public void getSearchThemeData() {
        mClient.getSearchThemeData()
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .compose(RxHelper.error())
                .map(DxSearchThemeData::getList)
                .subscribe(new BaseSubscriber<List<DxSearchThemeData.ListBean>>() {
                    // No view callback on failure, so the theme area keeps whatever it showed
                    // before.
                    @Override
                    public void onError(ResponseException e) {

                    }

                    @Override
                    public void onNext(List<DxSearchThemeData.ListBean> list) {
                        mView.showSearchThemeData(list);
                    }
                });

    }
}
