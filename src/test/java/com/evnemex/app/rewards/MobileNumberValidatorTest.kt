/*
 * Checks MobileNumberValidator's verdicts. A ten-character number passes with empty data and
 * VALID_MOBILE_NUMBER. A nine-character number and ten zeros each fail with the user-facing
 * message and ERROR_USERNAME.
 */
package com.evnemex.app.rewards

import app.domain.state.UiEvent
import com.evnemex.app.rewards.domain.usecase.MobileNumberValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileNumberValidatorTest {

    /**
     * blockingGet waits for the validator's single result, so each case can read it synchronously.
     */
    private fun check(number: String) = MobileNumberValidator().validateMobile(number).blockingGet()

    @Test
    fun tenCharactersPass() {
        val result = check("9876543210")
        assertTrue(result.isValid)
        assertEquals("", result.data)
        assertEquals(UiEvent.VALID_MOBILE_NUMBER, result.action)
    }

    @Test
    fun wrongLengthAndTenZerosFailWithTheMessage() {
        for (number in listOf("987654321", "0000000000")) {
            val result = check(number)
            // The number is the assertion message, so a failure names the input that passed.
            assertFalse(number, result.isValid)
            assertEquals("Please enter a valid mobile number", result.data)
            assertEquals(UiEvent.ERROR_USERNAME, result.action)
        }
    }
}
