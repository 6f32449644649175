/*
 * Runs PasswordUseCase on passwords that each miss one rule, reading the rule-to-flag map it
 * returns, then on one password that meets them all.
 */
package com.evnemex.app.profile

import com.evnemex.app.profile.domain.usecases.PasswordUseCase
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The password rules the change-password screen shows and checks as the user types. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {

    @Test
    fun passwordRules() {
        val rules = PasswordUseCase()
        // Blocks on the async result and reads its data as rule name to pass flag.
        @Suppress("UNCHECKED_CAST")
        fun check(p: String) = rules.validatePasswordAsync(p).blockingGet().data as Map<String, Boolean>
        // Seven characters, the only password here shorter than ten.
        assertFalse(check("Fresh@1").getValue("CHARACTERS"))
        assertFalse(check("fresh@1234").getValue("UPPERCASE"))
        assertFalse(check("Fresh@abcd").getValue("NUMERIC"))
        assertFalse(check("Fresh12345").getValue("SYMBOL"))
        assertFalse(check("Fresh@1234").containsValue(false))
    }
}
