/*
 * Provides the header Interceptor from WorkerModule. get() delegates to the static helper, so both
 * paths share the same module call and null check.
 */
package com.garsatia.core.di.modules;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import okhttp3.Interceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkerModule_ProvidesHeaderInterceptorFactory implements Factory<Interceptor> {
  private final WorkerModule module;

  public WorkerModule_ProvidesHeaderInterceptorFactory(WorkerModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return providesHeaderInterceptor(module);
  }

  public static WorkerModule_ProvidesHeaderInterceptorFactory create(WorkerModule module) {
    return new WorkerModule_ProvidesHeaderInterceptorFactory(module);
  }

  public static Interceptor providesHeaderInterceptor(WorkerModule instance) {
    Interceptor interceptor = instance.providesHeaderInterceptor();
    // Rejects null with NullPointerException, so this method never returns a null interceptor.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
