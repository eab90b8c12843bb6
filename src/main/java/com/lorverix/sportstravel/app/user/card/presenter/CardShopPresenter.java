/*
 * Fetches the card shop address through CardService and routes the outcome to the view's
 * callbacks. The presenter holds only the view and a CardServiceImpl, both set in the constructor.
 * Every lifecycle method except onDestroy is empty.
 */
package com.lorverix.sportstravel.app.user.card.presenter;

import com.lorverix.sportstravel.app.user.card.model.CardService;
import com.lorverix.sportstravel.app.user.card.model.CardServiceImpl;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;

/**
 * onDestroy releases mView, so a pending request that completes afterwards is ignored.
 */
public class CardShopPresenter implements CardShopContract.Presenter {
    private CardShopContract.View mView;
    CardService mCardService;

    public CardShopPresenter(CardShopContract.View view) {
        mView = view;
        mCardService = new CardServiceImpl();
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
        mView = null;
    }

    @Override
    public void getCardShopUrl( String accountToken) {
        mCardService.getCardShopUrl( accountToken, new ResponseListener<String>() {
            @Override
            public void success(String result) {
                if (mView == null) return;
                mView.getCardShopUrlSuccess(result);
            }

            @Override
            public void error(int errCode, String message) {
                if (mView == null) return;
                // A token error goes to accountTokenError instead of getCardShopUrlFail and drops
                // the message. Every other error code passes the listener's message to the view.
                if(errCode == ApiClient.ERR_CODE_TOKEN){
                    mView.accountTokenError();
                }else{
                    mView.getCardShopUrlFail(message);
                }
            }
        });
    }
}
