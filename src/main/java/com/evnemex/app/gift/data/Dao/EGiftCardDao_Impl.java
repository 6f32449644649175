/*
 * Stores ECardResponseModel objects in a table of the same name and reads one back with Room.
 * Inserts and the full clear each run inside their own transaction. getCards reads at most one row
 * and builds a model from it. The attributes list is flattened to a single text column by
 * TypeConverters2 when written and rebuilt into a list when read.
 */
package com.evnemex.app.gift.data.Dao;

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
import app.model.ecard.ECardAttributes;
import app.model.ecard.ECardResponseModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of EGiftCardDao, in the shape room-compiler generates.
 */
public final class EGiftCardDao_Impl implements EGiftCardDao {
  private final RoomDatabase __db;

  private final TypeConverters2 __typeConverters2 = new TypeConverters2();
  private final EntityInsertionAdapter<ECardResponseModel> __insertionAdapterOfECardResponseModel;
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public EGiftCardDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfECardResponseModel = new EntityInsertionAdapter<ECardResponseModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // An existing id makes this insert abort with a constraint exception instead of
        // overwriting the stored card data.
        return "INSERT OR ABORT INTO `ECardResponseModel` (`id`,`timeStamp`,`status`,`message`,`attributes`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ECardResponseModel entity) {
        // Binds the fields in the same order as the column list; any null field becomes SQL NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getTimeStamp() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getTimeStamp()); }
        if (entity.getStatus() == null) { statement.bindNull(3); } else { statement.bindLong(3, entity.getStatus()); }
        if (entity.getMessage() == null) { statement.bindNull(4); } else { statement.bindString(4, entity.getMessage()); }
        // The attribute list is stored as text; if the converter returns null, the column holds
        // NULL.
        final String _tmpattributes = __typeConverters2.fromECardAttributesList(entity.getAttributes());
        if (_tmpattributes == null) { statement.bindNull(5); } else { statement.bindString(5, _tmpattributes); }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ECardResponseModel";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ECardResponseModel cardsResponse) {
    // Blocking DAO calls may not run on a coroutine context inherited from a suspending
    // transaction; Room throws here if they do.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfECardResponseModel.insert(cardsResponse);
      // Only a transaction marked successful commits; if the insert throws, endTransaction rolls
      // the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ECardResponseModel getCards() {
    // LIMIT 1 means at most one row is read, however many the table holds.
    final String _sql = "SELECT * FROM ECardResponseModel LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Queries without a copy of the cursor and without a cancellation signal; the cursor is closed
    // in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOftimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfmessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfattributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
      final ECardResponseModel _result;
      // An empty table leaves moveToFirst false, and getCards returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpId = _cursor.getInt(_cursorIndexOfid);
        final String _tmpTimeStamp = _cursor.isNull(_cursorIndexOftimeStamp) ? null : _cursor.getString(_cursorIndexOftimeStamp);
        final Integer _tmpStatus = _cursor.isNull(_cursorIndexOfstatus) ? null : _cursor.getInt(_cursorIndexOfstatus);
        final String _tmpMessage = _cursor.isNull(_cursorIndexOfmessage) ? null : _cursor.getString(_cursorIndexOfmessage);
        // A NULL attributes column is handed to the converter as null, and the model gets whatever
        // list it returns.
        final java.util.List<ECardAttributes> _tmpAttributes = __typeConverters2.toECardAttributesList(_cursor.isNull(_cursorIndexOfattributes) ? null : _cursor.getString(_cursorIndexOfattributes));
        _result = new ECardResponseModel(_tmpId, _tmpTimeStamp, _tmpStatus, _tmpMessage, _tmpAttributes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Gives the query object back to Room's pool once the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE statement is reused between calls and is released in the outer finally
    // even when the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAll.release(_stmt);
    }
  }
}
