/*
 * Mirrors the NetworkModule handshake factory but draws the Interceptor from
 * WorkerModule.providesHandshakeInterceptor. get() goes through the static helper, which calls the
 * module anew each time and throws NullPointerException on a null interceptor.
 */
package com.garsatia.core.di.modules;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import okhttp3.Interceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkerModule_ProvidesHandshakeInterceptorFactory implements Factory<Interceptor> {
  // The only state; no interceptor is cached between calls.
  private final WorkerModule module;

  public WorkerModule_ProvidesHandshakeInterceptorFactory(WorkerModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return providesHandshakeInterceptor(module);
  }

  public static WorkerModule_ProvidesHandshakeInterceptorFactory create(WorkerModule module) {
    return new WorkerModule_ProvidesHandshakeInterceptorFactory(module);
  }

  public static Interceptor providesHandshakeInterceptor(WorkerModule instance) {
    Interceptor interceptor = instance.providesHandshakeInterceptor();
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
