/*
 * Checks the password, email and mobile rules directly on CredentialValidator and on the reset
 * screen's use case, reading each result synchronously with blockingGet. Live password checks come
 * back as a map keyed CHARACTERS, UPPERCASE, NUMERIC and SYMBOL. checkRegistration takes such a
 * map with the fields and reports the failure as a UiEvent action. allMet stands for a password
 * that passed every live check, so tests using it let only the email, mobile and match inputs
 * decide.
 */
package com.evnemex.app.login

import app.domain.state.UiEvent
import com.evnemex.app.login.data.local.LoginLocalRepoImpl
import com.evnemex.app.login.domain.usecases.CredentialValidator
import com.evnemex.app.login.domain.usecases.LoginSessionUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sign-up field rules (CredentialValidator) and the live password rules of the reset screen (LoginSessionUseCase). */
@RunWith(RobolectricTestRunner::class)
class CredentialRulesTest {

    private val validator = CredentialValidator()
    /**
     * Adding a pair with + replaces that key, as in the missing-uppercase case below.
     */
    private val allMet = mapOf("CHARACTERS" to true, "UPPERCASE" to true, "NUMERIC" to true, "SYMBOL" to true)

    @Test
    fun livePasswordRulesPerCharacterClass() {
        // abc fails every rule: it is shorter than 8 characters and has no uppercase letter, digit
        // or symbol.
        val weak = validator.checkPasswordRules("abc").blockingGet()
        assertEquals(UiEvent.LOGIN_PASSWORD_TEXT_CHANGES, weak.action)
        assertEquals(mapOf("CHARACTERS" to false, "UPPERCASE" to false, "NUMERIC" to false, "SYMBOL" to false), weak.data)
        assertEquals(allMet, validator.checkPasswordRules("Demo@1234").blockingGet().data)
        // Abcdefg1 has 8 characters, an uppercase letter and a digit but no symbol, so only SYMBOL
        // is false; data is cast to Map<*, *> to index it.
        assertEquals(false, (validator.checkPasswordRules("Abcdefg1").blockingGet().data as Map<*, *>)["SYMBOL"])
    }

    @Test
    fun passwordMessageListsEveryMissingRule() {
        val weak = validator.checkPassword("abc").blockingGet()
        assertFalse(weak.isValid)
        assertEquals(UiEvent.PASSWORD_RESULT_FAILED, weak.action)
        // Every unmet rule is named and joined with "and", in the order characters, numeric,
        // uppercase, symbol.
        assertEquals("Please enter at least 8 characters and 1 numeric value and 1 uppercase letter and 1 symbol", weak.data)
        assertTrue(validator.checkPassword("Demo@1234").blockingGet().isValid)
    }

    @Test
    fun registrationChecksEmailMobileRulesThenMatch() {
        fun check(email: String, mobile: String, confirm: String) =
            validator.checkRegistration(allMet, "Demo@1234", confirm, email, mobile).blockingGet()
        assertEquals(UiEvent.ERROR_EMAIL, check("not-an-email", "9876543210", "Demo@1234").action)
        assertEquals(UiEvent.ERROR_MOBILE_NUMBER, check("new@example.com", "98765", "Demo@1234").action)
        // Ten zeros have the right length yet are still refused, so length is not the only mobile
        // check.
        assertEquals(UiEvent.ERROR_MOBILE_NUMBER, check("new@example.com", "0000000000", "Demo@1234").action)
        // Confirm differs by one trailing digit; with every other input valid, only the match
        // check can fail.
        val mismatch = check("new@example.com", "9876543210", "Demo@12345")
        assertFalse(mismatch.isValid)
        assertEquals(UiEvent.CONFIRM_PASSWORD_RESULT_FAILED, mismatch.action)
        val ok = check("new@example.com", "9876543210", "Demo@1234")
        assertTrue(ok.isValid)
        assertEquals(UiEvent.PASSWORD_RESULT_SUCCESS, ok.action)
        // Email and mobile are empty, yet the result is the uppercase message: a failing rule in
        // the map is reported instead, and the message lists only the missing rule.
        val missingUpper = validator.checkRegistration(allMet + ("UPPERCASE" to false), "demo@1234", "demo@1234", "", "").blockingGet()
        assertEquals("Please enter at least 1 uppercase letter", missingUpper.data)
    }

    @Test
    fun emailAndMobileFields() {
        assertTrue(validator.checkEmail("demo@example.com").blockingGet().isValid)
        assertFalse(validator.checkEmail("demo@").blockingGet().isValid)
        assertFalse(validator.checkEmail("").blockingGet().isValid)
        assertTrue(validator.checkMobileNumber("9876543210").blockingGet().isValid)
        // Nine digits fail where ten pass.
        assertFalse(validator.checkMobileNumber("987654321").blockingGet().isValid)
    }

    @Test
    fun resetScreenRulesAndMatch() {
        val session = LoginSessionUseCase(LoginLocalRepoImpl())
        // buildPasswordChecks returns its result directly rather than as a single, tagged with a
        // different event from the validator's live check.
        val rules = session.buildPasswordChecks("newpass1")
        assertEquals(UiEvent.CURRENT_PASSWORD_TEXT_CHANGES, rules.action)
        assertEquals(mapOf("CHARACTERS" to true, "UPPERCASE" to false, "NUMERIC" to true, "SYMBOL" to false), rules.data)
        val mismatch = session.validatePasswordMatch(allMet, "New@12345", "New@12346").blockingGet()
        assertEquals(UiEvent.CONFIRM_PASSWORD_RESULT_FAILED, mismatch.action)
        assertEquals(UiEvent.PASSWORD_RESULT_SUCCESS, session.validatePasswordMatch(allMet, "New@12345", "New@12345").blockingGet().action)
    }
}
