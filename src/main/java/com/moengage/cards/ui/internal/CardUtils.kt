package com.moengage.cards.ui.internal

import android.content.Context
import cards.moe.MoECardHelper
import logger.Logger
import coremodel.SdkInstance
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Returns list of available categories
 *
 * @return List of categories
 */
internal fun getCategories(context: Context, sdkInstance: SdkInstance): List<String> {
    val categories = MoECardHelper.getCategories(context, sdkInstance.coreConfig.appId)
    // When cards are disabled, the categories come back without "All". Otherwise "All" is put
    // first, so [A, B] becomes [All, A, B].
    if (!MoECardHelper.isEnabled(context, sdkInstance.coreConfig.appId)) {
        return categories
    }
    val list = mutableListOf(
        "All"
    )
    list.addAll(categories)
    return list.toList()
}

/**
 * Method to format the date to show in card
 *
 * @param time Time that needs to be considered.
 * @return Formatted Time
 *
 */
internal fun formatDate(sdkInstance: SdkInstance, time: Long): String {
    return try {
        val config = sdkInstance.remoteConfig.cardsConfig
        val format = SimpleDateFormat(config.dateFormat, Locale.getDefault())
        format.format(Date(time))
    } catch (ex: Exception) {
        Logger.print(1, ex) { "CardsUI_1.6.1_Utils getTime()" }
        val format = SimpleDateFormat("MMM dd, hh:mm a", Locale.getDefault())
        format.format(Date(time))
    }
}
