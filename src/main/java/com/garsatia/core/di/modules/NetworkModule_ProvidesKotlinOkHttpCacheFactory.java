/*
 * Builds the OkHttp Cache by resolving the Application from applicationProvider on each get() and
 * passing it to NetworkModule.providesKotlinOkHttpCache. The result has the type that
 * NetworkModule_ProvidesKotlinOkHttpClientFactory takes through its Provider<Cache>.
 */
package com.garsatia.core.di.modules;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import okhttp3.Cache;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvidesKotlinOkHttpCacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvidesKotlinOkHttpCacheFactory(NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // applicationProvider.get() runs first, so a failure there stops the module method from being
    // called at all.
    return providesKotlinOkHttpCache(module, applicationProvider.get());
  }

  public static NetworkModule_ProvidesKotlinOkHttpCacheFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProvidesKotlinOkHttpCacheFactory(module, applicationProvider);
  }

  public static Cache providesKotlinOkHttpCache(NetworkModule instance, Application application) {
    Cache cache = instance.providesKotlinOkHttpCache(application);
    // A null from the module becomes a NullPointerException here instead of a null Cache.
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }
}
