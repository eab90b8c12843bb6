/*
 * Supplies app-level objects: the MyApplication given to the constructor, and one each of the
 * animation, toast and thread helpers. DaggerAppComponent caches the three @Singleton methods, so
 * each runs at most once per component. pApplication runs on every request but returns the same
 * stored instance.
 */
package com.lorverix.sportstravel.zBase.application.di.module;

import com.lorverix.sportstravel.common.expand.MyThreadUtil;
import com.lorverix.sportstravel.common.expand.animation.MyAnimationUtils;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    @Provides
    MyApplication pApplication(){
        return application;
    }

    @Provides
    @Singleton
    MyAnimationUtils pIAnimationUtils(){
        return new MyAnimationUtils();
    }

    @Provides
    @Singleton
    ToastUtil pToast(){
        return new ToastUtil();
    }

    @Provides
    @Singleton
    MyThreadUtil pThread(){
        return new MyThreadUtil();
    }

}
