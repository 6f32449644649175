/*
 * Stores and reads a cached login response in the ColdLoginResponseModel table through Room, on
 * the calling thread. Insert and update bind the same six columns in the same order. isLogin is
 * stored as 0/1 and response is stored as the type converter's text form; the reads undo both
 * conversions. Every write runs inside its own transaction, and every method first checks that it
 * is not inside a suspending transaction. After clearLogin empties the table, getLogin and
 * findLoggedIn return null until a new insert.
 */
package com.evnemex.app.login.data.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.converters.TypeConverters2;
import app.data.model.ColdLoginResponseModel;
import app.data.model.ColdLoginResponseSubModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of LoginDao, in the shape room-compiler generates.
 */
public final class LoginDao_Impl implements LoginDao {
  /**
   * The database that every query and statement here runs against, and that owns the transactions
   * begun around each write.
   */
  private final RoomDatabase __db;

  /**
   * Turns the nested response sub-model into text and back; the insert, update and read paths all
   * use this instance, so the stored format matches on both sides.
   */
  private final TypeConverters2 __typeConverters2 = new TypeConverters2();
  private final EntityInsertionAdapter<ColdLoginResponseModel> __insertionAdapterOfColdLoginResponseModel;
  private final EntityDeletionOrUpdateAdapter<ColdLoginResponseModel> __updateAdapterOfColdLoginResponseModel;
  /**
   * One compiled DELETE reused across clearLogin calls; each acquire must be paired with a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearLogin;

  public LoginDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfColdLoginResponseModel = new EntityInsertionAdapter<ColdLoginResponseModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement instead of replacing the row;
        // changing an existing row goes through updateLogin.
        return "INSERT OR ABORT INTO `ColdLoginResponseModel` (`id`,`timeStamp`,`status`,`message`,`isLogin`,`response`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ColdLoginResponseModel entity) {
        // Placeholders are 1-based and follow the column list; id is a primitive, so it is bound
        // without a null check.
        statement.bindLong(1, entity.getId());
        if (entity.getTimeStamp() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getTimeStamp()); }
        if (entity.getStatus() == null) { statement.bindNull(3); } else { statement.bindLong(3, entity.getStatus()); }
        if (entity.getMessage() == null) { statement.bindNull(4); } else { statement.bindString(4, entity.getMessage()); }
        // Keeps three states: true is stored as 1, false as 0, and null as SQL NULL.
        final Integer _tmpisLogin = entity.isLogin() == null ? null : (entity.isLogin() ? 1 : 0);
        if (_tmpisLogin == null) { statement.bindNull(5); } else { statement.bindLong(5, _tmpisLogin); }
        // A null result from the converter binds NULL instead of text.
        final String _tmpresponse = __typeConverters2.fromColdLaunchSubModel(entity.getResponse());
        if (_tmpresponse == null) { statement.bindNull(6); } else { statement.bindString(6, _tmpresponse); }
      }
    };
    this.__updateAdapterOfColdLoginResponseModel = new EntityDeletionOrUpdateAdapter<ColdLoginResponseModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 6 set the columns and placeholder 7 selects the row by id, so an
        // entity whose id matches no row changes nothing.
        return "UPDATE OR ABORT `ColdLoginResponseModel` SET `id` = ?,`timeStamp` = ?,`status` = ?,`message` = ?,`isLogin` = ?,`response` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ColdLoginResponseModel entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTimeStamp() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getTimeStamp()); }
        if (entity.getStatus() == null) { statement.bindNull(3); } else { statement.bindLong(3, entity.getStatus()); }
        if (entity.getMessage() == null) { statement.bindNull(4); } else { statement.bindString(4, entity.getMessage()); }
        final Integer _tmpisLogin = entity.isLogin() == null ? null : (entity.isLogin() ? 1 : 0);
        if (_tmpisLogin == null) { statement.bindNull(5); } else { statement.bindLong(5, _tmpisLogin); }
        final String _tmpresponse = __typeConverters2.fromColdLaunchSubModel(entity.getResponse());
        if (_tmpresponse == null) { statement.bindNull(6); } else { statement.bindString(6, _tmpresponse); }
        // The same id as placeholder 1, so the WHERE clause finds the row and its id stays
        // unchanged.
        statement.bindLong(7, entity.getId());
      }
    };
    this.__preparedStmtOfClearLogin = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ColdLoginResponseModel";
        return _query;
      }
    };
  }

  @Override
  public void insertLogin(final ColdLoginResponseModel loginModel) {
    // Throws when called inside a suspending (coroutine) transaction, where this blocking
    // transaction is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfColdLoginResponseModel.insert(loginModel);
      // Only reached when the insert did not throw; without it, endTransaction rolls back, so a
      // failed insert leaves no row.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateLogin(final ColdLoginResponseModel loginModel) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed: 1 when a row has the entity's id, 0 when none
      // has it.
      _total += __updateAdapterOfColdLoginResponseModel.handle(loginModel);
      __db.setTransactionSuccessful();
      // Returning from inside the try still runs finally, so the transaction commits before the
      // caller gets the count.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ColdLoginResponseModel getLogin() {
    // LIMIT 1 treats the table as a single-row cache; with several rows and no ORDER BY, the query
    // does not fix which row comes back.
    final String _sql = "SELECT * FROM ColdLoginResponseModel LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once before any read; if a column is missing, this throws
      // instead of reading the wrong field.
      final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOftimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfmessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfisLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogin");
      final int _cursorIndexOfresponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final ColdLoginResponseModel _result;
      // An empty table makes moveToFirst false, so the result is null and callers must check for
      // it.
      if (_cursor.moveToFirst()) {
        final int _tmpId = _cursor.getInt(_cursorIndexOfid);
        final String _tmpTimeStamp = _cursor.isNull(_cursorIndexOftimeStamp) ? null : _cursor.getString(_cursorIndexOftimeStamp);
        final Integer _tmpStatus = _cursor.isNull(_cursorIndexOfstatus) ? null : _cursor.getInt(_cursorIndexOfstatus);
        final String _tmpMessage = _cursor.isNull(_cursorIndexOfmessage) ? null : _cursor.getString(_cursorIndexOfmessage);
        // Stored 0 reads back as false, any other number as true, and NULL as null, the reverse of
        // the binding.
        final Boolean _tmpIsLogin = _cursor.isNull(_cursorIndexOfisLogin) ? null : _cursor.getInt(_cursorIndexOfisLogin) != 0;
        // A NULL column is passed to the converter as null rather than as text.
        final ColdLoginResponseSubModel _tmpResponse = __typeConverters2.toColdLaunchSubModel(_cursor.isNull(_cursorIndexOfresponse) ? null : _cursor.getString(_cursorIndexOfresponse));
        _result = new ColdLoginResponseModel(_tmpId, _tmpTimeStamp, _tmpStatus, _tmpMessage, _tmpIsLogin, _tmpResponse);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query is released on every path, including an exception while
      // mapping the row.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearLogin() {
    __db.assertNotSuspendingTransaction();
    // The outer finally returns the shared statement even when the transaction below throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearLogin.acquire();
    try {
      __db.beginTransaction();
      try {
        // No WHERE clause, so every row is deleted whatever its id.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearLogin.release(_stmt);
    }
  }

  @Override
  public Boolean findLoggedIn() {
    // Reads only the isLogin column of the first row, without building the whole model.
    final String _sql = "SELECT isLogin FROM ColdLoginResponseModel LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is isLogin, the only column selected: no row or a NULL value gives null, 0
        // gives false, and any other value gives true.
        _result = _cursor.isNull(0) ? null : _cursor.getInt(0) != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
