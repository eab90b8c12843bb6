/*
 * Forwards card list, card use and card status requests to CardService and turns each response
 * into view callbacks. The view is set once in the constructor and is neither null-checked nor
 * released, and the lifecycle hooks are empty. The presenter never calls showLoading itself, so a
 * caller that shows loading before getCardList relies on the list callbacks to hide it.
 */
package com.lorverix.sportstravel.app.user.card.presenter;

import com.lorverix.sportstravel.app.user.card.model.CardService;
import com.lorverix.sportstravel.app.user.card.model.CardServiceImpl;
import com.lorverix.sportstravel.entity.card.CardEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.util.List;

public class MyCardFragmentPresenter implements MyCardFragmentContract.Presenter {
    private MyCardFragmentContract.View mView;
    CardService mCardService;

    public MyCardFragmentPresenter(MyCardFragmentContract.View view) {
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

    }

    @Override
    public void getCardList(String accountToken, int type, final int page, final int pageSize, final boolean isRefresh) {
        mCardService.getCardList(accountToken, type, page, pageSize, new ResponseListener<List<CardEntity>>() {
            @Override
            public void success(List<CardEntity> result) {
                // dismissLoading runs before the result or error callback on both paths, so the
                // loading state is cleared even when the request fails.
                mView.dismissLoading();
                mView.getCardListSuccess(result, page, isRefresh);
            }

            @Override
            public void error(int errCode, String message) {
                mView.dismissLoading();
                // A token error goes to accountError and skips getCardListFail, and useCard splits
                // its errors the same way.
                if(errCode == ApiClient.ERR_CODE_TOKEN){
                    mView.accountError();
                }else{
                    mView.getCardListFail(message);
                }
            }
        });
    }

    @Override
    public void useCard( String accountToken, String cardId) {
        mCardService.useCard(accountToken, cardId, new ResponseListener<String>() {
            @Override
            public void success(String result) {
                // useCard changes no loading state, and the string the service returns is passed
                // to useCardSuccess as it is.
                mView.useCardSuccess(result);
            }

            @Override
            public void error(int errCode, String message) {
                if(errCode == ApiClient.ERR_CODE_TOKEN){
                    mView.accountError();
                }else{
                    mView.userCardFail(message);
                }
            }
        });
    }

    @Override
    public void getCardStatus(String cardId) {
        mCardService.getCardStatus(cardId, new ResponseListener<CardEntity>() {
            @Override
            public void success(CardEntity result) {
                // The card returned by the status lookup goes straight to updateCardStatusSuccess.
                mView.updateCardStatusSuccess(result);
            }

            @Override
            public void error(int errCode, String message) {

            }
        });
    }
}
