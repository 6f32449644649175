/*
 * Room data access for the news table, storing NewsResponse2 entities and listing them all. The
 * constructor prepares an insert-or-replace adapter, an update adapter and a shared DELETE on the
 * given RoomDatabase. insert and clear run inside transactions, and getNews turns every row into
 * an entity. Unlike the other two tables, the id here is a nullable Integer bound as given, and
 * status is a primitive int. The nested NewsResponse is kept as text via TypeConverters2.
 */
package app.database.dao;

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
import app.model.NewsResponse;
import app.model.NewsResponse2;

import com.evnemex.app.home.data.Dao.NewsDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NewsRoomDao implements NewsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NewsResponse2> __insertionAdapterOfNewsResponse2;

  private final TypeConverters2 __newsResponseConverter = new TypeConverters2();

  private final EntityDeletionOrUpdateAdapter<NewsResponse2> __updateAdapterOfNewsResponse2;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public NewsRoomDao(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsResponse2 = new EntityInsertionAdapter<NewsResponse2>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There is no nullif here: the id goes in as given, and a null id is bound as SQL NULL.
        return "INSERT OR REPLACE INTO `news` (`id`,`timeStamp`,`status`,`message`,`response`) VALUES (?,?,?,?,?)";
      }

      // Parameters follow the column list: id, timeStamp, status, message, response.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NewsResponse2 entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getTimeStamp() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTimeStamp());
        }
        // status is a primitive int, so it is bound without a null check.
        statement.bindLong(3, entity.getStatus());
        if (entity.getMessage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMessage());
        }
        // NewsResponse is serialised to a string; a null from the converter stores NULL.
        final String _tmp = __newsResponseConverter.fromNewsResponse(entity.getResponse());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
      }
    };
    this.__updateAdapterOfNewsResponse2 = new EntityDeletionOrUpdateAdapter<NewsResponse2>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Parameter 6 repeats the id for the WHERE clause, and OR ABORT fails the statement on a
        // constraint conflict.
        return "UPDATE OR ABORT `news` SET `id` = ?,`timeStamp` = ?,`status` = ?,`message` = ?,`response` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NewsResponse2 entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getTimeStamp() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTimeStamp());
        }
        statement.bindLong(3, entity.getStatus());
        if (entity.getMessage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMessage());
        }
        final String _tmp = __newsResponseConverter.fromNewsResponse(entity.getResponse());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        // A null id binds NULL into WHERE id = ?, which in SQL matches no row.
        if (entity.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM news";
        return _query;
      }
    };
  }

  @Override
  public void insert(final NewsResponse2 vo) {
    // Refuses to run inside a suspending Room transaction, since the insert below blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewsResponse2.insert(vo);
      // Reached only when insert did not throw; otherwise endTransaction discards the insert.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE is borrowed here and released in the outer finally, even if the
    // transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<NewsResponse2> getNews() {
    // Reads every row. Unlike getBanner and getVideo, this returns a list, which is empty rather
    // than null when the table has no rows.
    final String _sql = "SELECT * FROM news";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      // Sized up front from the row count, so adding the rows does not grow the list.
      final List<NewsResponse2> _result = new ArrayList<NewsResponse2>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NewsResponse2 _item;
        final Integer _tmpId;
        // id may be NULL in this table and then maps to a null Integer.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        final int _tmpStatus;
        // status is read as a plain int, with no NULL check.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final NewsResponse _tmpResponse;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfResponse);
        }
        // The converter also receives null text when the response column is NULL.
        _tmpResponse = __newsResponseConverter.toNewsResponse(_tmp);
        _item = new NewsResponse2(_tmpId,_tmpTimeStamp,_tmpStatus,_tmpMessage,_tmpResponse);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen in finally, even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredTypes() {
    // Returns an empty list, so this DAO declares no extra required classes.
    return Collections.emptyList();
  }
}
