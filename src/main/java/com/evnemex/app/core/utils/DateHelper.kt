package com.evnemex.app.core.utils

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar
import java.util.Locale

/** The birth-date picker. */
object DateHelper {

    /** Opens a date picker that allows no day after today; the picked day arrives as yyyy-MM-dd. */
    fun showDatePicker(context: Context?, onDateSelected: (String) -> Unit) {
        if (context == null) return
        val today = Calendar.getInstance()
        val dialog = DatePickerDialog(context, { _, year, month, day ->
            onDateSelected(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day))
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        dialog.datePicker.maxDate = today.timeInMillis
        dialog.show()
    }
}
