/*
 * Keeps a cached MSR card-list response in the MsrCardListResponseModel table, turning its
 * card-details list into one text column with a TypeConverters2 instance. New responses are
 * inserted through a prepared statement inside a transaction, the table is emptied through a
 * shared delete statement, and getCardList reads back at most one row as a model. The calls are
 * blocking and each first checks that it is not inside a suspending Room transaction.
 */
package com.evnemex.app.payment.data.duo;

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
import app.card.model.CardDetails;
import app.card.model.MsrCardListResponseModel;
import app.converters.TypeConverters2;
import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of MSRCardListDao, in the shape room-compiler generates.
 */
public final class MSRCardListDao_Impl implements MSRCardListDao {
  private final RoomDatabase __db;

  /**
   * Converts the card-details list to text on insert and back to an ArrayList on read; both
   * directions must agree on the text format.
   */
  private final TypeConverters2 __typeConverters2 = new TypeConverters2();
  private final EntityInsertionAdapter<MsrCardListResponseModel> __insertionAdapterOfMsrCardListResponseModel;
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public MSRCardListDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMsrCardListResponseModel = new EntityInsertionAdapter<MsrCardListResponseModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row that breaks a table constraint aborts the statement and makes insert throw instead
        // of overwriting the stored row.
        return "INSERT OR ABORT INTO `MsrCardListResponseModel` (`id`,`timeStamp`,`status`,`message`,`msrResponse`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final MsrCardListResponseModel entity) {
        // Unlike the other columns' types, id is a nullable Integer here, so a model without an id
        // binds NULL in slot 1.
        if (entity.getId() == null) { statement.bindNull(1); } else { statement.bindLong(1, entity.getId()); }
        if (entity.getTimeStamp() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getTimeStamp()); }
        if (entity.getStatus() == null) { statement.bindNull(3); } else { statement.bindLong(3, entity.getStatus()); }
        if (entity.getMessage() == null) { statement.bindNull(4); } else { statement.bindString(4, entity.getMessage()); }
        // A null list, or any list the converter maps to null, is stored as NULL in slot 5.
        final String _tmpmsrResponse = __typeConverters2.fromCardDetailsList(entity.getMsrResponse());
        if (_tmpmsrResponse == null) { statement.bindNull(5); } else { statement.bindString(5, _tmpmsrResponse); }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM MsrCardListResponseModel";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MsrCardListResponseModel msrCardListResponseModel) {
    __db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful, endTransaction rolls the insert back, which is what
    // happens when the insert throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMsrCardListResponseModel.insert(msrCardListResponseModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MsrCardListResponseModel getCardList() {
    // LIMIT 1 caps the result at one row, so callers get a single model rather than a list.
    final String _sql = "SELECT * FROM MsrCardListResponseModel LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly, with no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is resolved by name first; a column absent from the table throws
      // before any row is read.
      final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOftimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfmessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfmsrResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "msrResponse");
      final MsrCardListResponseModel _result;
      // An empty table makes moveToFirst return false, so the method returns null and callers must
      // handle that.
      if (_cursor.moveToFirst()) {
        // Each nullable column is tested with isNull first, since getInt on NULL would yield 0
        // instead of null.
        final Integer _tmpId = _cursor.isNull(_cursorIndexOfid) ? null : _cursor.getInt(_cursorIndexOfid);
        final String _tmpTimeStamp = _cursor.isNull(_cursorIndexOftimeStamp) ? null : _cursor.getString(_cursorIndexOftimeStamp);
        final Integer _tmpStatus = _cursor.isNull(_cursorIndexOfstatus) ? null : _cursor.getInt(_cursorIndexOfstatus);
        final String _tmpMessage = _cursor.isNull(_cursorIndexOfmessage) ? null : _cursor.getString(_cursorIndexOfmessage);
        final java.util.ArrayList<CardDetails> _tmpMsrResponse = __typeConverters2.toCardDetailsList(_cursor.isNull(_cursorIndexOfmsrResponse) ? null : _cursor.getString(_cursorIndexOfmsrResponse));
        _result = new MsrCardListResponseModel(_tmpId, _tmpTimeStamp, _tmpStatus, _tmpMessage, _tmpMsrResponse);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is shared across calls; the outer finally releases it even if the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // No WHERE clause, so every cached response row is removed; an empty table simply deletes
        // nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }
}
