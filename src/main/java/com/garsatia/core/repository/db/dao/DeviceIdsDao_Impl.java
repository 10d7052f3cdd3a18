/*
 * Stores and reads device_ids rows through Room. The constructor builds three statement adapters
 * once, and each binds a DeviceIds object's getters to numbered parameters. insertDevice, delete
 * and update each run one adapter inside a transaction on the shared database. fetchAll and
 * fetchOne run a fixed SELECT, look up each column's index by name and rebuild DeviceIds through
 * its seven-argument constructor. Columns one to six hold, in order, the values of getDeviceId,
 * getImei, getImsi, getBluetoothMAC, getWiFiMAC and getAndroidId, so the write bindings and the
 * read mappings must keep that same order.
 */
package com.garsatia.core.repository.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import com.garsatia.core.repository.db.entities.DeviceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DeviceIdsDao_Impl implements DeviceIdsDao {
  /**
   * Database handle that every adapter and query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Adapter used by insertDevice. Its SQL is compiled from createQuery below and filled in by bind
   * for each entity.
   */
  private final EntityInsertionAdapter<DeviceIds> __insertionAdapterOfDeviceIds;

  private final EntityDeletionOrUpdateAdapter<DeviceIds> __deletionAdapterOfDeviceIds;

  private final EntityDeletionOrUpdateAdapter<DeviceIds> __updateAdapterOfDeviceIds;

  public DeviceIdsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceIds = new EntityInsertionAdapter<DeviceIds>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that inserting a row whose id already exists replaces that row
        // instead of failing. Parameters 1 to 7 follow the column list, with id first.
        return "INSERT OR REPLACE INTO `device_ids` (`id`,`one`,`two`,`three`,`four`,`five`,`six`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceIds value) {
        // Every getter is checked for null so the column gets NULL instead of throwing when a
        // boxed id is unboxed or a null string is bound. The same pattern repeats for each of the
        // seven parameters.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getImei() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImei());
        }
        if (value.getImsi() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImsi());
        }
        if (value.getBluetoothMAC() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBluetoothMAC());
        }
        if (value.getWiFiMAC() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWiFiMAC());
        }
        if (value.getAndroidId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAndroidId());
        }
      }
    };
    // The delete adapter matches on id only, so the other fields of the passed object have no
    // effect on which row goes.
    this.__deletionAdapterOfDeviceIds = new EntityDeletionOrUpdateAdapter<DeviceIds>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `device_ids` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceIds value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so nothing is deleted in
        // that case.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDeviceIds = new EntityDeletionOrUpdateAdapter<DeviceIds>(__db) {
      @Override
      public String createQuery() {
        // There are eight parameters: 1 to 7 are the new values and 8 is the id that picks the
        // row. Both come from getId, so id is rewritten with its own value. OR ABORT stops this
        // statement if a constraint is violated.
        return "UPDATE OR ABORT `device_ids` SET `id` = ?,`one` = ?,`two` = ?,`three` = ?,`four` = ?,`five` = ?,`six` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceIds value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getImei() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImei());
        }
        if (value.getImsi() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImsi());
        }
        if (value.getBluetoothMAC() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBluetoothMAC());
        }
        if (value.getWiFiMAC() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWiFiMAC());
        }
        if (value.getAndroidId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAndroidId());
        }
        // Parameter 8 is the WHERE key. As with delete, a null id matches no row, so nothing is
        // updated.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
  }

  @Override
  public void insertDevice(final DeviceIds deviceIds) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in the
    // finally block rolls the insert back.
    try {
      __insertionAdapterOfDeviceIds.insert(deviceIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DeviceIds parameter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, which is dropped here. Callers cannot tell
      // whether a row matched.
      __deletionAdapterOfDeviceIds.handle(parameter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DeviceIds parameter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDeviceIds.handle(parameter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DeviceIds> fetchAll() {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns the rows.
    final String _sql = "SELECT * FROM device_ids";
    // The query has zero bind arguments, so nothing is bound before running it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Indices are looked up by column name and throw if a column is missing, so renaming a
      // column fails loudly here instead of misreading data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "one");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "two");
      final int _cursorIndexOfImsi = CursorUtil.getColumnIndexOrThrow(_cursor, "three");
      final int _cursorIndexOfBluetoothMAC = CursorUtil.getColumnIndexOrThrow(_cursor, "four");
      final int _cursorIndexOfWiFiMAC = CursorUtil.getColumnIndexOrThrow(_cursor, "five");
      final int _cursorIndexOfAndroidId = CursorUtil.getColumnIndexOrThrow(_cursor, "six");
      // The list is presized to the row count. An empty table gives an empty list, never null.
      final List<DeviceIds> _result = new ArrayList<DeviceIds>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceIds _item;
        final Integer _tmpId;
        // id is read into a nullable Integer, so a NULL column stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        final String _tmpImsi;
        if (_cursor.isNull(_cursorIndexOfImsi)) {
          _tmpImsi = null;
        } else {
          _tmpImsi = _cursor.getString(_cursorIndexOfImsi);
        }
        final String _tmpBluetoothMAC;
        if (_cursor.isNull(_cursorIndexOfBluetoothMAC)) {
          _tmpBluetoothMAC = null;
        } else {
          _tmpBluetoothMAC = _cursor.getString(_cursorIndexOfBluetoothMAC);
        }
        final String _tmpWiFiMAC;
        if (_cursor.isNull(_cursorIndexOfWiFiMAC)) {
          _tmpWiFiMAC = null;
        } else {
          _tmpWiFiMAC = _cursor.getString(_cursorIndexOfWiFiMAC);
        }
        final String _tmpAndroidId;
        if (_cursor.isNull(_cursorIndexOfAndroidId)) {
          _tmpAndroidId = null;
        } else {
          _tmpAndroidId = _cursor.getString(_cursorIndexOfAndroidId);
        }
        // Constructor arguments go in column order: id, then columns one to six.
        _item = new DeviceIds(_tmpId,_tmpDeviceId,_tmpImei,_tmpImsi,_tmpBluetoothMAC,_tmpWiFiMAC,_tmpAndroidId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released back to Room in the finally block, even
      // when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DeviceIds fetchOne() {
    // The SQL sorts by id descending and keeps the first row, so only the row with the largest id
    // is read.
    final String _sql = "SELECT * FROM device_ids ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "one");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "two");
      final int _cursorIndexOfImsi = CursorUtil.getColumnIndexOrThrow(_cursor, "three");
      final int _cursorIndexOfBluetoothMAC = CursorUtil.getColumnIndexOrThrow(_cursor, "four");
      final int _cursorIndexOfWiFiMAC = CursorUtil.getColumnIndexOrThrow(_cursor, "five");
      final int _cursorIndexOfAndroidId = CursorUtil.getColumnIndexOrThrow(_cursor, "six");
      final DeviceIds _result;
      // moveToFirst is false when the table is empty, so the method returns null and callers must
      // check for it.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        final String _tmpImsi;
        if (_cursor.isNull(_cursorIndexOfImsi)) {
          _tmpImsi = null;
        } else {
          _tmpImsi = _cursor.getString(_cursorIndexOfImsi);
        }
        final String _tmpBluetoothMAC;
        if (_cursor.isNull(_cursorIndexOfBluetoothMAC)) {
          _tmpBluetoothMAC = null;
        } else {
          _tmpBluetoothMAC = _cursor.getString(_cursorIndexOfBluetoothMAC);
        }
        final String _tmpWiFiMAC;
        if (_cursor.isNull(_cursorIndexOfWiFiMAC)) {
          _tmpWiFiMAC = null;
        } else {
          _tmpWiFiMAC = _cursor.getString(_cursorIndexOfWiFiMAC);
        }
        final String _tmpAndroidId;
        if (_cursor.isNull(_cursorIndexOfAndroidId)) {
          _tmpAndroidId = null;
        } else {
          _tmpAndroidId = _cursor.getString(_cursorIndexOfAndroidId);
        }
        _result = new DeviceIds(_tmpId,_tmpDeviceId,_tmpImei,_tmpImsi,_tmpBluetoothMAC,_tmpWiFiMAC,_tmpAndroidId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every column maps to an Integer or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
