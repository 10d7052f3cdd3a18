/*
 * Builds DeviceIdFacade for dependency injection. get resolves the AppDatabase provider and hands
 * the result to newInstance, which calls the constructor directly.
 */
package com.garsatia.core.util.deviceid;

import com.garsatia.core.repository.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceIdFacade_Factory implements Factory<DeviceIdFacade> {
  private final Provider<AppDatabase> dbProvider;

  public DeviceIdFacade_Factory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public DeviceIdFacade get() {
    // Each call returns a new DeviceIdFacade built on whatever database the provider returns.
    return newInstance(dbProvider.get());
  }

  public static DeviceIdFacade_Factory create(Provider<AppDatabase> dbProvider) {
    return new DeviceIdFacade_Factory(dbProvider);
  }

  public static DeviceIdFacade newInstance(AppDatabase db) {
    return new DeviceIdFacade(db);
  }
}
