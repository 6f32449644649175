/*
 * Tests the cart DAO against an in-memory Room AppDatabase that is built before each test and
 * closed after it, so every test starts with no rows. The single test inserts one line, reads back
 * the store, channel and basket the cart queries draw from it, updates the quantity and totals,
 * then deletes the line, checking the row count that each write returns.
 */
package com.evnemex.app.core.database

import androidx.room.Room
import app.model2.CartProductItem
import model.ProductItems
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The cart lines the order and store parts keep locally, through the real Room database.
 */
@RunWith(RobolectricTestRunner::class)
class CartProductItemDaoTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // allowMainThreadQueries lets DAO calls run straight on the test thread; without it Room
        // throws on main-thread access.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun keepsTheCartStoreChannelAndLines() {
        val dao = db.cartProductItemDao()
        assertNull(dao.getCartStoreId())
        dao.insertCartItem(CartProductItem(id = 1, productId = 7, storeId = 42, quantity = 1, productUniqueId = "7-a",
            bucketId = "basket-1", userId = "basket-1", lineItemId = "line-1", channel = "mop-pickup",
            menuCrossSellProducts = listOf(ProductItems(id = 9, name = "Cookie"))))
        // storeId 42 comes back as the string "42".
        assertEquals("42", dao.getCartStoreId())
        assertEquals("mop-pickup", dao.getCartChannel())
        assertEquals("basket-1", dao.getCurrentBasketId())
        // The line is matched by productUniqueId, productId, bucketId and userId.
        assertEquals(1, dao.countCartItem("7-a", 7, "basket-1", "basket-1"))

        // Returns 1, the number of rows changed, matched by productId, basket and lineItemId.
        assertEquals(1, dao.updateQuantityByLineItem(3, 7, "basket-1", "line-1"))
        dao.updateCartTotals(300.0, 315.0)
        val line = dao.getCartItem("7-a", 7, "basket-1", "basket-1")!!
        assertEquals(3, line.quantity)
        // totalOrderAmt takes the second value given to updateCartTotals.
        assertEquals(315.0, line.totalOrderAmt!!, 0.0)
        // The cross-sell list survives being stored and read back.
        assertEquals("Cookie", line.menuCrossSellProducts!![0].name)

        assertEquals(1, dao.deleteCartItem(7, "basket-1", "line-1"))
        assertEquals(0, dao.countAllCartItems())
    }
}
