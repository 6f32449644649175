/*
 * Room data access for the dashboard_video table, reading and writing DashboardVideoResponse
 * entities. The constructor prepares an insert-or-replace adapter, an update adapter and a
 * reusable DELETE against the given RoomDatabase. insert and clear wrap their statement in a
 * transaction, and getVideo maps the table's first row back to an entity. The nested VideoResponse
 * travels as text through the one TypeConverters2 instance held here.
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
import app.model.VideoResponse;
import app.model.DashboardVideoResponse;

import com.evnemex.app.home.data.Dao.DashboardVideoDao;

import java.util.Collections;
import java.util.List;

public final class DashboardVideoRoomDao implements DashboardVideoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DashboardVideoResponse> __insertionAdapterOfDashboardVideoResponse;

  private final TypeConverters2 __videoResponseConverter = new TypeConverters2();

  private final EntityDeletionOrUpdateAdapter<DashboardVideoResponse> __updateAdapterOfDashboardVideoResponse;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public DashboardVideoRoomDao(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDashboardVideoResponse = new EntityInsertionAdapter<DashboardVideoResponse>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL before it is stored, so 0 never reaches the id column
        // as a value.
        return "INSERT OR REPLACE INTO `dashboard_video` (`id`,`message`,`response`,`status`,`timeStamp`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      // Binding order matches the column list: id, message, response, status, timeStamp. A null
      // message, status or timeStamp binds SQL NULL.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DashboardVideoResponse entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getMessage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMessage());
        }
        // VideoResponse is turned into a string before binding; a null string leaves the response
        // column NULL.
        final String _tmp = __videoResponseConverter.fromVideoResponse(entity.getResponse());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getStatus());
        }
        if (entity.getTimeStamp() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTimeStamp());
        }
      }
    };
    this.__updateAdapterOfDashboardVideoResponse = new EntityDeletionOrUpdateAdapter<DashboardVideoResponse>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement. Parameter 6 is the id again,
        // matching the row to change.
        return "UPDATE OR ABORT `dashboard_video` SET `id` = ?,`message` = ?,`response` = ?,`status` = ?,`timeStamp` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DashboardVideoResponse entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getMessage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMessage());
        }
        final String _tmp = __videoResponseConverter.fromVideoResponse(entity.getResponse());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getStatus());
        }
        if (entity.getTimeStamp() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTimeStamp());
        }
        statement.bindLong(6, entity.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM dashboard_video";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DashboardVideoResponse vo) {
    // Guards against use inside a suspending Room transaction before the blocking insert starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs in its own transaction. If insert throws, setTransactionSuccessful is never reached
      // and endTransaction rolls back.
      __insertionAdapterOfDashboardVideoResponse.insert(vo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquire and release are paired by the outer finally, so the shared statement is handed back
    // even when the delete throws.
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
  public DashboardVideoResponse getVideo() {
    // All rows are selected, yet only the first is mapped; an empty table yields null.
    final String _sql = "SELECT * FROM dashboard_video";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is resolved by column name and throws if the column is absent.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final DashboardVideoResponse _result;
      if (_cursor.moveToFirst()) {
        final int _tmpRecordId;
        // The id column is read as a plain int with no NULL check.
        _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final VideoResponse _tmpResponse;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfResponse);
        }
        // Called for NULL text as well, so a null response depends on the converter's handling.
        _tmpResponse = __videoResponseConverter.toVideoResponse(_tmp);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        // Values are passed in the order id, message, response, status, timeStamp.
        _result = new DashboardVideoResponse(_tmpRecordId,_tmpMessage,_tmpResponse,_tmpStatus,_tmpTimeStamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and pooled query are released in finally, whatever the mapping does.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredTypes() {
    // The empty list means no further classes are declared as required by this DAO.
    return Collections.emptyList();
  }
}
