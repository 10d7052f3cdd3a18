/*
 * Supplies a BaseCoroutineContext from CoreModule.providesContextCoroutineProvider, a method with
 * no inputs, so only the module is stored.
 */
package com.garsatia.core.di.modules;

import com.garsatia.core.util.coroutines.BaseCoroutineContext;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CoreModule_ProvidesContextCoroutineProviderFactory implements Factory<BaseCoroutineContext> {
  private final CoreModule module;

  public CoreModule_ProvidesContextCoroutineProviderFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public BaseCoroutineContext get() {
    // The module method runs on every get(); sharing one context across consumers needs a scope
    // set where the binding is declared.
    return providesContextCoroutineProvider(module);
  }

  public static CoreModule_ProvidesContextCoroutineProviderFactory create(CoreModule module) {
    return new CoreModule_ProvidesContextCoroutineProviderFactory(module);
  }

  public static BaseCoroutineContext providesContextCoroutineProvider(CoreModule instance) {
    // A null from the module ends in NullPointerException on the next line.
    BaseCoroutineContext coroutineContext = instance.providesContextCoroutineProvider();
    Preconditions.checkNotNullFromProvides(coroutineContext);
    return coroutineContext;
  }
}
