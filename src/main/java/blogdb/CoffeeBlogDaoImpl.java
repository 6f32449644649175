/*
 * Stores blog responses in the coffee_blog table through Room and reads them back as
 * CoffeeBlogResponseModel objects. TypeConverters2 turns the response object into a string on the
 * way in and back into an object on the way out. The other columns map directly, with SQL NULL for
 * null fields. Statements are built once per instance: an insert-or-replace adapter, an update
 * adapter and a shared delete statement. Each public method first checks that it is not running
 * inside a suspending transaction. Writes run inside a transaction, and reads close the cursor and
 * release the query in a finally block.
 */
package blogdb;

import app.blog.CoffeeBlogResponse;
import app.blog.CoffeeBlogResponseModel;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.TypeConverters2;
import com.evnemex.app.blog.data.dao.BlogDao;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CoffeeBlogDaoImpl implements BlogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CoffeeBlogResponseModel> __insertionAdapterOfCoffeeBlogResponseModel;

  private final EntityDeletionOrUpdateAdapter<CoffeeBlogResponseModel> __updateAdapterOfCoffeeBlogResponseModel;

  private final SharedSQLiteStatement __preparedStmtOfClearBlogs;

  /**
   * One converter instance serves both directions for the response column.
   */
  private final TypeConverters2 __converter = new TypeConverters2();

  public CoffeeBlogDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoffeeBlogResponseModel = new EntityInsertionAdapter<CoffeeBlogResponseModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so a model with id 0 is not written with key 0.
        // OR REPLACE replaces any row the insert conflicts with instead of failing; for example, a
        // model with id 7 replaces an existing row 7.
        return "INSERT OR REPLACE INTO `coffee_blog` (`id`,`timeStamp`,`status`,`message`,`response`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CoffeeBlogResponseModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getTimeStamp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimeStamp());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStatus());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        // A null result from the converter is stored as NULL rather than as a string.
        final String _tmp = __converter.fromCoffeeBlogResponse(value.getResponse());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__updateAdapterOfCoffeeBlogResponseModel = new EntityDeletionOrUpdateAdapter<CoffeeBlogResponseModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement instead of replacing a row.
        return "UPDATE OR ABORT `coffee_blog` SET `id` = ?,`timeStamp` = ?,`status` = ?,`message` = ?,`response` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CoffeeBlogResponseModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getTimeStamp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimeStamp());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStatus());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        final String _tmp = __converter.fromCoffeeBlogResponse(value.getResponse());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // The WHERE placeholder gets the same id as the SET clause, so the row is found by the
        // model's own id and its id never changes.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfClearBlogs = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM coffee_blog";
        return _query;
      }
    };
  }

  @Override
  public void insertBlog(final CoffeeBlogResponseModel blog) {
    // This is Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, __db.setTransactionSuccessful() is skipped, but the finally block still runs __db.endTransaction().
      __insertionAdapterOfCoffeeBlogResponseModel.insert(blog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getBlogCount() {
    // count(response) skips rows whose response is NULL: with three rows, one of them NULL, the
    // result is 2.
    final String _sql = "SELECT count(response) FROM coffee_blog";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query returns one row; the 0 branch only covers a cursor that has none.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and _statement.release() runs even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearBlogs() {
    __db.assertNotSuspendingTransaction();
    // The DELETE statement comes from the shared holder rather than being compiled for each call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearBlogs.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row; the row count it returns is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The outer finally releases the shared statement even when __db.beginTransaction() or the delete throws.
      __preparedStmtOfClearBlogs.release(_stmt);
    }
  }

  @Override
  public List<CoffeeBlogResponseModel> getAllBlogs() {
    final String _sql = "SELECT * FROM coffee_blog";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so SELECT * works whatever the column order. A missing column
      // throws before any row is read.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      // Sized to the row count up front. An empty table gives an empty list, not null.
      final List<CoffeeBlogResponseModel> _result = new ArrayList<CoffeeBlogResponseModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CoffeeBlogResponseModel _item;
        final int _tmpRecordId;
        _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        // Status is read into an Integer so that a NULL column stays null instead of becoming 0.
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final CoffeeBlogResponse _tmpResponse;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfResponse);
        }
        // The converter is called even when the column is NULL, and it then receives null.
        _tmpResponse = __converter.toCoffeeBlogResponse(_tmp);
        // Arguments follow the constructor order: id, timestamp, status, message, response.
        _item = new CoffeeBlogResponseModel(_tmpRecordId,_tmpTimeStamp,_tmpStatus,_tmpMessage,_tmpResponse);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getDependencies() {
    // No dependency classes are declared, so the list is always empty.
    return Collections.emptyList();
  }
}
