/*
 * Tests the results of GiftCardValidator's checks, each read synchronously with blockingGet() and
 * compared by action, data message or isValid. The card helper passes fixed valid recipient and
 * sender values with limits 500 and 5000, so each assertion changes one input and sees which check
 * reports it.
 */
package com.evnemex.app.gift

import app.domain.state.UiEvent
import com.evnemex.app.gift.domain.usecases.GiftCardValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The e-gift rules of the app's GiftCardValidator: amount limits (inclusive), recipient e-mail and mobile, sender. */
@RunWith(RobolectricTestRunner::class)
class GiftCardValidatorTest {

    private val validator = GiftCardValidator()

    /**
     * The defaults pass every check, so card(1000) alone would be valid. Overriding email, phone
     * or sender isolates that field's rule.
     */
    private fun card(amount: Int, email: String = "asha@example.com", phone: String = "9876500000", sender: String = "9876500001") =
        validator.validateCardDetailsAsync(amount, "Asha", email, phone, "Ravi", sender, 500, 5000).blockingGet()

    @Test
    fun amountMustBeGivenAndWithinTheLimits() {
        // An amount of zero counts as not entered: it gets its own action and message, unlike the
        // range message returned for 5001.
        assertEquals(UiEvent.CARD_AMOUNT_VALIDATE, card(0).action)
        assertEquals("Enter a card amount", card(0).data)
        assertFalse(card(499).isValid)
        assertEquals("Enter an amount between 500 and 5000", card(5001).data)
        // Both limits are inclusive: 500 and 5000 pass, while 499 and 5001 fail.
        assertTrue(card(500).isValid)
        assertTrue(card(5000).isValid)
        assertEquals(UiEvent.ALL_VALID_INPUTS, card(5000).action)
        // validateAmountAsync takes the amount and its own limits, so 10001 exceeds a 10000
        // maximum while 10000 is accepted.
        assertEquals(UiEvent.CARD_AMOUNT_INVALIDATE, validator.validateAmountAsync(10001, 500, 10000).blockingGet().action)
        assertTrue(validator.validateAmountAsync(10000, 500, 10000).blockingGet().isValid)
    }

    @Test
    fun recipientEmailAndMobileFollowTheRules() {
        assertEquals(UiEvent.ERROR_RC_EMAIL, card(1000, email = "").action)
        assertEquals(UiEvent.ERROR_RC_EMAIL, card(1000, email = "asha.example.com").action)
        // The phone string is the assertion's failure message, which names the rejected case.
        // Empty, five-digit, leading-zero and all-zero numbers must all give ERROR_RC_PHONE.
        for (phone in listOf("", "98765", "0012345678", "0000000000")) assertEquals(phone, UiEvent.ERROR_RC_PHONE, card(1000, phone = phone).action)
        // The sender's number has its own error action, separate from the recipient's.
        assertEquals(UiEvent.ERROR_SR_PHONE, card(1000, sender = "0098765432").action)
        val recipient = validator.validateRecipientAsync("Asha", "asha.example.com", "9876500000").blockingGet()
        assertEquals("Enter a valid e-mail address for the recipient", recipient.data)
        assertEquals(UiEvent.ERROR_RC_NAME, validator.validateRecipientAsync("", "asha@example.com", "9876500000").blockingGet().action)
        // When name, e-mail and mobile are all valid, validateRecipientAsync reports
        // RECIPIENT_INPUT_VALIDATE rather than an error action.
        assertEquals(UiEvent.RECIPIENT_INPUT_VALIDATE, validator.validateRecipientAsync("Asha", "asha@example.com", "9876500000").blockingGet().action)
    }
}
