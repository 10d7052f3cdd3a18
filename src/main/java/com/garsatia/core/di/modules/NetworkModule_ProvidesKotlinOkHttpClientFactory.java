/*
 * Assembles the OkHttpClient for NetworkModule from four dependencies: the Application, the Cache
 * and two Interceptors, one for headers and one for the handshake. get() resolves each Provider,
 * passes the values to NetworkModule.providesKotlinOkHttpClient and checks that the client is not
 * null. The two interceptor providers share the type Provider<Interceptor>, so only their position
 * tells them apart.
 */
package com.garsatia.core.di.modules;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvidesKotlinOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Cache> cacheProvider;

  // Must stay in the fourth constructor slot: the handshake provider has the same type, so
  // swapping the two would still compile.
  private final Provider<Interceptor> headerInterceptorProvider;

  private final Provider<Interceptor> handshakeInterceptorProvider;

  public NetworkModule_ProvidesKotlinOkHttpClientFactory(NetworkModule module,
      Provider<Application> applicationProvider, Provider<Cache> cacheProvider,
      Provider<Interceptor> headerInterceptorProvider,
      Provider<Interceptor> handshakeInterceptorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cacheProvider = cacheProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.handshakeInterceptorProvider = handshakeInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the providers are asked in the order application,
    // cache, header, handshake. If any of them throws, the later providers and the module method
    // are not reached.
    return providesKotlinOkHttpClient(module, applicationProvider.get(), cacheProvider.get(), headerInterceptorProvider.get(), handshakeInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesKotlinOkHttpClientFactory create(
      NetworkModule module, Provider<Application> applicationProvider,
      Provider<Cache> cacheProvider, Provider<Interceptor> headerInterceptorProvider,
      Provider<Interceptor> handshakeInterceptorProvider) {
    return new NetworkModule_ProvidesKotlinOkHttpClientFactory(module, applicationProvider, cacheProvider, headerInterceptorProvider, handshakeInterceptorProvider);
  }

  public static OkHttpClient providesKotlinOkHttpClient(NetworkModule instance,
      Application application, Cache cache, Interceptor headerInterceptor,
      Interceptor handshakeInterceptor) {
    OkHttpClient client = instance.providesKotlinOkHttpClient(application, cache, headerInterceptor, handshakeInterceptor);
    // Turns a null client from the module into a NullPointerException.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
