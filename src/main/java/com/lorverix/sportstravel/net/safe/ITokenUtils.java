/*
 * Resolves an access token for requests. getToken returns the stored token, and when
 * MyStringUtils.isNotEmpty rejects it, it falls through to getNewToken. getNewToken exchanges a
 * refresh token through the subclass when one is present, and otherwise yields an empty string.
 * Subclasses supply storage, the expiry check and the refresh exchange.
 */
package com.lorverix.sportstravel.net.safe;

import com.lorverix.sportstravel.common.expand.MyStringUtils;

import okhttp3.Response;

public abstract class ITokenUtils {

    public abstract String getStorageToken();

    public abstract boolean checkTokenExpired(Response response);
    public abstract void storageToken(String token);
    public abstract String getRefreshToken();
    public abstract String getTokenByRefreshToken(String refreshToken);
    public abstract void storageRefreshToken(String refreshToken);

    public String getToken(){

        String token = getStorageToken();
        if(!MyStringUtils.isNotEmpty(token)) return getNewToken();

        return token;
    }

    public String getNewToken(){

        String refreshToken = getRefreshToken();
        if(MyStringUtils.isNotEmpty(refreshToken)) return getTokenByRefreshToken(refreshToken);

        return "";
    }
}
