/*
 * Looks up a county's details by handing the id and listener unchanged to the shared ApiClient
 * singleton. The reply arrives through the listener.
 */
package com.lorverix.sportstravel.app.home.model;

import com.lorverix.sportstravel.entity.homes.CountyDetailEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;

public class HomeCountyIntroducitionServiceImpl implements HomeCountyIntroductionService {
    @Override
    public void getCountyDetail(String countyId, ResponseListener<CountyDetailEntity> responseListener) {
        ApiClient.getInstance().getCountyDetail(countyId, responseListener);
    }
}
