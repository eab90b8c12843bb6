/*
 * Presenter for a finds screen: each of its three list requests passes page, page size and the
 * refresh flag to a FindsServiceImpl it creates itself, then relays the service's success or error
 * callback to the view, handing page and refresh back unchanged so the view can decide whether to
 * replace or append. The fourth method writes hot addresses and hot themes to local storage on a
 * fresh background thread, first turning each theme into an item that carries only its id and
 * title. The lifecycle hooks do nothing, so no request is cancelled when the view goes away.
 */
package com.lorverix.sportstravel.app.current.presenter;

import com.lorverix.sportstravel.app.current.model.FindsService;
import com.lorverix.sportstravel.app.current.model.FindsServiceImpl;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.entity.finds.FindsItemEntity;
import com.lorverix.sportstravel.entity.finds.FindsThemeEntity;
import com.lorverix.sportstravel.response.ResponseListener;

import java.util.ArrayList;
import java.util.List;

public class FindsActFragmentPresenter implements FindsActFragmentContract.Presenter {

    FindsActFragmentContract.View mView;
    FindsService mFindsService;

    public FindsActFragmentPresenter(FindsActFragmentContract.View view){
        this.mView = view;
        this.mFindsService = new FindsServiceImpl();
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

    @Override
    public void getFindsRecommendList(int page, int pageSize, final boolean refresh) {
        mFindsService.getFindHotRecommendList(page, pageSize, new ResponseListener<List<ActivityEntity>>() {
            @Override
            public void success(List<ActivityEntity> data) {
                mView.getFindsRecommendListSuccess(data, page, refresh);
            }

            @Override
            public void error(int code, String msg) {
                // Only msg reaches the view on failure; the numeric code is dropped.
                mView.getFindsRecommendListFail(msg);
            }
        });
    }

    @Override
    public void getFindsHotThemeList(int page, int pageSize, final boolean refresh) {
        mFindsService.getThemeList(page, pageSize, new ResponseListener<List<FindsThemeEntity>>() {
            @Override
            public void success(List<FindsThemeEntity> data) {
                mView.getFindsHotThemeListSuccess(data, page, refresh);
            }

            @Override
            public void error(int code, String msg) {
                mView.getFindsHotThemeListFail(msg);
            }
        });
    }

    @Override
    public void getFindsHotAddressList(int page, int pageSize, final boolean refresh) {
        mFindsService.getFindsHotAddressList(page, pageSize, new ResponseListener<List<FindsItemEntity>>() {
            @Override
            public void success(List<FindsItemEntity> data) {
                mView.getFindsHotAddressListSuccess(data, page, refresh);
            }

            @Override
            public void error(int code, String msg) {
                mView.getFindsHotAddressListFail(msg);
            }
        });
    }

    /**
     * Returns at once and saving happens later on the new thread, so callers cannot expect the
     * data to be stored when this returns. A null list is skipped; when both lists are non-null,
     * the service is called twice with the same type, addresses first.
     */
    @Override
    public void addFindsHotThemeListToLocal(final List<FindsItemEntity> localHotAddress,final List<FindsThemeEntity> localHotTypes, final int type) {
        new Thread(){
            @Override
            public void run() {
                if (localHotAddress != null) {
                    mFindsService.saveHotTypesToLocal(localHotAddress, type);
                }

                if (localHotTypes != null) {
                    // Copies id and title only, so other theme fields are not stored; an empty
                    // theme list still produces one save call with an empty list.
                    List<FindsItemEntity> data = new ArrayList<>();
                    FindsItemEntity itemEntity;
                    for (int i=0; i<localHotTypes.size(); i++) {
                        itemEntity = new FindsItemEntity();
                        itemEntity.setId(localHotTypes.get(i).getId());
                        itemEntity.setTitle(localHotTypes.get(i).getTitle());
                        data.add(itemEntity);
                    }
                    mFindsService.saveHotTypesToLocal(data, type);
                }
            }
        }.start();
    }
}
