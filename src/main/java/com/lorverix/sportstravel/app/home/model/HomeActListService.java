/*
 * Declares the catalogue request, taking a scene id, whose result arrives asynchronously through a
 * listener.
 */
package com.lorverix.sportstravel.app.home.model;

import com.lorverix.sportstravel.entity.homes.SceneSelectEntity;
import com.lorverix.sportstravel.response.ResponseListener;

public interface HomeActListService {
    void getCatalogueSelect(String sceneId, ResponseListener<SceneSelectEntity> sceneSelectEntityResponseListener);
}
