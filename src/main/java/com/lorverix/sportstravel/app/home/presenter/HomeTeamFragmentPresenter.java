/*
 * Fetches one page of activities for the team fragment and picks the service call by requestType:
 * 0 asks HomeTeamServiceImpl for wild activities and 1 asks for team activities. Both branches
 * hand the list to getTeamListSuccess, along with the caller's page and refresh flag, or pass the
 * error message to getTeamListFail. No loading indicator is used here.
 */
package com.lorverix.sportstravel.app.home.presenter;

import com.lorverix.sportstravel.app.home.model.HomeTeamService;
import com.lorverix.sportstravel.app.home.model.HomeTeamServiceImpl;
import com.lorverix.sportstravel.entity.homes.HomeTeamEntity;
import com.lorverix.sportstravel.response.ResponseListener;

import java.util.List;

public class HomeTeamFragmentPresenter implements HomeTeamFragmentContract.Presenter {

    private HomeTeamFragmentContract.View mView;

    HomeTeamService mHomeTeamService;

    public HomeTeamFragmentPresenter(HomeTeamFragmentContract.View mView) {
        this.mView = mView;
        mHomeTeamService = new HomeTeamServiceImpl();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * page and refresh are final because the anonymous listeners read them when the response
     * arrives; count is only passed on to the service.
     */
    @Override
    public void getActList(int requestType, final int page, int count, final boolean refresh) {

        // A requestType other than 0 or 1 matches no case, so no request is sent and the view gets
        // no callback.
        switch (requestType) {

            case 0:
                mHomeTeamService.getWildActList(page, count, new ResponseListener<List<HomeTeamEntity>>() {
                    @Override
                    public void error(int code, String msg) {
                        mView.getTeamListFail(msg);
                    }

                    @Override
                    public void success(List<HomeTeamEntity> data) {
                        mView.getTeamListSuccess(data, page, refresh);
                    }
                });

                break;

            case 1:
                mHomeTeamService.getTeamActList(page, count, new ResponseListener<List<HomeTeamEntity>>() {
                    @Override
                    public void error(int code, String msg) {
                        mView.getTeamListFail(msg);

                    }

                    @Override
                    public void success(List<HomeTeamEntity> data) {
                        mView.getTeamListSuccess(data, page, refresh);
                    }
                });
                break;

        }

    }


}
