/*
 * Holds a single SecondApiService behind a lazily created instance; it exposes no calls of its
 * own.
 */
package com.lorverix.sportstravel.net.api.apiClient;

import com.lorverix.sportstravel.net.api.apiService.SecondApiService;

public class SecondApiClient {
    public static final String BASE_URL = "";

    private static SecondApiClient mInstance;
    private SecondApiService mService;

    /**
     * The constructor is public, so instances can also be made outside getInstance.
     */
    public SecondApiClient(SecondApiService mService) {
        this.mService = mService;
    }

    public static SecondApiClient getInstance(SecondApiService service) {
        if (mInstance == null) {
            mInstance = new SecondApiClient(service);
        }
        return mInstance;
    }
}
