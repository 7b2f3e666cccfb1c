/*
 * Builds the Room database around its single tag_setting table. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, validates and opens the schema, and
 * createInvalidationTracker watches tag_setting for changes. tagSettingDao hands out one lazily
 * built TagSettingDaoImpl bound to this database. Every raw SQL statement picks its route by a
 * runtime type check: straight to the SupportSQLiteDatabase, or through SQLiteInstrumentation when
 * the handle is a framework SQLiteDatabase. clearAllTables reaches the database through
 * getOpenHelper, so it depends on createOpenHelper having produced a working helper.
 */
package com.bs.ecommerce.data.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.huawei.agconnect.apms.instrument.Instrumented;
import com.huawei.agconnect.apms.instrument.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.TagSettingDao;
import dao.TagSettingDaoImpl;

@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClubPromericaDatabase_Impl extends ClubPromericaDatabase {
  // Cached DAO instance; volatile so the unsynchronized null check in tagSettingDao sees an
  // instance fully published by another thread.
  public volatile TagSettingDao _tagSettingDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must equal the @Database version. Of the two strings passed at the end,
    // the first is the identity hash, the same value createAllTables writes into
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // SQLite calls on a plain SQLiteDatabase go through the APM instrumentation
        boolean _isInstrumented0 = (Object) _db instanceof SQLiteDatabase;
        // Only the true branch of each of these checks casts to SQLiteDatabase, so the cast cannot
        // fail; both branches run identical SQL.
        if(!_isInstrumented0)
        {
          // These column definitions must stay identical to the TableInfo built in
          // onValidateSchema, or validation fails on the next open.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tag_setting` (`id` INTEGER NOT NULL, `name` TEXT, `defaultTag` INTEGER NOT NULL, `tagOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }else
        {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS `tag_setting` (`id` INTEGER NOT NULL, `name` TEXT, `defaultTag` INTEGER NOT NULL, `tagOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
        boolean _isInstrumented1 = (Object) _db instanceof SQLiteDatabase;
        if(!_isInstrumented1)
        {
          // room_master_table stores the schema identity that RoomOpenHelper reads back on later
          // opens.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }else
        {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        boolean _isInstrumented2 = (Object) _db instanceof SQLiteDatabase;
        if(!_isInstrumented2)
        {
          // INSERT OR REPLACE on a fixed id keeps exactly one row, so running this again
          // overwrites the hash instead of adding a duplicate.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '062b882d9ae368f62d3d64f5290bcf5a')");
        }else
        {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '062b882d9ae368f62d3d64f5290bcf5a')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        boolean _isInstrumented0 = (Object) _db instanceof SQLiteDatabase;
        if(!_isInstrumented0)
        {
          // Only tag_setting is dropped; room_master_table survives and its row is replaced when
          // createAllTables runs again.
          _db.execSQL("DROP TABLE IF EXISTS `tag_setting`");
        }else
        {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DROP TABLE IF EXISTS `tag_setting`");
        }
        // mCallbacks is null when no callbacks were registered; each registered callback learns
        // that the data was wiped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Tables already exist from createAllTables at this point; this step only notifies
        // callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and change tracking is set up before user callbacks run, so queries
        // they issue go through a fully initialised database.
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
        // Expected schema: id is the non-null primary key (key position 1); name is nullable;
        // defaultTag and tagOrder are non-null integers outside the key (position 0).
        final HashMap<String, TableInfo.Column> _columnsTagSetting = new HashMap<String, TableInfo.Column>(4);
        _columnsTagSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagSetting.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagSetting.put("defaultTag", new TableInfo.Column("defaultTag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagSetting.put("tagOrder", new TableInfo.Column("tagOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTagSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTagSetting = new TableInfo("tag_setting", _columnsTagSetting, _foreignKeysTagSetting, _indicesTagSetting);
        // TableInfo.read loads the live schema and equals compares columns, foreign keys and
        // indices. A changed type, nullability or key without a migration therefore returns a
        // failed result whose message shows both the expected and the found schema.
        final TableInfo _existingTagSetting = TableInfo.read(_db, "tag_setting");
        if (! _infoTagSetting.equals(_existingTagSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "tag_setting(com.bs.ecommerce.model.TagSetting).\n"
                  + " Expected:\n" + _infoTagSetting + "\n"
                  + " Found:\n" + _existingTagSetting);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "062b882d9ae368f62d3d64f5290bcf5a", "ee896bc945d6b79be8d795d23f16981a");
    // The SQLite helper takes its name and factory from the Room configuration, and RoomOpenHelper
    // acts as its callback so that create, upgrade and open events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps stay empty and only tag_setting is
    // observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tag_setting");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread because the delete, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If execSQL throws before setTransactionSuccessful, endTransaction in the finally block
      // rolls the delete back.
      super.beginTransaction();
      boolean _isInstrumented0 = (Object) _db instanceof SQLiteDatabase;
      if(!_isInstrumented0)
      {
        _db.execSQL("DELETE FROM `tag_setting`");
      }else
      {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DELETE FROM `tag_setting`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint flushes the write-ahead log into the main file. VACUUM cannot run inside a
      // transaction, so it is skipped when the caller still holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        boolean _isInstrumented1 = (Object) _db instanceof SQLiteDatabase;
        if(!_isInstrumented1)
        {
          _db.execSQL("VACUUM");
        }else
        {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"VACUUM");
        }
      }
    }
  }

  @Override
  public TagSettingDao tagSettingDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each creating an instance.
    if (_tagSettingDao != null) {
      return _tagSettingDao;
    } else {
      synchronized(this) {
        if(_tagSettingDao == null) {
          _tagSettingDao = new TagSettingDaoImpl(this);
        }
        return _tagSettingDao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the list is empty.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(TagSettingDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
