/*
 * Exposes NetworkModule.providesHeaderInterceptor as an Interceptor factory. get() and the static
 * helper share one path, which calls the module and fails with NullPointerException rather than
 * returning null.
 */
package com.garsatia.core.di.modules;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import okhttp3.Interceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvidesHeaderInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvidesHeaderInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return providesHeaderInterceptor(module);
  }

  public static NetworkModule_ProvidesHeaderInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesHeaderInterceptorFactory(module);
  }

  // Static, so a caller already holding the module can get the interceptor without creating this
  // factory.
  public static Interceptor providesHeaderInterceptor(NetworkModule instance) {
    Interceptor interceptor = instance.providesHeaderInterceptor();
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
