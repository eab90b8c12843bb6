/*
 * Answers catalogue requests by delegating to the shared ApiClient, which reports the result or an
 * error to the supplied listener.
 */
package com.lorverix.sportstravel.app.home.model;

import com.lorverix.sportstravel.entity.homes.SceneSelectEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;

public class HomeActListServiceImpl implements HomeActListService {
    @Override
    public void getCatalogueSelect(String sceneId, ResponseListener<SceneSelectEntity> sceneSelectEntityResponseListener) {
        // The client call takes only the listener, so what it returns cannot depend on sceneId.
        ApiClient.getInstance().getCatalogueSelect(sceneSelectEntityResponseListener);
    }
}
