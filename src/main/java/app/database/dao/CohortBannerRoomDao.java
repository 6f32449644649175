/*
 * Room data access for the cohort_banner table, mapping CohortBannerResponseModel rows to and from
 * SQLite. The constructor builds three statements on the shared RoomDatabase: an insert-or-replace
 * adapter, an update adapter and a shared DELETE. insert and clear run these inside a transaction,
 * while getBanner reads the table with a pooled query. The nested response object is stored as
 * text, converted through one TypeConverters2 instance in both directions.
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
import app.model.CohortBannerResponse;
import app.model.CohortBannerResponseModel;

import com.evnemex.app.home.data.Dao.CohortBannerDao;

import java.util.Collections;
import java.util.List;

public final class CohortBannerRoomDao implements CohortBannerDao {
  private final RoomDatabase __db;

  /**
   * Binds and runs the INSERT OR REPLACE below, so a row that conflicts on a key is replaced
   * instead of failing.
   */
  private final EntityInsertionAdapter<CohortBannerResponseModel> __insertionAdapterOfCohortBannerResponseModel;

  private final TypeConverters2 __cohortBannerResponseConverter = new TypeConverters2();

  private final EntityDeletionOrUpdateAdapter<CohortBannerResponseModel> __updateAdapterOfCohortBannerResponseModel;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public CohortBannerRoomDao(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCohortBannerResponseModel = new EntityInsertionAdapter<CohortBannerResponseModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity whose id is 0 does not reach SQLite
        // as the value 0.
        return "INSERT OR REPLACE INTO `cohort_banner` (`id`,`timeStamp`,`status`,`message`,`response`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      // Parameter positions follow the column list in the query: id, timeStamp, status, message,
      // response. Each nullable getter binds NULL when it returns null.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CohortBannerResponseModel entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTimeStamp() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTimeStamp());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getStatus());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMessage());
        }
        // The response object is serialised to a string by the converter; if that yields null, the
        // column is stored as NULL.
        final String _tmp = __cohortBannerResponseConverter.fromCohortBannerResponse(entity.getResponse());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
      }
    };
    this.__updateAdapterOfCohortBannerResponseModel = new EntityDeletionOrUpdateAdapter<CohortBannerResponseModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT fails the statement on a constraint conflict. The sixth parameter
        // repeats the id to pick the row in the WHERE clause.
        return "UPDATE OR ABORT `cohort_banner` SET `id` = ?,`timeStamp` = ?,`status` = ?,`message` = ?,`response` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CohortBannerResponseModel entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTimeStamp() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTimeStamp());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getStatus());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMessage());
        }
        final String _tmp = __cohortBannerResponseConverter.fromCohortBannerResponse(entity.getResponse());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        statement.bindLong(6, entity.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM cohort_banner";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CohortBannerResponseModel vo) {
    // Room rejects the call when it is made inside a suspending transaction, before any blocking
    // work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCohortBannerResponseModel.insert(vo);
      // Marked successful only after insert returns. If insert throws, endTransaction in the
      // finally block rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The DELETE statement is borrowed from the shared statement and handed back in the outer
    // finally, even if the transaction fails.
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
  public CohortBannerResponseModel getBanner() {
    // Selects every row but reads only the first, so the method returns a single banner or null.
    final String _sql = "SELECT * FROM cohort_banner";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so reading does not depend on column order; a missing column
      // throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final CohortBannerResponseModel _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        // id is read without a NULL check, while the other columns map a stored NULL to null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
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
        final CohortBannerResponse _tmpResponse;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfResponse);
        }
        // The converter is called even when the stored text is NULL, so what a NULL response
        // becomes depends on it.
        _tmpResponse = __cohortBannerResponseConverter.toCohortBannerResponse(_tmp);
        _result = new CohortBannerResponseModel(_tmpId,_tmpTimeStamp,_tmpStatus,_tmpMessage,_tmpResponse);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally gives them back even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredTypes() {
    // Returns an empty list, so this DAO declares no additional required classes.
    return Collections.emptyList();
  }
}
