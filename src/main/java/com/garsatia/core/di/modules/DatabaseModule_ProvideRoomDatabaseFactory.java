/*
 * Supplies the AppDatabase to the injection graph: get() pulls an Application from appProvider,
 * hands it to DatabaseModule.provideRoomDatabase and rejects a null result. The class keeps no
 * database of its own, so every get() call reaches the module method again.
 */
package com.garsatia.core.di.modules;

import android.app.Application;

import com.garsatia.core.repository.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideRoomDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Application> appProvider;

  // Both arguments are only stored; nothing is resolved until get() runs.
  public DatabaseModule_ProvideRoomDatabaseFactory(DatabaseModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {
    return provideRoomDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvideRoomDatabaseFactory create(DatabaseModule module,
      Provider<Application> appProvider) {
    return new DatabaseModule_ProvideRoomDatabaseFactory(module, appProvider);
  }

  public static AppDatabase provideRoomDatabase(DatabaseModule instance, Application app) {
    AppDatabase database = instance.provideRoomDatabase(app);
    // Throws NullPointerException if the module returned null, so this method never hands back a
    // null database.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
