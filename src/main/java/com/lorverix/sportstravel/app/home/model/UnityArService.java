/*
 * Declares the AR screen's data calls: the current user and target info, fetched through
 * listeners, plus a local cache of target info. The cache is written with an entity and read back
 * synchronously by a string key.
 */
package com.lorverix.sportstravel.app.home.model;

import com.lorverix.sportstravel.entity.ArInfoEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.response.ResponseListener;

public interface UnityArService {
    void getUserInfo(ResponseListener<UserEntity> responseListener);

    void getTargetInfo(String versionBundleId, int stateType, String outdoors, ResponseListener<ArInfoEntity> responseListener);

    void addTargetInfoCache(ArInfoEntity unityArInfoEntity);

    ArInfoEntity getTargetInfoCache(String imageNum);
}
