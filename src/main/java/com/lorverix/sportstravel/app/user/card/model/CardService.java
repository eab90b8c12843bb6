/*
 * Declares the card calls: paging the card list, using a card, fetching the card shop address,
 * paging gold records and looking up one card's status. Each call reports its outcome through the
 * given ResponseListener instead of a return value.
 */
package com.lorverix.sportstravel.app.user.card.model;

import com.lorverix.sportstravel.entity.card.CardEntity;
import com.lorverix.sportstravel.entity.card.GoldenRecordEntity;
import com.lorverix.sportstravel.response.ResponseListener;

import java.util.List;

public interface CardService {
    void getCardList( String token, int type, int pageIndex, final int pageCount, final ResponseListener<List<CardEntity>> listener);

    void useCard(String token, String cardId, final ResponseListener<String> listener);

    void getCardShopUrl( String token, final ResponseListener<String> listener);

    void getGoldenRecordList(String token, int pageIndex, final int pageSize, final ResponseListener<List<GoldenRecordEntity>> listener);

    void getCardStatus(String cardId, final  ResponseListener<CardEntity> listener);
}
