package com.lorverix.sportstravel.zBase.application.view;

import stubserver.StubServer;

/**
 * The application in every Robolectric test (Robolectric takes Test + the manifest's class): the
 * stand-in server runs and the setting points at it before the app's own start. Robolectric keeps
 * one sandbox, so one set of loaded app classes, for all test classes; the setting must be in
 * place before the first of them loads ApiClient or FirstApiClient, which copy it.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        StubServer.start();
        super.onCreate();
    }
}
