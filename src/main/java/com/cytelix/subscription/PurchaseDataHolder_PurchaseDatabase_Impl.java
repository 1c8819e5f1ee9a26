/*
 * Room's concrete database for the PurchaseData table. It opens the SQLite file through the
 * configured open-helper factory, creates or checks the schema, and tracks changes to the table.
 * createOpenHelper wires a RoomOpenHelper delegate whose callbacks run while the file opens, and
 * purchaseDataDao hands out one DAO instance that all callers share.
 */
package com.cytelix.subscription;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cytelix.subscription.PurchaseDataHolder.PurchaseDataDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The class Room.databaseBuilder loads for PurchaseDataHolder.PurchaseDatabase: it creates the
 * PurchaseData table of the RoomPurchaseData entity, checks it against that entity when the
 * database opens after a migration, and hands out a PurchaseDataHolderPurchaseDataDao_Impl.
 */
@SuppressWarnings("unchecked")
public final class PurchaseDataHolder_PurchaseDatabase_Impl extends PurchaseDataHolder.PurchaseDatabase {
  /**
   * Volatile, so a DAO set by one thread is seen whole by other threads on the unlocked fast path
   * of purchaseDataDao.
   */
  private volatile PurchaseDataDao _purchaseDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version and matches version = 1 on the PurchaseDatabase annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Mirrors RoomPurchaseData: the token is a non-null primary key, purchaseType is a
        // non-null Int, and appId and purchasedItemId may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PurchaseData` (`appId` TEXT, `purchasedItemId` TEXT, `purchasedItemToken` TEXT NOT NULL, `purchaseType` INTEGER NOT NULL, PRIMARY KEY(`purchasedItemToken`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that RoomOpenHelper compares on each open with the first string
        // passed after the delegate, so the two must stay the same text.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c73b591d6bb4b286aa1c7bcf59c64ed6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only PurchaseData is dropped; createAllTables rebuilds it and rewrites the master row
        // with INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `PurchaseData`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the invalidation tracker is set up on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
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
        // Expected shape: the token is column 1 of the primary key and NOT NULL, purchaseType is
        // NOT NULL, and the other columns are nullable and outside the key, with no foreign keys
        // or indices.
        final HashMap<String, TableInfo.Column> _columnsPurchaseData = new HashMap<String, TableInfo.Column>(4);
        _columnsPurchaseData.put("appId", new TableInfo.Column("appId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseData.put("purchasedItemId", new TableInfo.Column("purchasedItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseData.put("purchasedItemToken", new TableInfo.Column("purchasedItemToken", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseData.put("purchaseType", new TableInfo.Column("purchaseType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchaseData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchaseData = new TableInfo("PurchaseData", _columnsPurchaseData, _foreignKeysPurchaseData, _indicesPurchaseData);
        final TableInfo _existingPurchaseData = TableInfo.read(_db, "PurchaseData");
        // Any difference from the table read off disk fails validation with both shapes in the
        // message, and the open then fails.
        if (! _infoPurchaseData.equals(_existingPurchaseData)) {
          return new RoomOpenHelper.ValidationResult(false, "PurchaseData(com.cytelix.subscription.PurchaseDataHolder.RoomPurchaseData).\n"
                  + " Expected:\n" + _infoPurchaseData + "\n"
                  + " Found:\n" + _existingPurchaseData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c73b591d6bb4b286aa1c7bcf59c64ed6", "23c82fed2878acde30c35491c5800d76");
    // configuration.name is the file name given to Room.databaseBuilder, so this helper opens that
    // file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to PurchaseData notify the observers of that table; there are no shadow tables or
    // views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PurchaseData");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread before any disk work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PurchaseData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the delete is committed, the WAL checkpoint and VACUUM give the freed space back;
      // VACUUM cannot run inside a transaction, so it is skipped while a caller still holds one
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PurchaseDataDao.class, PurchaseDataHolderPurchaseDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // There are no auto-migrations, so the set of specs here and the list of migrations below stay
    // empty.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public PurchaseDataDao purchaseDataDao() {
    if (_purchaseDataDao != null) {
      return _purchaseDataDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null still create only one
        // DAO.
        if(_purchaseDataDao == null) {
          _purchaseDataDao = new PurchaseDataHolderPurchaseDataDao_Impl(this);
        }
        return _purchaseDataDao;
      }
    }
  }
}
