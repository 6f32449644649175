/*
 * Keeps cart line items in the SQLite table cart_product_item_table through Room and turns rows
 * back into CartProductItem objects. The constructor builds one insertion adapter, one update
 * adapter and nine shared statements over the given RoomDatabase. Each write method acquires one
 * of them, binds its arguments, runs it inside a transaction and releases it. Each read method
 * takes a pooled RoomSQLiteQuery, runs it with DBUtil.query, maps the cursor and closes both in
 * finally. Full-row reads decode the columns the same way: three flag columns become booleans and
 * two list columns pass through the shared Converters instance.
 */
package app.cart.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.CartProductItem;
import model.ProductItems;

import com.evnemex.app.order.data.source.database.CartProductItemDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Room DAO implementation for the cart_product_item_table.
 */
public final class CartProductItemDaoImpl implements CartProductItemDao {
    /**
     * The database that every adapter and shared statement is built on. Each instance method calls
     * assertNotSuspendingTransaction on it before reading or writing, and each write opens and
     * closes its own transaction on it.
     */
    private final RoomDatabase __db;

    /**
     * Writes a whole CartProductItem with INSERT OR REPLACE, and insertCartItem is its only user.
     * Its bind method fills placeholders in the exact order of the 26-column list in its query, so
     * the two must change together.
     */
    private final EntityInsertionAdapter<CartProductItem> __insertionAdapterOfCartProductItem;

    /**
     * Turns the menuCrossSellProducts and appliedCoupons lists into strings when rows are written,
     * and strings back into lists when rows are read. One instance serves both adapters and every
     * full-row query. It is created in this field initializer rather than handed in by Room, which
     * matches getRequiredConverters returning an empty list.
     */
    private final Converters __converters = new Converters();

    /**
     * Rewrites every column of the row whose id equals the item's id, and updateCartItemRecord is
     * its only user. Its handle method reports how many rows changed, and that count becomes the
     * method's result.
     */
    private final EntityDeletionOrUpdateAdapter<CartProductItem> __updateAdapterOfCartProductItem;

    /**
     * Its SQL has no WHERE clause, so updateUserId stamps the given userId onto every row in the
     * table, whichever user the row held before.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateUserId;

    /**
     * Sets quantity only where productId, userId and lineItemID all match. SQLite compares column
     * names without regard to case, so lineItemID refers to the lineItemId column.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateQuantityByLineItemID;

    /**
     * Used by deleteByProduct to remove rows that match both productId and userId, whatever their
     * lineItemId is.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByProductIdAndBasketId;

    /**
     * Used by deleteCartItem. It narrows the match of the previous statement with lineItemID, so
     * only one line of a product is removed rather than all of them.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByProductIdAndBasketIdAndLineItemId;

    /**
     * Used by updateBucketId to set bucketId on every row whose userId matches. It leaves rows of
     * other users untouched.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateBucketId;

    /**
     * Used by deleteAllCartItems. The statement has no WHERE clause, so it empties the table for
     * all users at once.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Used by deleteByLineItemId to remove every row whose lineItemId matches, across all users
     * and products.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByLineItemId;

    /**
     * Holds SQL that sets totalCartAmt and totalOrderAmt on every row, with no WHERE clause, and
     * updateCartTotals is its only user. The statement does not touch the isShimmerShow column.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateShimmerShow;

    /**
     * Used by updateQuantityByProduct to set quantity on rows matching productId and userId.
     * Unlike the lineItemID variant, it applies to every line item of that product at once.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateQuantityByProductIdAndBasketIdFromScanProduct;

    /**
     * Builds the eleven adapters and shared statements used by the write methods, all on the same
     * __db. Each one supplies its SQL through createQuery, and Room compiles that SQL when the
     * object is first acquired. A compiled statement is reused while no other call holds it. The
     * constructor itself reads and writes nothing.
     */
    public CartProductItemDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // With the OR REPLACE conflict policy, an item that collides with a stored row on a
        // uniqueness constraint removes that row and is written in its place. As a result,
        // insertCartItem acts as an upsert instead of failing on a repeated key.
        this.__insertionAdapterOfCartProductItem = new EntityInsertionAdapter<CartProductItem>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // This column order fixes the placeholder positions used in bind, from id at 1 to
                // channel at 26. A new column has to be added here, in both bind methods, in the
                // update SQL, and in every full-row reader with its constructor argument.
                return "INSERT OR REPLACE INTO `cart_product_item_table` (`id`,`productId`,`timeStamp`,`storeId`,`productSku`,`quantity`,`itemGrandTotal`,`productUniqueId`,`categoryId`,`subCategoryId`,`status`,`deliveryType`,`product`,`bucketId`,`userId`,`selectionModel`,`lineItemId`,`menuCrossSellProducts`,`isShimmerShow`,`appliedCoupons`,`isOfferApplied`,`isProductPresentAtServer`,`totalCartAmt`,`totalOrderAmt`,`inStock`,`channel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds each field to its position in the column list. Every nullable wrapper getter
            // is tested first, because unboxing a null Long, Integer or Double for bindLong or
            // bindDouble would throw. Null strings are checked for the same reason. A null field
            // is stored as SQL NULL.
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CartProductItem value) {
                // A null id is bound as NULL here. Whether the database then supplies an id
                // depends on the table definition, not on this code.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getProductId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getProductId());
                }
                if (value.getTimeStamp() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTimeStamp());
                }
                if (value.getStoreId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getStoreId());
                }
                if (value.getProductSku() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getProductSku());
                }
                // A null quantity is stored as NULL. The readers return such a quantity as a null
                // Integer, not as 0, because they test isNull before calling getInt.
                if (value.getQuantity() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getQuantity());
                }
                if (value.getItemGrandTotal() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, value.getItemGrandTotal());
                }
                if (value.getProductUniqueId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getProductUniqueId());
                }
                if (value.getCategoryId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getCategoryId());
                }
                if (value.getSubCategoryId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.getSubCategoryId());
                }
                if (value.getStatus() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getStatus());
                }
                if (value.getDeliveryType() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getDeliveryType());
                }
                // product is stored as one string column. Any structure inside that string is left
                // to whatever builds it before insertion.
                if (value.getProduct() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getProduct());
                }
                if (value.getBucketId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getBucketId());
                }
                if (value.getUserId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getUserId());
                }
                if (value.getSelectionModel() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getSelectionModel());
                }
                if (value.getLineItemId() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getLineItemId());
                }
                // The converter's string result is the only value checked here. A null return is
                // stored as SQL NULL, and any other string goes into menuCrossSellProducts
                // unchanged.
                final String _tmp = __converters.filterListToJson(value.getMenuCrossSellProducts());
                if (_tmp == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, _tmp);
                }
                // isShimmerShow, isOfferApplied and isProductPresentAtServer are primitive
                // booleans, so they are always bound as 1 or 0 and never as NULL. For example,
                // true binds 1 at position 19.
                final int _tmp_1 = value.isShimmerShow() ? 1 : 0;
                statement.bindLong(19, _tmp_1);
                // appliedCoupons follows the same route as the cross-sell list. The converter's
                // string, or NULL when it returns null, fills position 20.
                final String _tmp_2 = __converters.stringListToJson(value.getAppliedCoupons());
                if (_tmp_2 == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, _tmp_2);
                }
                final int _tmp_3 = value.isOfferApplied() ? 1 : 0;
                statement.bindLong(21, _tmp_3);
                final int _tmp_4 = value.isProductPresentAtServer() ? 1 : 0;
                statement.bindLong(22, _tmp_4);
                if (value.getTotalCartAmt() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindDouble(23, value.getTotalCartAmt());
                }
                if (value.getTotalOrderAmt() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindDouble(24, value.getTotalOrderAmt());
                }
                // inStock is a nullable Boolean kept in three states: null is stored as NULL, true
                // as 1 and false as 0. The readers reverse this by mapping NULL back to null and
                // any non-zero value to true.
                final Integer _tmp_5;
                if (value.getInStock() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = value.getInStock() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, _tmp_5);
                }
                // channel is the last of the 26 positions. A mismatch between this index and the
                // column list would put values into the wrong columns without any error.
                if (value.getChannel() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getChannel());
                }
            }
        };
        // For each entity, Room's update adapter binds the fields, runs the statement from
        // createQuery and returns the number of rows executeUpdateDelete reports. When no row has
        // the item's id, that count is 0.
        this.__updateAdapterOfCartProductItem = new EntityDeletionOrUpdateAdapter<CartProductItem>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // All 26 columns are set, id included, and the row is matched by id through a 27th
                // placeholder. Positions 1 and 27 both get getId(), so id keeps its value.
                // For an item with id 7 the statement reads SET id = 7, ... WHERE id = 7. OR ABORT
                // means a constraint violation stops this one statement and backs out only the
                // changes it made.
                return "UPDATE OR ABORT `cart_product_item_table` SET `id` = ?,`productId` = ?,`timeStamp` = ?,`storeId` = ?,`productSku` = ?,`quantity` = ?,`itemGrandTotal` = ?,`productUniqueId` = ?,`categoryId` = ?,`subCategoryId` = ?,`status` = ?,`deliveryType` = ?,`product` = ?,`bucketId` = ?,`userId` = ?,`selectionModel` = ?,`lineItemId` = ?,`menuCrossSellProducts` = ?,`isShimmerShow` = ?,`appliedCoupons` = ?,`isOfferApplied` = ?,`isProductPresentAtServer` = ?,`totalCartAmt` = ?,`totalOrderAmt` = ?,`inStock` = ?,`channel` = ? WHERE `id` = ?";
            }

            // Positions 1 to 26 are bound exactly as in the insertion adapter, with the same null
            // checks and the same boolean encoding. Only the trailing WHERE placeholder at 27 is
            // extra.
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                 @NonNull final CartProductItem value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getProductId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getProductId());
                }
                if (value.getTimeStamp() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTimeStamp());
                }
                if (value.getStoreId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getStoreId());
                }
                if (value.getProductSku() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getProductSku());
                }
                if (value.getQuantity() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getQuantity());
                }
                if (value.getItemGrandTotal() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, value.getItemGrandTotal());
                }
                if (value.getProductUniqueId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getProductUniqueId());
                }
                if (value.getCategoryId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getCategoryId());
                }
                if (value.getSubCategoryId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.getSubCategoryId());
                }
                if (value.getStatus() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getStatus());
                }
                if (value.getDeliveryType() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getDeliveryType());
                }
                if (value.getProduct() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getProduct());
                }
                if (value.getBucketId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getBucketId());
                }
                if (value.getUserId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getUserId());
                }
                if (value.getSelectionModel() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getSelectionModel());
                }
                if (value.getLineItemId() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getLineItemId());
                }
                // As in the insertion adapter, the cross-sell list reaches the row only through
                // the converter's string. A null result clears the column to NULL.
                final String _tmp = __converters.filterListToJson(value.getMenuCrossSellProducts());
                if (_tmp == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, _tmp);
                }
                // The primitive flags are rewritten on every update, so an update always resets
                // isShimmerShow, isOfferApplied and isProductPresentAtServer to the item's current
                // values.
                final int _tmp_1 = value.isShimmerShow() ? 1 : 0;
                statement.bindLong(19, _tmp_1);
                final String _tmp_2 = __converters.stringListToJson(value.getAppliedCoupons());
                if (_tmp_2 == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, _tmp_2);
                }
                final int _tmp_3 = value.isOfferApplied() ? 1 : 0;
                statement.bindLong(21, _tmp_3);
                final int _tmp_4 = value.isProductPresentAtServer() ? 1 : 0;
                statement.bindLong(22, _tmp_4);
                if (value.getTotalCartAmt() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindDouble(23, value.getTotalCartAmt());
                }
                if (value.getTotalOrderAmt() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindDouble(24, value.getTotalOrderAmt());
                }
                // The three-state inStock encoding must stay identical in both bind methods.
                // Otherwise a row written by insert and then read back would differ from the same
                // row written by update.
                final Integer _tmp_5;
                if (value.getInStock() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = value.getInStock() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, _tmp_5);
                }
                if (value.getChannel() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getChannel());
                }
                // A null id binds NULL into WHERE id = ?, and in SQL that comparison is never
                // true. The update then changes no row and handle returns 0.
                if (value.getId() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, value.getId());
                }
            }
        };
        this.__preparedStmtOfUpdateUserId = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // One placeholder and no WHERE clause mean that every row takes the new userId.
                // For example, a table of 4 rows owned by two users ends with all 4 rows under the
                // new value.
                final String _query = "UPDATE cart_product_item_table SET userId =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateQuantityByLineItemID = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The placeholders are filled in order: quantity, productId, userId, lineItemID. A
                // NULL in any of the last three makes the WHERE clause false for every row.
                final String _query = "UPDATE cart_product_item_table SET quantity =? WHERE productId=? AND userId =? AND lineItemID =?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByProductIdAndBasketId = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Placeholder 1 takes productId and placeholder 2 is compared with userId.
                // deleteByProduct fills the second placeholder from its basketId argument.
                final String _stmt = "DELETE FROM cart_product_item_table WHERE productId=? AND userId =?";
                return _stmt;
            }
        };
        this.__preparedStmtOfDeleteByProductIdAndBasketIdAndLineItemId = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Three placeholders in the order productId, userId, lineItemID. deleteCartItem
                // binds productId, basketId and LineItemId to them in that order.
                final String _query = "DELETE FROM cart_product_item_table WHERE productId=? AND userId =? AND lineItemID =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateBucketId = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Placeholder 1 is the new bucketId and placeholder 2 is compared with userId.
                // updateBucketId fills the second placeholder from its storeId argument.
                final String _stmt = "UPDATE cart_product_item_table SET bucketId =? WHERE userId =?";
                return _stmt;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM cart_product_item_table";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByLineItemId = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Matches on lineItemId alone, so equal line item ids under different users or
                // products are all removed together.
                final String _query = "DELETE FROM cart_product_item_table WHERE lineItemId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateShimmerShow = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Both amounts are written to every row in the table. The result count therefore
                // equals the table's row count.
                final String _query = "UPDATE cart_product_item_table SET totalCartAmt =?, totalOrderAmt =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateQuantityByProductIdAndBasketIdFromScanProduct = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Placeholders are filled in the order quantity, productId, userId.
                // updateQuantityByProduct passes its basketId argument as the userId value.
                final String _query = "UPDATE cart_product_item_table SET quantity =? WHERE productId=? AND userId =?";
                return _query;
            }
        };
    }

    /**
     * Writes one item inside its own transaction. setTransactionSuccessful is reached only if
     * insert returns, so an exception leaves endTransaction to roll the write back. The method
     * returns nothing, so callers cannot tell whether a row was replaced or newly added.
     */
    @Override
    public void insertCartItem(final CartProductItem cartItem) {
        // Room's check that this blocking call is not made from a coroutine context that carries a
        // suspending transaction. In that case it throws IllegalStateException before touching the
        // database.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCartProductItem.insert(cartItem);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows handle reports as changed. That is 0 when no row has the item's
     * id, which includes a null id. _total starts at 0 and receives the single result.
     */
    @Override
    public int updateCartItemRecord(final CartProductItem cartItem) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __updateAdapterOfCartProductItem.handle(cartItem);
            __db.setTransactionSuccessful();
            // The return value is computed inside try after the transaction is marked successful.
            // The finally block then ends the transaction and commits the update before the count
            // reaches the caller.
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Assigns userId to every row and returns how many rows changed, which is the table's row
     * count, for example 3 for a three-line cart. A null argument writes NULL into every row.
     * After that, no userId = ? lookup in this class matches any of them.
     */
    @Override
    public int updateUserId(final String userId) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the compiled shared statement and marks it in use. The release in the
        // outer finally clears that mark so the next caller can reuse the compiled statement
        // instead of compiling a new one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserId.acquire();
        int _argIndex = 1;
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        // Two nested finally blocks run in a fixed order: first the inner one calls __db.endTransaction(), then
        // the outer one calls h(_stmt). This holds whether executeUpdateDelete returns or throws.
        try {
            __db.beginTransaction();
            try {
                // executeUpdateDelete returns the count of changed rows, and that count is the
                // method's result. An exception here skips setTransactionSuccessful, so
                // endTransaction rolls the update back.
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateUserId.release(_stmt);
        }
    }

    /**
     * Returns the storeId of the first row for userId, or 0 when the user has no rows. There is no
     * ORDER BY, so with several rows SQLite decides which row comes first. A NULL storeId also
     * reads as 0, because Cursor.getInt returns 0 for NULL, so 0 cannot tell an empty cart from a
     * missing store.
     */
    @Override
    public int getCartStoreId(final String userId) {
        final String _sql = "SELECT storeId FROM cart_product_item_table WHERE userId=?";
        // Takes a query object from Room's pool, sized for one argument. The release in finally
        // returns it to the pool after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        // Passing false tells DBUtil.query not to copy the cursor into memory, and null means no
        // cancellation signal. The cursor therefore has to be closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
     * Counts rows for one product and one user. count(productID) skips NULLs, but WHERE
     * productID=? already excludes them, so the result is the number of matching rows. For
     * example, two line items of product 15 for the user give 2. A null userId matches nothing and
     * gives 0.
     */
    @Override
    public int countByProduct(final long productId, final String userId) {
        final String _sql = "SELECT count(productID) FROM cart_product_item_table WHERE productID=? AND userId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // productId is a primitive long, so it is always bound as a number. Only userId can be
        // bound as NULL.
        _statement.bindLong(_argIndex, productId);
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
     * Sets quantity on rows that match product, user and line item together, and returns how many
     * changed. For example, quantity 3 for product 15, user u1 and line L1 returns 1 if that row
     * exists and 0 otherwise. quantity is a primitive and always bound, while a null key makes the
     * match fail.
     */
    @Override
    public int updateQuantityByLineItem(final int quantity, final Long productId,
                                        final String userId, final String lineItemId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuantityByLineItemID.acquire();
        int _argIndex = 1;
        // quantity goes into placeholder 1, ahead of the three keys, matching the SET-before-WHERE
        // order of the SQL.
        _stmt.bindLong(_argIndex, quantity);
        _argIndex = 2;
        if (productId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, productId);
        }
        _argIndex = 3;
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 4;
        if (lineItemId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, lineItemId);
        }
        try {
            __db.beginTransaction();
            try {
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateQuantityByLineItemID.release(_stmt);
        }
    }

    /**
     * Deletes every row whose lineItemId matches, regardless of user or product, and returns how
     * many were removed. A null argument removes nothing and returns 0.
     */
    @Override
    public int deleteByLineItemId(final String lineItemId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLineItemId.acquire();
        int _argIndex = 1;
        if (lineItemId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, lineItemId);
        }
        try {
            __db.beginTransaction();
            try {
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByLineItemId.release(_stmt);
        }
    }

    /**
     * Looks up one row by userId, productUniqueId, productId and bucketId, and returns null when
     * none matches. The arguments are bound in placeholder order rather than parameter order:
     * userId first, then productCode as productUniqueId, productId, and basketId as bucketId. If
     * several rows match, only the first one SQLite returns is read.
     */
    @Override
    public CartProductItem getCartItem(final String productCode, final long productId,
                                           final String userId, final String basketId) {
        final String _sql = "SELECT * FROM cart_product_item_table WHERE userId=? AND productUniqueId=? AND productId=? AND bucketId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (productCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, productCode);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, productId);
        _argIndex = 4;
        if (basketId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, basketId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read.
            // getColumnIndexOrThrow throws if the table lacks a column, so a renamed column fails
            // here rather than producing a silently wrong value.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
            final int _cursorIndexOfProductSku = CursorUtil.getColumnIndexOrThrow(_cursor, "productSku");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfItemGrandTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "itemGrandTotal");
            final int _cursorIndexOfProductUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "productUniqueId");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
            final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
            final int _cursorIndexOfBasketId = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSelectionModel = CursorUtil.getColumnIndexOrThrow(_cursor, "selectionModel");
            final int _cursorIndexOfLineItem = CursorUtil.getColumnIndexOrThrow(_cursor, "lineItemId");
            final int _cursorIndexOfMenuCrossSellProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "menuCrossSellProducts");
            final int _cursorIndexOfShimmerShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isShimmerShow");
            final int _cursorIndexOfEinAppliedCoupons = CursorUtil.getColumnIndexOrThrow(_cursor, "appliedCoupons");
            final int _cursorIndexOfIsOfferApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfferApplied");
            final int _cursorIndexOfIsProductExistOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isProductPresentAtServer");
            final int _cursorIndexOfTotalCartItem = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCartAmt");
            final int _cursorIndexOfTotalOrderItem = CursorUtil.getColumnIndexOrThrow(_cursor, "totalOrderAmt");
            final int _cursorIndexOfInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "inStock");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final CartProductItem _result;
            // moveToFirst returns false on an empty result, and the method then returns null.
            // Callers must handle that case before using the item.
            if (_cursor.moveToFirst()) {
                final Integer _tmpCartItemId;
                // Each nullable column is tested with isNull before it is read. getInt, getLong
                // and getDouble return 0 for NULL and would otherwise turn a missing value into a
                // real number.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpCartItemId = null;
                } else {
                    _tmpCartItemId = _cursor.getInt(_cursorIndexOfId);
                }
                final Long _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
                }
                final String _tmpTimeStamp;
                if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                    _tmpTimeStamp = null;
                } else {
                    _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
                }
                final Integer _tmpStoreId;
                if (_cursor.isNull(_cursorIndexOfStoreId)) {
                    _tmpStoreId = null;
                } else {
                    _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
                }
                final String _tmpProductSku;
                if (_cursor.isNull(_cursorIndexOfProductSku)) {
                    _tmpProductSku = null;
                } else {
                    _tmpProductSku = _cursor.getString(_cursorIndexOfProductSku);
                }
                final Integer _tmpQuantity;
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                }
                final Double _tmpItemGrandTotal;
                if (_cursor.isNull(_cursorIndexOfItemGrandTotal)) {
                    _tmpItemGrandTotal = null;
                } else {
                    _tmpItemGrandTotal = _cursor.getDouble(_cursorIndexOfItemGrandTotal);
                }
                final String _tmpProductUniqueId;
                if (_cursor.isNull(_cursorIndexOfProductUniqueId)) {
                    _tmpProductUniqueId = null;
                } else {
                    _tmpProductUniqueId = _cursor.getString(_cursorIndexOfProductUniqueId);
                }
                final Long _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                }
                final Long _tmpSubCategoryId;
                if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
                    _tmpSubCategoryId = null;
                } else {
                    _tmpSubCategoryId = _cursor.getLong(_cursorIndexOfSubCategoryId);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpDeliveryType;
                if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
                    _tmpDeliveryType = null;
                } else {
                    _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
                }
                final String _tmpProduct;
                if (_cursor.isNull(_cursorIndexOfProduct)) {
                    _tmpProduct = null;
                } else {
                    _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
                }
                final String _tmpBasketId;
                if (_cursor.isNull(_cursorIndexOfBasketId)) {
                    _tmpBasketId = null;
                } else {
                    _tmpBasketId = _cursor.getString(_cursorIndexOfBasketId);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpSelectionModel;
                if (_cursor.isNull(_cursorIndexOfSelectionModel)) {
                    _tmpSelectionModel = null;
                } else {
                    _tmpSelectionModel = _cursor.getString(_cursorIndexOfSelectionModel);
                }
                final String _tmpLineItemId;
                if (_cursor.isNull(_cursorIndexOfLineItem)) {
                    _tmpLineItemId = null;
                } else {
                    _tmpLineItemId = _cursor.getString(_cursorIndexOfLineItem);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMenuCrossSellProducts)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfMenuCrossSellProducts);
                }
                // Passes the stored text, or null for a NULL column, to the converter. Whatever
                // list comes back goes into the item as is.
                final List<ProductItems> _tmpMenuCrossSellProducts = __converters.jsonToFilterList(_tmp);
                final boolean _tmpIsShimmerShow;
                final int _tmp_1;
                // The flag columns are read without an isNull check, so a NULL reads as 0 and
                // becomes false. Any non-zero value counts as true, so 1 and 2 both give true.
                _tmp_1 = _cursor.getInt(_cursorIndexOfShimmerShow);
                _tmpIsShimmerShow = _tmp_1 != 0;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEinAppliedCoupons)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfEinAppliedCoupons);
                }
                final ArrayList<String> _tmpAppliedCoupons = __converters.jsonToStringList(_tmp_2);
                final boolean _tmpIsOfferApplied;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsOfferApplied);
                _tmpIsOfferApplied = _tmp_3 != 0;
                final boolean _tmpIsProductExistOnServer;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsProductExistOnServer);
                _tmpIsProductExistOnServer = _tmp_4 != 0;
                final Double _tmpTotalCartItem;
                if (_cursor.isNull(_cursorIndexOfTotalCartItem)) {
                    _tmpTotalCartItem = null;
                } else {
                    _tmpTotalCartItem = _cursor.getDouble(_cursorIndexOfTotalCartItem);
                }
                final Double _tmpTotalOrderItem;
                if (_cursor.isNull(_cursorIndexOfTotalOrderItem)) {
                    _tmpTotalOrderItem = null;
                } else {
                    _tmpTotalOrderItem = _cursor.getDouble(_cursorIndexOfTotalOrderItem);
                }
                // inStock is decoded in two steps: first into an Integer that stays null for NULL,
                // then into a Boolean. NULL becomes null, 0 becomes false, and anything else
                // becomes true.
                final Boolean _tmpInStock;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfInStock)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfInStock);
                }
                if (_tmp_5 == null) {
                    _tmpInStock = null;
                } else {
                    _tmpInStock = _tmp_5 != 0;
                }
                final String _tmpChannel;
                if (_cursor.isNull(_cursorIndexOfChannel)) {
                    _tmpChannel = null;
                } else {
                    _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
                }
                // The 26 constructor arguments follow the table's column order from id to channel.
                // If CartProductItem's constructor changes order, every reader in this class must
                // change with it.
                _result = new CartProductItem(_tmpCartItemId, _tmpProductId, _tmpTimeStamp, _tmpStoreId, _tmpProductSku, _tmpQuantity, _tmpItemGrandTotal, _tmpProductUniqueId, _tmpCategoryId, _tmpSubCategoryId, _tmpStatus, _tmpDeliveryType, _tmpProduct, _tmpBasketId, _tmpUserId, _tmpSelectionModel, _tmpLineItemId, _tmpMenuCrossSellProducts, _tmpIsShimmerShow, _tmpAppliedCoupons, _tmpIsOfferApplied, _tmpIsProductExistOnServer, _tmpTotalCartItem, _tmpTotalOrderItem, _tmpInStock, _tmpChannel);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and _statement.release() is called in finally, so both happen even
            // when building the item throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the lineItemId of the first row for productId across all users. It returns null both
     * when no row exists and when that row's lineItemId is NULL, and callers cannot tell those two
     * cases apart. A null productId matches nothing.
     */
    @Override
    public String getLineItemId(final Long productId) {
        final String _sql = "SELECT lineItemId from cart_product_item_table where productId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (productId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, productId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                // The single-column result is read by position 0. A NULL value is returned as null
                // instead of passing through getString.
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads bucketId from whichever row SQLite returns first, with no filter and no ORDER BY. When
     * rows carry different bucketIds, the one returned is not defined. An empty table gives null.
     */
    @Override
    public String getCurrentBasketId() {
        final String _sql = "SELECT bucketId FROM cart_product_item_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes every row for productId whose userId equals the basketId argument, whatever its
     * lineItemId, and returns how many were removed. For example, three line items of product 15
     * give 3. A null in either argument removes nothing.
     */
    @Override
    public int deleteByProduct(final Long productId, final String basketId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProductIdAndBasketId.acquire();
        int _argIndex = 1;
        if (productId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, productId);
        }
        _argIndex = 2;
        if (basketId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, basketId);
        }
        try {
            __db.beginTransaction();
            try {
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByProductIdAndBasketId.release(_stmt);
        }
    }

    /**
     * Same as deleteByProduct, but only rows whose lineItemId also equals LineItemId
     * are deleted. A null in any argument deletes nothing.
     */
    @Override
    public int deleteCartItem(final Long productId,
                                                         final String basketId,
                                                         final String LineItemId) {
        __db.assertNotSuspendingTransaction();
        // Uses the shared statement with three placeholders. It is released in the outer finally
        // like the two-key delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProductIdAndBasketIdAndLineItemId.acquire();
        int _argIndex = 1;
        if (productId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, productId);
        }
        _argIndex = 2;
        if (basketId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, basketId);
        }
        // LineItemId fills the third placeholder, which is compared with the lineItemID column.
        // Its capital first letter is only the parameter's spelling.
        _argIndex = 3;
        if (LineItemId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, LineItemId);
        }
        try {
            __db.beginTransaction();
            try {
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByProductIdAndBasketIdAndLineItemId.release(_stmt);
        }
    }

    /**
     * Returns channel from the first row SQLite yields, across all users. It returns null for an
     * empty table or a NULL value.
     */
    @Override
    public String getCartChannel() {
        final String _sql = "SELECT channel from cart_product_item_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * An overload without a user filter that reads storeId as text. SQLite converts a stored
     * integer such as 42 into the string "42". It returns null for an empty table or a NULL value,
     * where the int overload returns 0.
     */
    @Override
    public String getCartStoreId() {
        final String _sql = "SELECT storeId FROM cart_product_item_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the userId value of the first row SQLite yields, with no filter or ordering. This is
     * the same column that deleteByProduct, updateBucketId and updateQuantityByProduct compare
     * their string argument with. It returns null for an empty table or a NULL value.
     */
    @Override
    public String getLatestBasketId() {
        final String _sql = "SELECT userId FROM cart_product_item_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Sets quantity on every row of productId whose userId equals the basketId argument, so all
     * line items of that product receive the same quantity. For example, two lines of product 15
     * set to 4 return 2. A null key returns 0.
     */
    @Override
    public int updateQuantityByProduct(final int quantity,
                                                                   final Long productId,
                                                                   final String basketId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuantityByProductIdAndBasketIdFromScanProduct.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, quantity);
        _argIndex = 2;
        if (productId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, productId);
        }
        _argIndex = 3;
        if (basketId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, basketId);
        }
        try {
            __db.beginTransaction();
            try {
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateQuantityByProductIdAndBasketIdFromScanProduct.release(_stmt);
        }
    }

    /**
     * Maps every row of the table, for all users, into a list. An empty table gives an empty list,
     * never null.
     */
    @Override
    public List<CartProductItem> listAllCartItems() {
        final String _sql = "SELECT * FROM cart_product_item_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
            final int _cursorIndexOfProductSku = CursorUtil.getColumnIndexOrThrow(_cursor, "productSku");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfItemGrandTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "itemGrandTotal");
            final int _cursorIndexOfProductUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "productUniqueId");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
            final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
            final int _cursorIndexOfBasketId = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSelectionModel = CursorUtil.getColumnIndexOrThrow(_cursor, "selectionModel");
            final int _cursorIndexOfLineItem = CursorUtil.getColumnIndexOrThrow(_cursor, "lineItemId");
            final int _cursorIndexOfMenuCrossSellProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "menuCrossSellProducts");
            final int _cursorIndexOfShimmerShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isShimmerShow");
            final int _cursorIndexOfEinAppliedCoupons = CursorUtil.getColumnIndexOrThrow(_cursor, "appliedCoupons");
            final int _cursorIndexOfIsOfferApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfferApplied");
            final int _cursorIndexOfIsProductExistOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isProductPresentAtServer");
            final int _cursorIndexOfTotalCartItem = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCartAmt");
            final int _cursorIndexOfTotalOrderItem = CursorUtil.getColumnIndexOrThrow(_cursor, "totalOrderAmt");
            final int _cursorIndexOfInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "inStock");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            // The list is sized from getCount up front. The cursor starts before the first row, so
            // the moveToNext loop visits each row exactly once in the order SQLite returns them.
            final List<CartProductItem> _result = new ArrayList<CartProductItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CartProductItem _item;
                final Integer _tmpCartItemId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpCartItemId = null;
                } else {
                    _tmpCartItemId = _cursor.getInt(_cursorIndexOfId);
                }
                final Long _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
                }
                final String _tmpTimeStamp;
                if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                    _tmpTimeStamp = null;
                } else {
                    _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
                }
                final Integer _tmpStoreId;
                if (_cursor.isNull(_cursorIndexOfStoreId)) {
                    _tmpStoreId = null;
                } else {
                    _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
                }
                final String _tmpProductSku;
                if (_cursor.isNull(_cursorIndexOfProductSku)) {
                    _tmpProductSku = null;
                } else {
                    _tmpProductSku = _cursor.getString(_cursorIndexOfProductSku);
                }
                final Integer _tmpQuantity;
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                }
                final Double _tmpItemGrandTotal;
                if (_cursor.isNull(_cursorIndexOfItemGrandTotal)) {
                    _tmpItemGrandTotal = null;
                } else {
                    _tmpItemGrandTotal = _cursor.getDouble(_cursorIndexOfItemGrandTotal);
                }
                final String _tmpProductUniqueId;
                if (_cursor.isNull(_cursorIndexOfProductUniqueId)) {
                    _tmpProductUniqueId = null;
                } else {
                    _tmpProductUniqueId = _cursor.getString(_cursorIndexOfProductUniqueId);
                }
                final Long _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                }
                final Long _tmpSubCategoryId;
                if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
                    _tmpSubCategoryId = null;
                } else {
                    _tmpSubCategoryId = _cursor.getLong(_cursorIndexOfSubCategoryId);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpDeliveryType;
                if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
                    _tmpDeliveryType = null;
                } else {
                    _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
                }
                final String _tmpProduct;
                if (_cursor.isNull(_cursorIndexOfProduct)) {
                    _tmpProduct = null;
                } else {
                    _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
                }
                final String _tmpBasketId;
                if (_cursor.isNull(_cursorIndexOfBasketId)) {
                    _tmpBasketId = null;
                } else {
                    _tmpBasketId = _cursor.getString(_cursorIndexOfBasketId);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpSelectionModel;
                if (_cursor.isNull(_cursorIndexOfSelectionModel)) {
                    _tmpSelectionModel = null;
                } else {
                    _tmpSelectionModel = _cursor.getString(_cursorIndexOfSelectionModel);
                }
                final String _tmpLineItemId;
                if (_cursor.isNull(_cursorIndexOfLineItem)) {
                    _tmpLineItemId = null;
                } else {
                    _tmpLineItemId = _cursor.getString(_cursorIndexOfLineItem);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMenuCrossSellProducts)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfMenuCrossSellProducts);
                }
                // As in getCartItem, the converter may receive null here when the column is NULL.
                final List<ProductItems> _tmpMenuCrossSellProducts = __converters.jsonToFilterList(_tmp);
                final boolean _tmpIsShimmerShow;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfShimmerShow);
                _tmpIsShimmerShow = _tmp_1 != 0;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEinAppliedCoupons)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfEinAppliedCoupons);
                }
                final ArrayList<String> _tmpAppliedCoupons = __converters.jsonToStringList(_tmp_2);
                final boolean _tmpIsOfferApplied;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsOfferApplied);
                _tmpIsOfferApplied = _tmp_3 != 0;
                final boolean _tmpIsProductExistOnServer;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsProductExistOnServer);
                _tmpIsProductExistOnServer = _tmp_4 != 0;
                final Double _tmpTotalCartItem;
                if (_cursor.isNull(_cursorIndexOfTotalCartItem)) {
                    _tmpTotalCartItem = null;
                } else {
                    _tmpTotalCartItem = _cursor.getDouble(_cursorIndexOfTotalCartItem);
                }
                final Double _tmpTotalOrderItem;
                if (_cursor.isNull(_cursorIndexOfTotalOrderItem)) {
                    _tmpTotalOrderItem = null;
                } else {
                    _tmpTotalOrderItem = _cursor.getDouble(_cursorIndexOfTotalOrderItem);
                }
                final Boolean _tmpInStock;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfInStock)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfInStock);
                }
                if (_tmp_5 == null) {
                    _tmpInStock = null;
                } else {
                    _tmpInStock = _tmp_5 != 0;
                }
                final String _tmpChannel;
                if (_cursor.isNull(_cursorIndexOfChannel)) {
                    _tmpChannel = null;
                } else {
                    _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
                }
                _item = new CartProductItem(_tmpCartItemId, _tmpProductId, _tmpTimeStamp, _tmpStoreId, _tmpProductSku, _tmpQuantity, _tmpItemGrandTotal, _tmpProductUniqueId, _tmpCategoryId, _tmpSubCategoryId, _tmpStatus, _tmpDeliveryType, _tmpProduct, _tmpBasketId, _tmpUserId, _tmpSelectionModel, _tmpLineItemId, _tmpMenuCrossSellProducts, _tmpIsShimmerShow, _tmpAppliedCoupons, _tmpIsOfferApplied, _tmpIsProductExistOnServer, _tmpTotalCartItem, _tmpTotalOrderItem, _tmpInStock, _tmpChannel);
                // Each row becomes a new CartProductItem. A 3-row table yields a list of 3 items
                // in cursor order.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same row mapping as listAllCartItems, limited to one userId. A null userId matches
     * no row and yields an empty list.
     */
    @Override
    public List<CartProductItem> listCartItems(final String userId) {
        final String _sql = "SELECT * FROM cart_product_item_table WHERE userId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
            final int _cursorIndexOfProductSku = CursorUtil.getColumnIndexOrThrow(_cursor, "productSku");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfItemGrandTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "itemGrandTotal");
            final int _cursorIndexOfProductUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "productUniqueId");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
            final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
            final int _cursorIndexOfBasketId = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSelectionModel = CursorUtil.getColumnIndexOrThrow(_cursor, "selectionModel");
            final int _cursorIndexOfLineItem = CursorUtil.getColumnIndexOrThrow(_cursor, "lineItemId");
            final int _cursorIndexOfMenuCrossSellProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "menuCrossSellProducts");
            final int _cursorIndexOfShimmerShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isShimmerShow");
            final int _cursorIndexOfEinAppliedCoupons = CursorUtil.getColumnIndexOrThrow(_cursor, "appliedCoupons");
            final int _cursorIndexOfIsOfferApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfferApplied");
            final int _cursorIndexOfIsProductExistOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isProductPresentAtServer");
            final int _cursorIndexOfTotalCartItem = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCartAmt");
            final int _cursorIndexOfTotalOrderItem = CursorUtil.getColumnIndexOrThrow(_cursor, "totalOrderAmt");
            final int _cursorIndexOfInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "inStock");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            // The capacity comes from the filtered cursor, so it equals the number of rows for
            // that user.
            final List<CartProductItem> _result = new ArrayList<CartProductItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CartProductItem _item;
                final Integer _tmpCartItemId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpCartItemId = null;
                } else {
                    _tmpCartItemId = _cursor.getInt(_cursorIndexOfId);
                }
                final Long _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
                }
                final String _tmpTimeStamp;
                if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                    _tmpTimeStamp = null;
                } else {
                    _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
                }
                final Integer _tmpStoreId;
                if (_cursor.isNull(_cursorIndexOfStoreId)) {
                    _tmpStoreId = null;
                } else {
                    _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
                }
                final String _tmpProductSku;
                if (_cursor.isNull(_cursorIndexOfProductSku)) {
                    _tmpProductSku = null;
                } else {
                    _tmpProductSku = _cursor.getString(_cursorIndexOfProductSku);
                }
                final Integer _tmpQuantity;
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                }
                final Double _tmpItemGrandTotal;
                if (_cursor.isNull(_cursorIndexOfItemGrandTotal)) {
                    _tmpItemGrandTotal = null;
                } else {
                    _tmpItemGrandTotal = _cursor.getDouble(_cursorIndexOfItemGrandTotal);
                }
                final String _tmpProductUniqueId;
                if (_cursor.isNull(_cursorIndexOfProductUniqueId)) {
                    _tmpProductUniqueId = null;
                } else {
                    _tmpProductUniqueId = _cursor.getString(_cursorIndexOfProductUniqueId);
                }
                final Long _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                }
                final Long _tmpSubCategoryId;
                if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
                    _tmpSubCategoryId = null;
                } else {
                    _tmpSubCategoryId = _cursor.getLong(_cursorIndexOfSubCategoryId);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpDeliveryType;
                if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
                    _tmpDeliveryType = null;
                } else {
                    _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
                }
                final String _tmpProduct;
                if (_cursor.isNull(_cursorIndexOfProduct)) {
                    _tmpProduct = null;
                } else {
                    _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
                }
                final String _tmpBasketId;
                if (_cursor.isNull(_cursorIndexOfBasketId)) {
                    _tmpBasketId = null;
                } else {
                    _tmpBasketId = _cursor.getString(_cursorIndexOfBasketId);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpSelectionModel;
                if (_cursor.isNull(_cursorIndexOfSelectionModel)) {
                    _tmpSelectionModel = null;
                } else {
                    _tmpSelectionModel = _cursor.getString(_cursorIndexOfSelectionModel);
                }
                final String _tmpLineItemId;
                if (_cursor.isNull(_cursorIndexOfLineItem)) {
                    _tmpLineItemId = null;
                } else {
                    _tmpLineItemId = _cursor.getString(_cursorIndexOfLineItem);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMenuCrossSellProducts)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfMenuCrossSellProducts);
                }
                // As in the other readers, the converter receives null when menuCrossSellProducts
                // is NULL.
                final List<ProductItems> _tmpMenuCrossSellProducts = __converters.jsonToFilterList(_tmp);
                final boolean _tmpIsShimmerShow;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfShimmerShow);
                _tmpIsShimmerShow = _tmp_1 != 0;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEinAppliedCoupons)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfEinAppliedCoupons);
                }
                final ArrayList<String> _tmpAppliedCoupons = __converters.jsonToStringList(_tmp_2);
                final boolean _tmpIsOfferApplied;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsOfferApplied);
                _tmpIsOfferApplied = _tmp_3 != 0;
                final boolean _tmpIsProductExistOnServer;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsProductExistOnServer);
                _tmpIsProductExistOnServer = _tmp_4 != 0;
                final Double _tmpTotalCartItem;
                if (_cursor.isNull(_cursorIndexOfTotalCartItem)) {
                    _tmpTotalCartItem = null;
                } else {
                    _tmpTotalCartItem = _cursor.getDouble(_cursorIndexOfTotalCartItem);
                }
                final Double _tmpTotalOrderItem;
                if (_cursor.isNull(_cursorIndexOfTotalOrderItem)) {
                    _tmpTotalOrderItem = null;
                } else {
                    _tmpTotalOrderItem = _cursor.getDouble(_cursorIndexOfTotalOrderItem);
                }
                final Boolean _tmpInStock;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfInStock)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfInStock);
                }
                if (_tmp_5 == null) {
                    _tmpInStock = null;
                } else {
                    _tmpInStock = _tmp_5 != 0;
                }
                final String _tmpChannel;
                if (_cursor.isNull(_cursorIndexOfChannel)) {
                    _tmpChannel = null;
                } else {
                    _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
                }
                // Rows of other users never reach this point, because the WHERE clause filters
                // them out before the cursor is built.
                _item = new CartProductItem(_tmpCartItemId, _tmpProductId, _tmpTimeStamp, _tmpStoreId, _tmpProductSku, _tmpQuantity, _tmpItemGrandTotal, _tmpProductUniqueId, _tmpCategoryId, _tmpSubCategoryId, _tmpStatus, _tmpDeliveryType, _tmpProduct, _tmpBasketId, _tmpUserId, _tmpSelectionModel, _tmpLineItemId, _tmpMenuCrossSellProducts, _tmpIsShimmerShow, _tmpAppliedCoupons, _tmpIsOfferApplied, _tmpIsProductExistOnServer, _tmpTotalCartItem, _tmpTotalOrderItem, _tmpInStock, _tmpChannel);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Sets bucketId to basketId on every row whose userId equals the storeId argument, and returns
     * how many changed. A null basketId stores NULL, which later bucketId = ? lookups never match.
     * A null storeId matches no row.
     */
    @Override
    public int updateBucketId(final String basketId, final String storeId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBucketId.acquire();
        int _argIndex = 1;
        if (basketId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, basketId);
        }
        _argIndex = 2;
        if (storeId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, storeId);
        }
        try {
            __db.beginTransaction();
            try {
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateBucketId.release(_stmt);
        }
    }

    /**
     * Empties the table in one statement and returns how many rows were removed, for example 5 for
     * a five-line table. A failure rolls back, leaving every row in place.
     */
    @Override
    public int deleteAllCartItems() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * count(*) over the whole table for all users. Rows count even when their fields are NULL.
     */
    @Override
    public int countAllCartItems() {
        final String _sql = "SELECT count(*) from cart_product_item_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // An aggregate without GROUP BY always yields one row, so the count is read from
                // column 0 of that row.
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
     * Counts rows that match lineItemId, productID and userId and also have a non-NULL
     * productUniqueId, because count(column) skips NULLs. For example, two matching rows, one with
     * a NULL productUniqueId, give 1.
     */
    @Override
    public int countByBasketAndLine(final String lineItemId, final long productId,
                                    final String userId) {
        // The arguments fill placeholders in the order lineItemId, productID, userId, which is the
        // same order as the method's parameters.
        final String _sql = "SELECT count(productUniqueId) FROM cart_product_item_table WHERE lineItemId=? AND productID=? AND userId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (lineItemId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, lineItemId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, productId);
        _argIndex = 3;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
     * Counts the rows for one user, NULL fields included. A null userId gives 0.
     */
    @Override
    public int countCartItems(final String userId) {
        final String _sql = "SELECT count(*) from cart_product_item_table where userId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
     * Writes the same two totals onto every row and returns the number of rows, for example 3 for
     * a three-row table. Null arguments store NULL, and the readers return that NULL as a null
     * Double.
     */
    @Override
    public int updateCartTotals(final Double totalCartAmt, final Double totalOrderAmt) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShimmerShow.acquire();
        int _argIndex = 1;
        if (totalCartAmt == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindDouble(_argIndex, totalCartAmt);
        }
        _argIndex = 2;
        if (totalOrderAmt == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindDouble(_argIndex, totalOrderAmt);
        }
        try {
            __db.beginTransaction();
            try {
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateShimmerShow.release(_stmt);
        }
    }

    /**
     * Returns the largest timeStamp for the product and user as a long. MAX over no rows still
     * yields one row holding NULL, and getLong reads NULL as 0, so when nothing matches the method
     * returns 0.
     */
    @Override
    public long getLatestTimeStamp(final long productId, final String userId) {
        final String _sql = "SELECT MAX(timeStamp)  FROM cart_product_item_table WHERE productId=? AND userId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, productId);
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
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
     * Finds the first row for userId, timeStamp and productId, binding timeStamp as an integer. It
     * returns null when nothing matches or timeStamp is null. The binding order is userId,
     * timeStamp, productId, which differs from the parameter order.
     */
    @Override
    public CartProductItem findByTimeStamp(final Long timeStamp, final long productId,
                                             final String userId) {
        final String _sql = "SELECT * FROM cart_product_item_table WHERE userId=? AND timeStamp=? AND productId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (timeStamp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, timeStamp);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, productId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
            final int _cursorIndexOfProductSku = CursorUtil.getColumnIndexOrThrow(_cursor, "productSku");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfItemGrandTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "itemGrandTotal");
            final int _cursorIndexOfProductUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "productUniqueId");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
            final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
            final int _cursorIndexOfBasketId = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSelectionModel = CursorUtil.getColumnIndexOrThrow(_cursor, "selectionModel");
            final int _cursorIndexOfLineItem = CursorUtil.getColumnIndexOrThrow(_cursor, "lineItemId");
            final int _cursorIndexOfMenuCrossSellProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "menuCrossSellProducts");
            final int _cursorIndexOfShimmerShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isShimmerShow");
            final int _cursorIndexOfEinAppliedCoupons = CursorUtil.getColumnIndexOrThrow(_cursor, "appliedCoupons");
            final int _cursorIndexOfIsOfferApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfferApplied");
            final int _cursorIndexOfIsProductExistOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isProductPresentAtServer");
            final int _cursorIndexOfTotalCartItem = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCartAmt");
            final int _cursorIndexOfTotalOrderItem = CursorUtil.getColumnIndexOrThrow(_cursor, "totalOrderAmt");
            final int _cursorIndexOfInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "inStock");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final CartProductItem _result;
            // With no match, the method returns null without building an item. With several
            // matches, only the first is mapped.
            if (_cursor.moveToFirst()) {
                final Integer _tmpCartItemId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpCartItemId = null;
                } else {
                    _tmpCartItemId = _cursor.getInt(_cursorIndexOfId);
                }
                final Long _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
                }
                // timeStamp is read back as a string even though the lookup bound it as a number,
                // so the item carries the stored text form.
                final String _tmpTimeStamp;
                if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                    _tmpTimeStamp = null;
                } else {
                    _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
                }
                final Integer _tmpStoreId;
                if (_cursor.isNull(_cursorIndexOfStoreId)) {
                    _tmpStoreId = null;
                } else {
                    _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
                }
                final String _tmpProductSku;
                if (_cursor.isNull(_cursorIndexOfProductSku)) {
                    _tmpProductSku = null;
                } else {
                    _tmpProductSku = _cursor.getString(_cursorIndexOfProductSku);
                }
                final Integer _tmpQuantity;
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                }
                final Double _tmpItemGrandTotal;
                if (_cursor.isNull(_cursorIndexOfItemGrandTotal)) {
                    _tmpItemGrandTotal = null;
                } else {
                    _tmpItemGrandTotal = _cursor.getDouble(_cursorIndexOfItemGrandTotal);
                }
                final String _tmpProductUniqueId;
                if (_cursor.isNull(_cursorIndexOfProductUniqueId)) {
                    _tmpProductUniqueId = null;
                } else {
                    _tmpProductUniqueId = _cursor.getString(_cursorIndexOfProductUniqueId);
                }
                final Long _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                }
                final Long _tmpSubCategoryId;
                if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
                    _tmpSubCategoryId = null;
                } else {
                    _tmpSubCategoryId = _cursor.getLong(_cursorIndexOfSubCategoryId);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpDeliveryType;
                if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
                    _tmpDeliveryType = null;
                } else {
                    _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
                }
                final String _tmpProduct;
                if (_cursor.isNull(_cursorIndexOfProduct)) {
                    _tmpProduct = null;
                } else {
                    _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
                }
                final String _tmpBasketId;
                if (_cursor.isNull(_cursorIndexOfBasketId)) {
                    _tmpBasketId = null;
                } else {
                    _tmpBasketId = _cursor.getString(_cursorIndexOfBasketId);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpSelectionModel;
                if (_cursor.isNull(_cursorIndexOfSelectionModel)) {
                    _tmpSelectionModel = null;
                } else {
                    _tmpSelectionModel = _cursor.getString(_cursorIndexOfSelectionModel);
                }
                final String _tmpLineItem;
                if (_cursor.isNull(_cursorIndexOfLineItem)) {
                    _tmpLineItem = null;
                } else {
                    _tmpLineItem = _cursor.getString(_cursorIndexOfLineItem);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMenuCrossSellProducts)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfMenuCrossSellProducts);
                }
                final List<ProductItems> _tmpMenuCrossSellProducts = __converters.jsonToFilterList(_tmp);
                final boolean _tmpIsShimmerShow;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfShimmerShow);
                _tmpIsShimmerShow = _tmp_1 != 0;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEinAppliedCoupons)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfEinAppliedCoupons);
                }
                final ArrayList<String> _tmpAppliedCoupons = __converters.jsonToStringList(_tmp_2);
                final boolean _tmpIsOfferApplied;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsOfferApplied);
                _tmpIsOfferApplied = _tmp_3 != 0;
                final boolean _tmpIsProductExistOnServer;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsProductExistOnServer);
                _tmpIsProductExistOnServer = _tmp_4 != 0;
                final Double _tmpTotalCartItem;
                if (_cursor.isNull(_cursorIndexOfTotalCartItem)) {
                    _tmpTotalCartItem = null;
                } else {
                    _tmpTotalCartItem = _cursor.getDouble(_cursorIndexOfTotalCartItem);
                }
                final Double _tmpTotalOrderItem;
                if (_cursor.isNull(_cursorIndexOfTotalOrderItem)) {
                    _tmpTotalOrderItem = null;
                } else {
                    _tmpTotalOrderItem = _cursor.getDouble(_cursorIndexOfTotalOrderItem);
                }
                final Boolean _tmpInStock;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfInStock)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfInStock);
                }
                if (_tmp_5 == null) {
                    _tmpInStock = null;
                } else {
                    _tmpInStock = _tmp_5 != 0;
                }
                final String _tmpChannel;
                if (_cursor.isNull(_cursorIndexOfChannel)) {
                    _tmpChannel = null;
                } else {
                    _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
                }
                // The line item value comes from the local _tmpLineItem here, but it fills the
                // same constructor position as lineItemId in the other readers.
                _result = new CartProductItem(_tmpCartItemId, _tmpProductId, _tmpTimeStamp, _tmpStoreId, _tmpProductSku, _tmpQuantity, _tmpItemGrandTotal, _tmpProductUniqueId, _tmpCategoryId, _tmpSubCategoryId, _tmpStatus, _tmpDeliveryType, _tmpProduct, _tmpBasketId, _tmpUserId, _tmpSelectionModel, _tmpLineItem, _tmpMenuCrossSellProducts, _tmpIsShimmerShow, _tmpAppliedCoupons, _tmpIsOfferApplied, _tmpIsProductExistOnServer, _tmpTotalCartItem, _tmpTotalOrderItem, _tmpInStock, _tmpChannel);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns all rows of one product for one user, one item per line item. The result is an empty
     * list when none match, and it is always empty for a null userId.
     */
    @Override
    public List<CartProductItem> listCartItemsByProduct(final long productId, final String userId) {
        final String _sql = "SELECT * FROM cart_product_item_table WHERE userId=? AND productId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        // productId is bound second, after userId, to follow the placeholder order in the SQL.
        _statement.bindLong(_argIndex, productId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
            final int _cursorIndexOfProductSku = CursorUtil.getColumnIndexOrThrow(_cursor, "productSku");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfItemGrandTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "itemGrandTotal");
            final int _cursorIndexOfProductUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "productUniqueId");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
            final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
            final int _cursorIndexOfBasketId = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSelectionModel = CursorUtil.getColumnIndexOrThrow(_cursor, "selectionModel");
            final int _cursorIndexOfLineItem = CursorUtil.getColumnIndexOrThrow(_cursor, "lineItemId");
            final int _cursorIndexOfMenuCrossSellProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "menuCrossSellProducts");
            final int _cursorIndexOfShimmerShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isShimmerShow");
            final int _cursorIndexOfEinAppliedCoupons = CursorUtil.getColumnIndexOrThrow(_cursor, "appliedCoupons");
            final int _cursorIndexOfIsOfferApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfferApplied");
            final int _cursorIndexOfIsProductExistOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isProductPresentAtServer");
            final int _cursorIndexOfTotalCartItem = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCartAmt");
            final int _cursorIndexOfTotalOrderItem = CursorUtil.getColumnIndexOrThrow(_cursor, "totalOrderAmt");
            final int _cursorIndexOfInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "inStock");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final List<CartProductItem> _result = new ArrayList<CartProductItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CartProductItem _item;
                final Integer _tmpCartItemId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpCartItemId = null;
                } else {
                    _tmpCartItemId = _cursor.getInt(_cursorIndexOfId);
                }
                final Long _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
                }
                final String _tmpTimeStamp;
                if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                    _tmpTimeStamp = null;
                } else {
                    _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
                }
                final Integer _tmpStoreId;
                if (_cursor.isNull(_cursorIndexOfStoreId)) {
                    _tmpStoreId = null;
                } else {
                    _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
                }
                final String _tmpProductSku;
                if (_cursor.isNull(_cursorIndexOfProductSku)) {
                    _tmpProductSku = null;
                } else {
                    _tmpProductSku = _cursor.getString(_cursorIndexOfProductSku);
                }
                final Integer _tmpQuantity;
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                }
                final Double _tmpItemGrandTotal;
                if (_cursor.isNull(_cursorIndexOfItemGrandTotal)) {
                    _tmpItemGrandTotal = null;
                } else {
                    _tmpItemGrandTotal = _cursor.getDouble(_cursorIndexOfItemGrandTotal);
                }
                final String _tmpProductUniqueId;
                if (_cursor.isNull(_cursorIndexOfProductUniqueId)) {
                    _tmpProductUniqueId = null;
                } else {
                    _tmpProductUniqueId = _cursor.getString(_cursorIndexOfProductUniqueId);
                }
                final Long _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                }
                final Long _tmpSubCategoryId;
                if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
                    _tmpSubCategoryId = null;
                } else {
                    _tmpSubCategoryId = _cursor.getLong(_cursorIndexOfSubCategoryId);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpDeliveryType;
                if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
                    _tmpDeliveryType = null;
                } else {
                    _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
                }
                final String _tmpProduct;
                if (_cursor.isNull(_cursorIndexOfProduct)) {
                    _tmpProduct = null;
                } else {
                    _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
                }
                final String _tmpBasketId;
                if (_cursor.isNull(_cursorIndexOfBasketId)) {
                    _tmpBasketId = null;
                } else {
                    _tmpBasketId = _cursor.getString(_cursorIndexOfBasketId);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpSelectionModel;
                if (_cursor.isNull(_cursorIndexOfSelectionModel)) {
                    _tmpSelectionModel = null;
                } else {
                    _tmpSelectionModel = _cursor.getString(_cursorIndexOfSelectionModel);
                }
                final String _tmpLineItemId;
                if (_cursor.isNull(_cursorIndexOfLineItem)) {
                    _tmpLineItemId = null;
                } else {
                    _tmpLineItemId = _cursor.getString(_cursorIndexOfLineItem);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMenuCrossSellProducts)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfMenuCrossSellProducts);
                }
                final List<ProductItems> _tmpMenuCrossSellProducts = __converters.jsonToFilterList(_tmp);
                final boolean _tmpIsShimmerShow;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfShimmerShow);
                _tmpIsShimmerShow = _tmp_1 != 0;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEinAppliedCoupons)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfEinAppliedCoupons);
                }
                final ArrayList<String> _tmpAppliedCoupons = __converters.jsonToStringList(_tmp_2);
                final boolean _tmpIsOfferApplied;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsOfferApplied);
                _tmpIsOfferApplied = _tmp_3 != 0;
                final boolean _tmpIsProductExistOnServer;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsProductExistOnServer);
                _tmpIsProductExistOnServer = _tmp_4 != 0;
                final Double _tmpTotalCartItem;
                if (_cursor.isNull(_cursorIndexOfTotalCartItem)) {
                    _tmpTotalCartItem = null;
                } else {
                    _tmpTotalCartItem = _cursor.getDouble(_cursorIndexOfTotalCartItem);
                }
                final Double _tmpTotalOrderItem;
                if (_cursor.isNull(_cursorIndexOfTotalOrderItem)) {
                    _tmpTotalOrderItem = null;
                } else {
                    _tmpTotalOrderItem = _cursor.getDouble(_cursorIndexOfTotalOrderItem);
                }
                final Boolean _tmpInStock;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfInStock)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfInStock);
                }
                if (_tmp_5 == null) {
                    _tmpInStock = null;
                } else {
                    _tmpInStock = _tmp_5 != 0;
                }
                final String _tmpChannel;
                if (_cursor.isNull(_cursorIndexOfChannel)) {
                    _tmpChannel = null;
                } else {
                    _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
                }
                _item = new CartProductItem(_tmpCartItemId, _tmpProductId, _tmpTimeStamp, _tmpStoreId, _tmpProductSku, _tmpQuantity, _tmpItemGrandTotal, _tmpProductUniqueId, _tmpCategoryId, _tmpSubCategoryId, _tmpStatus, _tmpDeliveryType, _tmpProduct, _tmpBasketId, _tmpUserId, _tmpSelectionModel, _tmpLineItemId, _tmpMenuCrossSellProducts, _tmpIsShimmerShow, _tmpAppliedCoupons, _tmpIsOfferApplied, _tmpIsProductExistOnServer, _tmpTotalCartItem, _tmpTotalOrderItem, _tmpInStock, _tmpChannel);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts rows matching all four of productUniqueId, productID, userId and bucketId, so any
     * null argument gives 0. The arguments are bound as productCode, productId, userId, basketId,
     * which matches the placeholder order.
     */
    @Override
    public int countCartItem(final String productCode,
                                                            final long productId, final String userId,
                                                            final String basketId) {
        // count(productUniqueId) skips NULLs, but productUniqueId=? already excludes them, so the
        // result is the number of matching rows.
        final String _sql = "SELECT count(productUniqueId) FROM cart_product_item_table WHERE productUniqueId=? AND productID=? AND userId=? AND bucketId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (productCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, productCode);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, productId);
        _argIndex = 3;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 4;
        if (basketId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, basketId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
     * Returns mapped rows whose userId equals the basketId argument and whose storeId equals the
     * userId argument, bound in that order. The result is an empty list when none match.
     */
    @Override
    public List<CartProductItem> listCartItemsByBasket(final String basketId, final String userId) {
        final String _sql = "SELECT * FROM cart_product_item_table WHERE userId=? AND storeId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (basketId == null) {
            _statement.bindNull(_argIndex);
        } else {
            // basketId is bound to the first placeholder, which the SQL compares with the userId
            // column.
            _statement.bindString(_argIndex, basketId);
        }
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            // userId is bound to the second placeholder, which the SQL compares with the storeId
            // column.
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
            final int _cursorIndexOfProductSku = CursorUtil.getColumnIndexOrThrow(_cursor, "productSku");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfItemGrandTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "itemGrandTotal");
            final int _cursorIndexOfProductUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "productUniqueId");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
            final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
            final int _cursorIndexOfBasketId = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSelectionModel = CursorUtil.getColumnIndexOrThrow(_cursor, "selectionModel");
            final int _cursorIndexOfLineItem = CursorUtil.getColumnIndexOrThrow(_cursor, "lineItemId");
            final int _cursorIndexOfMenuCrossSellProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "menuCrossSellProducts");
            final int _cursorIndexOfShimmerShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isShimmerShow");
            final int _cursorIndexOfEinAppliedCoupons = CursorUtil.getColumnIndexOrThrow(_cursor, "appliedCoupons");
            final int _cursorIndexOfIsOfferApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfferApplied");
            final int _cursorIndexOfIsProductExistOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isProductPresentAtServer");
            final int _cursorIndexOfTotalCartItem = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCartAmt");
            final int _cursorIndexOfTotalOrderItem = CursorUtil.getColumnIndexOrThrow(_cursor, "totalOrderAmt");
            final int _cursorIndexOfInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "inStock");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            // As in the other list readers, the capacity comes from getCount and the loop adds one
            // item per row.
            final List<CartProductItem> _result = new ArrayList<CartProductItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CartProductItem _item;
                final Integer _tmpCartItemId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpCartItemId = null;
                } else {
                    _tmpCartItemId = _cursor.getInt(_cursorIndexOfId);
                }
                final Long _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
                }
                final String _tmpTimeStamp;
                if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                    _tmpTimeStamp = null;
                } else {
                    _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
                }
                final Integer _tmpStoreId;
                if (_cursor.isNull(_cursorIndexOfStoreId)) {
                    _tmpStoreId = null;
                } else {
                    _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
                }
                final String _tmpProductSku;
                if (_cursor.isNull(_cursorIndexOfProductSku)) {
                    _tmpProductSku = null;
                } else {
                    _tmpProductSku = _cursor.getString(_cursorIndexOfProductSku);
                }
                final Integer _tmpQuantity;
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                }
                final Double _tmpItemGrandTotal;
                if (_cursor.isNull(_cursorIndexOfItemGrandTotal)) {
                    _tmpItemGrandTotal = null;
                } else {
                    _tmpItemGrandTotal = _cursor.getDouble(_cursorIndexOfItemGrandTotal);
                }
                final String _tmpProductUniqueId;
                if (_cursor.isNull(_cursorIndexOfProductUniqueId)) {
                    _tmpProductUniqueId = null;
                } else {
                    _tmpProductUniqueId = _cursor.getString(_cursorIndexOfProductUniqueId);
                }
                final Long _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                }
                final Long _tmpSubCategoryId;
                if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
                    _tmpSubCategoryId = null;
                } else {
                    _tmpSubCategoryId = _cursor.getLong(_cursorIndexOfSubCategoryId);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpDeliveryType;
                if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
                    _tmpDeliveryType = null;
                } else {
                    _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
                }
                final String _tmpProduct;
                if (_cursor.isNull(_cursorIndexOfProduct)) {
                    _tmpProduct = null;
                } else {
                    _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
                }
                final String _tmpBasketId;
                if (_cursor.isNull(_cursorIndexOfBasketId)) {
                    _tmpBasketId = null;
                } else {
                    _tmpBasketId = _cursor.getString(_cursorIndexOfBasketId);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpSelectionModel;
                if (_cursor.isNull(_cursorIndexOfSelectionModel)) {
                    _tmpSelectionModel = null;
                } else {
                    _tmpSelectionModel = _cursor.getString(_cursorIndexOfSelectionModel);
                }
                final String _tmpLineItemId;
                if (_cursor.isNull(_cursorIndexOfLineItem)) {
                    _tmpLineItemId = null;
                } else {
                    _tmpLineItemId = _cursor.getString(_cursorIndexOfLineItem);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMenuCrossSellProducts)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfMenuCrossSellProducts);
                }
                final List<ProductItems> _tmpMenuCrossSellProducts = __converters.jsonToFilterList(_tmp);
                final boolean _tmpIsShimmerShow;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfShimmerShow);
                _tmpIsShimmerShow = _tmp_1 != 0;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEinAppliedCoupons)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfEinAppliedCoupons);
                }
                final ArrayList<String> _tmpAppliedCoupons = __converters.jsonToStringList(_tmp_2);
                final boolean _tmpIsOfferApplied;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsOfferApplied);
                _tmpIsOfferApplied = _tmp_3 != 0;
                final boolean _tmpIsProductExistOnServer;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsProductExistOnServer);
                _tmpIsProductExistOnServer = _tmp_4 != 0;
                final Double _tmpTotalCartItem;
                if (_cursor.isNull(_cursorIndexOfTotalCartItem)) {
                    _tmpTotalCartItem = null;
                } else {
                    _tmpTotalCartItem = _cursor.getDouble(_cursorIndexOfTotalCartItem);
                }
                final Double _tmpTotalOrderItem;
                if (_cursor.isNull(_cursorIndexOfTotalOrderItem)) {
                    _tmpTotalOrderItem = null;
                } else {
                    _tmpTotalOrderItem = _cursor.getDouble(_cursorIndexOfTotalOrderItem);
                }
                final Boolean _tmpInStock;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfInStock)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfInStock);
                }
                if (_tmp_5 == null) {
                    _tmpInStock = null;
                } else {
                    _tmpInStock = _tmp_5 != 0;
                }
                final String _tmpChannel;
                if (_cursor.isNull(_cursorIndexOfChannel)) {
                    _tmpChannel = null;
                } else {
                    _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
                }
                _item = new CartProductItem(_tmpCartItemId, _tmpProductId, _tmpTimeStamp, _tmpStoreId, _tmpProductSku, _tmpQuantity, _tmpItemGrandTotal, _tmpProductUniqueId, _tmpCategoryId, _tmpSubCategoryId, _tmpStatus, _tmpDeliveryType, _tmpProduct, _tmpBasketId, _tmpUserId, _tmpSelectionModel, _tmpLineItemId, _tmpMenuCrossSellProducts, _tmpIsShimmerShow, _tmpAppliedCoupons, _tmpIsOfferApplied, _tmpIsProductExistOnServer, _tmpTotalCartItem, _tmpTotalOrderItem, _tmpInStock, _tmpChannel);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Room asks a generated DAO for the type converters that must be provided from outside it. The
     * empty list means none are needed, since __converters is built here in its field initializer.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
