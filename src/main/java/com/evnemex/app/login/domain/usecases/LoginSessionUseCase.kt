/*
 * Keeps the app's login session and sign-in form logic in one place. It copies the stored login
 * record from the local database into the shared preference model, writes that model back as a new
 * login row, picks the launch screen, wipes cart and cached tables, and checks mobile, username
 * and password input. Most operations are wrapped in RxJava Singles built with Single.create, so
 * their database and preference work runs only on subscription, on the caller's scheduler. The
 * shared state is AppPreferences.prefModel, which several methods change and then persist through
 * AppPreferences.savePrefModel. Password input flows from buildPasswordChecks' rule map into
 * getPasswordMatchResult, which turns any unmet rules into one message.
 */
package com.evnemex.app.login.domain.usecases

import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import app.domain.state.UiEvent
import app.api.model.DeliveryAddressResponseModel
import app.api.model.ProfileData
import app.converters.AppPreferences
import app.converters.PrefModel
import app.data.model.ColdLoginResponseModel
import app.data.model.ColdLoginResponseSubModel
import app.security2.CryptoUtils
import app.security2.EcdhKeyHelper
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.login.domain.repositories.LoginLocalRepo
import io.reactivex.Single
import java.util.Calendar
import java.util.LinkedHashMap
import javax.inject.Inject
import app.domain.state.ValidationResult
import app.domain.state.UiState
/**
 * Injected use case. Only saveDeliveryAddress goes through loginRepo; every other method reaches
 * the database, preferences and application context through the static DatabaseHolder,
 * AppPreferences and TSBApplication holders.
 */
class LoginSessionUseCase @Inject constructor(
    private val loginRepo: LoginLocalRepo
) {

    /**
     * Passes the model to the repository unchanged and returns its Single as is.
     */
    fun saveDeliveryAddress(data: DeliveryAddressResponseModel): Single<DeliveryAddressResponseModel> {
        return loginRepo.saveDeliveryAddress(data)
    }

    /**
     * Shows home only when the user is logged in and the "StoredDate" timestamp falls on the
     * current day. A missing or other-day stamp is overwritten with now, so the first launch of
     * each day lands on welcome and later launches that day go home. Example: stored Monday 09:00,
     * launched Monday 15:00 gives home; launched Tuesday stores Tuesday's time and gives welcome.
     */
    fun getLaunchScreen(): UiState {
        val isLoginData = AppPreferences.prefModel.isLogin
        if (!isLoginData) {
            return UiState(UiEvent.LAUNCH_WELCOME_SCREEN, "")
        }
        val sharedPreferences = TSBApplication.mainAppContext.getSharedPreferences(
            TSBApplication.mainAppContext.packageName, Context.MODE_PRIVATE
        )
        // The 0L default makes a missing key read the same as a stamp that was never written.
        val lastSavedDateInMillis = sharedPreferences?.getLong("StoredDate", 0L)

        if (lastSavedDateInMillis == null || lastSavedDateInMillis == 0L) {
            Calendar.getInstance().apply {
                sharedPreferences?.edit()?.putLong("StoredDate", timeInMillis)?.apply()
            }
            return UiState(UiEvent.LAUNCH_WELCOME_SCREEN, "")
        }
        // Rebuilds a Calendar from the stored millis so AppUtils.isSameDay can compare it with the
        // current time.
        val lastSavedCalendar = Calendar.getInstance().apply { timeInMillis = lastSavedDateInMillis }
        return if (AppUtils.isSameDay(Calendar.getInstance(), lastSavedCalendar)) {
            UiState(UiEvent.LAUNCH_HOME_SCREEN, "")
        } else {
            Calendar.getInstance().apply {
                sharedPreferences?.edit()?.putLong("StoredDate", timeInMillis)?.apply()
            }
            UiState(UiEvent.LAUNCH_WELCOME_SCREEN, "")
        }
    }

    /**
     * LinkedHashMap keeps the insertion order CHARACTERS, UPPERCASE, NUMERIC, SYMBOL, but
     * getPasswordMatchResult reads the keys by name. Example: "abc1" gives false, false, true,
     * false.
     */
    fun buildPasswordChecks(password: CharSequence): UiState {
        val passwordValidatedResult = LinkedHashMap<String, Boolean>()
        passwordValidatedResult["CHARACTERS"] = password.length >= 8
        passwordValidatedResult["UPPERCASE"] = Regex("[A-Z]").containsMatchIn(password)
        // matches needs the whole input to fit, so the surrounding .* lets the digit sit anywhere
        // in a single-line password.
        passwordValidatedResult["NUMERIC"] = Regex(".*\\d.*").matches(password)
        // Inside the class, ",-." forms the range ',' to '.', which covers those same three
        // characters, so each listed ASCII punctuation mark counts as a symbol.
        passwordValidatedResult["SYMBOL"] = Regex("[!\"#$%&'()*+,-./:;\\\\<=>?@\\[\\]^_`{|}~]").containsMatchIn(password)
        return UiState(UiEvent.CURRENT_PASSWORD_TEXT_CHANGES, passwordValidatedResult)
    }

    /**
     * When a login row exists, copies its values into prefModel and saves it. With no row (or no
     * database) the preferences stay as they are, but the Single still emits true. Exceptions
     * reach subscribers through onError.
     */
    fun syncLoginState(): Single<Boolean> {
        return Single.create { emitter ->
            try {
                val loginData = DatabaseHolder.getDatabase()?.loginDao()?.getLogin()
                if (loginData != null) {
                    val prefModel = AppPreferences.prefModel
                    prefModel.apply {
                        isLogin = true
                        isPinSet = (loginData.response?.isPinSet == true)
                        this.refreshToken = loginData.response?.refreshToken
                        this.userLoginId = loginData.response?.profile?.loginId
                        // Falls back to "Welcome" when the first name is null or empty.
                        this.tier = loginData.response?.profile?.firstName?.takeIf { it.isNotEmpty() } ?: "Welcome"
                        this.authToken = CryptoUtils.encode("Bearer ${loginData.response?.accessToken}")
                        // Fills in a missing balance on the profile object itself before it is
                        // serialized, so the stored profile JSON carries "0.00" rather than null.
                        // The step is skipped when there is no profile.
                        loginData.response?.profile?.balance = loginData.response?.profile?.balance ?: "0.00"
                        this.profileData = Gson().toJson(loginData.response?.profile)

                        // The stored type overrides the flags only when response.isLogin is true
                        // and type is non-null, and it is compared case-insensitively, e.g. "pin"
                        // picks the PIN branch. Otherwise isPinSet keeps the value from
                        // response.isPinSet and isBiometricEnabled keeps its earlier value.
                        if (loginData.response?.isLogin != null) {
                            if (loginData.response?.isLogin == true) {
                                if (loginData.response?.type != null) {
                                    when {
                                        loginData.response?.type?.lowercase() == "PIN".lowercase() -> {
                                            isPinSet = true
                                            isBiometricEnabled = false
                                        }
                                        loginData.response?.type?.lowercase() == "BIOMETRIC".lowercase() -> {
                                            isPinSet = false
                                            isBiometricEnabled = true
                                        }
                                        else -> {
                                            isPinSet = false
                                            isBiometricEnabled = false
                                        }
                                    }
                                }
                            }
                        }
                        // Each sync resets the cart note and selection, whether or not the type
                        // branch ran.
                        cartNote = ""
                        cartDralanixSelection = ""
                    }
                    AppPreferences.savePrefModel(prefModel)
                }
                emitter.onSuccess(true)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Deletes cart rows, blanks the cached store, note, selection and address in preferences, then
     * tells the home activity there are no cart items. The steps match clearSession, which also
     * routes errors explicitly to onError.
     */
    fun clearCart(): Single<Boolean> {
        return Single.create { emitter ->
            DatabaseHolder.getDatabase()?.cartProductItemDao()?.deleteAllCartItems()
            val prefModel = AppPreferences.prefModel.apply {
                cachedStore = ""
                cartNote = ""
                cartDralanixSelection = ""
                cachedSelectedAddress = ""
            }
            AppPreferences.savePrefModel(prefModel)
            TSBApplication.getHomeActivity().setHasCartItems(false)
            emitter.onSuccess(true)
        }
    }

    /**
     * Removes only the login row. Preference flags such as isLogin are left untouched.
     */
    fun clearLoginData(): Single<Boolean> = Single.create { emitter -> try {
        DatabaseHolder.getDatabase()?.loginDao()?.clearLogin()
        emitter.onSuccess(true)
    } catch (e: Exception) { emitter.onError(e) } }

    /**
     * Emits 0 when the database is unavailable.
     */
    fun getCartQuantity(): Single<Int> = Single.create { emitter -> try {
        emitter.onSuccess(DatabaseHolder.getDatabase()?.cartProductItemDao()?.countAllCartItems() ?: 0)
    } catch (e: Exception) { emitter.onError(e) } }

    /**
     * Runs the ECDH shared-hash computation only when no auth token is stored. Its result is not
     * used here, and the Single emits true unless the computation throws.
     */
    fun ensureSessionToken(): Single<Boolean> = Single.create { emitter -> try {
        var authToken = AppPreferences.prefModel.authTokenOrEmpty
        if (authToken.isNullOrEmpty()) {
            EcdhKeyHelper().computeSharedHash(EcdhKeyHelper().readPublicKey())
        }
        emitter.onSuccess(true)
    } catch (e: Exception) { emitter.onError(e) } }

    /**
     * Inserts a login row only when none exists, so an existing row is never updated here. PIN
     * wins over biometric: with both flags true, type is "PIN". With neither, isLogin is false and
     * type stays "".
     */
    fun saveLoginInfo(prefModel: PrefModel?): Single<Boolean> = Single.create { emitter -> try {
        val loginData = DatabaseHolder.getDatabase()?.loginDao()?.getLogin()
        val isPinSet = prefModel?.isPinSet == true
        var type = ""
        val isLoginEnabled = when {
            isPinSet -> { type = "PIN"; true }
            prefModel?.isBiometricEnabled == true -> { type = "BIOMETRIC"; true }
            else -> false
        }
        if (loginData == null) {
            // The access token is the part after "Bearer ". A token without that prefix makes
            // get(1) throw, and the error is passed to onError. Gson returns null for an empty
            // profile string, giving a row with no profile.
            val loginItem = ColdLoginResponseModel(
                id = 0,
                isLogin = true,
                response = ColdLoginResponseSubModel(
                    accessToken = AppUtils.getAuthToken().split("Bearer ").get(1),
                    refreshToken = prefModel?.refreshToken ?: "",
                    isPinSet = isPinSet,
                    isLogin = isLoginEnabled,
                    type = type,
                    profile = Gson().fromJson(prefModel?.profileData ?: "", ProfileData::class.java)
                )
            )
            DatabaseHolder.getDatabase()?.loginDao()?.insertLogin(loginItem)
        }
        emitter.onSuccess(true)
    } catch (e: Exception) { emitter.onError(e) } }

    /**
     * Emits whatever savePrefModel returns rather than a fixed true.
     */
    fun savePreferences(prefModel: PrefModel): Single<Boolean> = Single.create { emitter -> try {
        emitter.onSuccess(AppPreferences.savePrefModel(prefModel))
    } catch (e: Exception) { emitter.onError(e) } }

    /**
     * Emits the DAO's return value, or 0 when the database is unavailable.
     */
    fun updateCartUserId(userId: String?): Single<Int> = Single.create { emitter -> try {
        emitter.onSuccess(DatabaseHolder.getDatabase()?.cartProductItemDao()
            ?.updateUserId(userId) ?: 0)
    } catch (e: Exception) { emitter.onError(e) } }

    /**
     * Emits "" when there is no database or no current basket id.
     */
    fun getBasketId(): Single<String> = Single.create { emitter -> try {
        emitter.onSuccess(DatabaseHolder.getDatabase()?.cartProductItemDao()?.getCurrentBasketId() ?: "")
    } catch (e: Exception) { emitter.onError(e) } }

    fun clearSession(): Single<Boolean> = Single.create { emitter -> try {
        DatabaseHolder.getDatabase()?.cartProductItemDao()?.deleteAllCartItems()
        val prefModel = AppPreferences.prefModel.apply {
            cachedStore = ""
            cartNote = ""
            cartDralanixSelection = ""
            cachedSelectedAddress = ""
        }
        AppPreferences.savePrefModel(prefModel)
        TSBApplication.getHomeActivity().setHasCartItems(false)
        emitter.onSuccess(true)
    } catch (e: Exception) { emitter.onError(e) } }

    /**
     * Like the other clear methods below, it emits true even when the database is null, because
     * the safe calls simply skip the delete.
     */
    fun clearReorderFavourites(): Single<Boolean> = Single.create { emitter ->
        DatabaseHolder.getDatabase()?.orderDao()?.clearReorderFavourites()
        emitter.onSuccess(true)
    }

    fun clearEvents(): Single<Boolean> = Single.create { emitter ->
        DatabaseHolder.getDatabase()?.eventDao()?.clearEvents()
        emitter.onSuccess(true)
    }

    fun clearMsrCards(): Single<Boolean> = Single.create { emitter ->
        DatabaseHolder.getDatabase()?.msrCardListDao()?.clear()
        emitter.onSuccess(true)
    }

    fun clearCoupons(): Single<Boolean> = Single.create { emitter ->
        DatabaseHolder.getDatabase()?.orderDao()?.clearCoupons()
        emitter.onSuccess(true)
    }

    fun clearCohortBanners(): Single<Boolean> = Single.create { emitter ->
        DatabaseHolder.getDatabase()?.cohortBannerDao()?.clear()
        emitter.onSuccess(true)
    }

    // Fields validation
    private fun areFieldsFilled(arrayOfInputFields: Array<EditText>, status: UiEvent): Boolean {
        // For COLD_LOGIN_BTN_ENABLE the first field needs at least 3 characters and the rest must
        // be non-empty. For any other status every field must be non-empty. An empty array returns
        // true. Example: first field "ab" fails even if the other fields are filled.
        when (status) {
            UiEvent.COLD_LOGIN_BTN_ENABLE -> {
                for ((index, inputField) in arrayOfInputFields.withIndex()) {
                    if (index == 0) {
                        if (inputField.text.length <= 2) return false
                        continue
                    }
                    if (inputField.text.toString().isEmpty()) return false
                }
            }
            else -> {
                for (inputField in arrayOfInputFields) {
                    if (inputField.text.toString().isEmpty()) return false
                }
            }
        }
        return true
    }

    /**
     * The validate and check wrappers below only run the private checks inside a Single, so each
     * check runs on subscription.
     */
    fun validateFields(arrayOfInputFields: Array<EditText>, status: UiEvent): Single<Boolean> = Single.create { emitter -> run { emitter.onSuccess(areFieldsFilled(arrayOfInputFields, status)) } }

    fun validateMobile(mobileNumber: String): Single<ValidationResult> = Single.create { emitter -> run { emitter.onSuccess(validateMobileNumber(mobileNumber)) } }

    fun validatePassword(password: CharSequence): Single<UiState> = Single.create { emitter -> run { emitter.onSuccess(buildPasswordChecks(password)) } }

    /**
     * Takes the map produced by buildPasswordChecks, plus both entered passwords.
     */
    fun validatePasswordMatch(passwordValidatedResult: Map<String, Boolean>, currentPassword: String?, currentConfirmPassword: String?): Single<ValidationResult> = Single.create { emitter -> run { emitter.onSuccess(getPasswordMatchResult(passwordValidatedResult, currentPassword, currentConfirmPassword)) } }

    /**
     * Checks the unmet rules in the fixed order CHARACTERS, NUMERIC, UPPERCASE, SYMBOL, not the
     * map's order. The loop runs once per map entry, so the four-entry map from
     * buildPasswordChecks leaves room for all four rules. A smaller map can drop some, and an
     * empty map skips straight to the match check. Example: "abc1" gives the prefix, then eight
     * characters, "and" one uppercase, "and" one symbol.
     */
    private fun getPasswordMatchResult(
        passwordValidatedResult: Map<String, Boolean>,
        currentPassword: String?,
        currentConfirmPassword: String?
    ): ValidationResult {
        val stringBuilder = StringBuilder()
        stringBuilder.append(TSBApplication.mainAppContext.getString(R.string.please_enter_at_least))
        var hasMissingRule = false
        var charactersAdded = false
        var numericAdded = false
        var uppercaseAdded = false
        var symbolAdded = false
        // Each pass appends at most one unmet rule, joined to the previous ones with "and"
        for (entry in passwordValidatedResult.entries) {
            if (passwordValidatedResult["CHARACTERS"] != true && !charactersAdded) {
                if (!hasMissingRule) {
                    stringBuilder.append(" " + TSBApplication.mainAppContext.getString(R.string.eight_character))
                } else {
                    stringBuilder.append(" " + TSBApplication.mainAppContext.getString(R.string.and) + " "
                            + TSBApplication.mainAppContext.getString(R.string.eight_character))
                }
                hasMissingRule = true
                charactersAdded = true
                continue
            }
            if (passwordValidatedResult["NUMERIC"] != true && !numericAdded) {
                if (!hasMissingRule) {
                    stringBuilder.append(" " + TSBApplication.mainAppContext.getString(R.string.one_numeric_value))
                } else {
                    stringBuilder.append(" " + TSBApplication.mainAppContext.getString(R.string.and) + " "
                            + TSBApplication.mainAppContext.getString(R.string.one_numeric_value))
                }
                hasMissingRule = true
                numericAdded = true
                continue
            }
            if (passwordValidatedResult["UPPERCASE"] != true && !uppercaseAdded) {
                if (!hasMissingRule) {
                    stringBuilder.append(" " + TSBApplication.mainAppContext.getString(R.string.one_uppercase_value))
                } else {
                    stringBuilder.append(" " + TSBApplication.mainAppContext.getString(R.string.and) + " "
                            + TSBApplication.mainAppContext.getString(R.string.one_uppercase_value))
                }
                hasMissingRule = true
                uppercaseAdded = true
                continue
            }
            if (passwordValidatedResult["SYMBOL"] != true && !symbolAdded) {
                if (!hasMissingRule) {
                    stringBuilder.append(" " + TSBApplication.mainAppContext.getString(R.string.one_symbol))
                } else {
                    stringBuilder.append(" " + TSBApplication.mainAppContext.getString(R.string.and) + " "
                            + TSBApplication.mainAppContext.getString(R.string.one_symbol))
                }
                hasMissingRule = true
                symbolAdded = true
            }
        }
        // Rule failures take priority over the match check. When all rules pass, success needs
        // both passwords non-empty and exactly equal (case-sensitive), and its message is just the
        // prefix text.
        return if (hasMissingRule) {
            ValidationResult(false, stringBuilder.toString(), UiEvent.PASSWORD_RESULT_FAILED)
        } else if (!TextUtils.isEmpty(currentPassword) && !TextUtils.isEmpty(currentConfirmPassword)
            && currentPassword.equals(currentConfirmPassword)
        ) {
            ValidationResult(true, stringBuilder.toString(), UiEvent.PASSWORD_RESULT_SUCCESS)
        } else {
            ValidationResult(false, TSBApplication.mainAppContext.getString(R.string.confirm_password_error_msg),
                UiEvent.CONFIRM_PASSWORD_RESULT_FAILED)
        }
    }

    /**
     * Valid only for a string of exactly 10 characters that is not "0000000000". Only the length
     * and that one string are checked, and an empty input fails. Both outcomes carry
     * ERROR_MOBILE_NUMBER, and only the flag and message differ.
     */
    private fun validateMobileNumber(mobileNumber: String): ValidationResult {
        mobileNumber.let {
            if (it.isNotEmpty()) {
                if ((TextUtils.isEmpty(it) || it.length == 10) && it != "0000000000") {
                    return ValidationResult(true, "", UiEvent.ERROR_MOBILE_NUMBER)
                }
            }
            return ValidationResult(false, TSBApplication.mainAppContext.
            getString(R.string.enter_valid_mobile_number), UiEvent.ERROR_MOBILE_NUMBER)
        }
    }

    fun checkUsername(userName: String): Single<ValidationResult> = Single.create { emitter -> run { emitter.onSuccess(validateUsername(userName)) } }

    /**
     * The length bounds are inclusive: "ab" fails, "abc" passes, and so do 250 characters.
     */
    private fun validateUsername(it: String): ValidationResult {
        return if (it.length in 3..250) {
            ValidationResult(true, "", UiEvent.SUCCESS)
        } else {
            ValidationResult(false, TSBApplication.mainAppContext.
            getString(R.string.invlid_username), UiEvent.ERROR_USERNAME)
        }
    }

    /**
     * Runs the same local length check as checkUsername.
     */
    fun checkUsernameAvailability(userName: String): Single<ValidationResult> = Single.create { emitter -> run { emitter.onSuccess(validateUsername(userName)) } }
}
