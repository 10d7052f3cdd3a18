/*
 * Supplies SharedPreferences from CoreModule.provideEncryptedSharedPreferences, given the
 * Application resolved from its provider. get() resolves the Application and calls the static
 * method each time, and nothing is stored between calls.
 */
package com.garsatia.core.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CoreModule_ProvideEncryptedSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final CoreModule module;

  /**
   * Typed as Application, not Context, so only an Application binding satisfies this dependency.
   */
  private final Provider<Application> contextProvider;

  public CoreModule_ProvideEncryptedSharedPreferencesFactory(CoreModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // A fresh module call per get(); a null result surfaces as a NullPointerException from the
    // static method's check.
    return provideEncryptedSharedPreferences(module, contextProvider.get());
  }

  public static CoreModule_ProvideEncryptedSharedPreferencesFactory create(CoreModule module,
      Provider<Application> contextProvider) {
    return new CoreModule_ProvideEncryptedSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Hands back the module's own object after the Preconditions.checkNotNullFromProvides call, so
   * callers see only what CoreModule returned.
   */
  public static SharedPreferences provideEncryptedSharedPreferences(CoreModule instance,
      Application context) {
    SharedPreferences preferences = instance.provideEncryptedSharedPreferences(context);
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
