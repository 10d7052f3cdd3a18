/*
 * Builds a DeviceIdFacadeContract by handing an AppDatabase to CoreModule.provideDeviceIdWrapper.
 * The instance form get() pulls the database from its provider on every call and defers to the
 * static method, so no result is cached here and each call reaches the module again.
 */
package com.garsatia.core.di.modules;

import com.garsatia.core.repository.db.AppDatabase;
import com.garsatia.core.util.deviceid.DeviceIdFacadeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CoreModule_ProvideDeviceIdWrapperFactory implements Factory<DeviceIdFacadeContract> {
  private final CoreModule module;

  private final Provider<AppDatabase> dbProvider;

  public CoreModule_ProvideDeviceIdWrapperFactory(CoreModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DeviceIdFacadeContract get() {
    // The database provider is asked anew on each get(); any reuse depends on how that provider is
    // scoped.
    return provideDeviceIdWrapper(module, dbProvider.get());
  }

  public static CoreModule_ProvideDeviceIdWrapperFactory create(CoreModule module,
      Provider<AppDatabase> dbProvider) {
    return new CoreModule_ProvideDeviceIdWrapperFactory(module, dbProvider);
  }

  /**
   * The static form takes an already resolved database. The module's result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static DeviceIdFacadeContract provideDeviceIdWrapper(CoreModule instance,
      AppDatabase db) {
    DeviceIdFacadeContract deviceIdWrapper = instance.provideDeviceIdWrapper(db);
    Preconditions.checkNotNullFromProvides(deviceIdWrapper);
    return deviceIdWrapper;
  }
}
