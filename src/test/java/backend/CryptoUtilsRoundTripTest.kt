package backend

import app.security2.CryptoUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the app seals the stand-in opens, and the other way round (package backend for Crypto's package-private side). */
@RunWith(RobolectricTestRunner::class)
class CryptoUtilsRoundTripTest {

    @Test
    fun appAndServerOpenEachOthersValues() {
        val sealed = CryptoUtils.encrypt("Bearer token-123")
        assertEquals("Bearer token-123", Crypto.decrypt(sealed))

        val fromServer = Crypto.encrypt("9876543210", Crypto.clientKey(sealed))
        assertEquals("9876543210", CryptoUtils.decrypt(fromServer))
    }
}
