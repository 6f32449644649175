/*
 * Persists three cached store responses through Room in the SQLite tables stores, favorites and
 * store_times, each with an insert, a delete-all and a read-all. The constructor builds one
 * insertion adapter and one shared delete statement per table. Every write wraps its statement in
 * a transaction, and every read walks a cursor into a new list. The response column holds the
 * object as text, written and read back through one shared TypeConverters2 instance.
 */
package com.evnemex.app.store.data.source;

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
import java.util.ArrayList;
import java.util.List;
import store.FavouriteStoreResponse;
import store.GetFavouriteStoreResponseModel;
import store.GetStoreResponse;
import store.GetStoreResponseModel;
import store.Response;

/**
 * Room implementation of StoreDao, in the shape room-compiler generates.
 */
public final class StoreDao_Impl implements StoreDao {
  /**
   * All statements and transactions below run against this database.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance serves the bind and read code of all three tables, for the response
   * column in both directions.
   */
  private final TypeConverters2 __typeConverters2 = new TypeConverters2();
  /**
   * Inserts GetFavouriteStoreResponseModel rows into the stores table.
   */
  private final EntityInsertionAdapter<GetFavouriteStoreResponseModel> __insertionAdapterOfGetFavouriteStoreResponseModel;
  /**
   * Compiled once and reused by deleteAllStores between acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStores;
  /**
   * Inserts GetStoreResponseModel rows into the favorites table.
   */
  private final EntityInsertionAdapter<GetStoreResponseModel> __insertionAdapterOfGetStoreResponseModel;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFavorites;
  /**
   * Inserts FavouriteStoreResponse rows into the store_times table.
   */
  private final EntityInsertionAdapter<FavouriteStoreResponse> __insertionAdapterOfFavouriteStoreResponse;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStoreTimes;

  public StoreDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGetFavouriteStoreResponseModel = new EntityInsertionAdapter<GetFavouriteStoreResponseModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT: a constraint clash, such as a repeated key, makes the insert throw, and the
        // caller's transaction then rolls back.
        return "INSERT OR ABORT INTO `stores` (`id`,`timestamp`,`status`,`message`,`response`) VALUES (?,?,?,?,?)";
      }

      // Binds the five placeholders by 1-based position in the column order above; a nullable
      // field that is null becomes SQL NULL instead of going to bindLong or bindString. For id 5,
      // timestamp null, status 1 and message "ok", the statement gets 5, NULL, 1, "ok" and then
      // the converted response.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final GetFavouriteStoreResponseModel entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTimestamp() == null) { statement.bindNull(2); } else { statement.bindLong(2, entity.getTimestamp()); }
        if (entity.getStatus() == null) { statement.bindNull(3); } else { statement.bindLong(3, entity.getStatus()); }
        if (entity.getMessage() == null) { statement.bindNull(4); } else { statement.bindString(4, entity.getMessage()); }
        // The response object is turned into text first; if the converter returns null, the column
        // is stored as NULL.
        final String _tmpresponse = __typeConverters2.fromResponse(entity.getResponse());
        if (_tmpresponse == null) { statement.bindNull(5); } else { statement.bindString(5, _tmpresponse); }
      }
    };
    // A single DELETE with no WHERE clause, so every row of stores is removed.
    this.__preparedStmtOfDeleteAllStores = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM stores";
        return _query;
      }
    };
    this.__insertionAdapterOfGetStoreResponseModel = new EntityInsertionAdapter<GetStoreResponseModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same shape as the stores insert, but the second column is named timeStamp.
        return "INSERT OR ABORT INTO `favorites` (`id`,`timeStamp`,`status`,`message`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final GetStoreResponseModel entity) {
        statement.bindLong(1, entity.getId());
        // Here the timestamp is a String and is bound as text, unlike the integer timestamp of
        // stores and store_times.
        if (entity.getTimeStamp() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getTimeStamp()); }
        if (entity.getStatus() == null) { statement.bindNull(3); } else { statement.bindLong(3, entity.getStatus()); }
        if (entity.getMessage() == null) { statement.bindNull(4); } else { statement.bindString(4, entity.getMessage()); }
        final String _tmpresponse = __typeConverters2.fromResponse(entity.getResponse());
        if (_tmpresponse == null) { statement.bindNull(5); } else { statement.bindString(5, _tmpresponse); }
      }
    };
    this.__preparedStmtOfDeleteAllFavorites = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM favorites";
        return _query;
      }
    };
    this.__insertionAdapterOfFavouriteStoreResponse = new EntityInsertionAdapter<FavouriteStoreResponse>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `store_times` (`id`,`timestamp`,`status`,`message`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FavouriteStoreResponse entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTimestamp() == null) { statement.bindNull(2); } else { statement.bindLong(2, entity.getTimestamp()); }
        if (entity.getStatus() == null) { statement.bindNull(3); } else { statement.bindLong(3, entity.getStatus()); }
        if (entity.getMessage() == null) { statement.bindNull(4); } else { statement.bindString(4, entity.getMessage()); }
        // store_times keeps a list of GetStoreResponse in its response column, so it goes through
        // fromStoreList rather than fromResponse.
        final String _tmpresponse = __typeConverters2.fromStoreList(entity.getResponse());
        if (_tmpresponse == null) { statement.bindNull(5); } else { statement.bindString(5, _tmpresponse); }
      }
    };
    this.__preparedStmtOfDeleteAllStoreTimes = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM store_times";
        return _query;
      }
    };
  }

  /**
   * Runs the single insert in its own transaction. If the insert throws, setTransactionSuccessful
   * is skipped and endTransaction rolls the insert back. When called inside an outer transaction,
   * it joins that one.
   */
  @Override
  public void insertStore(final GetFavouriteStoreResponseModel store) {
    // Room's guard against making this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGetFavouriteStoreResponseModel.insert(store);
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally, so the transaction is closed on both success and failure.
      __db.endTransaction();
    }
  }

  /**
   * Acquires the shared statement before the transaction and releases it after, so the statement
   * is handed back even if the delete throws.
   */
  @Override
  public void deleteAllStores() {
    __db.assertNotSuspendingTransaction();
    // acquire reuses the compiled DELETE when no other call holds it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStores.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is returned here but not used; an empty table deletes nothing
        // and still succeeds.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllStores.release(_stmt);
    }
  }

  /**
   * Reads every row of stores, in no set order, into a new list; an empty table gives an empty
   * list, not null.
   */
  @Override
  public List<GetFavouriteStoreResponseModel> getAllStores() {
    final String _sql = "SELECT * FROM stores";
    // A pooled query object with zero bind arguments, returned to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false means the cursor is not copied into memory first; no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOftimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfmessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfresponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      // Sized to the row count so the list does not grow while it fills.
      final List<GetFavouriteStoreResponseModel> _result = new ArrayList<GetFavouriteStoreResponseModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GetFavouriteStoreResponseModel _item;
        final int _tmpId = _cursor.getInt(_cursorIndexOfid);
        // isNull is checked first because getInt on a NULL column gives 0, so a stored NULL comes
        // back as null rather than 0.
        final Integer _tmpTimestamp = _cursor.isNull(_cursorIndexOftimestamp) ? null : _cursor.getInt(_cursorIndexOftimestamp);
        final Integer _tmpStatus = _cursor.isNull(_cursorIndexOfstatus) ? null : _cursor.getInt(_cursorIndexOfstatus);
        final String _tmpMessage = _cursor.isNull(_cursorIndexOfmessage) ? null : _cursor.getString(_cursorIndexOfmessage);
        // The text, or null, goes back through toResponse to rebuild the object that fromResponse
        // stored.
        final Response _tmpResponse = __typeConverters2.toResponse(_cursor.isNull(_cursorIndexOfresponse) ? null : _cursor.getString(_cursorIndexOfresponse));
        _item = new GetFavouriteStoreResponseModel(_tmpId, _tmpTimestamp, _tmpStatus, _tmpMessage, _tmpResponse);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts into favorites with the same transaction handling as insertStore.
   */
  @Override
  public void insertFavorite(final GetStoreResponseModel favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGetStoreResponseModel.insert(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears favorites with the same statement and transaction handling as deleteAllStores.
   */
  @Override
  public void deleteAllFavorites() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFavorites.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllFavorites.release(_stmt);
    }
  }

  /**
   * Same pattern as getAllStores, for favorites, whose timeStamp column is read as a String.
   */
  @Override
  public List<GetStoreResponseModel> getAllFavorites() {
    final String _sql = "SELECT * FROM favorites";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The column is named timeStamp, matching the favorites insert, not the timestamp used by
      // the other two tables.
      final int _cursorIndexOftimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfmessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfresponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final List<GetStoreResponseModel> _result = new ArrayList<GetStoreResponseModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GetStoreResponseModel _item;
        final int _tmpId = _cursor.getInt(_cursorIndexOfid);
        final String _tmpTimeStamp = _cursor.isNull(_cursorIndexOftimeStamp) ? null : _cursor.getString(_cursorIndexOftimeStamp);
        final Integer _tmpStatus = _cursor.isNull(_cursorIndexOfstatus) ? null : _cursor.getInt(_cursorIndexOfstatus);
        final String _tmpMessage = _cursor.isNull(_cursorIndexOfmessage) ? null : _cursor.getString(_cursorIndexOfmessage);
        final Response _tmpResponse = __typeConverters2.toResponse(_cursor.isNull(_cursorIndexOfresponse) ? null : _cursor.getString(_cursorIndexOfresponse));
        _item = new GetStoreResponseModel(_tmpId, _tmpTimeStamp, _tmpStatus, _tmpMessage, _tmpResponse);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same single-insert transaction as insertStore, into store_times.
   */
  @Override
  public void insertStoreTimes(final FavouriteStoreResponse storeTimes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavouriteStoreResponse.insert(storeTimes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads store_times as getAllStores does, except that toStoreList rebuilds the response column
   * into a list.
   */
  @Override
  public List<FavouriteStoreResponse> getStoreTimes() {
    final String _sql = "SELECT * FROM store_times";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOftimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfmessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfresponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final List<FavouriteStoreResponse> _result = new ArrayList<FavouriteStoreResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavouriteStoreResponse _item;
        final int _tmpId = _cursor.getInt(_cursorIndexOfid);
        final Integer _tmpTimestamp = _cursor.isNull(_cursorIndexOftimestamp) ? null : _cursor.getInt(_cursorIndexOftimestamp);
        final Integer _tmpStatus = _cursor.isNull(_cursorIndexOfstatus) ? null : _cursor.getInt(_cursorIndexOfstatus);
        final String _tmpMessage = _cursor.isNull(_cursorIndexOfmessage) ? null : _cursor.getString(_cursorIndexOfmessage);
        final java.util.ArrayList<GetStoreResponse> _tmpResponse = __typeConverters2.toStoreList(_cursor.isNull(_cursorIndexOfresponse) ? null : _cursor.getString(_cursorIndexOfresponse));
        _item = new FavouriteStoreResponse(_tmpId, _tmpTimestamp, _tmpStatus, _tmpMessage, _tmpResponse);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same acquire, transaction and release order as deleteAllStores, for store_times.
   */
  @Override
  public void deleteAllStoreTimes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStoreTimes.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllStoreTimes.release(_stmt);
    }
  }
}
