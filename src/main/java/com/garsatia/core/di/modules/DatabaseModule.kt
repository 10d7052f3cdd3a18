/*
 * Supplies AppDatabase to Dagger: each request opens the named Room database with main-thread
 * queries allowed and AppDatabase.MIGRATION_1_2 registered, because the binding has no scope.
 */
package com.garsatia.core.di.modules

import android.app.Application

import androidx.room.Room

import com.garsatia.core.repository.db.AppDatabase

import dagger.Module
import dagger.Provides

@Module
class DatabaseModule {

    @Provides
    fun provideRoomDatabase(app: Application): AppDatabase {
        return Room.databaseBuilder(app, AppDatabase::class.java, "com.garsatia.sdk.device")
            .allowMainThreadQueries()
            .addMigrations(AppDatabase.MIGRATION_1_2)
            .build()
    }

}
