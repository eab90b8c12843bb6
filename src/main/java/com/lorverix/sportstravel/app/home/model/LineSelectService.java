/*
 * Declares a single asynchronous lookup of the current user through a listener.
 */
package com.lorverix.sportstravel.app.home.model;

import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.response.ResponseListener;

public interface LineSelectService {
    void getUserInfo(ResponseListener<UserEntity> responseListener);
}
