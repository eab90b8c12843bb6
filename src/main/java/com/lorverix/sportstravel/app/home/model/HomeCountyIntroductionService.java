/*
 * Declares the asynchronous county detail lookup, keyed by county id, with the result delivered to
 * a listener.
 */
package com.lorverix.sportstravel.app.home.model;

import com.lorverix.sportstravel.entity.homes.CountyDetailEntity;
import com.lorverix.sportstravel.response.ResponseListener;

public interface HomeCountyIntroductionService {
    void getCountyDetail(String countyId, ResponseListener<CountyDetailEntity> responseListener);
}
