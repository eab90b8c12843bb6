/*
 * Declares the app-wide object graph built from AppModule, HttpModule and CommonModule. It exposes
 * the application, three helper objects and two API clients. DaggerAppComponent implements it, and
 * MyApplication builds one in onCreate and stores it in IComponentUtils, where other code reads
 * these accessors.
 */
package com.lorverix.sportstravel.zBase.application.di.component;

import com.lorverix.sportstravel.common.expand.MyThreadUtil;
import com.lorverix.sportstravel.common.expand.animation.MyAnimationUtils;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.net.api.apiClient.FirstApiClient;
import com.lorverix.sportstravel.net.api.apiClient.SecondApiClient;
import com.lorverix.sportstravel.net.di.module.HttpModule;
import com.lorverix.sportstravel.zBase.activity.di.module.CommonModule;
import com.lorverix.sportstravel.zBase.application.di.module.AppModule;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import dagger.Component;

import javax.inject.Singleton;

/**
 * desc:     Application 依赖注入
 */

@Component(modules = {AppModule.class, HttpModule.class, CommonModule.class})
@Singleton
public interface AppComponent {

    MyApplication getApplication();
    MyAnimationUtils getAnimationUtils();
    ToastUtil getToastUtils();
    MyThreadUtil getThreadUtils();
    // The two API clients are not cached by DaggerAppComponent, so each call resolves a fresh
    // client chain.
    FirstApiClient getFirstApiClient();
    SecondApiClient getSecondApiClient();

}
