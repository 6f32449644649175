/*
 * Caches reward FAQ responses in the RewardsResponseModel table, storing the whole
 * RewardFAQResponse object as text through a shared TypeConverters2 instance. A prepared insert
 * and a shared delete statement each run in their own transaction, and getAll rebuilds a model
 * from every stored row. All methods block the caller and first check that no suspending Room
 * transaction is running on the calling thread.
 */
package com.evnemex.app.profile.data.Dao;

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
import app.reward.RewardFAQResponse;
import app.reward.RewardsResponseModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of HelpCenterDao, in the shape room-compiler generates.
 */
public final class HelpCenterDao_Impl implements HelpCenterDao {
  private final RoomDatabase __db;

  /**
   * Turns the RewardFAQResponse object into a single text value when binding and parses it back
   * when reading; the two must use matching formats.
   */
  private final TypeConverters2 __typeConverters2 = new TypeConverters2();
  private final EntityInsertionAdapter<RewardsResponseModel> __insertionAdapterOfRewardsResponseModel;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HelpCenterDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRewardsResponseModel = new EntityInsertionAdapter<RewardsResponseModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint breach, such as a repeated key, throw from insert rather
        // than replace the existing row.
        return "INSERT OR ABORT INTO `RewardsResponseModel` (`responseId`,`timeStamp`,`status`,`message`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final RewardsResponseModel entity) {
        // responseId is a nullable Integer, so a missing id binds NULL; 12 would bind as 12L.
        if (entity.getResponseId() == null) { statement.bindNull(1); } else { statement.bindLong(1, entity.getResponseId()); }
        if (entity.getTimeStamp() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getTimeStamp()); }
        if (entity.getStatus() == null) { statement.bindNull(3); } else { statement.bindLong(3, entity.getStatus()); }
        if (entity.getMessage() == null) { statement.bindNull(4); } else { statement.bindString(4, entity.getMessage()); }
        // Unlike the list columns of the other caches, this column holds one FAQ object; a null
        // result from the converter is stored as NULL.
        final String _tmpresponse = __typeConverters2.fromRewardFAQResponse(entity.getResponse());
        if (_tmpresponse == null) { statement.bindNull(5); } else { statement.bindString(5, _tmpresponse); }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM RewardsResponseModel";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RewardsResponseModel faqResponse) {
    __db.assertNotSuspendingTransaction();
    // The insert commits only after setTransactionSuccessful; an exception skips that call, so
    // endTransaction rolls the row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRewardsResponseModel.insert(faqResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RewardsResponseModel> getAll() {
    final String _sql = "SELECT * FROM RewardsResponseModel";
    // Pooled query with no bind arguments; it is returned to the pool in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reads straight from the live cursor, with no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking up indexes by name once keeps the loop simple, and a missing column throws here
      // instead of misreading another.
      final int _cursorIndexOfresponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseId");
      final int _cursorIndexOftimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfmessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfresponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      // Capacity comes from the row count, and an empty table yields an empty list, not null.
      final List<RewardsResponseModel> _result = new ArrayList<RewardsResponseModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RewardsResponseModel _item;
        // Every nullable column is checked with isNull first, so NULL stays null instead of
        // becoming 0 or an empty value.
        final Integer _tmpResponseId = _cursor.isNull(_cursorIndexOfresponseId) ? null : _cursor.getInt(_cursorIndexOfresponseId);
        final String _tmpTimeStamp = _cursor.isNull(_cursorIndexOftimeStamp) ? null : _cursor.getString(_cursorIndexOftimeStamp);
        final Integer _tmpStatus = _cursor.isNull(_cursorIndexOfstatus) ? null : _cursor.getInt(_cursorIndexOfstatus);
        final String _tmpMessage = _cursor.isNull(_cursorIndexOfmessage) ? null : _cursor.getString(_cursorIndexOfmessage);
        // A NULL response column is handed to toRewardFAQResponse as null.
        final RewardFAQResponse _tmpResponse = __typeConverters2.toRewardFAQResponse(_cursor.isNull(_cursorIndexOfresponse) ? null : _cursor.getString(_cursorIndexOfresponse));
        _item = new RewardsResponseModel(_tmpResponseId, _tmpTimeStamp, _tmpStatus, _tmpMessage, _tmpResponse);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on failure, so the cursor never stays open and the query goes back to
      // its pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The single compiled DELETE is reused across calls and released in the outer finally even if
    // the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // No WHERE clause, so the table is emptied; on an empty table the call removes nothing and
        // does not fail.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
