/*
 * Backs the account screens with three kinds of work: clearing locally stored data, validating
 * what the user types, and building the account menu lists. Each clear method wraps its dao call,
 * plus any preference resets, in Single.create, so nothing runs until the Single is subscribed,
 * and it then emits true. Login validation returns a ValidationResult, taking the mobile path when
 * the text is all digits and the e-mail path otherwise. The EditText checks and the menu builders
 * read only their arguments and the application context, and keep no state between calls.
 */
package com.evnemex.app.profile.domain.usecases

import options.AccountOptionModel
import android.util.Patterns
import android.widget.EditText
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.database.DatabaseHolder
import app.converters.AppPreferences
import io.reactivex.Single
import app.domain.state.UiEvent
import app.domain.state.ValidationResult

/**
 * Has no instance fields of its own; every method reaches the database, preferences or application
 * context through static holders.
 */
class AccountUseCases {



    fun clearCoupons(): Single<Boolean> {
        return Single.create {
            // Each clear call fetches the database through getDatabase. When that returns
            // null, the dao call is skipped and success is still reported.
            val currentDb = DatabaseHolder.getDatabase()
            currentDb?.orderDao()?.clearCoupons()
            it.onSuccess(true)
        }
    }

    /**
     * Goes through the same orderDao as clearCoupons. The two clears are separate Singles with no
     * ordering between them.
     */
    fun clearCohortContent(): Single<Boolean> {
        return Single.create {
            val currentDb = DatabaseHolder.getDatabase()
            currentDb?.orderDao()?.deleteAllCohorts()
            it.onSuccess(true)
        }
    }

    fun clearEvents(): Single<Boolean> {
        return Single.create {
            val currentDb = DatabaseHolder.getDatabase()
            currentDb?.eventDao()?.clearEvents()
            it.onSuccess(true)
        }
    }

    fun clearCards(): Single<Boolean> {
        return Single.create {
            val currentDb = DatabaseHolder.getDatabase()
            currentDb?.msrCardListDao()?.clear()
            // Reads the preference model, blanks cachedStore and hands the model to
            // applyPrefModel, so the card clear also drops the cached store value.
            val appPref = AppPreferences
            var pref = appPref.prefModel
            pref.cachedStore = ""
            appPref.applyPrefModel(pref)
            it.onSuccess(true)
        }
    }

    fun clearCohortBanners(): Single<Boolean> {
        return Single.create {
            val currentDb = DatabaseHolder.getDatabase()
            currentDb?.cohortBannerDao()?.clear()
            it.onSuccess(true)
        }
    }

    /**
     * Deletes cart rows, blanks the cart note, the selection and the cached address in
     * preferences, then marks the home activity as having no cart items. Any exception along the
     * way goes to onError instead of success.
     */
    fun clearCartAndSettings(): Single<Boolean> {

        return Single.create {
            try {
                val currentDb = DatabaseHolder.getDatabase()

                currentDb?.cartProductItemDao()?.deleteAllCartItems()

                val appPref = AppPreferences
                var pref = appPref.prefModel
                pref.cartNote = ""

                pref.cartDralanixSelection = ""
                pref.cachedSelectedAddress = ""
                appPref.applyPrefModel(pref)

                // Runs inside the Single's subscribe, after the database and preference steps, so
                // the cart flag is cleared only once those steps have not thrown.
                TSBApplication.getHomeActivity().setHasCartItems(false)

                it.onSuccess(true)
            } catch (exp: Exception) {
                it.onError(exp)
            }
        }
    }

    /**
     * Like the other clears, but it catches Exception explicitly and reports it through onError.
     */
    fun clearLoginData(): Single<Boolean> {
        return Single.create {
            try {
                val currentDb = DatabaseHolder.getDatabase()
                currentDb?.loginDao()?.clearLogin()

                it.onSuccess(true)
            } catch (exp: Exception) {
                it.onError(exp)
            }
        }
    }

    fun clearAddresses(): Single<Boolean> {
        return Single.create {
            val currentDb = DatabaseHolder.getDatabase()
            currentDb?.getAddressDao()?.clearAddresses()

            it.onSuccess(true)
        }
    }
    /**
     * Wraps the synchronous check so callers can subscribe to it. A null existingValue never
     * equals the input, so it can only lead to a validity failure, never the "different value"
     * one.
     */
    fun validateMobile(userName: String, existingValue: String?)
            : Single<ValidationResult> {
        return Single.create {
            it.onSuccess(validateMobileNumber(userName, existingValue))
        }
    }

    // Digits only are checked as a mobile number, anything else as an e-mail address
    private fun validateMobileNumber(userName: String, existingValue: String?): ValidationResult {
        // Requires one or more digits, so an empty string does not match and goes to
        // validateEmail, which rejects it with the e-mail message.
        val re = Regex("[0-9]+")
        return if (re.matches(userName)) {
            // For example, "98765" is rejected for its length and "0000000000" as all zeros.
            // "9876543210" passes unless it equals existingValue, in which case the user is asked
            // for a different number.
            if (userName.length != 10 || userName == "0000000000") {
                return ValidationResult(
                    false,
                    TSBApplication.mainAppContext.getString(R.string.enter_valid_mobile_number),
                    UiEvent.INPUT_FIELDS_VALIDATION
                )
            } else if (userName.equals(existingValue)) {
                return ValidationResult(
                    false,
                    TSBApplication.mainAppContext.getString(R.string.enter_different_mobile_number),
                    UiEvent.INPUT_FIELDS_VALIDATION
                )
            } else ValidationResult(true, "", UiEvent.SUCCESS)
        } else validateEmail(userName, existingValue)
    }

    fun validateEmail(email: String, existingValue: String?): ValidationResult {

        return if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ValidationResult(
                false,
                TSBApplication.mainAppContext.getString(R.string.enter_valid_email_id),
                UiEvent.INPUT_FIELDS_VALIDATION
            )
        } else if (email.equals(existingValue)) {
            return ValidationResult(
                false,
                TSBApplication.mainAppContext.getString(R.string.enter_different_email_id),
                UiEvent.INPUT_FIELDS_VALIDATION
            )
        } else ValidationResult(true, "", UiEvent.SUCCESS)
    }

    fun checkFieldsFilled(arrayOfInputFields: Array<EditText>)
            : Single<Boolean> {
        return Single.create { it.onSuccess(areFieldsFilled(arrayOfInputFields)) }
    }

    /**
     * Stricter than checkFieldsFilled: each field must be non-empty and at least three characters
     * long.
     */
    fun validateMinLengthFields(arrayOfInputFields: Array<EditText>)
            : Single<Boolean> {
        return Single.create { it.onSuccess(validateFieldsMinLength(arrayOfInputFields)) }
    }


    /**
     * Stops at the first empty field. An empty array returns true.
     */
    private fun areFieldsFilled(arrayOfInputFields: Array<EditText>): Boolean {
        var isFilled = true
        for (fields in arrayOfInputFields) {
            if (fields.text.toString().isEmpty()) {
                isFilled = false
                break
            }
        }
        return isFilled
    }

    private fun validateFieldsMinLength(arrayOfInputFields: Array<EditText>): Boolean {
        var isFilled = true
        for (fields in arrayOfInputFields) {
            if (fields.text.toString().isEmpty()) {
                isFilled = false
                break
            } else if (fields.text.toString().length < 3) {
                isFilled = false
                break
            }
        }
        return isFilled
    }


    /**
     * Entries are added in display order, each pairing a string resource, a drawable and a true
     * flag. Strings are resolved fresh on every call, so they follow the current locale.
     */
    fun getMainMenuItems(): List<AccountOptionModel> {
        val list = ArrayList<AccountOptionModel>()
        list.add(
            AccountOptionModel(
                TSBApplication.mainAppContext.resources.getString(R.string.my_starbucks_rewards),
                R.drawable.ic_reward_icon_gold, true
            )
        )
        list.add(
            AccountOptionModel(
                TSBApplication.mainAppContext.resources.getString(R.string.orders),
                R.drawable.coffee_cup_icon, true
            )
        )
        list.add(
            AccountOptionModel(
                TSBApplication.mainAppContext.resources.getString(R.string.my_events),
                R.drawable.starbucks_my_events_icon, true
            )
        )
        list.add(
            AccountOptionModel(
                TSBApplication.mainAppContext.resources.getString(R.string.starbucks_pay),
                R.drawable.starbucks_card_icon, true
            )
        )
        list.add(
            AccountOptionModel(
                TSBApplication.mainAppContext.resources.getString(R.string.other_payment_modes),
                R.drawable.credit_card_icon, true
            )
        )
        list.add(
            AccountOptionModel(
                TSBApplication.mainAppContext.resources.getString(R.string.my_addresses),
                R.drawable.location_icon, true
            )
        )
        list.add(
            AccountOptionModel(
                TSBApplication.mainAppContext.resources.getString(R.string.help_centre),
                R.drawable.help_center_icon, true
            )
        )
        list.add(
            AccountOptionModel(
                TSBApplication.mainAppContext.resources.getString(R.string.saved_articles_and_events),
                R.drawable.news_and_article_icon, true
            )
        )
        list.add(
            AccountOptionModel(
                TSBApplication.mainAppContext.resources.getString(R.string.rate_us_on_app_store),
                R.drawable.app_store_icon, true
            )
        )


        return list
    }

    /**
     * Repeats the help centre and rate-us entries that also appear in the main list, using the
     * same resources.
     */
    fun getSecondaryMenuItems(): List<AccountOptionModel> {
        val list = ArrayList<AccountOptionModel>()

        list.add(
            AccountOptionModel(
                TSBApplication.mainAppContext.resources.getString(R.string.help_centre),
                R.drawable.help_center_icon, true
            )
        )
        list.add(
            AccountOptionModel(
                TSBApplication.mainAppContext.resources.getString(R.string.rate_us_on_app_store),
                R.drawable.app_store_icon, true
            )
        )

        return list
    }

    companion object {
        private val gson = Gson()
    }

}
