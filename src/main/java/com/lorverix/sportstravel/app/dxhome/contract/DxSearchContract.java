/*
 * Defines the search screen contract. The presenter supplies three data sets: cached search terms,
 * search terms from the network for a key, and theme entries. The view sets up its header, text
 * input and two lists, shows each data set, reports whether loading the terms succeeded, and
 * navigates to scanning, game details or a web page.
 */
package com.lorverix.sportstravel.app.dxhome.contract;

import android.widget.TextView;

import com.lorverix.sportstravel.app.dxhome.entity.I.DxSearchCommandData;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxSearchThemeData;
import com.lorverix.sportstravel.app.shareweb.entity.ShareData;
import com.lorverix.sportstravel.zBase.activity.view.IBaseContract;

import java.util.List;

public interface DxSearchContract extends IBaseContract {
    interface View extends IBaseView {

        void initHeaderView();

        void initEditText();

        void initHeaderRecy();

        void initBottomRecy();

        void getSearchCommandCacheData();

        void getSearchThemeData();

        void showSearchCommandData(List<DxSearchCommandData> list);

        void loadCommandDataSuccess();

        void loadCommandDataFail();

        void showSearchThemeData(List<DxSearchThemeData.ListBean> list);

        /**
         * Receives the TextView itself rather than a string, so the view reads the query from the
         * widget.
         */
        void startSearch(TextView searchText);

        void goScan();

        void goGameDetail(String id);

        void goWeb(ShareData shareData);
    }

    interface Presenter extends IBasePresenter<View> {
        void getSearchCommandCacheData();

        void getSearchCommandNetData(String key);

        void getSearchThemeData();
    }
}
