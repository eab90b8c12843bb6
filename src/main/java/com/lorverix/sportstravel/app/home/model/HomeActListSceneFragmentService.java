/*
 * Declares one asynchronous call that delivers the scene selection catalogue to a listener.
 */
package com.lorverix.sportstravel.app.home.model;

import com.lorverix.sportstravel.entity.homes.SceneSelectEntity;
import com.lorverix.sportstravel.response.ResponseListener;

public interface HomeActListSceneFragmentService {
    void getCatalogueSelect(ResponseListener<SceneSelectEntity> sceneSelectEntityResponseListener);
}
