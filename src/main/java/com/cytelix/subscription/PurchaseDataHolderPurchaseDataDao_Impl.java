/*
 * Implements PurchaseDataDao on Room for the PurchaseData table, whose columns are appId,
 * purchasedItemId, purchasedItemToken and purchaseType. The constructor prepares one insert
 * adapter and two reusable delete statements against the given database. Writes run inside a
 * transaction that is committed only when the statement finishes. Reads map each cursor row to a
 * RoomPurchaseData and keep null strings as null. Two overloads of clearAll and of getAll either
 * act on every row or only on rows whose purchaseType matches the argument.
 */
package com.cytelix.subscription;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cytelix.subscription.PurchaseDataHolder.PurchaseDataDao;
import com.cytelix.subscription.PurchaseDataHolder.RoomPurchaseData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PurchaseDataHolderPurchaseDataDao_Impl implements PurchaseDataDao {
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT statement for each RoomPurchaseData passed to insertAll.
   */
  private final EntityInsertionAdapter<RoomPurchaseData> __insertionAdapterOfRoomPurchaseData;

  /**
   * Shared statements are acquired before use and released after it, so one compiled statement is
   * reused across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAllByType;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public PurchaseDataHolderPurchaseDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomPurchaseData = new EntityInsertionAdapter<RoomPurchaseData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that breaks a key constraint overwrite the existing row instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `PurchaseData` (`appId`,`purchasedItemId`,`purchasedItemToken`,`purchaseType`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomPurchaseData value) {
        // Placeholders 1 to 4 follow the column order in the INSERT text, and each null string is
        // bound as SQL NULL.
        if (value.getAppId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppId());
        }
        if (value.getPurchasedItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPurchasedItemId());
        }
        if (value.getPurchasedItemToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPurchasedItemToken());
        }
        // purchaseType is a primitive int, so it needs no null branch.
        stmt.bindLong(4, value.getPurchaseType());
      }
    };
    this.__preparedStmtOfClearAllByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PurchaseData where purchaseType == ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PurchaseData";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<RoomPurchaseData> roomPurchaseDataList) {
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction: either every row is written or none is.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomPurchaseData.insert(roomPurchaseDataList);
      // If insert throws, this line is skipped and endTransaction rolls back everything inserted
      // so far.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearAll(final int purchaseType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllByType.acquire();
    int _argIndex = 1;
    // The type is bound before the transaction begins. The statement holds this value until it is
    // released.
    _stmt.bindLong(_argIndex, purchaseType);
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted. For example, with stored types 1, 1 and 2, clearAll(1)
      // returns 2 and leaves one row.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the shared statement can be handed out again even
      // when the delete throws.
      __preparedStmtOfClearAllByType.release(_stmt);
    }
  }

  /**
   * Deletes every row regardless of type and returns how many were removed; 0 on an empty table.
   */
  @Override
  public int clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public List<RoomPurchaseData> getAll() {
    final String _sql = "SELECT * from PurchaseData";
    // The second argument is the count of bind parameters, which is zero here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reads directly, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so the mapping does not depend on the column order of SELECT
      // *. A missing column throws.
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfPurchasedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedItemId");
      final int _cursorIndexOfPurchasedItemToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedItemToken");
      final int _cursorIndexOfPurchaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseType");
      // Sized from the row count. An empty table yields an empty list, not null.
      final List<RoomPurchaseData> _result = new ArrayList<RoomPurchaseData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomPurchaseData _item;
        final String _tmpAppId;
        // String columns are checked with isNull so that stored NULLs come back as null rather
        // than as text.
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final String _tmpPurchasedItemId;
        if (_cursor.isNull(_cursorIndexOfPurchasedItemId)) {
          _tmpPurchasedItemId = null;
        } else {
          _tmpPurchasedItemId = _cursor.getString(_cursorIndexOfPurchasedItemId);
        }
        final String _tmpPurchasedItemToken;
        if (_cursor.isNull(_cursorIndexOfPurchasedItemToken)) {
          _tmpPurchasedItemToken = null;
        } else {
          _tmpPurchasedItemToken = _cursor.getString(_cursorIndexOfPurchasedItemToken);
        }
        final int _tmpPurchaseType;
        _tmpPurchaseType = _cursor.getInt(_cursorIndexOfPurchaseType);
        _item = new RoomPurchaseData(_tmpAppId,_tmpPurchasedItemId,_tmpPurchasedItemToken,_tmpPurchaseType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even if the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RoomPurchaseData> getAll(final int purchaseType) {
    final String _sql = "SELECT * from PurchaseData where purchaseType == ?";
    // One bind parameter, filled with purchaseType on the next lines.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, purchaseType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfPurchasedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedItemId");
      final int _cursorIndexOfPurchasedItemToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedItemToken");
      final int _cursorIndexOfPurchaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseType");
      final List<RoomPurchaseData> _result = new ArrayList<RoomPurchaseData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomPurchaseData _item;
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final String _tmpPurchasedItemId;
        if (_cursor.isNull(_cursorIndexOfPurchasedItemId)) {
          _tmpPurchasedItemId = null;
        } else {
          _tmpPurchasedItemId = _cursor.getString(_cursorIndexOfPurchasedItemId);
        }
        final String _tmpPurchasedItemToken;
        if (_cursor.isNull(_cursorIndexOfPurchasedItemToken)) {
          _tmpPurchasedItemToken = null;
        } else {
          _tmpPurchasedItemToken = _cursor.getString(_cursorIndexOfPurchasedItemToken);
        }
        final int _tmpPurchaseType;
        _tmpPurchaseType = _cursor.getInt(_cursorIndexOfPurchaseType);
        _item = new RoomPurchaseData(_tmpAppId,_tmpPurchasedItemId,_tmpPurchasedItemToken,_tmpPurchaseType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every column maps to a String or an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
