/*
 * Backs AppDatabase with one SQLite table, device_ids, through Room at schema version 2.
 * createOpenHelper installs a delegate that creates, drops, validates and opens the schema. The
 * open step stores the live database and starts the invalidation tracker that watches device_ids.
 * Callbacks registered in mCallbacks are told about create, open and destructive migration.
 * clearAllTables empties the table, and deviceIdsDao lazily builds one shared DAO bound to this
 * database.
 */
package com.garsatia.core.repository.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garsatia.core.repository.db.dao.DeviceIdsDao;
import com.garsatia.core.repository.db.dao.DeviceIdsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The field is volatile so that a DAO published inside the synchronized block is seen fully
  // built by threads that read it without taking the lock.
  private volatile DeviceIdsDao _deviceIdsDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version passed to the delegate and the two hashes given after it describe this schema,
    // and Room compares them with what the opened file records.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_ids` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `one` TEXT, `two` TEXT, `three` TEXT, `four` TEXT, `five` TEXT, `six` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in one fixed row so that a later open can tell whether the file
        // matches this schema. This value must stay equal to the first hash passed after the
        // delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c5a3ea0d09e9dd1ee41074f5fc7e3040')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when data is discarded instead of migrated, and registered callbacks hear of it
        // only after the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `device_ids`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the tracker is started before the callbacks run, so callbacks
        // can already query the database and observe changes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDeviceIds = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, type, not-null flag, primary key position and default. id is
        // key position 1, and every column, id included, is nullable and has no default.
        _columnsDeviceIds.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceIds.put("one", new TableInfo.Column("one", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceIds.put("two", new TableInfo.Column("two", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceIds.put("three", new TableInfo.Column("three", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceIds.put("four", new TableInfo.Column("four", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceIds.put("five", new TableInfo.Column("five", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceIds.put("six", new TableInfo.Column("six", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceIds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceIds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceIds = new TableInfo("device_ids", _columnsDeviceIds, _foreignKeysDeviceIds, _indicesDeviceIds);
        final TableInfo _existingDeviceIds = TableInfo.read(_db, "device_ids");
        // Any difference in columns, types, keys or indices fails validation, and the message
        // shows both the expected and the found table.
        if (! _infoDeviceIds.equals(_existingDeviceIds)) {
          return new RoomOpenHelper.ValidationResult(false, "device_ids(com.garsatia.core.repository.db.entities.DeviceIds).\n"
                  + " Expected:\n" + _infoDeviceIds + "\n"
                  + " Found:\n" + _existingDeviceIds);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c5a3ea0d09e9dd1ee41074f5fc7e3040", "d2c3361d44213f0fcd93699d6fb8e3fb");
    final Context _context = configuration.context;
    // Fails early, because the SQLite helper configuration cannot be built without a context.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, configuration.name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow or view tables, so only writes to device_ids trigger invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device_ids");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the steps below do blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `device_ids`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if the delete failed. The checkpoint folds the write-ahead log back into the
      // main file, and its cursor is closed at once because no rows are needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the file is compacted only when no outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO class so that Room can check that every converter the DAO needs was supplied.
    _typeConvertersMap.put(DeviceIdsDao.class, DeviceIdsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public DeviceIdsDao deviceIdsDao() {
    // This fast path needs no lock once the DAO exists, and the second check inside the lock stops
    // two threads from each creating one.
    if (_deviceIdsDao != null) {
      return _deviceIdsDao;
    } else {
      synchronized(this) {
        if(_deviceIdsDao == null) {
          _deviceIdsDao = new DeviceIdsDao_Impl(this);
        }
        return _deviceIdsDao;
      }
    }
  }
}
