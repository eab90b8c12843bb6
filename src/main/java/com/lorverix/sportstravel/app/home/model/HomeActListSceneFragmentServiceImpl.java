/*
 * Fetches the scene selection catalogue by passing the listener straight to the shared ApiClient
 * singleton. The client reports the SceneSelectEntity or an error to that listener, and nothing is
 * transformed here.
 */
package com.lorverix.sportstravel.app.home.model;

import com.lorverix.sportstravel.entity.homes.SceneSelectEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;

public class HomeActListSceneFragmentServiceImpl implements HomeActListSceneFragmentService {

    @Override
    public void getCatalogueSelect(ResponseListener<SceneSelectEntity> sceneSelectEntityResponseListener) {
        ApiClient.getInstance().getCatalogueSelect(sceneSelectEntityResponseListener);
    }
}
