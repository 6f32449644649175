/*
 * Caches card-category responses in the CachedCardCategories table of the given Room database,
 * storing the response list as one text column through a shared TypeConverters2 instance. Writes
 * go through a prepared insert or a shared delete statement, each wrapped in its own transaction,
 * while getAll maps every stored row back into an entity. Every call blocks the calling thread and
 * first checks that it is not running inside a suspending Room transaction.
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
import app.card.model.Attributes;
import app.card.model.CachedCardCategories;
import app.converters.TypeConverters2;
import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of DigitalCardDuo, in the shape room-compiler generates.
 */
public final class DigitalCardDuo_Impl implements DigitalCardDuo {
  private final RoomDatabase __db;

  /**
   * One converter instance serves both directions, list to text when binding and text to list when
   * reading, so both conversions must use the same text format.
   */
  private final TypeConverters2 __typeConverters2 = new TypeConverters2();
  private final EntityInsertionAdapter<CachedCardCategories> __insertionAdapterOfCachedCardCategories;
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public DigitalCardDuo_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedCardCategories = new EntityInsertionAdapter<CachedCardCategories>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT means a row that breaks a table constraint, such as a repeated key, makes the
        // insert throw instead of replacing the stored row.
        return "INSERT OR ABORT INTO `CachedCardCategories` (`cacheId`,`timeStamp`,`status`,`message`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CachedCardCategories entity) {
        // Placeholders are 1-based and follow the column order in the query above; cacheId has no
        // null check because its getter goes straight into bindLong.
        statement.bindLong(1, entity.getCacheId());
        if (entity.getTimeStamp() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getTimeStamp()); }
        // The boxed status is unboxed only after the null test, so a missing status is stored as
        // NULL rather than throwing; a status of 3 is bound as 3L.
        if (entity.getStatus() == null) { statement.bindNull(3); } else { statement.bindLong(3, entity.getStatus()); }
        if (entity.getMessage() == null) { statement.bindNull(4); } else { statement.bindString(4, entity.getMessage()); }
        // A null from the converter is stored as NULL, and getAll passes that NULL back to
        // toCardCategoryList as null.
        final String _tmpresponse = __typeConverters2.fromCardCategoryList(entity.getResponse());
        if (_tmpresponse == null) { statement.bindNull(5); } else { statement.bindString(5, _tmpresponse); }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM CachedCardCategories";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CachedCardCategories cardModel) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedCardCategories.insert(cardModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CachedCardCategories> getAll() {
    final String _sql = "SELECT * FROM CachedCardCategories";
    // The query comes from a shared pool with zero bind arguments, which is why the finally block
    // must release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a column missing from the
      // result throws here.
      final int _cursorIndexOfcacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
      final int _cursorIndexOftimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfmessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfresponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      // An empty table gives an empty list, never null.
      final List<CachedCardCategories> _result = new ArrayList<CachedCardCategories>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CachedCardCategories _item;
        // getInt has no isNull check here, so a NULL cacheId would be read as 0.
        final int _tmpCacheId = _cursor.getInt(_cursorIndexOfcacheId);
        final String _tmpTimeStamp = _cursor.isNull(_cursorIndexOftimeStamp) ? null : _cursor.getString(_cursorIndexOftimeStamp);
        final Integer _tmpStatus = _cursor.isNull(_cursorIndexOfstatus) ? null : _cursor.getInt(_cursorIndexOfstatus);
        final String _tmpMessage = _cursor.isNull(_cursorIndexOfmessage) ? null : _cursor.getString(_cursorIndexOfmessage);
        final java.util.List<Attributes> _tmpResponse = __typeConverters2.toCardCategoryList(_cursor.isNull(_cursorIndexOfresponse) ? null : _cursor.getString(_cursorIndexOfresponse));
        _item = new CachedCardCategories(_tmpCacheId, _tmpTimeStamp, _tmpStatus, _tmpMessage, _tmpResponse);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both steps run even when mapping a row throws, so the cursor is closed and the pooled
      // query goes back to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled DELETE, and the outer finally returns it even when the
    // transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // With no WHERE clause every cached row goes; on an empty table nothing is deleted and no
        // error is raised.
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
