/*
 * Supplies the RootCheckerNativeContract from CoreModule.provideRootCheckerNative, which needs no
 * inputs. When reached through a Lazy, as the root checker factory does with its provider, this
 * runs only on first use.
 */
package com.garsatia.core.di.modules;

import com.garsatia.core.util.security.RootCheckerNativeContract;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CoreModule_ProvideRootCheckerNativeFactory implements Factory<RootCheckerNativeContract> {
  private final CoreModule module;

  public CoreModule_ProvideRootCheckerNativeFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public RootCheckerNativeContract get() {
    // Each direct call asks the module anew, and a null result throws NullPointerException.
    return provideRootCheckerNative(module);
  }

  public static CoreModule_ProvideRootCheckerNativeFactory create(CoreModule module) {
    return new CoreModule_ProvideRootCheckerNativeFactory(module);
  }

  public static RootCheckerNativeContract provideRootCheckerNative(CoreModule instance) {
    RootCheckerNativeContract rootCheckerNative = instance.provideRootCheckerNative();
    Preconditions.checkNotNullFromProvides(rootCheckerNative);
    return rootCheckerNative;
  }
}
