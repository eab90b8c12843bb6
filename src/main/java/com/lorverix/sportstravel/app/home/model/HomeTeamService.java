/*
 * Declares two paged list requests. The team list takes a type and a page, and the wild list takes
 * a page and a page size.
 */
package com.lorverix.sportstravel.app.home.model;

import com.lorverix.sportstravel.entity.homes.HomeTeamEntity;
import com.lorverix.sportstravel.response.ResponseListener;

import java.util.List;

public interface HomeTeamService {
    void getTeamActList(int type, int page, ResponseListener<List<HomeTeamEntity>> responseListener);

    void getWildActList(int page, int pageSize, ResponseListener<List<HomeTeamEntity>> responseListener);
}
