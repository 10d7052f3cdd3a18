/*
 * Produces a RootCheckerContract from the Application and a deferred handle to the native root
 * checker via CoreModule.provideRootChecker. The native checker is not resolved here: get() wraps
 * its provider with DoubleCheck.lazy, so the module receives a Lazy that builds the native checker
 * only when first asked and then returns that same instance.
 */
package com.garsatia.core.di.modules;

import android.app.Application;

import com.garsatia.core.util.security.RootCheckerNativeContract;
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerContract;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CoreModule_ProvideRootCheckerFactory implements Factory<RootCheckerContract> {
  private final CoreModule module;

  private final Provider<Application> appProvider;

  private final Provider<RootCheckerNativeContract> rootCheckerNativeProvider;

  public CoreModule_ProvideRootCheckerFactory(CoreModule module, Provider<Application> appProvider,
      Provider<RootCheckerNativeContract> rootCheckerNativeProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.rootCheckerNativeProvider = rootCheckerNativeProvider;
  }

  @Override
  public RootCheckerContract get() {
    // A new Lazy is made on every get(), so the at-most-once resolution holds per returned
    // checker, not across checkers.
    return provideRootChecker(module, appProvider.get(), DoubleCheck.lazy(rootCheckerNativeProvider));
  }

  public static CoreModule_ProvideRootCheckerFactory create(CoreModule module,
      Provider<Application> appProvider,
      Provider<RootCheckerNativeContract> rootCheckerNativeProvider) {
    return new CoreModule_ProvideRootCheckerFactory(module, appProvider, rootCheckerNativeProvider);
  }

  public static RootCheckerContract provideRootChecker(CoreModule instance, Application app,
      Lazy<RootCheckerNativeContract> rootCheckerNativeLazy) {
    RootCheckerContract rootChecker = instance.provideRootChecker(app, rootCheckerNativeLazy);
    Preconditions.checkNotNullFromProvides(rootChecker);
    return rootChecker;
  }
}
