/*
 * Implements AppComponent by wiring module factories into Provider fields once, in initialize,
 * when Builder.build creates the instance. AppModule must be passed to the builder, HttpModule
 * defaults to a new instance, and CommonModule is only null-checked. The animation, toast and
 * thread helpers are wrapped in DoubleCheck, so each is created once per component. The
 * application and the HTTP chain (cache, cookie store, client builder, two API clients) go back to
 * their factories on every get call, and both API clients draw on the same client-builder
 * provider.
 */
package com.lorverix.sportstravel.zBase.application.di.component;

import com.lorverix.sportstravel.common.expand.MyThreadUtil;
import com.lorverix.sportstravel.common.expand.animation.MyAnimationUtils;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.net.api.apiClient.FirstApiClient;
import com.lorverix.sportstravel.net.api.apiClient.SecondApiClient;
import com.lorverix.sportstravel.net.di.module.HttpModule;
import com.lorverix.sportstravel.net.di.module.HttpModule_PCacheFactory;
import com.lorverix.sportstravel.net.di.module.HttpModule_PClientFactory;
import com.lorverix.sportstravel.net.di.module.HttpModule_PCookieStoreFactory;
import com.lorverix.sportstravel.net.di.module.HttpModule_PFirstUrlClientFactory;
import com.lorverix.sportstravel.net.di.module.HttpModule_PSecondUrlClientFactory;
import com.lorverix.sportstravel.zBase.activity.di.module.CommonModule;
import com.lorverix.sportstravel.zBase.application.di.module.AppModule;
import com.lorverix.sportstravel.zBase.application.di.module.AppModule_PApplicationFactory;
import com.lorverix.sportstravel.zBase.application.di.module.AppModule_PIAnimationUtilsFactory;
import com.lorverix.sportstravel.zBase.application.di.module.AppModule_PThreadFactory;
import com.lorverix.sportstravel.zBase.application.di.module.AppModule_PToastFactory;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.HashMap;
import java.util.List;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.OkHttpClient;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Each provider field is assigned once in initialize and never reassigned; the accessors only
  // call get on them.
  private Provider<MyApplication> pApplicationProvider;
  private Provider<MyAnimationUtils> pIAnimationUtilsProvider;
  private Provider<ToastUtil> pToastProvider;
  private Provider<MyThreadUtil> pThreadProvider;
  private Provider<Cache> pCacheProvider;
  private Provider<HashMap<String, List<Cookie>>> pCookieStoreProvider;
  private Provider<OkHttpClient.Builder> pClientProvider;
  private Provider<FirstApiClient> pFirstUrlClientProvider;
  private Provider<SecondApiClient> pSecondUrlClientProvider;

  // Private, so instances come only from Builder.build, which has already checked or defaulted the
  // modules that initialize reads.
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.pApplicationProvider = AppModule_PApplicationFactory.create(builder.appModule);
    // DoubleCheck memoizes the first value, matching the @Singleton marks in AppModule; without
    // the wrap, getAnimationUtils would return a new object on every call.
    this.pIAnimationUtilsProvider =
        DoubleCheck.provider(AppModule_PIAnimationUtilsFactory.create(builder.appModule));
    this.pToastProvider = DoubleCheck.provider(AppModule_PToastFactory.create(builder.appModule));
    this.pThreadProvider = DoubleCheck.provider(AppModule_PThreadFactory.create(builder.appModule));
    // The cookie store is unscoped, so each resolved client gets its own cookie map; HttpModule
    // shares one Cache.
    this.pCacheProvider = HttpModule_PCacheFactory.create(builder.httpModule);
    this.pCookieStoreProvider = HttpModule_PCookieStoreFactory.create(builder.httpModule);
    // Assigned after the cache and cookie-store providers because its factory takes them as
    // arguments; moving it earlier would hand the factory null fields.
    this.pClientProvider =
        HttpModule_PClientFactory.create(
            builder.httpModule, pCacheProvider, pCookieStoreProvider);
    // Both API client factories receive the same pClientProvider, so each client resolution asks
    // that provider for its own builder.
    this.pFirstUrlClientProvider =
        HttpModule_PFirstUrlClientFactory.create(builder.httpModule, pClientProvider);
    this.pSecondUrlClientProvider =
        HttpModule_PSecondUrlClientFactory.create(builder.httpModule, pClientProvider);
  }

  @Override
  public MyApplication getApplication() {
    // The factory rejects null, so if AppModule holds a null application this throws
    // NullPointerException instead of returning null.
    return pApplicationProvider.get();
  }

  @Override
  public MyAnimationUtils getAnimationUtils() {
    return pIAnimationUtilsProvider.get();
  }

  @Override
  public ToastUtil getToastUtils() {
    return pToastProvider.get();
  }

  @Override
  public MyThreadUtil getThreadUtils() {
    return pThreadProvider.get();
  }

  @Override
  public FirstApiClient getFirstApiClient() {
    return pFirstUrlClientProvider.get();
  }

  @Override
  public SecondApiClient getSecondApiClient() {
    return pSecondUrlClientProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {}

    /**
     * Fails fast when appModule was never supplied, because the application instance can only come
     * from the caller; a missing httpModule is simply replaced.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected here, so the check in build only catches the case where this setter was
      // never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder commonModule(CommonModule commonModule) {
      // Passing null still throws, even though the argument is then discarded.
      Preconditions.checkNotNull(commonModule);
      return this;
    }
  }
}
