/*
 * Contract for fetching the current user's profile as a UserEntity.
 */
package com.lorverix.sportstravel.app.team.model;

import com.lorverix.sportstravel.entity.UserEntity;

public interface TeamService {

    UserEntity getUserInfo();
}
