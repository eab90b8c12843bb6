/*
 * Lazily builds one SocketHttpService on the team host through PlatformFactory.create, so it gets
 * the platform service's client settings and converters.
 */
package com.lorverix.sportstravel.support.http.sockethttp;

import com.lorverix.sportstravel.common.constants.UrlConfig;
import com.lorverix.sportstravel.support.http.platformhttp.PlatformFactory;

/**
 * Builds the one SocketHttpService, on the team host (UrlConfig.getTeamBaseUrl()).
 */
public class SocketHttpFactory {

    private static SocketHttpService INSTANCE;

    /**
     * synchronized guards the lazy creation; the team base URL is read only once.
     */
    public static synchronized SocketHttpService getInstance() {
        if (INSTANCE == null) {
            INSTANCE = PlatformFactory.create(UrlConfig.getTeamBaseUrl()).create(SocketHttpService.class);
        }
        return INSTANCE;
    }
}
