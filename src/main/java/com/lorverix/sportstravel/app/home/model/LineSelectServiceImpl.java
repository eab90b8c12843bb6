/*
 * Answers the user lookup from the local client singleton. It passes the listener straight through
 * so that the listener receives the UserEntity or an error.
 */
package com.lorverix.sportstravel.app.home.model;

import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.LocalApiClient;

public class LineSelectServiceImpl implements LineSelectService {
    @Override
    public void getUserInfo(ResponseListener<UserEntity> responseListener) {
        LocalApiClient.getInstance().getUserInfo(responseListener);
    }
}
