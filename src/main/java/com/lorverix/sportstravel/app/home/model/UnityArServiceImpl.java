/*
 * Fetches AR target info from ApiClient by bundle id, state type and outdoors value. It caches
 * that info in LocalApiClient through saveArModel and getArModel. getTargetInfo does not write to
 * the cache itself, so a caller that wants a cached copy stores it with addTargetInfoCache.
 */
package com.lorverix.sportstravel.app.home.model;

import com.lorverix.sportstravel.entity.ArInfoEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.LocalApiClient;

public class UnityArServiceImpl implements UnityArService {
    @Override
    public void getUserInfo(ResponseListener<UserEntity> responseListener) {
        LocalApiClient.getInstance().getUserInfo(responseListener);
    }

    @Override
    public void getTargetInfo(String versionBundleId, int stateType, String outdoors, ResponseListener<ArInfoEntity> responseListener) {
        ApiClient.getInstance().getTargetInfo(versionBundleId, stateType, outdoors, responseListener);
    }

    @Override
    public void addTargetInfoCache(ArInfoEntity unityArInfoEntity) {
        // The whole entity is handed to the local client; the key it is stored under is not chosen
        // in this class.
        LocalApiClient.getInstance().saveArModel(unityArInfoEntity);
    }

    @Override
    public ArInfoEntity getTargetInfoCache(String versionBundleId) {
        // The key is passed to getArModel as given, and the entity comes straight back from the
        // local client.
        return LocalApiClient.getInstance().getArModel(versionBundleId);
    }
}
