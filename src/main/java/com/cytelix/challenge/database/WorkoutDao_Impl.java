/*
 * Maps Workout objects to the workout table and back through Room, and reads the workout_old table
 * into Exercise objects. It offers one batch insert, seven UPDATE statements and four reads of
 * workout. The constructor builds one insertion adapter and one shared statement per update. Each
 * update method acquires its statement, binds the arguments in placeholder order, runs it inside a
 * transaction and releases it in a finally block. The blocking reads open a cursor, look up each
 * column index by name once, build one object per row and then close the cursor. The LiveData and
 * Observable reads wrap the same row mapping in a Callable that Room reruns whenever the workout
 * table is invalidated, so they keep their query object until that Callable is finalized.
 */
package com.cytelix.challenge.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the workout table, plus one read of the workout_old table. Each update runs in
 * its own transaction; when called inside an outer transaction it joins that one, and the outer
 * transaction decides whether it commits.
 */
@SuppressWarnings("unchecked")
public final class WorkoutDao_Impl implements WorkoutDao {
  /**
   * The database that every statement, cursor and transaction in this class goes through. It is
   * supplied to the constructor and shared with the adapter and all the statement holders.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT used by insertAil; one adapter serves every call.
   */
  private final EntityInsertionAdapter<Workout> __insertionAdapterOfWorkout;

  /**
   * Each SharedSQLiteStatement below holds one fixed UPDATE. acquire hands out a compiled
   * statement for a single use and release gives it back, so every update method pairs the two in
   * try/finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePreviousWeeksStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSameWeekPreviousDaysStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusAndDate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusByWeekAndDay;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllStatusAndDoneDate;

  /**
   * Only creates the adapter and the statement holders; the SQL from each createQuery is compiled
   * later, when that statement is first acquired.
   */
  public WorkoutDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkout = new EntityInsertionAdapter<Workout>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 11 follow the column list, so bind must fill them in the same order.
        // nullif(?, 0) turns an id of 0 into NULL and passes any other id through unchanged. OR
        // ABORT makes a constraint clash fail this statement with an exception.
        return "INSERT OR ABORT INTO `workout` (`status`,`week`,`day`,`interval`,`done_date`,`award`,`achieved_award_name`,`app_type`,`rest_value`,`is_unlocked`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Workout value) {
        // The numeric fields are bound directly. The five String fields below are checked first
        // because bindString rejects null, while bindNull writes SQL NULL.
        stmt.bindLong(1, value.getStatus());
        stmt.bindLong(2, value.getWeek());
        stmt.bindLong(3, value.getDay());
        if (value.getInterval() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInterval());
        }
        if (value.getDoneDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDoneDate());
        }
        if (value.getAward() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAward());
        }
        if (value.getAchievedAwardName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAchievedAwardName());
        }
        if (value.getAppType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAppType());
        }
        // rest_value is bound as a double and is_unlocked as a long; the reads below get them back
        // with getDouble and getInt.
        stmt.bindDouble(9, value.getRestValue());
        stmt.bindLong(10, value.isUnlocked());
        // Bound last so that it fills the trailing nullif(?, 0) placeholder.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfUpdatePreviousWeeksStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // status is both the value set and the value excluded, so rows already at that status keep
        // their existing done_date. Example: with status 2 and week 3, rows in weeks 1 and 2 whose
        // status is not 2 are updated, and a week-2 row already at 2 is left alone.
        final String _query = "UPDATE workout SET status=?, done_date=? WHERE week < ? AND status!=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSameWeekPreviousDaysStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same pattern as the previous-weeks query, but limited to one week and the days before
        // day. Example: week 4 with day 3 touches days 1 and 2 of week 4, unless their status
        // already equals the new one.
        final String _query = "UPDATE workout SET status=?, done_date=? WHERE week =? AND day<? AND status!=?  ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only status, by id; done_date keeps its old value.
        final String _query = "UPDATE workout SET status=? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only done_date, by id; a null doneDate clears it.
        final String _query = "UPDATE workout SET done_date=? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusAndDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE workout SET status=?, done_date=? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusByWeekAndDay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the previous-days queries, this one has no status filter, so a matching row is
        // overwritten even when its status already equals the new one.
        final String _query = "UPDATE workout SET status=?, done_date=? WHERE week =? AND day=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllStatusAndDoneDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in workout gets the same status and done_date.
        final String _query = "UPDATE workout SET status=?, done_date=?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list inside one transaction. If any row fails, the exception skips
   * setTransactionSuccessful, so endTransaction does not commit the rows already inserted in this
   * call. An empty list commits an empty transaction.
   */
  @Override
  public void insertAll(final List<Workout> workouts) {
    // Throws if the calling thread is inside a Room suspending transaction, where this blocking
    // call is not allowed. The same check comes before every blocking database access in this
    // class.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert(list) binds and executes the adapter's statement once per element, in list order.
      __insertionAdapterOfWorkout.insert(workouts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets status and done_date on every row from a week earlier than week whose status differs from
   * status. The same status value is bound twice: once as the new value and once in the status!=
   * filter.
   */
  @Override
  public void updatePreviousWeeksStatus(final int status, final String doneDate, final int week) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePreviousWeeksStatus.acquire();
    // _argIndex tracks the SQL placeholder. Skipping or reordering a bind would shift every later
    // value onto the wrong column.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    // A null doneDate is bound as SQL NULL, so done_date is cleared on the matched rows rather
    // than left as it was.
    if (doneDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, doneDate);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, week);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, status);
    // The outer finally releases the statement even when the update or the transaction throws, so
    // the shared statement is never left acquired.
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of changed rows, which is discarded here.
        _stmt.executeUpdateDelete();
        // Reached only if the update did not throw. Without this call, endTransaction rolls the
        // change back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdatePreviousWeeksStatus.release(_stmt);
    }
  }

  /**
   * Sets status and done_date on rows in week that have a lower day number, skipping rows whose
   * status already equals status. There are five placeholders, with status bound at 1 and at 5.
   */
  @Override
  public void updateSameWeekPreviousDaysStatus(final int status, final String doneDate,
      final int week, final int day) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSameWeekPreviousDaysStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (doneDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, doneDate);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, week);
    _argIndex = 4;
    // day fills the day<? bound, so the given day itself is excluded.
    _stmt.bindLong(_argIndex, day);
    _argIndex = 5;
    // Repeats status for the status!= filter.
    _stmt.bindLong(_argIndex, status);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSameWeekPreviousDaysStatus.release(_stmt);
    }
  }

  /**
   * Sets status on the row with this id and leaves done_date untouched. An id with no row simply
   * changes nothing, because the row count is discarded.
   */
  @Override
  public void updateStatus(final int status, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  /**
   * Sets done_date on the row with this id, or clears it when doneDate is null; status is
   * untouched.
   */
  @Override
  public void updateDate(final String doneDate, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDate.acquire();
    int _argIndex = 1;
    if (doneDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, doneDate);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDate.release(_stmt);
    }
  }

  /**
   * Sets status and done_date on one row in a single UPDATE, so both columns change in the same
   * write.
   */
  @Override
  public void updateStatusAndDate(final int status, final String doneDate, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusAndDate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (doneDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, doneDate);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStatusAndDate.release(_stmt);
    }
  }

  /**
   * Returns the number of rows that matched week and day, as reported by executeUpdateDelete. A
   * result of 0 means no row matched and nothing changed.
   */
  @Override
  public int updateStatusByWeekAndDay(final int status, final String doneDate, final int week,
      final int day) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusByWeekAndDay.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (doneDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, doneDate);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, week);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, day);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // The value is returned from inside the try, but both finally blocks run first.
        // endTransaction commits, or hands off to an outer transaction, and the statement is
        // released before the caller receives the count.
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStatusByWeekAndDay.release(_stmt);
    }
  }

  /**
   * Resets status and done_date across the whole table; a null doneDate sets every done_date to
   * NULL.
   */
  @Override
  public void updateAllStatusAndDoneDate(final int status, final String doneDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllStatusAndDoneDate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (doneDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, doneDate);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAllStatusAndDoneDate.release(_stmt);
    }
  }

  /**
   * Reads the legacy workout_old table rather than workout. Every column is read into a boxed value
   * or a null-checked String, so a NULL in any column reaches Exercise as null instead of as 0.
   */
  @Override
  public List<Exercise> getAllOldEntries() {
    // Columns in this table use camelCase names such as doneDate and restValue, unlike the
    // snake_case columns of workout. The name lookups below therefore differ from those in the
    // other reads.
    final String _sql = "SELECT * FROM workout_old";
    // Takes no bind arguments. The query comes from Room's shared pool and must be released, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments mean the cursor is not copied into memory first and no
    // cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws when a column is missing. A workout_old table lacking any of
      // these eleven columns therefore fails the whole read instead of filling in defaults.
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doneDate");
      final int _cursorIndexOfAward = CursorUtil.getColumnIndexOrThrow(_cursor, "award");
      final int _cursorIndexOfAchievedAwardName = CursorUtil.getColumnIndexOrThrow(_cursor, "achievedAwardName");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfRestValue = CursorUtil.getColumnIndexOrThrow(_cursor, "restValue");
      final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlocked");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Capacity is set from the row count so the list does not regrow. An empty table yields an
      // empty list, not null.
      final List<Exercise> _result = new ArrayList<Exercise>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Exercise _item;
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpWeek;
        if (_cursor.isNull(_cursorIndexOfWeek)) {
          _tmpWeek = null;
        } else {
          _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
        }
        final Integer _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        }
        final String _tmpInterval;
        if (_cursor.isNull(_cursorIndexOfInterval)) {
          _tmpInterval = null;
        } else {
          _tmpInterval = _cursor.getString(_cursorIndexOfInterval);
        }
        final String _tmpDoneDate;
        if (_cursor.isNull(_cursorIndexOfDoneDate)) {
          _tmpDoneDate = null;
        } else {
          _tmpDoneDate = _cursor.getString(_cursorIndexOfDoneDate);
        }
        final String _tmpAward;
        if (_cursor.isNull(_cursorIndexOfAward)) {
          _tmpAward = null;
        } else {
          _tmpAward = _cursor.getString(_cursorIndexOfAward);
        }
        final String _tmpAchievedAwardName;
        if (_cursor.isNull(_cursorIndexOfAchievedAwardName)) {
          _tmpAchievedAwardName = null;
        } else {
          _tmpAchievedAwardName = _cursor.getString(_cursorIndexOfAchievedAwardName);
        }
        final String _tmpAppType;
        if (_cursor.isNull(_cursorIndexOfAppType)) {
          _tmpAppType = null;
        } else {
          _tmpAppType = _cursor.getString(_cursorIndexOfAppType);
        }
        final Integer _tmpRestValue;
        if (_cursor.isNull(_cursorIndexOfRestValue)) {
          _tmpRestValue = null;
        } else {
          // restValue is read here with getInt into an Integer, whereas the workout reads take
          // rest_value with getDouble into a double.
          _tmpRestValue = _cursor.getInt(_cursorIndexOfRestValue);
        }
        final Integer _tmpIsUnlocked;
        if (_cursor.isNull(_cursorIndexOfIsUnlocked)) {
          _tmpIsUnlocked = null;
        } else {
          _tmpIsUnlocked = _cursor.getInt(_cursorIndexOfIsUnlocked);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        // Arguments go in the same field order as the Workout constructor calls in the other
        // reads.
        _item = new Exercise(_tmpStatus,_tmpWeek,_tmpDay,_tmpInterval,_tmpDoneDate,_tmpAward,_tmpAchievedAwardName,_tmpAppType,_tmpRestValue,_tmpIsUnlocked,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both steps run even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of every workout row. There is no ORDER BY, so row order is whatever SQLite
   * returns, and an empty table gives an empty list.
   */
  @Override
  public List<Workout> getAllEntries() {
    final String _sql = "SELECT * FROM workout";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndexOrThrow(_cursor, "done_date");
      final int _cursorIndexOfAward = CursorUtil.getColumnIndexOrThrow(_cursor, "award");
      final int _cursorIndexOfAchievedAwardName = CursorUtil.getColumnIndexOrThrow(_cursor, "achieved_award_name");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "app_type");
      final int _cursorIndexOfRestValue = CursorUtil.getColumnIndexOrThrow(_cursor, "rest_value");
      final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unlocked");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<Workout> _result = new ArrayList<Workout>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Workout _item;
        final int _tmpStatus;
        // status, week and day are read with getInt into primitives, so a NULL in these columns
        // arrives as 0 rather than null.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpWeek;
        _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final String _tmpInterval;
        if (_cursor.isNull(_cursorIndexOfInterval)) {
          _tmpInterval = null;
        } else {
          _tmpInterval = _cursor.getString(_cursorIndexOfInterval);
        }
        final String _tmpDoneDate;
        if (_cursor.isNull(_cursorIndexOfDoneDate)) {
          _tmpDoneDate = null;
        } else {
          _tmpDoneDate = _cursor.getString(_cursorIndexOfDoneDate);
        }
        final String _tmpAward;
        if (_cursor.isNull(_cursorIndexOfAward)) {
          _tmpAward = null;
        } else {
          _tmpAward = _cursor.getString(_cursorIndexOfAward);
        }
        final String _tmpAchievedAwardName;
        if (_cursor.isNull(_cursorIndexOfAchievedAwardName)) {
          _tmpAchievedAwardName = null;
        } else {
          _tmpAchievedAwardName = _cursor.getString(_cursorIndexOfAchievedAwardName);
        }
        final String _tmpAppType;
        if (_cursor.isNull(_cursorIndexOfAppType)) {
          _tmpAppType = null;
        } else {
          _tmpAppType = _cursor.getString(_cursorIndexOfAppType);
        }
        final double _tmpRestValue;
        // rest_value, is_unlocked and id are also primitives, so a NULL in any of them reads as 0
        // or 0.0.
        _tmpRestValue = _cursor.getDouble(_cursorIndexOfRestValue);
        final int _tmpIsUnlocked;
        _tmpIsUnlocked = _cursor.getInt(_cursorIndexOfIsUnlocked);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Constructor order is status, week, day, interval, done date, award, achieved award name,
        // app type, rest value, unlocked flag, id.
        _item = new Workout(_tmpStatus,_tmpWeek,_tmpDay,_tmpInterval,_tmpDoneDate,_tmpAward,_tmpAchievedAwardName,_tmpAppType,_tmpRestValue,_tmpIsUnlocked,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData that runs the query through the Callable and reruns it whenever Room
   * invalidates the workout table. The false argument means each run is not wrapped in a
   * transaction.
   */
  @Override
  public LiveData<List<Workout>> getAllEntriesLiveData() {
    final String _sql = "SELECT * FROM workout";
    // Acquired once and kept for the life of the LiveData, because every refresh reuses it. It is
    // released in finalize below, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only workout is observed, so writes to workout_old or any other table do not trigger a
    // refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"workout"}, false, new Callable<List<Workout>>() {
      @Override
      public List<Workout> call() throws Exception {
        // Runs on Room's query executor each time the LiveData refreshes, not on the thread that
        // called getAllEntriesLiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same column mapping as getAllEntries, getFinishedEntries and getEntryById. A change to
          // the workout columns must be made in all four places.
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndexOrThrow(_cursor, "done_date");
          final int _cursorIndexOfAward = CursorUtil.getColumnIndexOrThrow(_cursor, "award");
          final int _cursorIndexOfAchievedAwardName = CursorUtil.getColumnIndexOrThrow(_cursor, "achieved_award_name");
          final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "app_type");
          final int _cursorIndexOfRestValue = CursorUtil.getColumnIndexOrThrow(_cursor, "rest_value");
          final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unlocked");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<Workout> _result = new ArrayList<Workout>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Workout _item;
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpWeek;
            _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final String _tmpInterval;
            if (_cursor.isNull(_cursorIndexOfInterval)) {
              _tmpInterval = null;
            } else {
              _tmpInterval = _cursor.getString(_cursorIndexOfInterval);
            }
            final String _tmpDoneDate;
            if (_cursor.isNull(_cursorIndexOfDoneDate)) {
              _tmpDoneDate = null;
            } else {
              _tmpDoneDate = _cursor.getString(_cursorIndexOfDoneDate);
            }
            final String _tmpAward;
            if (_cursor.isNull(_cursorIndexOfAward)) {
              _tmpAward = null;
            } else {
              _tmpAward = _cursor.getString(_cursorIndexOfAward);
            }
            final String _tmpAchievedAwardName;
            if (_cursor.isNull(_cursorIndexOfAchievedAwardName)) {
              _tmpAchievedAwardName = null;
            } else {
              _tmpAchievedAwardName = _cursor.getString(_cursorIndexOfAchievedAwardName);
            }
            final String _tmpAppType;
            if (_cursor.isNull(_cursorIndexOfAppType)) {
              _tmpAppType = null;
            } else {
              _tmpAppType = _cursor.getString(_cursorIndexOfAppType);
            }
            final double _tmpRestValue;
            _tmpRestValue = _cursor.getDouble(_cursorIndexOfRestValue);
            final int _tmpIsUnlocked;
            _tmpIsUnlocked = _cursor.getInt(_cursorIndexOfIsUnlocked);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new Workout(_tmpStatus,_tmpWeek,_tmpDay,_tmpInterval,_tmpDoneDate,_tmpAward,_tmpAchievedAwardName,_tmpAppType,_tmpRestValue,_tmpIsUnlocked,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; releasing _statement here would break the next
          // refresh.
          _cursor.close();
        }
      }

      // Returns the query to the pool only if and when the Callable is garbage-collected, which
      // cannot happen while the LiveData still holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the rows whose status is 2 or 3. It emits again on every invalidation of the workout
   * table, whether or not the changed rows have those statuses.
   */
  @Override
  public Observable<List<Workout>> getFinishedEntries() {
    // The status values are fixed in the SQL, so no arguments are bound and the acquire count is
    // 0.
    final String _sql = "SELECT * FROM workout WHERE status=2 OR status=3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable is re-executed for every invalidation of workout. The statement is shared
    // across those runs and released only in finalize.
    return RxRoom.createObservable(__db, false, new String[]{"workout"}, new Callable<List<Workout>>() {
      @Override
      public List<Workout> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndexOrThrow(_cursor, "done_date");
          final int _cursorIndexOfAward = CursorUtil.getColumnIndexOrThrow(_cursor, "award");
          final int _cursorIndexOfAchievedAwardName = CursorUtil.getColumnIndexOrThrow(_cursor, "achieved_award_name");
          final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "app_type");
          final int _cursorIndexOfRestValue = CursorUtil.getColumnIndexOrThrow(_cursor, "rest_value");
          final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unlocked");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<Workout> _result = new ArrayList<Workout>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Workout _item;
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpWeek;
            _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final String _tmpInterval;
            if (_cursor.isNull(_cursorIndexOfInterval)) {
              _tmpInterval = null;
            } else {
              _tmpInterval = _cursor.getString(_cursorIndexOfInterval);
            }
            final String _tmpDoneDate;
            if (_cursor.isNull(_cursorIndexOfDoneDate)) {
              _tmpDoneDate = null;
            } else {
              _tmpDoneDate = _cursor.getString(_cursorIndexOfDoneDate);
            }
            final String _tmpAward;
            if (_cursor.isNull(_cursorIndexOfAward)) {
              _tmpAward = null;
            } else {
              _tmpAward = _cursor.getString(_cursorIndexOfAward);
            }
            final String _tmpAchievedAwardName;
            if (_cursor.isNull(_cursorIndexOfAchievedAwardName)) {
              _tmpAchievedAwardName = null;
            } else {
              _tmpAchievedAwardName = _cursor.getString(_cursorIndexOfAchievedAwardName);
            }
            final String _tmpAppType;
            if (_cursor.isNull(_cursorIndexOfAppType)) {
              _tmpAppType = null;
            } else {
              _tmpAppType = _cursor.getString(_cursorIndexOfAppType);
            }
            final double _tmpRestValue;
            _tmpRestValue = _cursor.getDouble(_cursorIndexOfRestValue);
            final int _tmpIsUnlocked;
            _tmpIsUnlocked = _cursor.getInt(_cursorIndexOfIsUnlocked);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new Workout(_tmpStatus,_tmpWeek,_tmpDay,_tmpInterval,_tmpDoneDate,_tmpAward,_tmpAchievedAwardName,_tmpAppType,_tmpRestValue,_tmpIsUnlocked,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the row whose id matches, or null when there is none.
   */
  @Override
  public Workout getEntryById(final int id) {
    final String _sql = "SELECT * FROM workout WHERE id =?";
    // One bind argument, for the id =? placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndexOrThrow(_cursor, "done_date");
      final int _cursorIndexOfAward = CursorUtil.getColumnIndexOrThrow(_cursor, "award");
      final int _cursorIndexOfAchievedAwardName = CursorUtil.getColumnIndexOrThrow(_cursor, "achieved_award_name");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "app_type");
      final int _cursorIndexOfRestValue = CursorUtil.getColumnIndexOrThrow(_cursor, "rest_value");
      final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unlocked");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Workout _result;
      // moveToFirst reads only the first row; if more than one row had this id, the rest would be
      // ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpWeek;
        _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final String _tmpInterval;
        if (_cursor.isNull(_cursorIndexOfInterval)) {
          _tmpInterval = null;
        } else {
          _tmpInterval = _cursor.getString(_cursorIndexOfInterval);
        }
        final String _tmpDoneDate;
        if (_cursor.isNull(_cursorIndexOfDoneDate)) {
          _tmpDoneDate = null;
        } else {
          _tmpDoneDate = _cursor.getString(_cursorIndexOfDoneDate);
        }
        final String _tmpAward;
        if (_cursor.isNull(_cursorIndexOfAward)) {
          _tmpAward = null;
        } else {
          _tmpAward = _cursor.getString(_cursorIndexOfAward);
        }
        final String _tmpAchievedAwardName;
        if (_cursor.isNull(_cursorIndexOfAchievedAwardName)) {
          _tmpAchievedAwardName = null;
        } else {
          _tmpAchievedAwardName = _cursor.getString(_cursorIndexOfAchievedAwardName);
        }
        final String _tmpAppType;
        if (_cursor.isNull(_cursorIndexOfAppType)) {
          _tmpAppType = null;
        } else {
          _tmpAppType = _cursor.getString(_cursorIndexOfAppType);
        }
        final double _tmpRestValue;
        _tmpRestValue = _cursor.getDouble(_cursorIndexOfRestValue);
        final int _tmpIsUnlocked;
        _tmpIsUnlocked = _cursor.getInt(_cursorIndexOfIsUnlocked);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result = new Workout(_tmpStatus,_tmpWeek,_tmpDay,_tmpInterval,_tmpDoneDate,_tmpAward,_tmpAchievedAwardName,_tmpAppType,_tmpRestValue,_tmpIsUnlocked,_tmpId);
      } else {
        // With no matching row the method returns null, so callers must check the result before
        // using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column here maps directly to an int, double or String, so
   * none of these queries uses a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
