/*
 * Pairs the card shop screen with its presenter. The presenter fetches the shop address for an
 * account token and reports success, failure or a token error to the view.
 */
package com.lorverix.sportstravel.app.user.card.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;

public interface CardShopContract {
    interface View extends BaseView {

        void getCardShopUrlSuccess(String result);

        void getCardShopUrlFail(String msg);

        void accountTokenError();

        void showLoading();

        void dismissLoading();
    }

    interface Presenter extends BasePresenter {
        void getCardShopUrl( String accountToken);
    }
}
