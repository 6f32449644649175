/*
 * Checks form input and wraps each check in a Single that emits once when subscribed.
 * validateFields reports whether every given EditText holds text. validateMobile returns a
 * ValidationResult with a validity flag, an error message and a UiEvent.
 */
package com.evnemex.app.rewards.domain.usecase

import android.widget.EditText
import app.domain.state.UiEvent
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import io.reactivex.SingleEmitter
import app.domain.state.ValidationResult
import io.reactivex.Single

class MobileNumberValidator {

    companion object {
        private val gson = Gson()
    }

    /**
     * Returns at the first empty field, and an empty array gives true. Whitespace-only text counts
     * as filled.
     */
    private fun areFieldsFilled(arrayOfInputFields: Array<EditText>): Boolean {
        for (editText in arrayOfInputFields) {
            val isEmpty = editText.text.toString().isEmpty()
            if (isEmpty) {
                return false
            }
        }
        return true
    }

    private fun validateMobileNumber(mobileNumber: String): ValidationResult {
        // Only the length is checked, not the characters, so "12345abcde" passes. "0000000000" and
        // any 9- or 11-character string fail.
        if (mobileNumber.length == 10 && mobileNumber != "0000000000") {
            return ValidationResult(true, "", UiEvent.VALID_MOBILE_NUMBER)
        } else {
            return ValidationResult(
                false,
                TSBApplication.mainAppContext.getString(R.string.enter_valid_mobile_number),
                UiEvent.ERROR_USERNAME
            )
        }
    }

    fun validateFields(arrayOfInputFields: Array<EditText>): Single<Boolean> {
        return Single.create { emitter: SingleEmitter<Boolean> ->
            emitter.onSuccess(areFieldsFilled(arrayOfInputFields))
        }
    }

    fun validateMobile(mobileNumber: String): Single<ValidationResult> {
        return Single.create { emitter: SingleEmitter<ValidationResult> ->
            emitter.onSuccess(validateMobileNumber(mobileNumber))
        }
    }
}
