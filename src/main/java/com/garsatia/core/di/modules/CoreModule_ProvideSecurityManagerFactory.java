/*
 * Combines a RootCheckerContract and SharedPreferences into a SecurityManagerContract through
 * CoreModule.provideSecurityManager. Both input types have their own factories in this package;
 * get() resolves the root checker first, then the preferences, and returns the module's result
 * after the null check.
 */
package com.garsatia.core.di.modules;

import android.content.SharedPreferences;

import com.garsatia.core.util.security.SecurityManagerContract;
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CoreModule_ProvideSecurityManagerFactory implements Factory<SecurityManagerContract> {
  private final CoreModule module;

  private final Provider<RootCheckerContract> rootCheckerProvider;

  /**
   * Plain SharedPreferences type: any SharedPreferences binding satisfies it, so which store is
   * used is decided by the component's wiring.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public CoreModule_ProvideSecurityManagerFactory(CoreModule module,
      Provider<RootCheckerContract> rootCheckerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.rootCheckerProvider = rootCheckerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SecurityManagerContract get() {
    // If the root checker comes from its factory in this package, this creates a new Lazy native
    // handle but not the native checker itself.
    return provideSecurityManager(module, rootCheckerProvider.get(), preferencesProvider.get());
  }

  public static CoreModule_ProvideSecurityManagerFactory create(CoreModule module,
      Provider<RootCheckerContract> rootCheckerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new CoreModule_ProvideSecurityManagerFactory(module, rootCheckerProvider, preferencesProvider);
  }

  public static SecurityManagerContract provideSecurityManager(CoreModule instance,
      RootCheckerContract rootChecker, SharedPreferences preferences) {
    SecurityManagerContract securityManager = instance.provideSecurityManager(rootChecker, preferences);
    Preconditions.checkNotNullFromProvides(securityManager);
    return securityManager;
  }
}
