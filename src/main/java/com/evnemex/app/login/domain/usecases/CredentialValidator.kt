/*
 * Validates login and registration input (email, mobile number, password strength, password
 * confirmation, and minimum lengths of EditText fields) and clears locally stored event, login and
 * reorder-favourite data. The private helpers do the checks synchronously. Most return a
 * ValidationResult holding a pass flag, a localized message from the application context and a
 * UiEvent. The public check and clear methods wrap each helper in an RxJava Single, so the work
 * runs only when the Single is subscribed, on whatever scheduler the caller picks. The password
 * rule map built by evaluatePassword feeds both describePasswordRules and, through callers,
 * validateRegistration.
 */
package com.evnemex.app.login.domain.usecases

import android.text.TextUtils
import android.util.Patterns
import android.widget.EditText
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.database.DatabaseHolder
import app.domain.state.UiEvent
import io.reactivex.SingleEmitter
import app.domain.state.UiState
import app.domain.state.ValidationResult
import io.reactivex.Single

class CredentialValidator {

    /**
     * An empty email is invalid here. Because the non-empty test comes first, the
     * TextUtils.isEmpty branch never decides the result, so a non-empty email must match
     * Patterns.EMAIL_ADDRESS. The message is empty on success.
     */
    private fun validateEmail(email: String): ValidationResult {
        val valid = email.isNotEmpty() && (TextUtils.isEmpty(email) || Patterns.EMAIL_ADDRESS.matcher(email).matches())
        val message = if (valid) ""
        else TSBApplication.mainAppContext.getString(R.string.enter_valid_email_id)
        return ValidationResult(valid, message, UiEvent.ERROR_EMAIL)
    }

    /**
     * Returns false at the first field whose text is empty. An empty array returns true.
     */
    private fun allFieldsFilled(texts: Array<EditText>): Boolean {
        for (t in texts) if (t.text.toString().isEmpty()) return false
        return true
    }

    /**
     * A number is valid only if it is non-empty, exactly 10 characters long and not the ten-zero
     * string. Only length is tested, not whether the characters are digits.
     */
    private fun validateMobileNumber(mobileNumber: String): ValidationResult {
        val valid = mobileNumber.isNotEmpty() &&
                (TextUtils.isEmpty(mobileNumber) || mobileNumber.length == 10) &&
                mobileNumber != "0000000000"
        val message = if (valid) ""
        else TSBApplication.mainAppContext.getString(R.string.enter_valid_mobile_number)
        return ValidationResult(valid, message, UiEvent.ERROR_MOBILE_NUMBER)
    }

    /**
     * Each field must hold at least 8 characters; the first shorter or empty field ends the loop
     * with false.
     */
    private fun fieldsMinLength8(texts: Array<EditText>): Boolean {
        for (t in texts) {
            if (t.text.toString().isEmpty()) return false
            if (t.text.length < 8) return false
        }
        return true
    }

    /**
     * Builds one message listing every unmet password rule after the "please enter at least"
     * prefix, joining the second and later rules with the localized "and".
     */
    private fun describePasswordRules(password: String): ValidationResult {
        val result = evaluatePassword(password)
        // Relies on evaluatePassword storing its LinkedHashMap as the UiState data; any other data
        // type would fail this cast.
        val rules = result.data as MutableMap<String, Boolean>
        var msg = StringBuilder()
        var hasError = false
        msg.append(TSBApplication.mainAppContext.getString(R.string.please_enter_at_least))
        var isCharacters = false
        var isNumeric = false
        var isUppercase = false
        var isSymbol = false

        // Each pass appends at most one unmet rule, in the fixed order CHARACTERS, NUMERIC,
        // UPPERCASE, SYMBOL, and the is-flags stop repeats. With four map entries all unmet rules
        // get listed. For "abc", the four passes append eight characters, then "and" numeric,
        // "and" uppercase and "and" symbol.
        for (entry in rules.entries) {
            if (rules["CHARACTERS"] != true && !isCharacters) {
                msg.append(if (!hasError) " ${TSBApplication.mainAppContext.getString(R.string.eight_character)}" else " ${TSBApplication.mainAppContext.getString(R.string.and)} ${TSBApplication.mainAppContext.getString(R.string.eight_character)}")
                hasError = true
                isCharacters = true
            } else if (rules["NUMERIC"] != true && !isNumeric) {
                msg.append(if (!hasError) " ${TSBApplication.mainAppContext.getString(R.string.one_numeric_value)}" else " ${TSBApplication.mainAppContext.getString(R.string.and)} ${TSBApplication.mainAppContext.getString(R.string.one_numeric_value)}")
                hasError = true
                isNumeric = true
            } else if (rules["UPPERCASE"] != true && !isUppercase) {
                msg.append(if (!hasError) " ${TSBApplication.mainAppContext.getString(R.string.one_uppercase_value)}" else " ${TSBApplication.mainAppContext.getString(R.string.and)} ${TSBApplication.mainAppContext.getString(R.string.one_uppercase_value)}")
                hasError = true
                isUppercase = true
            } else if (rules["SYMBOL"] != true && !isSymbol) {
                msg.append(if (!hasError) " ${TSBApplication.mainAppContext.getString(R.string.one_symbol)}" else " ${TSBApplication.mainAppContext.getString(R.string.and)} ${TSBApplication.mainAppContext.getString(R.string.one_symbol)}")
                hasError = true
                isSymbol = true
            }
        }

        return if (hasError) {
            ValidationResult(!hasError, msg.toString(), UiEvent.PASSWORD_RESULT_FAILED)
        } else {
            ValidationResult(true, "", UiEvent.PASSWORD_RESULT_FAILED)
        }
    }

    /**
     * Checks run in this order and the first failure is returned: email, mobile, password rules,
     * then confirmation match. Unlike validateEmail and validateMobileNumber, an empty or null
     * email or mobile number passes here.
     */
    private fun validateRegistration(passwordValidatedResult: Map<String, Boolean>, password: String?, confirmPassword: String?,  email: String?, mobileNumber: String?): ValidationResult {

        // The !! is reached only when isEmpty is false, which TextUtils.isEmpty guarantees for a
        // null email, so a null never reaches the matcher.
        val emailValid = TextUtils.isEmpty(email) || Patterns.EMAIL_ADDRESS.matcher(email!!).matches()
        if (!emailValid) {
            return ValidationResult(false, TSBApplication.mainAppContext.getString(R.string.enter_valid_email_id), UiEvent.ERROR_EMAIL)
        }
        // The null-safe length check gives false for null, but isEmpty already accepts null first.
        val mobileValid = (TextUtils.isEmpty(mobileNumber) || mobileNumber?.length == 10) && mobileNumber != "0000000000"
        if (!mobileValid) {
            return ValidationResult(false, TSBApplication.mainAppContext.getString(R.string.enter_valid_mobile_number), UiEvent.ERROR_MOBILE_NUMBER)
        }

        var msg = StringBuilder()
        var hasError = false
        msg.append(TSBApplication.mainAppContext.getString(R.string.please_enter_at_least))
        var isCharacters = false
        var isNumeric = false
        var isUppercase = false
        var isSymbol = false

        // The loop runs once per entry of the caller's map, and a missing key counts as unmet
        // because it is not equal to true. An empty map means no passes and no password error. A
        // map with fewer entries than unmet rules lists only that many.
        for (entry in passwordValidatedResult.entries) {
            if (passwordValidatedResult["CHARACTERS"] != true && !isCharacters) {
                msg.append(if (!hasError) " ${TSBApplication.mainAppContext.getString(R.string.eight_character)}" else " ${TSBApplication.mainAppContext.getString(R.string.and)} ${TSBApplication.mainAppContext.getString(R.string.eight_character)}")
                hasError = true
                isCharacters = true
            } else if (passwordValidatedResult["NUMERIC"] != true && !isNumeric) {
                msg.append(if (!hasError) " ${TSBApplication.mainAppContext.getString(R.string.one_numeric_value)}" else " ${TSBApplication.mainAppContext.getString(R.string.and)} ${TSBApplication.mainAppContext.getString(R.string.one_numeric_value)}")
                hasError = true
                isNumeric = true
            } else if (passwordValidatedResult["UPPERCASE"] != true && !isUppercase) {
                msg.append(if (!hasError) " ${TSBApplication.mainAppContext.getString(R.string.one_uppercase_value)}" else " ${TSBApplication.mainAppContext.getString(R.string.and)} ${TSBApplication.mainAppContext.getString(R.string.one_uppercase_value)}")
                hasError = true
                isUppercase = true
            } else if (passwordValidatedResult["SYMBOL"] != true && !isSymbol) {
                msg.append(if (!hasError) " ${TSBApplication.mainAppContext.getString(R.string.one_symbol)}" else " ${TSBApplication.mainAppContext.getString(R.string.and)} ${TSBApplication.mainAppContext.getString(R.string.one_symbol)}")
                hasError = true
                isSymbol = true
            }
        }

        return if (hasError) {
            ValidationResult(false, msg.toString(), UiEvent.PASSWORD_RESULT_FAILED)
        } else {
            // The confirmation is checked only after every password rule passes, so a weak
            // password is reported before a mismatch.
            if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword) || !password.equals(confirmPassword)) {
                return ValidationResult(false, TSBApplication.mainAppContext.getString(R.string.confirm_password_error_msg), UiEvent.CONFIRM_PASSWORD_RESULT_FAILED)
            }
            ValidationResult(true, msg.toString(), UiEvent.PASSWORD_RESULT_SUCCESS)
        }
    }

    /**
     * Both values must be non-empty and equal; two empty strings are rejected.
     */
    private fun validateConfirmPassword(password: String, confirmPassword: String): ValidationResult {
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword) || password != confirmPassword) {
            return ValidationResult(false, TSBApplication.mainAppContext.getString(R.string.confirm_password_error_msg), UiEvent.CONFIRM_PASSWORD_RESULT_FAILED)
        }
        return ValidationResult(true, "", UiEvent.CONFIRM_PASSWORD_RESULT_FAILED)
    }

    private fun evaluatePassword(sequence: CharSequence): UiState {
        // LinkedHashMap keeps the keys in insertion order for any caller that iterates the data.
        // describePasswordRules and validateRegistration look keys up by name, so the order does
        // not affect their messages.
        val rules = LinkedHashMap<String, Boolean>()
        rules["CHARACTERS"] = sequence.length >= 8
        // Only ASCII A–Z counts as uppercase.
        rules["UPPERCASE"] = sequence.contains(Regex("[A-Z]"))
        // matches() needs the whole sequence to fit the pattern, hence the leading and trailing .*
        // around the digit.
        rules["NUMERIC"] = sequence.matches(Regex(".*\\d.*"))
        // The class covers ASCII punctuation. Inside it, ",-." is a range from comma to period,
        // which also takes in the hyphen.
        rules["SYMBOL"] = sequence.contains(Regex("[!\"#\$%&'()*+,-./:;\\\\<=>?@\\[\\]^_`{|}~]"))
        // The rules map goes out as UiState data, tagged LOGIN_PASSWORD_TEXT_CHANGES.
        return UiState(UiEvent.LOGIN_PASSWORD_TEXT_CHANGES, rules)
    }

    /**
     * Same loop as fieldsMinLength8 but with a 3-character minimum; an empty array passes.
     */
    private fun fieldsMinLength3(texts: Array<EditText>): Boolean {
        for (t in texts) {
            if (t.text.toString().isEmpty()) return false
            if (t.text.toString().length < 3) return false
        }
        return true
    }

    /**
     * Single.create defers the check until subscription. An exception thrown inside the lambda is
     * delivered to the subscriber as onError by RxJava.
     */
    fun checkEmail(email: String): Single<ValidationResult> =
        Single.create<ValidationResult> { emitter: SingleEmitter<ValidationResult> -> emitter.onSuccess(validateEmail(email)) }

    fun checkMobileNumber(mobileNumber: String): Single<ValidationResult> =
        Single.create<ValidationResult> { emitter: SingleEmitter<ValidationResult> -> emitter.onSuccess(validateMobileNumber(mobileNumber)) }

    fun checkFieldsMinLength3(arrayOfInputFields: Array<EditText>): Single<Boolean> =
        Single.create { emitter: SingleEmitter<Boolean> -> emitter.onSuccess(fieldsMinLength3(arrayOfInputFields)) }

    fun checkFieldsFilled(arrayOfInputFields: Array<EditText>): Single<Boolean> =
        Single.create { emitter: SingleEmitter<Boolean> -> emitter.onSuccess(allFieldsFilled(arrayOfInputFields)) }

    /**
     * passwordValidatedResult is expected to be the rules map produced by checkPasswordRules for
     * the same password.
     */
    fun checkRegistration(passwordValidatedResult: Map<String, Boolean>, password: String?, confirmPassword: String?, email: String?,  mobileNumber: String?): Single<ValidationResult> =
        Single.create<ValidationResult> { emitter: SingleEmitter<ValidationResult> -> emitter.onSuccess(validateRegistration(passwordValidatedResult, password, confirmPassword, email, mobileNumber)) }

    /**
     * Emits the raw rule map rather than a message, for callers that update per-rule indicators.
     */
    fun checkPasswordRules(password: CharSequence): Single<UiState> =
        Single.create<UiState> { emitter -> emitter.onSuccess(evaluatePassword(password)) }

    fun checkFieldsMinLength8(arrayOfInputFields: Array<EditText>): Single<Boolean> =
        Single.create { emitter: SingleEmitter<Boolean> -> emitter.onSuccess(fieldsMinLength8(arrayOfInputFields)) }

    /**
     * If the database or DAO is null, nothing is cleared but true is still emitted. An exception
     * from clearEvents reaches the subscriber as onError through Single.create.
     */
    fun clearEventData(): Single<Boolean> =
        Single.create<Boolean> { emitter ->
            DatabaseHolder.getDatabase()?.eventDao()?.clearEvents()
            emitter.onSuccess(true)
        }

    fun clearLoginData(): Single<Boolean> =
        Single.create { emitter: SingleEmitter<Boolean> ->
            try {
                // If getDatabase() returns null, nothing is cleared, but true is still
                // emitted.
                DatabaseHolder.getDatabase()?.loginDao()?.clearLogin()
                emitter.onSuccess(true)
            } catch (e: Exception) {
                // Single.create would already route a thrown exception to onError, so this catch
                // gives the same result as the unguarded clear methods.
                emitter.onError(e)
            }
        }

    /**
     * As with clearEventData, a null database or DAO still yields true.
     */
    fun clearReorderFavourites(): Single<Boolean> =
        Single.create<Boolean> { emitter ->
            DatabaseHolder.getDatabase()?.orderDao()?.clearReorderFavourites()
            emitter.onSuccess(true)
        }

    fun checkConfirmPassword(password: String, confirmPassword: String): Single<ValidationResult> =
        Single.create<ValidationResult> { emitter: SingleEmitter<ValidationResult> -> emitter.onSuccess(validateConfirmPassword(password, confirmPassword)) }

    /**
     * Unlike checkPasswordRules, this emits a ready-to-show message built from the same rule map.
     */
    fun checkPassword(password: String): Single<ValidationResult> =
        Single.create<ValidationResult> { emitter: SingleEmitter<ValidationResult> -> emitter.onSuccess(describePasswordRules(password)) }
}
