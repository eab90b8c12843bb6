/*
 * Implements TeamService by handing the user lookup to the LocalApiClient singleton and returning
 * its result unchanged, including null.
 */
package com.lorverix.sportstravel.app.team.model;

import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.support.api.LocalApiClient;

/*
 * 组队
 * */
public class TeamServiceImpl implements TeamService {
    @Override
    public UserEntity getUserInfo() {
        return LocalApiClient.getInstance().getUserInfo();
    }
}
