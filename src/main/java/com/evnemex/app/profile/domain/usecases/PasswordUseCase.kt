/*
 * Validates input for a change-password form and saves login security settings. Each operation is
 * wrapped in an RxJava Single that does its work when subscribed. Typed text goes through
 * validatePasswordAsync, which yields a map of four rule flags. That map and both password entries
 * are then passed to validatePasswordMatch, which turns failed rules into a localized message or,
 * when every rule passes, checks that the two entries match. checkFieldsFilled is a separate
 * emptiness check, and saveLoginSettings inserts or updates the stored login row from a PrefModel.
 */
package com.evnemex.app.profile.domain.usecases

import app.domain.state.UiEvent
import android.text.TextUtils
import android.widget.EditText
import app.api.model.ProfileData
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import app.converters.PrefModel
import io.reactivex.Single
import app.data.model.ColdLoginResponseModel
import app.data.model.ColdLoginResponseSubModel
import app.domain.state.UiState
import app.domain.state.ValidationResult

class PasswordUseCase {

    /**
     * Emits true only when every field has non-empty text; the text is read when the Single is
     * subscribed, not when this method is called.
     */
    fun checkFieldsFilled(arrayOfInputFields: Array<EditText>): Single<Boolean> {
        return Single.create { emitter ->
            val areFieldsFilled = areFieldsFilled(arrayOfInputFields)
            emitter.onSuccess(areFieldsFilled)
        }
    }

    /**
     * An empty array yields true, and text of only spaces counts as filled because nothing is
     * trimmed.
     */
    private fun areFieldsFilled(arrayOfInputFields: Array<EditText>): Boolean {
        for (editText in arrayOfInputFields) {
            if (editText.text.toString().isEmpty()) {
                return false
            }
        }
        return true
    }

    /**
     * Always succeeds; the UiState carries per-rule flags rather than one verdict, so each rule
     * can be shown on its own.
     */
    fun validatePasswordAsync(password: CharSequence): Single<UiState> {
        return Single.create { emitter ->
            val result = validatePassword(password)
            emitter.onSuccess(result)
        }
    }

    /**
     * Expects the map from validatePasswordAsync; a key that is missing or false counts as a
     * failed rule.
     */
    fun validatePasswordMatch(
        passwordValidatedResult: Map<String, Boolean>,
        newPassword: String?,
        confirmPassword: String?
    ): Single<ValidationResult> {
        return Single.create { emitter ->
            val result = buildPasswordResult(passwordValidatedResult, newPassword, confirmPassword)
            emitter.onSuccess(result)
        }
    }

    /**
     * The keys written here are the ones buildPasswordResult reads, so both places must change
     * together. Example: "abc1" gives CHARACTERS false, UPPERCASE false, NUMERIC true, SYMBOL
     * false.
     */
    private fun validatePassword(password: CharSequence): UiState {
        val validationMap = mutableMapOf<String, Boolean>()

        validationMap["CHARACTERS"] = password.length >= 8
        validationMap["UPPERCASE"] = Regex("[A-Z]").containsMatchIn(password)
        validationMap["NUMERIC"] = Regex(".*\\d.*").matches(password)
        validationMap["SYMBOL"] = Regex("[!\"#\$%&'()*+,-./:;\\\\<=>?@\\[\\]^_`{|}~]").containsMatchIn(password)

        return UiState(UiEvent.CURRENT_PASSWORD_TEXT_CHANGES, validationMap)
    }

    private fun buildPasswordResult(
        passwordValidatedResult: Map<String, Boolean>,
        newPassword: String?,
        confirmPassword: String?
    ): ValidationResult {
        // The message always starts with this prefix and failed rules are appended after it, so on
        // success the returned message is just the prefix.
        val passwordTextResultMessage = StringBuilder()
        passwordTextResultMessage.append(TSBApplication.mainAppContext.getString(R.string.please_enter_at_least))

        // valueAppendedForPl records whether any rule is listed yet, which chooses between a plain
        // entry and one joined with the "and" string; the other four flags stop a rule being
        // listed twice.
        var valueAppendedForPl = false
        var eightCharactersAppended = false
        var numericValueAppended = false
        var oneUpperCaseAppended = false
        var oneSymbolAppended = false
        // Entry values are ignored: each pass lists the first failed rule not yet listed, in the
        // fixed order eight characters, numeric, uppercase, symbol, so the map's size bounds how
        // many rules are listed. With all four failing, the passes append eight_character, then
        // "and" plus one_numeric_value, one_uppercase_value and one_symbol.
        for ((_, value) in passwordValidatedResult) {

            if (passwordValidatedResult["CHARACTERS"] != true && !eightCharactersAppended) {

                if (!valueAppendedForPl) {
                    passwordTextResultMessage.append(" " + TSBApplication.mainAppContext.getString(R.string.eight_character))
                } else {
                    passwordTextResultMessage.append(
                        " " + TSBApplication.mainAppContext.getString(R.string.and) + " " + TSBApplication.mainAppContext.getString(
                            R.string.eight_character
                        )
                    )
                }

                valueAppendedForPl = true
                eightCharactersAppended = true
                continue
            } else if (passwordValidatedResult["NUMERIC"] != true && !numericValueAppended) {

                if (!valueAppendedForPl) {
                    passwordTextResultMessage.append(" " + TSBApplication.mainAppContext.getString(R.string.one_numeric_value))
                } else {
                    passwordTextResultMessage.append(
                        " " + TSBApplication.mainAppContext.getString(R.string.and) + " " + TSBApplication.mainAppContext.getString(
                            R.string.one_numeric_value
                        )
                    )
                }

                valueAppendedForPl = true
                numericValueAppended = true
                continue
            } else if (passwordValidatedResult["UPPERCASE"] != true && !oneUpperCaseAppended) {

                if (!valueAppendedForPl) {
                    passwordTextResultMessage.append(" " + TSBApplication.mainAppContext.getString(R.string.one_uppercase_value))
                } else {
                    passwordTextResultMessage.append(
                        " " + TSBApplication.mainAppContext.getString(R.string.and) + " " + TSBApplication.mainAppContext.getString(
                            R.string.one_uppercase_value
                        )
                    )
                }

                valueAppendedForPl = true
                oneUpperCaseAppended = true
                continue
            } else if (passwordValidatedResult["SYMBOL"] != true && !oneSymbolAppended) {

                if (!valueAppendedForPl) {
                    passwordTextResultMessage.append(" " + TSBApplication.mainAppContext.getString(R.string.one_symbol))
                } else {
                    passwordTextResultMessage.append(
                        " " + TSBApplication.mainAppContext.getString(R.string.and) + " " + TSBApplication.mainAppContext.getString(
                            R.string.one_symbol
                        )
                    )
                }

                oneSymbolAppended = true

                valueAppendedForPl = true
            }
        }

        // Any listed rule takes priority over the match check. Otherwise success needs both
        // entries non-null, non-empty and equal, and every other case reports the confirm-password
        // error.
        return if (valueAppendedForPl) {
            ValidationResult(
                false,
                passwordTextResultMessage.toString(),
                UiEvent.PASSWORD_RESULT_FAILED
            )
        } else if (TextUtils.isEmpty(newPassword)
                .not() && TextUtils.isEmpty(confirmPassword)
                .not() && newPassword == confirmPassword
        ) {
            ValidationResult(
                true,
                passwordTextResultMessage.toString(),
                UiEvent.PASSWORD_RESULT_SUCCESS
            )
        } else {
            ValidationResult(
                false,
                TSBApplication.mainAppContext.getString(R.string.confirm_password_error_msg),
                UiEvent.CONFIRM_PASSWORD_RESULT_FAILED
            )
        }
    }

    /**
     * Emits true after writing, or passes any thrown exception to onError. If getDatabase returns
     * null, the safe calls skip the DAO work and true is still emitted.
     */
    fun saveLoginSettings(prefModel: PrefModel?): Single<Boolean> {
        return Single.create { emitter ->
            try {
                val existing = DatabaseHolder.getDatabase()?.loginDao()?.getLogin()

                // a set PIN also marks the bypass flag
                val isPinEnabled = prefModel?.isPinSet == true
                val isBiometricSet = isPinEnabled || prefModel?.isBiometricEnabled == true

                // PIN takes precedence: PIN plus biometric gives "PIN", biometric alone gives
                // "BIOMETRIC", and neither, or a null prefModel, gives an empty type with security
                // false.
                val security = when {
                    isPinEnabled -> "PIN"
                    isBiometricSet -> "BIOMETRIC"
                    else -> ""
                }

                if (existing == null) {
                    // Keeps the text after "Bearer " in the auth header; a header without that
                    // marker makes index 1 throw, and the catch reports it through onError.
                    val accessToken =
                        AppUtils.getAuthToken().split("Bearer ")[1]

                    val subModel = ColdLoginResponseSubModel(
                        accessToken = accessToken,
                        refreshToken = prefModel?.refreshToken ?: "",
                        isPinSet = isPinEnabled,
                        security = isBiometricSet,
                        type = security,
                        profile = Gson().fromJson(
                            prefModel?.profileData ?: "",
                            ProfileData::class.java
                        )
                    )

                    // A new row is stored as logged in, with id and status set to 0.
                    val model = ColdLoginResponseModel(
                        id = 0,
                        status = 0,
                        isLogin = true,
                        response = subModel
                    )

                    DatabaseHolder.getDatabase()?.loginDao()?.insertLogin(model)

                } else {
                    // The stored tokens are kept and only the security fields and profile are
                    // replaced; if existing.response is null, the safe call leaves it null and the
                    // row is written back as it was.
                    val updated = existing.copy(
                        response = existing.response?.copy(
                            isPinSet = isPinEnabled,
                            security = isBiometricSet,
                            type = security,
                            profile = Gson().fromJson(
                                prefModel?.profileData,
                                ProfileData::class.java
                            )
                        )
                    )

                    DatabaseHolder.getDatabase()?.loginDao()?.updateLogin(updated)
                }

                emitter.onSuccess(true)

            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    companion object {
        private val gson = Gson()
    }
}
