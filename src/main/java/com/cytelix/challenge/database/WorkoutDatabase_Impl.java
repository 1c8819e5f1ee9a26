/*
 * Builds the SQLite open helper behind WorkoutDatabase and supplies Room with what it needs around
 * it. createOpenHelper wraps a delegate in a RoomOpenHelper. On a new file the delegate creates
 * both tables and records the schema identity. On an upgrade Room runs the migrations between
 * onPreMigrate and onValidateSchema, and on every open onOpen hands the database to the base
 * class. The invalidation tracker watches the same two tables, clearAllTables empties both, and
 * workoutDao lazily creates one WorkoutDao_Impl that shares this database.
 */
package com.cytelix.challenge.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The class Room.databaseBuilder loads for WorkoutDatabase: it creates the workout table of the
 * Workout entity and the workout_old table of the Exercise entity, checks both against those
 * entities when the database opens after a migration, and hands out a WorkoutDao_Impl.
 */
@SuppressWarnings("unchecked")
public final class WorkoutDatabase_Impl extends WorkoutDatabase {
  /**
   * Written once under the lock in workoutDao; volatile so a thread that skips the lock still sees
   * a fully built WorkoutDao_Impl.
   */
  private volatile WorkoutDao _workoutDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 2 is the schema version; a file at a lower version takes the migration path
    // instead of createAllTables. The first string after the delegate equals the identity hash
    // written into room_master_table below, and Room compares the two on open, so both must change
    // together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // All eleven columns are NOT NULL and rest_value is REAL; onValidateSchema expects exactly
        // these names, types and flags, so an edit here must be repeated there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `workout` (`status` INTEGER NOT NULL, `week` INTEGER NOT NULL, `day` INTEGER NOT NULL, `interval` TEXT NOT NULL, `done_date` TEXT NOT NULL, `award` TEXT NOT NULL, `achieved_award_name` TEXT NOT NULL, `app_type` TEXT NOT NULL, `rest_value` REAL NOT NULL, `is_unlocked` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Unlike workout, this table uses camelCase names, leaves status, week, day, restValue,
        // isUnlocked and id without NOT NULL, and stores restValue as INTEGER; the second check in
        // onValidateSchema mirrors each of these.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `workout_old` (`status` INTEGER, `week` INTEGER, `day` INTEGER, `interval` TEXT NOT NULL, `doneDate` TEXT NOT NULL, `award` TEXT NOT NULL, `achievedAwardName` TEXT NOT NULL, `appType` TEXT NOT NULL, `restValue` INTEGER, `isUnlocked` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single identity row even if creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b6a3e1c3f0c2a8b9d4e7f1a2c5d8e0b3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room falls back to destructive migration, before createAllTables rebuilds both
        // tables; room_master_table is kept and its row is overwritten by that INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `workout`");
        _db.execSQL("DROP TABLE IF EXISTS `workout_old`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened database in the base class field, then sets up the invalidation
        // tracker on it so observers hear of changes to workout and workout_old.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears Room's FTS sync triggers before the migration steps run; neither table created
        // here is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, not-null flag, primary-key position (0 for none, 1 for
        // the first key column), default value and origin; only id has position 1, so the key is
        // id alone.
        final HashMap<String, TableInfo.Column> _columnsWorkout = new HashMap<String, TableInfo.Column>(11);
        _columnsWorkout.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkout.put("week", new TableInfo.Column("week", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkout.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkout.put("interval", new TableInfo.Column("interval", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkout.put("done_date", new TableInfo.Column("done_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkout.put("award", new TableInfo.Column("award", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkout.put("achieved_award_name", new TableInfo.Column("achieved_award_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkout.put("app_type", new TableInfo.Column("app_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkout.put("rest_value", new TableInfo.Column("rest_value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkout.put("is_unlocked", new TableInfo.Column("is_unlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkout.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkout = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkout = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkout = new TableInfo("workout", _columnsWorkout, _foreignKeysWorkout, _indicesWorkout);
        // TableInfo.read describes the live table and equals compares it with the expected
        // columns, foreign keys and indices; on a mismatch Room fails the open with both
        // descriptions, and workout_old is not checked at all.
        final TableInfo _existingWorkout = TableInfo.read(_db, "workout");
        if (! _infoWorkout.equals(_existingWorkout)) {
          return new RoomOpenHelper.ValidationResult(false, "workout(com.cytelix.challenge.database.Workout).\n"
                  + " Expected:\n" + _infoWorkout + "\n"
                  + " Found:\n" + _existingWorkout);
        }
        final HashMap<String, TableInfo.Column> _columnsWorkoutOld = new HashMap<String, TableInfo.Column>(11);
        _columnsWorkoutOld.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutOld.put("week", new TableInfo.Column("week", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutOld.put("day", new TableInfo.Column("day", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutOld.put("interval", new TableInfo.Column("interval", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutOld.put("doneDate", new TableInfo.Column("doneDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutOld.put("award", new TableInfo.Column("award", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutOld.put("achievedAwardName", new TableInfo.Column("achievedAwardName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutOld.put("appType", new TableInfo.Column("appType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutOld.put("restValue", new TableInfo.Column("restValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutOld.put("isUnlocked", new TableInfo.Column("isUnlocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id gets not-null false because the workout_old statement declares it without NOT NULL,
        // even though it is the primary key at position 1.
        _columnsWorkoutOld.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkoutOld = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkoutOld = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkoutOld = new TableInfo("workout_old", _columnsWorkoutOld, _foreignKeysWorkoutOld, _indicesWorkoutOld);
        final TableInfo _existingWorkoutOld = TableInfo.read(_db, "workout_old");
        if (! _infoWorkoutOld.equals(_existingWorkoutOld)) {
          return new RoomOpenHelper.ValidationResult(false, "workout_old(com.cytelix.challenge.database.Exercise).\n"
                  + " Expected:\n" + _infoWorkoutOld + "\n"
                  + " Found:\n" + _existingWorkoutOld);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b6a3e1c3f0c2a8b9d4e7f1a2c5d8e0b3", "0e6c2a9f4b8d1e3a7c5f9b2d4a6e8c10");
    // The name comes straight from the Room builder configuration; the configured factory then
    // builds the helper with the RoomOpenHelper callback attached, so creation, upgrade and open
    // all pass through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so the tracker watches only the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "workout","workout_old");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure in the second rolls back the first and
      // neither table is emptied alone.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `workout`");
      _db.execSQL("DELETE FROM `workout_old`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call was nested in a
      // caller's still-open transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converter classes WorkoutDao_Impl declares it needs, so Room can check when the
    // database is built that each was added to the builder.
    _typeConvertersMap.put(WorkoutDao.class, WorkoutDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared: the spec set and the migration list are both empty, so
    // every version change relies on migrations given to the builder or on destructive fallback.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public WorkoutDao workoutDao() {
    // Fast path without the lock; the second null check inside synchronized makes two racing
    // callers still get the same single WorkoutDao_Impl.
    if (_workoutDao != null) {
      return _workoutDao;
    } else {
      synchronized(this) {
        if(_workoutDao == null) {
          _workoutDao = new WorkoutDao_Impl(this);
        }
        return _workoutDao;
      }
    }
  }
}
