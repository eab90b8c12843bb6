/*
 * Provides a lazily created shared ITokenUtils. Its token getters and refresh exchange all return
 * null, its two storage methods keep nothing, and its expiry check returns false for every
 * response.
 */
package com.lorverix.sportstravel.net.safe;

import okhttp3.Response;

public class ITokenUtilsImp extends ITokenUtils {

    private static ITokenUtilsImp mTokenUtils;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ITokenUtilsImp getInstance(){

        if(mTokenUtils == null) mTokenUtils = new ITokenUtilsImp();

        return mTokenUtils;
    }

    @Override
    public String getStorageToken() {
        return null;
    }

    @Override
    public boolean checkTokenExpired(Response response) {
        return false;
    }

    @Override
    public void storageToken(String token) {

    }

    @Override
    public String getRefreshToken() {
        return null;
    }

    @Override
    public String getTokenByRefreshToken(String refreshToken) {
        return null;
    }

    @Override
    public void storageRefreshToken(String refreshToken) {

    }
}
