/*
 * Implements CardService by forwarding each call, with its arguments unchanged, to the shared
 * ApiClient instance, which answers through the listener. It holds no state, so each presenter can
 * simply create its own instance.
 */
package com.lorverix.sportstravel.app.user.card.model;

import com.lorverix.sportstravel.entity.card.CardEntity;
import com.lorverix.sportstravel.entity.card.GoldenRecordEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.util.List;

public class CardServiceImpl implements CardService {
    @Override
    public void getCardList(String token, int type, int pageIndex, final int pageCount, final ResponseListener<List<CardEntity>> listener) {
        ApiClient.getInstance().getCardList(token, type, pageIndex, pageCount, listener);
    }

    @Override
    public void useCard(String token, String cardId, final ResponseListener<String> listener) {
        ApiClient.getInstance().useCard(token, cardId, listener);
    }

    @Override
    public void getCardShopUrl(String token, final ResponseListener<String> listener) {
        ApiClient.getInstance().getCardShopUrl(token, listener);
    }

    @Override
    public void getGoldenRecordList(String token, int pageIndex, final int pageSize, final ResponseListener<List<GoldenRecordEntity>> listener) {
        ApiClient.getInstance().getGoldenRecordList(token, pageIndex, pageSize, listener);
    }

    @Override
    public void getCardStatus(String cardId, ResponseListener<CardEntity> listener) {
        // Status lookups go to ApiClient.getGameCardStatus and, unlike the other calls, pass no
        // token.
        ApiClient.getInstance().getGameCardStatus(cardId, listener);
    }
}
