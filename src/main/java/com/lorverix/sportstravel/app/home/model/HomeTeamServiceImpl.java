/*
 * Fetches both paged activity lists through the shared ApiClient, forwarding paging values and the
 * listener unchanged.
 */
package com.lorverix.sportstravel.app.home.model;

import com.lorverix.sportstravel.entity.homes.HomeTeamEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.util.List;

public class HomeTeamServiceImpl implements HomeTeamService {
    @Override
    public void getWildActList(int page, int pageSize, ResponseListener<List<HomeTeamEntity>> responseListener) {
        ApiClient.getInstance().getWildActList(page, pageSize, responseListener);
    }

    @Override
    public void getTeamActList(int type, int page, ResponseListener<List<HomeTeamEntity>> responseListener) {
        // No page size is sent for the team list; only the type and page number reach the client.
        ApiClient.getInstance().getTeamActList(type, page, responseListener);
    }
}
