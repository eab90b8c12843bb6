/*
 * Contract for the card list fragment. The presenter pages cards of one type, uses a card and
 * looks up a single card's status. The view receives the list with its page index and refresh
 * flag, the outcome of using a card, the updated card, loading toggles, token errors and card
 * update events.
 */
package com.lorverix.sportstravel.app.user.card.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.card.CardEntity;
import com.lorverix.sportstravel.support.eventbus.card.CardUpdateEvent;

import java.util.List;

public interface MyCardFragmentContract {
    interface View extends BaseView {

        void getCardListSuccess(List<CardEntity> result, int pageIndex, boolean isRefresh);

        void getCardListFail(String msg);

        void accountError();

        void useCardSuccess(String msg);

        void userCardFail(String msg);

        void updateCardStatusSuccess(CardEntity result);

        void dismissLoading();

        void showLoading();

        void cardListUpdate(CardUpdateEvent event);
    }

    interface Presenter extends BasePresenter {
        void getCardList( String accountToken, int type, int page, int pageSize, boolean isRefresh);

        void useCard( String accountToken, String cardId);

        void getCardStatus(String cardId);
    }
}
