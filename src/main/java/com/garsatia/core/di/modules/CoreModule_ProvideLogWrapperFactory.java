/*
 * Supplies a LogWrapperContract straight from CoreModule.provideLogWrapper, which takes no inputs,
 * so the factory holds only the module.
 */
package com.garsatia.core.di.modules;

import com.garsatia.core.util.logging.LogWrapperContract;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CoreModule_ProvideLogWrapperFactory implements Factory<LogWrapperContract> {
  private final CoreModule module;

  public CoreModule_ProvideLogWrapperFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public LogWrapperContract get() {
    // Every get() calls the module again, and a null result throws in the static method rather
    // than reaching the caller.
    return provideLogWrapper(module);
  }

  public static CoreModule_ProvideLogWrapperFactory create(CoreModule module) {
    return new CoreModule_ProvideLogWrapperFactory(module);
  }

  public static LogWrapperContract provideLogWrapper(CoreModule instance) {
    LogWrapperContract logWrapper = instance.provideLogWrapper();
    Preconditions.checkNotNullFromProvides(logWrapper);
    return logWrapper;
  }
}
