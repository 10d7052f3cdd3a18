/*
 * Exposes NetworkModule.providesHandshakeInterceptor as a Factory for an OkHttp Interceptor,
 * needing nothing but the module instance. get() delegates to the static helper, which calls the
 * module and throws NullPointerException on a null result. No interceptor is kept here, so each
 * get() asks the module afresh.
 */
package com.garsatia.core.di.modules;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import okhttp3.Interceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvidesHandshakeInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvidesHandshakeInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return providesHandshakeInterceptor(module);
  }

  public static NetworkModule_ProvidesHandshakeInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesHandshakeInterceptorFactory(module);
  }

  public static Interceptor providesHandshakeInterceptor(NetworkModule instance) {
    Interceptor interceptor = instance.providesHandshakeInterceptor();
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
