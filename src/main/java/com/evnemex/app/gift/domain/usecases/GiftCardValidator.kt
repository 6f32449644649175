/*
 * Validates gift-card form input and looks up a cached card, wrapping each result in an RxJava
 * Single. The private checks run an ordered if/else chain in which the first failing rule decides
 * both the message, read from the application context's string resources, and the UiEvent tag
 * naming the offending field. The public Async methods just emit the private result when
 * subscribed. getGiftCardByKey reads the Room-cached e-card response through DatabaseHolder and
 * searches its cards by key.
 */
package com.evnemex.app.gift.domain.usecases

import android.text.TextUtils
import android.util.Patterns
import android.widget.EditText
import app.domain.state.UiEvent
import app.model.ecard.ECardCards
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.database.DatabaseHolder
import app.domain.state.ValidationResult
import io.reactivex.Single

class GiftCardValidator {

    companion object {
        private val gson = Gson()
    }

    /**
     * Checks the whole form in a fixed order (amount, recipient name, email and phone, then sender
     * name and phone) and returns the first failure, so only one field's error is reported per
     * call.
     */
    private fun validateCardDetails(
        amount: Int, recipientName: String?,
        recipientEmail: String?, recipientPhone: String?,
        senderName: String?, senderPhone: String?,
        minAmount: Int, maxAmount: Int,
    ): ValidationResult {

        // Zero is treated as no amount entered and gets its own prompt before the range is
        // considered.
        return if (amount == 0)
            ValidationResult(
                false,
                TSBApplication.mainAppContext.getString(R.string.enter_card_amount),
                UiEvent.CARD_AMOUNT_VALIDATE
            )
        else if ((amount > 0) && !(minAmount <= amount && amount <= maxAmount))
            // Bounds are inclusive: with minAmount 10 and maxAmount 500, amounts 10 and 500 pass
            // while 501 reaches this branch.
            ValidationResult(
                false,
                TSBApplication.mainAppContext.getString(
                    R.string.valid_amount_range_msg,
                    minAmount.toString(), maxAmount.toString()
                ),
                UiEvent.CARD_AMOUNT_VALIDATE
            )
        else if (TextUtils.isEmpty(recipientName))
            ValidationResult(
                false,
                TSBApplication.mainAppContext.getString(R.string.enter_recipeint_name),
                UiEvent.ERROR_RC_NAME
            )
        else if (TextUtils.isEmpty(recipientEmail))
            ValidationResult(
                false,
                TSBApplication.mainAppContext.getString(R.string.enter_email_id),
                UiEvent.ERROR_RC_EMAIL
            )
        else if (!TextUtils.isEmpty(recipientEmail)
            && !Patterns.EMAIL_ADDRESS.matcher(recipientEmail!!).matches()
        )
            // Email format is checked with Android's Patterns.EMAIL_ADDRESS; the non-empty test
            // repeats what the previous branch already guarantees.
            ValidationResult(
                false,
                TSBApplication.mainAppContext.getString(R.string.enter_valid_email_id),
                UiEvent.ERROR_RC_EMAIL
            )
        else if (TextUtils.isEmpty(recipientPhone))
            ValidationResult(
                false,
                TSBApplication.mainAppContext.getString(R.string.enter_phone_number),
                UiEvent.ERROR_RC_PHONE
            )
        else if (recipientPhone!!.length != 10 || recipientPhone == "0000000000"
            || recipientPhone.startsWith("00")
        )
            // Fails a phone that is not exactly 10 characters long, equals ten zeros, or begins
            // with 00, such as 0012345678.
            ValidationResult(
                false,
                TSBApplication.mainAppContext.getString(R.string.enter_valid_mobile_number),
                UiEvent.ERROR_RC_PHONE
            )
        else if (TextUtils.isEmpty(senderName))
            ValidationResult(
                false,
                TSBApplication.mainAppContext.getString(R.string.enter_sender_name),
                UiEvent.ERROR_SR_NAME
            )
        else if (TextUtils.isEmpty(senderPhone))
            ValidationResult(
                false,
                TSBApplication.mainAppContext.getString(R.string.enter_mobile_number),
                UiEvent.ERROR_SR_PHONE
            )
        else if ((!TextUtils.isEmpty(senderPhone)
                    && (senderPhone!!.length != 10 || senderPhone == "0000000000")
                    || senderPhone!!.startsWith("00"))
        )
            // Sender phone is known non-empty by now, so despite the grouping this applies the
            // same length, all-zero and 00-prefix rules as the recipient phone.
            ValidationResult(
                false,
                TSBApplication.mainAppContext.getString(R.string.enter_valid_mobile_number),
                UiEvent.ERROR_SR_PHONE
            )
        else
            ValidationResult(
                true,
                TSBApplication.mainAppContext.getString(R.string.continue_text),
                UiEvent.ALL_VALID_INPUTS
            )
    }


    /**
     * Uses the same recipient name, email and phone rules as validateCardDetails. An invalid email
     * instead gets the gift-specific message, and success is tagged RECIPIENT_INPUT_VALIDATE
     * rather than ALL_VALID_INPUTS.
     */
    private fun validateRecipientInput(
        name: String?, email: String?,
        phone: String?,

        ): ValidationResult =
        if (TextUtils.isEmpty(name))
            ValidationResult(
                false,
                TSBApplication.mainAppContext.getString(R.string.enter_recipeint_name),
                UiEvent.ERROR_RC_NAME
            )
        else if (TextUtils.isEmpty(email))
            ValidationResult(
                false,
                TSBApplication.mainAppContext.getString(R.string.enter_email_id),
                UiEvent.ERROR_RC_EMAIL
            )
        else if (!TextUtils.isEmpty(email)
            && !Patterns.EMAIL_ADDRESS.matcher(email!!).matches()
        )
            ValidationResult(
                false,
                TSBApplication.mainAppContext.getString(R.string.enter_valid_email_id_gift),
                UiEvent.ERROR_RC_EMAIL
            )
        else if (TextUtils.isEmpty(phone))
            ValidationResult(
                false,
                TSBApplication.mainAppContext.getString(R.string.enter_phone_number),
                UiEvent.ERROR_RC_PHONE
            )
        else if (phone!!.length != 10 || phone == "0000000000"
            || phone.startsWith("00")
        )
            ValidationResult(
                false,
                TSBApplication.mainAppContext.getString(R.string.enter_valid_mobile_number),
                UiEvent.ERROR_RC_PHONE
            )
        else
            ValidationResult(
                true,
                TSBApplication.mainAppContext.getString(R.string.continue_text),
                UiEvent.RECIPIENT_INPUT_VALIDATE
            )


    /**
     * Unlike validateCardDetails, zero gets no separate prompt: any amount outside the inclusive
     * range, zero included when minAmount is above zero, fails with CARD_AMOUNT_INVALIDATE, while
     * success is tagged CARD_AMOUNT_VALIDATE.
     */
    private fun validateAmount(
        amount: Int, minAmount: Int, maxAmount: Int,
    ): ValidationResult =
        if (minAmount <= amount && amount <= maxAmount)
            ValidationResult(
                true,
                TSBApplication.mainAppContext.getString(R.string.success),
                UiEvent.CARD_AMOUNT_VALIDATE
            )
        else
            ValidationResult(
                false,
                TSBApplication.mainAppContext.getString(
                    R.string.valid_amount_range_msg,
                    minAmount.toString(), maxAmount.toString()
                ),
                UiEvent.CARD_AMOUNT_INVALIDATE
            )


    /** To get a gift card through card key */
    fun getGiftCardByKey(cardKey: String): Single<ECardCards> = Single.create { emitter ->
        try {
            // The database result is handled as nullable; if it is null, the safe calls leave card
            // null, which ends in onError below.
            val localDatabase = DatabaseHolder.getDatabase()

            // Reads only the single cached response row that the DAO's LIMIT 1 query returns.
            val r = localDatabase?.eGiftCardDao()?.getCards()

            var card: ECardCards? = null

            // Matches by substring, so a short cardKey can match several cards; an exact match
            // wins, otherwise the last match wins.
            r?.attributes?.forEach { addAttribute ->
                addAttribute.cards?.forEach { eachCard ->
                    if (eachCard.cardKey == cardKey ||
                        (card?.cardKey != cardKey && eachCard.cardKey?.contains(cardKey) == true)
                    ) {
                        // Example with cardKey "12": cards "A12" then "B123" both contain it, so
                        // B123 ends up chosen. If "12" itself appears earlier, a later "123"
                        // cannot replace it, because the current cardKey already equals cardKey.
                        card = eachCard
                    }
                }
            }

            // When nothing matched or nothing is cached, card!! throws NullPointerException, which
            // the catch turns into onError.
            emitter.onSuccess(card!!)
        } catch (t: Exception) {
            emitter.onError(t)
        }
    }

    /** To validate the card details. */
    fun validateCardDetailsAsync(
        amount: Int,
        recipientName: String?,
        recipientEmail: String?, recipientPhone: String?,
        senderName: String?, senderPhone: String?,
        minAmount: Int, maxAmount: Int,
    ): Single<ValidationResult> =
        Single.create { emitter ->
            emitter.onSuccess(
                validateCardDetails(
                    amount,
                    recipientName, recipientEmail, recipientPhone,
                    senderName, senderPhone, minAmount, maxAmount
                )
            )
        }

    /** To validate amount entered for card. */
    fun validateAmountAsync(amount: Int, minAmount: Int, maxAmount: Int): Single<ValidationResult> =
        Single.create { emitter ->
            emitter.onSuccess(validateAmount(amount, minAmount, maxAmount))
        }

    /** To check whether the fields are empty or all fields are filled. */
    fun checkFieldsFilled(arrayOfInputFields: Array<EditText>): Single<Boolean> =
        Single.create { emitter ->
            arrayOfInputFields.forEach {
                if (it.text.toString().isEmpty()) {
                    // The loop keeps running after this, but a Single emitter delivers only its
                    // first signal, so any later success, including the final true, is dropped.
                    emitter.onSuccess(false)
                }
            }
            // An empty array therefore emits true.
            emitter.onSuccess(true)
        }

    /** To validate recipient details for sending gift card. */
    fun validateRecipientAsync(
        name: String?, email: String?,
        phone: String?,

        ): Single<ValidationResult> = Single.create { emitter ->
        emitter.onSuccess(validateRecipientInput(name, email, phone))
    }
}
