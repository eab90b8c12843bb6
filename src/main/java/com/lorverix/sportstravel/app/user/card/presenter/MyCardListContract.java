/*
 * Contract whose view exposes the initViewPager and initFragment setup calls and whose presenter
 * declares nothing beyond BasePresenter.
 */
package com.lorverix.sportstravel.app.user.card.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;

public interface MyCardListContract {
    interface View extends BaseView {
        void initViewPager();

        void initFragment();

    }

    interface Presenter extends BasePresenter {
    }
}
