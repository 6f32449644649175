/*
 * Tests the login DAO on a fresh in-memory Room database for each test. It stores, reads, updates
 * and clears the single login row, and checks that a second insert with an id already stored
 * fails.
 */
package com.evnemex.app.core.database

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.data.model.ColdLoginResponseModel
import app.data.model.ColdLoginResponseSubModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The stored login (the row the session use cases read back) through the real Room database.
 */
@RunWith(RobolectricTestRunner::class)
class LoginDaoTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // Main-thread queries are allowed so the DAO can be called straight from the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun storesUpdatesAndClearsTheLogin() {
        val dao = db.loginDao()
        // A database with no login row returns null rather than throwing.
        assertNull(dao.getLogin())
        dao.insertLogin(ColdLoginResponseModel(id = 1, timeStamp = "t", status = 200, message = "ok", isLogin = true,
            response = ColdLoginResponseSubModel()))
        val stored = dao.getLogin()!!
        assertEquals("ok", stored.message)
        // findLoggedIn reads the stored isLogin flag.
        assertEquals(true, dao.findLoggedIn())
        // updateLogin matches by id and returns the number of rows changed, here 1.
        assertEquals(1, dao.updateLogin(stored.copy(isLogin = false)))
        assertEquals(false, dao.findLoggedIn())
        dao.clearLogin()
        assertNull(dao.getLogin())
    }

    @Test
    fun aSecondInsertOfTheSameIdIsRefused() {
        val dao = db.loginDao()
        dao.insertLogin(ColdLoginResponseModel(id = 1))
        // runCatching keeps the failure from ending the test early; only failure is checked, not
        // the exception type.
        val refused = runCatching { dao.insertLogin(ColdLoginResponseModel(id = 1)) }
        assertTrue(refused.isFailure)
    }
}
