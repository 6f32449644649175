/*
 * Stores and reads back five kinds of response record in a Room database: a product menu tagged
 * with a store and channel, a dashboard sequence, a cohort, reorder favourites and a coupon list,
 * each in its own table. Writes go through one EntityInsertionAdapter per table, which binds the
 * scalar columns and turns the nested response object into a single text column through a
 * converter. Reads do the reverse, parsing that text back with the matching converter. Every
 * insert and delete runs in its own transaction on the shared RoomDatabase, and pooled statements
 * and queries are handed back in finally blocks even when a call throws.
 */
package app.cart.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evnemex.app.order.data.source.database.OrderDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.CohortResponse;
import app.model.CohortResponseModel;
import app.model.SequenceModel;
import app.model.CouponsListResponse;
import app.model.SequenceResponse;
import app.model.CouponsListResponseModel;

import app.model2.FavouriteResponse;
import app.model2.ProductListModel;
import app.model2.ReorderFavResponse;
import app.model2.MainCategoryResponse;

import app.converters.TypeConverters2;

/**
 * Implements the OrderDao contract with Room's adapter and statement classes. All adapters and
 * shared statements are built once in the constructor and reused for the life of the object, so
 * one instance serves every call against its RoomDatabase.
 */
public final class RoomOrderDao implements OrderDao {

    /**
     * Database that every adapter, shared statement and query here runs against; it also owns the
     * transactions opened by the insert and delete methods.
     */
    private final RoomDatabase database;
    /**
     * Turns the nested response objects of the menu, dashboard sequence, cohort and
     * reorder-favourite tables into the text kept in their response column, and back again;
     * coupons use couponConverters instead.
     */
    private final Converters converters = new Converters();
    /**
     * Binds a ProductListModel to the seven placeholders of the product_table upsert; the order of
     * its bind calls must match the column list returned by its createQuery.
     */
    private final EntityInsertionAdapter<ProductListModel> productInsertionAdapter;
    private final EntityInsertionAdapter<SequenceModel> dashboardSequenceInsertionAdapter;
    private final EntityInsertionAdapter<CohortResponseModel> cohortInsertionAdapter;
    private final EntityInsertionAdapter<ReorderFavResponse> reorderFavouriteInsertionAdapter;

    /**
     * Converter for the coupon list only; insertCoupons writes and getCoupons reads through this
     * same object, so stored coupon text is always produced and parsed by one converter class.
     */
    private final TypeConverters2 couponConverters = new TypeConverters2();
    /**
     * Binds CouponsListResponseModel rows; unlike the other four tables, its columns are ordered
     * id, message, response, status, timeStamp, both in the insert and in the constructor call
     * made by getCoupons.
     */
    private final EntityInsertionAdapter<CouponsListResponseModel> couponInsertionAdapter;

    /**
     * Deletes product rows for one storeID and channel pair; its two placeholders are filled on
     * each call by deleteMenuByStore.
     */
    private final SharedSQLiteStatement deleteProductStatement;
    /**
     * Parameterless statements, each of which empties one whole table. A SharedSQLiteStatement
     * hands out its compiled statement through acquire and expects it back through release.
     */
    private final SharedSQLiteStatement deleteAllProductsStatement;
    private final SharedSQLiteStatement deleteAllDashboardSequencesStatement;
    private final SharedSQLiteStatement deleteAllCohortsStatement;
    private final SharedSQLiteStatement deleteAllReorderFavouritesStatement;
    private final SharedSQLiteStatement deleteAllCouponsStatement;


    /**
     * Returns an empty list, so no converter instances have to be supplied to this DAO from
     * outside; both converter fields are created by the class itself.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Builds all five insertion adapters and six shared delete statements up front. Nothing is
     * compiled against the database here; the SQL text from each createQuery is compiled only when
     * an adapter inserts or a statement is acquired.
     */
    public RoomOrderDao(@NonNull RoomDatabase database) {
        this.database = database;
        this.productInsertionAdapter = new EntityInsertionAdapter<ProductListModel>(database) {
            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull ProductListModel entity) {
                // The id is bound as a plain long and wrapped in nullif(?, 0) by the query: an id
                // of 0 is written as NULL, leaving the column's own default or rowid rule to
                // choose it, while an id of 5 is kept and, under OR REPLACE, overwrites any row
                // already holding 5.
                statement.bindLong(1, entity.getId());
                // Each nullable field follows this pattern: a null getter result binds SQL NULL.
                // For the Integer fields the check is required, because passing a null Integer
                // straight to bindLong would throw a NullPointerException on unboxing.
                if (entity.getTimeStamp() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTimeStamp());
                }

                // storeID and channel are the columns getMenuByStore, countMenusByStore and
                // deleteMenuByStore filter on with "= ?", so a row stored with either one NULL is
                // never matched by those methods.
                if (entity.getStoreID() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getStoreID());
                }

                if (entity.getChannel() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getChannel());
                }

                if (entity.getStatus() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getStatus());
                }

                if (entity.getMessage() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getMessage());
                }

                // The whole category list is flattened into one text value; if the converter
                // returns null, the column is stored as NULL and getMenu later passes that null
                // back to toMainCategoryList.
                final String tmp = converters.fromMainCategoryList(entity.getResponse());
                if (tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, tmp);
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                // Placeholder 1 is the id, 2 to 6 are the scalar fields and 7 is the converted
                // response, in the same order as the binds above. OR REPLACE deletes any existing
                // row whose key collides with the new one before inserting it.
                return "INSERT OR REPLACE INTO `product_table` (`id`,`timeStamp`,`storeID`,`channel`,`status`,`message`,`response`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        // Same shape as the product adapter without storeID and channel: five placeholders, the id
        // first and the converted SequenceResponse last.
        this.dashboardSequenceInsertionAdapter = new EntityInsertionAdapter<SequenceModel>(database) {
            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull SequenceModel entity) {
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

                // The SequenceResponse is turned into text here and parsed back by
                // toSequenceResponse in getDashboardSequence; the two converter methods must agree
                // on that text format.
                final String tmp = converters.fromSequenceResponse(entity.getResponse());
                if (tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, tmp);
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `dashboard_sequence_table` (`id`,`timeStamp`,`status`,`message`,`response`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        // Binds cohort rows with the same five-column layout as the dashboard sequence table,
        // using the cohort pair of converter methods.
        this.cohortInsertionAdapter = new EntityInsertionAdapter<CohortResponseModel>(database) {
            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull CohortResponseModel entity) {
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

                // fromCohortResponse here and toCohortResponse in getCohort form one round trip
                // through the response column.
                final String tmp = converters.fromCohortResponse(entity.getResponse());
                if (tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, tmp);
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `cohort_table` (`id`,`timeStamp`,`status`,`message`,`response`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        // Reorder favourites use the same five-column layout; the response is a list of
        // FavouriteResponse items stored as one text value.
        this.reorderFavouriteInsertionAdapter = new EntityInsertionAdapter<ReorderFavResponse>(database) {
            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull ReorderFavResponse entity) {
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

                // A null result from the converter leaves the response column NULL, and such a row
                // is then left out of countReorderFavourites, which counts only non-null
                // responses.
                final String tmp = converters.fromFavouriteList(entity.getResponse());
                if (tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, tmp);
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `reorder_favourite_table` (`id`,`timeStamp`,`status`,`message`,`response`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        this.couponInsertionAdapter = new EntityInsertionAdapter<CouponsListResponseModel>(database) {
            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull CouponsListResponseModel entity) {
                // Bind indexes follow this table's own column order, so message is placeholder 2
                // and timeStamp placeholder 5, whereas the other tables bind timeStamp at 2;
                // changing the query or this method alone would put values into the wrong columns.
                statement.bindLong(1, entity.getId());
                if (entity.getMessage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getMessage());
                }

                // The coupon list goes through couponConverters, paired with toCouponList in
                // getCoupons.
                final String tmp = couponConverters.fromCouponList(entity.getResponse());
                if (tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, tmp);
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

            @Override
            @NonNull
            protected String createQuery() {
                // The SQL is split over two literals; joined, they form a single five-placeholder
                // upsert with nullif applied to the id, as in the other tables.
                return "INSERT OR REPLACE INTO `coupons_table` (`id`,`message`,`response`,`status`,`timeStamp`) " +
                        "VALUES (nullif(?, 0),?,?,?,?)";
            }

        };
        this.deleteProductStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // SQLite matches table names without regard to case, so Product_Table here is the
                // same product_table that the adapter writes to.
                return "DELETE FROM Product_Table WHERE storeID =? AND channel =?";
            }
        };
        // Empties the product table for every store and channel; used only by deleteAllMenus.
        this.deleteAllProductsStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM Product_Table";
            }
        };
        // This and the next three statements each empty one table and are used by exactly one
        // clear or deleteAll method below.
        this.deleteAllDashboardSequencesStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM dashboard_sequence_table";
            }
        };
        this.deleteAllCohortsStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM cohort_table";
            }
        };
        this.deleteAllReorderFavouritesStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM reorder_favourite_table";
            }
        };
        this.deleteAllCouponsStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM coupons_table";
            }
        };
    }

    /**
     * Upserts one product menu row in its own transaction; the adapter compiles its statement on
     * first use and reuses it on later calls.
     */
    @Override
    public void insertMenu(ProductListModel product) {
        // Room's guard that throws when this blocking call is made from within a suspending
        // transaction; it runs before the transaction opens, so nothing has to be rolled back when
        // it fails.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.productInsertionAdapter.insert(product);
            // Reached only if insert returns normally; an exception skips this mark, and
            // endTransaction in the finally block then rolls the insert back instead of committing
            // it.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same transaction pattern as insertMenu, applied to the reorder favourites table.
     */
    @Override
    public void insertReorderFavourites(ReorderFavResponse reorderFav) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.reorderFavouriteInsertionAdapter.insert(reorderFav);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same transaction pattern as insertMenu, applied to the cohort table.
     */
    @Override
    public void insertCohort(CohortResponseModel cohort) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.cohortInsertionAdapter.insert(cohort);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same transaction pattern as insertMenu, applied to the dashboard sequence table.
     */
    @Override
    public void insertDashboardSequence(SequenceModel dashboardSequence) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.dashboardSequenceInsertionAdapter.insert(dashboardSequence);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns how many reorder favourite rows have a non-null response.
     */
    @Override
    public int countReorderFavourites() {
        // count(response) skips NULLs, so a table of three rows, one of them with a NULL response,
        // yields 2; count(*) would give 3.
        final String _sql = "SELECT count(response) FROM reorder_favourite_table";
        // Borrows a pooled query object sized for zero arguments; it is given back by release in
        // the finally block, after the cursor has been closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // Runs the query on the calling thread, without copying the cursor into memory and with no
        // cancellation signal.
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            // A count query without GROUP BY returns exactly one row, so the else branch only
            // covers a cursor with no rows and yields 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when reading the value throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Upserts the coupon list row in its own transaction, in the same way as the other insert
     * methods.
     */
    @Override
    public void insertCoupons(CouponsListResponseModel couponsListResponseModel) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.couponInsertionAdapter.insert(couponsListResponseModel);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Reads the coupon table and builds a model from its first row only; with no rows it returns
     * null rather than an empty model, so callers must handle null.
     */
    @Override
    public CouponsListResponseModel getCoupons() {
        final String _sql = "SELECT * FROM coupons_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are looked up by name rather than by position, so SELECT * still maps
            // correctly if the table's column order changes; a missing column throws
            // IllegalArgumentException.
            final int _columnIndexId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _columnIndexMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _columnIndexResponse = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "response");
            final int _columnIndexStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _columnIndexTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            CouponsListResponseModel _result = null;

            // Only the first row is read; if several coupon rows exist, which one comes first is
            // up to SQLite, since the query has no ORDER BY.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                // The id is read as a primitive int, while the nullable columns below each get an
                // isNull check first.
                _tmpId = _cursor.getInt(_columnIndexId);
                final String _tmpMessage;
                if (!_cursor.isNull(_columnIndexMessage)) {
                    _tmpMessage = _cursor.getString(_columnIndexMessage);
                } else {
                    _tmpMessage = null;
                }
                // A NULL response column reaches toCouponList as null; the list returned in that
                // case is decided by the converter.
                final String _tmpResponseStr = _cursor.isNull(_columnIndexResponse) ? null : _cursor.getString(_columnIndexResponse);
                final List<CouponsListResponse> _tmpResponse = couponConverters.toCouponList(_tmpResponseStr);
                final Integer _tmpStatus;
                if (_cursor.isNull(_columnIndexStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_columnIndexStatus);
                }
                final String _tmpTimeStamp;
                if (!_cursor.isNull(_columnIndexTimeStamp)) {
                    _tmpTimeStamp = _cursor.getString(_columnIndexTimeStamp);
                } else {
                    _tmpTimeStamp = null;
                }
                // Arguments follow the coupon table's order (id, message, response, status,
                // timeStamp), matching the adapter's bind order.
                _result = new CouponsListResponseModel(_tmpId, _tmpMessage, _tmpResponse, _tmpStatus, _tmpTimeStamp);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts product rows for one store and channel that carry a non-null response.
     */
    @Override
    public int countMenusByStore(int storeId, String channel) {
        final String _sql = "SELECT count(response) FROM product_table WHERE storeID =? AND channel=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, storeId);
        // For storeId 12 and channel "a", the two placeholders receive those values in order. A
        // null channel binds SQL NULL, and channel = NULL is never true in SQL, so the count is 0
        // for any null channel.
        if (channel == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, channel);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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

    /**
     * Returns the first dashboard sequence row, or null when the table is empty.
     */
    @Override
    public SequenceModel getDashboardSequence() {
        final String _sql = "SELECT * FROM dashboard_sequence_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            final int _columnIndexId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _columnIndexTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _columnIndexStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _columnIndexMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _columnIndexResponse = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "response");
            SequenceModel _result = null;

            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_columnIndexId);
                final String _tmpTimeStamp;
                if (_cursor.isNull(_columnIndexTimeStamp)) {
                    _tmpTimeStamp = null;
                } else {
                    _tmpTimeStamp = _cursor.getString(_columnIndexTimeStamp);
                }
                final Integer _tmpStatus;
                if (_cursor.isNull(_columnIndexStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_columnIndexStatus);
                }
                final String _tmpMessage;
                if (_cursor.isNull(_columnIndexMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_columnIndexMessage);
                }
                final String _tmpResponseStr = _cursor.isNull(_columnIndexResponse) ? null : _cursor.getString(_columnIndexResponse);
                // The stored text is parsed back into a SequenceResponse; a NULL column reaches
                // the converter as null.
                final SequenceResponse _tmpResponse = converters.toSequenceResponse(_tmpResponseStr);
                _result = new SequenceModel(_tmpId, _tmpTimeStamp, _tmpStatus, _tmpMessage, _tmpResponse);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts cohort rows with a non-null response, applying the same count(response) rule as
     * countReorderFavourites.
     */
    @Override
    public int countCohorts() {
        final String _sql = "SELECT count(response) FROM cohort_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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

    /**
     * Reads the first row of the whole product table with no store or channel filter; when menus
     * for several stores are saved, the row returned is whichever one SQLite yields first.
     */
    @Override
    public ProductListModel getMenu() {
        final String _sql = "SELECT * FROM product_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            final int _columnIndexId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _columnIndexTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _columnIndexStoreID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "storeID");
            final int _columnIndexChannel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final int _columnIndexStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _columnIndexMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _columnIndexResponse = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "response");
            ProductListModel _result = null;

            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_columnIndexId);
                final String _tmpTimeStamp;
                if (_cursor.isNull(_columnIndexTimeStamp)) {
                    _tmpTimeStamp = null;
                } else {
                    _tmpTimeStamp = _cursor.getString(_columnIndexTimeStamp);
                }
                // storeID and status are read into Integer after an isNull check, so a NULL column
                // comes back as null instead of a number from getInt.
                final Integer _tmpStoreID;
                if (_cursor.isNull(_columnIndexStoreID)) {
                    _tmpStoreID = null;
                } else {
                    _tmpStoreID = _cursor.getInt(_columnIndexStoreID);
                }
                final String _tmpChannel;
                if (_cursor.isNull(_columnIndexChannel)) {
                    _tmpChannel = null;
                } else {
                    _tmpChannel = _cursor.getString(_columnIndexChannel);
                }
                final Integer _tmpStatus;
                if (_cursor.isNull(_columnIndexStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_columnIndexStatus);
                }
                final String _tmpMessage;
                if (_cursor.isNull(_columnIndexMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_columnIndexMessage);
                }

                final String _tmpResponseStr = _cursor.isNull(_columnIndexResponse) ? null : _cursor.getString(_columnIndexResponse);
                // toMainCategoryList parses the same text that fromMainCategoryList wrote in the
                // product adapter.
                final ArrayList<MainCategoryResponse> _tmpResponse = converters.toMainCategoryList(_tmpResponseStr);
                // Argument order (id, timeStamp, storeID, channel, status, message, response)
                // matches the product table's column order used by the adapter.
                _result = new ProductListModel(_tmpId, _tmpTimeStamp, _tmpStoreID, _tmpChannel, _tmpStatus, _tmpMessage, _tmpResponse);
            }


            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first reorder favourites row, or null; the favourites list is rebuilt from its
     * stored text by toFavouriteList.
     */
    @Override
    public ReorderFavResponse getReorderFavourites() {
        final String _sql = "SELECT * FROM reorder_favourite_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            final int _columnIndexId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _columnIndexTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _columnIndexStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _columnIndexMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _columnIndexResponse = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "response");
            ReorderFavResponse _result = null;

            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_columnIndexId);
                final String _tmpTimeStamp;
                if (_cursor.isNull(_columnIndexTimeStamp)) {
                    _tmpTimeStamp = null;
                } else {
                    _tmpTimeStamp = _cursor.getString(_columnIndexTimeStamp);
                }
                final Integer _tmpStatus;
                if (_cursor.isNull(_columnIndexStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_columnIndexStatus);
                }
                final String _tmpMessage;
                if (_cursor.isNull(_columnIndexMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_columnIndexMessage);
                }
                final String _tmpResponseStr = _cursor.isNull(_columnIndexResponse) ? null : _cursor.getString(_columnIndexResponse);
                final ArrayList<FavouriteResponse> _tmpResponse = converters.toFavouriteList(_tmpResponseStr);
                _result = new ReorderFavResponse(_tmpId, _tmpTimeStamp, _tmpStatus, _tmpMessage, _tmpResponse);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts dashboard sequence rows whose response is not NULL; an empty table gives 0.
     */
    @Override
    public int countDashboardSequences() {
        final String _sql = "SELECT count(response) FROM dashboard_sequence_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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

    /**
     * Same mapping as getMenu, but limited to one storeId and channel; returns null when no row
     * matches, and with a null channel no row can match.
     */
    @Override
    public ProductListModel getMenuByStore(int storeId, String channel) {
        final String _sql = "SELECT * FROM product_table WHERE storeID =? AND channel=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // storeId is bound to placeholder 1 and channel to placeholder 2, the order in which they
        // appear in the WHERE clause.
        _statement.bindLong(1, storeId);
        if (channel == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, channel);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            final int _columnIndexId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _columnIndexTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _columnIndexStoreID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "storeID");
            final int _columnIndexChannel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final int _columnIndexStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _columnIndexMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _columnIndexResponse = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "response");
            ProductListModel _result = null;

            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_columnIndexId);
                final String _tmpTimeStamp;
                if (_cursor.isNull(_columnIndexTimeStamp)) {
                    _tmpTimeStamp = null;
                } else {
                    _tmpTimeStamp = _cursor.getString(_columnIndexTimeStamp);
                }
                final Integer _tmpStoreID;
                if (_cursor.isNull(_columnIndexStoreID)) {
                    _tmpStoreID = null;
                } else {
                    _tmpStoreID = _cursor.getInt(_columnIndexStoreID);
                }
                final String _tmpChannel;
                if (_cursor.isNull(_columnIndexChannel)) {
                    _tmpChannel = null;
                } else {
                    _tmpChannel = _cursor.getString(_columnIndexChannel);
                }
                final Integer _tmpStatus;
                if (_cursor.isNull(_columnIndexStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_columnIndexStatus);
                }
                final String _tmpMessage;
                if (_cursor.isNull(_columnIndexMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_columnIndexMessage);
                }
                final String _tmpResponseStr = _cursor.isNull(_columnIndexResponse) ? null : _cursor.getString(_columnIndexResponse);
                final ArrayList<MainCategoryResponse> _tmpResponse = converters.toMainCategoryList(_tmpResponseStr);
                _result = new ProductListModel(_tmpId, _tmpTimeStamp, _tmpStoreID, _tmpChannel, _tmpStatus, _tmpMessage, _tmpResponse);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts coupon rows whose response is not NULL; an empty table gives 0.
     */
    @Override
    public int getCouponsCount() {
        final String _sql = "SELECT count(response) FROM coupons_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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

    /**
     * Returns the first cohort row, or null; the CohortResponse is parsed back from text by
     * toCohortResponse.
     */
    @Override
    public CohortResponseModel getCohort() {
        final String _sql = "SELECT * FROM cohort_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            final int _columnIndexId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _columnIndexTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _columnIndexStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _columnIndexMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _columnIndexResponse = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "response");
            CohortResponseModel _result = null;
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_columnIndexId);
                final String _tmpTimeStamp;
                if (_cursor.isNull(_columnIndexTimeStamp)) {
                    _tmpTimeStamp = null;
                } else {
                    _tmpTimeStamp = _cursor.getString(_columnIndexTimeStamp);
                }
                final Integer _tmpStatus;
                if (_cursor.isNull(_columnIndexStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_columnIndexStatus);
                }
                final String _tmpMessage;
                if (_cursor.isNull(_columnIndexMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_columnIndexMessage);
                }
                final String _tmpResponseStr = _cursor.isNull(_columnIndexResponse) ? null : _cursor.getString(_columnIndexResponse);
                final CohortResponse _tmpResponse = converters.toCohortResponse(_tmpResponseStr);
                _result = new CohortResponseModel(_tmpId, _tmpTimeStamp, _tmpStatus, _tmpMessage, _tmpResponse);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes every product row, for all stores and channels, in one transaction.
     */
    @Override
    public void deleteAllMenus() {
        this.database.assertNotSuspendingTransaction();
        // Takes the shared compiled statement before the transaction opens; the outer finally
        // gives it back even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteAllProductsStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                // executeUpdateDelete returns the number of deleted rows, which this method
                // discards.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Runs after the inner finally, so the statement goes back to its shared slot whether
            // the transaction committed or rolled back.
            this.deleteAllProductsStatement.release(_stmt);
        }
    }

    /**
     * Empties the coupon table with the same acquire, transaction and release sequence as
     * deleteAllMenus; afterwards getCoupons returns null and getCouponsCount returns 0.
     */
    @Override
    public void clearCoupons() {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteAllCouponsStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllCouponsStatement.release(_stmt);
        }
    }

    /**
     * Empties the dashboard sequence table; afterwards getDashboardSequence returns null and
     * countDashboardSequences returns 0.
     */
    @Override
    public void clearDashboardSequences() {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllDashboardSequencesStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllDashboardSequencesStatement.release(_stmt);
        }
    }

    /**
     * Empties the reorder favourites table; afterwards getReorderFavourites returns null.
     */
    @Override
    public void clearReorderFavourites() {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteAllReorderFavouritesStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllReorderFavouritesStatement.release(_stmt);
        }
    }

    /**
     * Empties the cohort table; afterwards getCohort returns null and countCohorts returns 0.
     */
    @Override
    public void deleteAllCohorts() {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteAllCohortsStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllCohortsStatement.release(_stmt);
        }
    }

    /**
     * Deletes the product rows for one store id and channel, leaving the menus of other stores and
     * channels in place.
     */
    @Override
    public void deleteMenuByStore(int id, String channel) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteProductStatement.acquire();
        // Both placeholders are rebound on every call before the statement runs, so no value from
        // an earlier call carries over through the shared statement.
        _stmt.bindLong(1, id);
        // A null channel binds NULL, and since channel = NULL matches nothing, such a call deletes
        // no rows.
        if (channel == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, channel);
        }

        // Binding happens outside the try, but the statement is already acquired there; the
        // release in the finally below covers only failures that occur from the transaction
        // onward.
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteProductStatement.release(_stmt);
        }
    }



}
