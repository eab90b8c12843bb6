package com.lorverix.sportstravel.net.api.apiClient;

import static org.junit.Assert.assertEquals;

import com.lorverix.sportstravel.app.dxhome.entity.net.DxHomeData;
import com.lorverix.sportstravel.net.Exception.ExceptionController;
import com.lorverix.sportstravel.net.Exception.ResponseException;
import com.lorverix.sportstravel.net.RxHelper;
import com.lorverix.sportstravel.zBase.application.di.utils.IComponentUtils;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

/** The home feed through the app component's FirstApiClient (Gson + RxJava2) from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FirstApiClientTest {

    private final FirstApiClient client = IComponentUtils.getAppComponent().getFirstApiClient();

    @Test
    public void loadsTheHomeData() {
        // As DxHomePresenter calls it: page 1 of 20, every city and label.
        DxHomeData home = client.getHomeData(0, 0, 1, 20, 0, 0).compose(RxHelper.error()).blockingFirst();
        assertEquals(2, home.getBannerData().size());
        assertEquals("城市定向", home.getLabelData().get(0).getName());
        assertEquals(9, home.getRecommendData().size()); // the seed's eight activities and its web page
        assertEquals("101", home.getRecommendData().get(0).getTarget());
    }

    /** Retrofit raises its own HttpException; BaseSubscriber maps it here. */
    @Test
    public void anHttpErrorIsANetworkError() {
        ResponseException e = ExceptionController.handleException(
                new HttpException(Response.error(404, ResponseBody.create(null, ""))));
        assertEquals(1003, e.getCode());
        assertEquals("网络错误", e.getMessage());
    }
}
