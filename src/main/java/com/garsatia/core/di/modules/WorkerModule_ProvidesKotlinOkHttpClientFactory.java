/*
 * Builds the OkHttpClient for WorkerModule from only a header Interceptor and a handshake
 * Interceptor; unlike the NetworkModule version, it takes no Application and no Cache. Each get()
 * resolves both Providers, passes the values to WorkerModule.providesKotlinOkHttpClient and
 * null-checks the result.
 */
package com.garsatia.core.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkerModule_ProvidesKotlinOkHttpClientFactory implements Factory<OkHttpClient> {
  private final WorkerModule module;

  // This provider and the handshake provider share a type, so the constructor's argument order is
  // all that keeps them apart.
  private final Provider<Interceptor> headerInterceptorProvider;

  private final Provider<Interceptor> handshakeInterceptorProvider;

  public WorkerModule_ProvidesKotlinOkHttpClientFactory(WorkerModule module,
      Provider<Interceptor> headerInterceptorProvider,
      Provider<Interceptor> handshakeInterceptorProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.handshakeInterceptorProvider = handshakeInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The header interceptor is fetched before the handshake one; if the first throws, the second
    // and the module call are skipped.
    return providesKotlinOkHttpClient(module, headerInterceptorProvider.get(), handshakeInterceptorProvider.get());
  }

  public static WorkerModule_ProvidesKotlinOkHttpClientFactory create(WorkerModule module,
      Provider<Interceptor> headerInterceptorProvider,
      Provider<Interceptor> handshakeInterceptorProvider) {
    return new WorkerModule_ProvidesKotlinOkHttpClientFactory(module, headerInterceptorProvider, handshakeInterceptorProvider);
  }

  public static OkHttpClient providesKotlinOkHttpClient(WorkerModule instance,
      Interceptor headerInterceptor, Interceptor handshakeInterceptor) {
    OkHttpClient client = instance.providesKotlinOkHttpClient(headerInterceptor, handshakeInterceptor);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
