/*
 * Supplies a BaseCoroutineContext from WorkerModule.providesContextCoroutineProvider and needs
 * nothing beyond the module instance. get() calls the static helper, which invokes the module each
 * time and throws NullPointerException instead of handing back a null context.
 */
package com.garsatia.core.di.modules;

import com.garsatia.core.util.coroutines.BaseCoroutineContext;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkerModule_ProvidesContextCoroutineProviderFactory implements Factory<BaseCoroutineContext> {
  private final WorkerModule module;

  public WorkerModule_ProvidesContextCoroutineProviderFactory(WorkerModule module) {
    this.module = module;
  }

  @Override
  public BaseCoroutineContext get() {
    return providesContextCoroutineProvider(module);
  }

  // Same as calling the constructor; it lets callers build the factory from the module alone.
  public static WorkerModule_ProvidesContextCoroutineProviderFactory create(WorkerModule module) {
    return new WorkerModule_ProvidesContextCoroutineProviderFactory(module);
  }

  public static BaseCoroutineContext providesContextCoroutineProvider(WorkerModule instance) {
    BaseCoroutineContext context = instance.providesContextCoroutineProvider();
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
