package com.evnemex.app.payment.domain.usecase

import android.widget.EditText
import app.converters.AppPreferences
import app.domain.state.UiEvent
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.database.AppDatabase
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import app.domain.state.ValidationResult
import io.reactivex.Single

/**
 * Use case that validates payment and card inputs and clears local basket data.
 */
class PaymentValidator {

    /**
     * Validate if amount is within the allowed range.
     * @param amount The amount to validate
     * @param minLimit Minimum allowed amount
     * @param maxLimit Maximum allowed amount
     * @return ValidationResult with status and error message if any
     */
    fun validateAmountRange(amount: Double, minLimit: Int, maxLimit: Int): Single<ValidationResult> {
        // Both bounds are inclusive. With min 100 and max 5000, the amounts 100 and 5000 pass and
        // 5000.5 fails.
        return Single.create { emitter ->
            val isValid = amount >= minLimit && amount <= maxLimit
            val result = if (isValid) {
                ValidationResult(true, "", UiEvent.SUCCESS)
            } else {
                val errorMessage = TSBApplication.mainAppContext.getString(
                    R.string.enter_valid_amount_range,
                    AppUtils.formatOneDecimalCeil(minLimit.toDouble()),
                    AppUtils.formatOneDecimalCeil(maxLimit.toDouble())
                )
                ValidationResult(false, errorMessage, UiEvent.INPUT_FIELDS_VALIDATION)
            }
            emitter.onSuccess(result)
        }
    }

    /**
     * Validate reload amount against min/max limits and balance constraints.
     * @param enteredAmount The amount entered by user
     * @param countryMinAmount Minimum allowed amount
     * @param countryMaxAmount Maximum allowed amount
     * @param cardBalance Current card balance
     * @param currency Currency symbol
     * @return ValidationResult with status and error message if any
     */
    fun validateReloadAmounts(
        enteredAmount: String?,
        countryMinAmount: String?,
        countryMaxAmount: String?,
        cardBalance: String?,
        currency: String?
    ): Single<ValidationResult> {
        return Single.create { emitter ->
            val balanceLimit = "20000".toDouble()
            // This is the headroom under the 20000 balance cap. A balance of 15000 leaves 5000. A
            // null balance counts as 0 here only.
            val maxReloadAmount = balanceLimit - (cardBalance?.toDouble() ?: 0.0)

            // Branches are checked in order and the first match wins, so an empty or null amount
            // passes before any limit or balance is read.
            val result = when {
                enteredAmount.isNullOrEmpty() -> {
                    ValidationResult(true, "", UiEvent.SUCCESS)
                }

                cardBalance!!.toDouble() >= balanceLimit -> {
                    ValidationResult(
                        false,
                        TSBApplication.mainAppContext.resources.getString(R.string.card_balance_more),
                        UiEvent.ERROR_CARD_AMOUNT
                    )
                }

                countryMaxAmount!!.toDouble() <= 0 -> {
                    ValidationResult(
                        false,
                        TSBApplication.mainAppContext.resources.getString(R.string.card_balance_more),
                        UiEvent.ERROR_CARD_AMOUNT
                    )
                }

                // When the minimum is not positive, an amount over the country maximum gets the
                // manual-reload message here, not the range message further down.
                countryMinAmount!!.toDouble() <= 0 && enteredAmount.toDouble() > countryMaxAmount.toDouble() -> {
                    ValidationResult(
                        false,
                        TSBApplication.mainAppContext.resources.getString(R.string.manual_reload_transaction_info_text),
                        UiEvent.ERROR_CARD_AMOUNT
                    )
                }

                enteredAmount.toDouble() < countryMinAmount.toDouble() -> {
                    // Limits are truncated by toInt in the message, so a minimum of 99.9 is shown
                    // as 99.
                    val errorMessage = "${TSBApplication.mainAppContext.resources.getString(R.string.add_money_exception)} ${currency}${countryMinAmount.toDouble().toInt()} ${TSBApplication.mainAppContext.resources.getString(
                        R.string.and)} ${currency}${countryMaxAmount.toDouble().toInt()}"
                    ValidationResult(false, errorMessage, UiEvent.ERROR_CARD_AMOUNT)
                }

                enteredAmount.toDouble() > countryMaxAmount.toDouble() -> {
                    val errorMessage = "${TSBApplication.mainAppContext.resources.getString(R.string.add_money_exception)} ${currency}${countryMinAmount.toDouble().toInt()} ${TSBApplication.mainAppContext.resources.getString(
                        R.string.and)} ${currency}${countryMaxAmount.toDouble().toInt()}"
                    ValidationResult(false, errorMessage, UiEvent.ERROR_CARD_AMOUNT)
                }
                // An amount inside the country range may still not lift the balance past 20000.
                // The message then quotes the headroom as the upper bound, truncated, so 4999.5 is
                // shown as 4999.
                enteredAmount.toDouble() > maxReloadAmount -> {
                    val errorMessage = "${TSBApplication.mainAppContext.resources.getString(R.string.add_money_exception)} ${currency}${countryMinAmount.toDouble().toInt()} ${TSBApplication.mainAppContext.resources.getString(
                        R.string.and)} ${currency}${maxReloadAmount.toInt()}"
                    ValidationResult(false, errorMessage, UiEvent.ERROR_CARD_AMOUNT)
                }

                else -> {
                    ValidationResult(true, "", UiEvent.SUCCESS)
                }
            }

            emitter.onSuccess(result)
        }
    }

    /**
     * Validate card code.
     * @param cardCode The code to validate
     * @return ValidationResult with status and error message if any
     */
    fun validateCardCode(cardCode: String?): Single<ValidationResult> {
        return Single.create { emitter ->
            val isValid = !cardCode.isNullOrEmpty() && cardCode.length >= 4
            val result = if (isValid) {
                // Both outcomes carry CARD_CODE_VALIDATION, so consumers tell them apart by the
                // boolean.
                ValidationResult(true, "", UiEvent.CARD_CODE_VALIDATION)
            } else {
                val errorMessage = TSBApplication.mainAppContext.getString(R.string.enter_valid_code)
                ValidationResult(false, errorMessage, UiEvent.CARD_CODE_VALIDATION)
            }
            emitter.onSuccess(result)
        }
    }


    /**
     * Validate card number.
     * @param cardNumber The card number to validate
     * @return ValidationResult with status and error message if any
     */
    fun validateCardNumber(cardNumber: String?): Single<ValidationResult> {
        return Single.create { emitter ->
            val isValid = !cardNumber.isNullOrEmpty() && cardNumber.length == 14
            val result = if (isValid) {
                ValidationResult(true, "", UiEvent.CARD_NUMBER_VALIDATION)
            } else {
                val errorMessage = TSBApplication.mainAppContext.getString(R.string.enter_14_digit_card_number)
                ValidationResult(false, errorMessage, UiEvent.CARD_NUMBER_VALIDATION)
            }
            emitter.onSuccess(result)
        }
    }


    /**
     * Check if all fields are filled.
     * @param fields Array of EditText fields to check
     * @return Boolean indicating if all fields are filled
     */
    fun validateFieldsFilled(fields: Array<EditText>): Single<Boolean> {
        return Single.create { emitter ->
            val allFilled = fields.all { it.text.toString().isNotEmpty() }
            emitter.onSuccess(allFilled)
        }
    }

    /**
     * Check if both selection and fields are valid.
     * @param selectedItem The currently selected item
     * @param fields Array of EditText fields to check
     * @return Boolean indicating if selection and fields are valid
     */
    fun validateSelectionAndFields(
        selectedItem: String,
        fields: Array<EditText>
    ): Single<Boolean> {
        return Single.create { emitter ->
            // Check that the placeholder item is not selected
            val isItemSelected = !(selectedItem.isNotEmpty() &&
                    selectedItem == TSBApplication.mainAppContext.getString(R.string.select))

            // Check if all fields are filled
            val allFieldsFilled = fields.all { it.text.toString().isNotEmpty() }

            emitter.onSuccess(isItemSelected && allFieldsFilled)
        }
    }
    companion object {
        private val gson = Gson()
    }

    /** Clears the stored cart items and the saved basket preferences. */
    fun clearLocalPaymentData(): Single<Boolean> {
        return Single.create { emitter ->

            try {
                // When no database is returned, the cart step is skipped and the preferences are
                // still reset.
                val db: AppDatabase? = DatabaseHolder.getDatabase()
                if (db != null) {
                    db.cartProductItemDao()?.deleteAllCartItems()
                }

                val basketPreferences = AppPreferences.prefModel
                // The fields are reset on the fetched preferences object and then persisted with
                // one save call.
                basketPreferences.basketId = ""
                basketPreferences.cartNote = ""
                basketPreferences.cartDralanixSelection = ""
                basketPreferences.cachedSelectedAddress = ""
                AppPreferences.savePrefModel(basketPreferences)
                // The cart state changes only after the preferences have been saved.
                TSBApplication.homeActivity.setHasCartItems(false)
                emitter.onSuccess(true)
            } catch (ex: Exception) {
                // Any exception from the database or preference calls is delivered through onError
                // instead of escaping create.
                emitter.onError(ex)
            }
        }

    }
}
