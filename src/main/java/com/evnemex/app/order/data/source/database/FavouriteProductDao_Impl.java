/*
 * Room DAO over fav_product_item_table, which holds favourite menu responses. insert binds id,
 * timeStamp, status, message and the converter's text form of the response list. getFavourite maps
 * the first row back into a model, and countFavourites counts the rows. Writes run in a
 * transaction on the calling thread, and clearFavourites empties the table.
 */
package com.evnemex.app.order.data.source.database;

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
import app.cart.database.Converters;
import app.model2.FavouriteMenuModel;
import app.model2.FavouriteResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of FavouriteProductDao, in the shape room-compiler generates.
 */
public final class FavouriteProductDao_Impl implements FavouriteProductDao {
  /**
   * The database that runs the queries and owns the transactions around insert and
   * clearFavourites.
   */
  private final RoomDatabase __db;

  /**
   * Converts the favourite list to the text in the response column and back; one instance serves
   * both the insert and the read, so their formats match.
   */
  private final Converters __converters = new Converters();
  private final EntityInsertionAdapter<FavouriteMenuModel> __insertionAdapterOfFavouriteMenuModel;
  /**
   * The DELETE statement, compiled once and shared across clearFavourites calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearFavourites;

  public FavouriteProductDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavouriteMenuModel = new EntityInsertionAdapter<FavouriteMenuModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT fails the insert on a constraint conflict instead of replacing the stored row.
        return "INSERT OR ABORT INTO `fav_product_item_table` (`id`,`timeStamp`,`status`,`message`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FavouriteMenuModel entity) {
        // id is primitive and bound as is; placeholders 2 to 5 bind NULL when their value is null.
        statement.bindLong(1, entity.getId());
        if (entity.getTimeStamp() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getTimeStamp()); }
        if (entity.getStatus() == null) { statement.bindNull(3); } else { statement.bindLong(3, entity.getStatus()); }
        if (entity.getMessage() == null) { statement.bindNull(4); } else { statement.bindString(4, entity.getMessage()); }
        // A null converter result becomes SQL NULL in the response column.
        final String _tmpresponse = __converters.fromFavouriteList(entity.getResponse());
        if (_tmpresponse == null) { statement.bindNull(5); } else { statement.bindString(5, _tmpresponse); }
      }
    };
    this.__preparedStmtOfClearFavourites = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from fav_product_item_table";
        return _query;
      }
    };
  }

  @Override
  public FavouriteMenuModel getFavourite() {
    // Selects every row, but only the first one is mapped below; with no ORDER BY, the query does
    // not fix which row that is.
    final String _sql = "select * from fav_product_item_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOftimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfmessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfresponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final FavouriteMenuModel _result;
      // An empty table gives a null result, so callers must check for null.
      if (_cursor.moveToFirst()) {
        final int _tmpId = _cursor.getInt(_cursorIndexOfid);
        final String _tmpTimeStamp = _cursor.isNull(_cursorIndexOftimeStamp) ? null : _cursor.getString(_cursorIndexOftimeStamp);
        final Integer _tmpStatus = _cursor.isNull(_cursorIndexOfstatus) ? null : _cursor.getInt(_cursorIndexOfstatus);
        final String _tmpMessage = _cursor.isNull(_cursorIndexOfmessage) ? null : _cursor.getString(_cursorIndexOfmessage);
        // A NULL column reaches the converter as null rather than as text.
        final java.util.ArrayList<FavouriteResponse> _tmpResponse = __converters.toFavouriteList(_cursor.isNull(_cursorIndexOfresponse) ? null : _cursor.getString(_cursorIndexOfresponse));
        _result = new FavouriteMenuModel(_tmpId, _tmpTimeStamp, _tmpStatus, _tmpMessage, _tmpResponse);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query is released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countFavourites() {
    // count(*) always returns one row, so the 0 fallback below only applies if no row comes back.
    final String _sql = "select count(*) from fav_product_item_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is the count, for example 0 right after clearFavourites.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final FavouriteMenuModel any) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception here skips setTransactionSuccessful, so endTransaction rolls the insert back.
      __insertionAdapterOfFavouriteMenuModel.insert(any);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearFavourites() {
    __db.assertNotSuspendingTransaction();
    // The outer finally returns the shared statement even if the delete or its transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFavourites.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every row, leaving getFavourite null and countFavourites 0.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearFavourites.release(_stmt);
    }
  }
}
