/*
 * Dagger module that supplies the MyApplication instance given to its constructor, so components
 * that install it can inject the application object.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import dagger.Provides;

@dagger.Module
public class AppModule {

    private MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    @Provides
    MyApplication provideApplication() {
        return application;
    }

}
