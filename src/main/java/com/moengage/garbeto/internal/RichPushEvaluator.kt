package com.moengage.garbeto.internal

import android.os.Build
import android.os.Bundle
import logging.Logger
import org.json.JSONObject
import push.NotificationPayload
import widget.Card
import widget.DefaultText

/**
 * Utility class for validating RichPush details of a Notification. If parsing the payload
 * throws, no template type is found and the template is treated as unsupported.
 */
internal class RichPushEvaluator constructor(private val logger: Logger) {

    private val tag = "RichPush_4.7.2_Evaluator"

    fun isDefaultTextValid(defaultText: DefaultText): Boolean {
        // Both title and message must be present; null, empty or whitespace-only values fail.
        return !defaultText.title.isNullOrBlank() && !defaultText.message.isNullOrBlank()
    }

    fun isRichPushSupported(payload: NotificationPayload): Boolean {
        // Both types are read from the same bundle but parsed independently, so a failure on one
        // side leaves the other usable.
        val collapsedType = getCollapsedType(payload.payload)
        val expandedType = getExpandedType(payload.payload)
        // Uses the running device's SDK level, so the same payload can pass on one device and fail
        // on another.
        return isTemplateSupported(collapsedType, expandedType, Build.VERSION.SDK_INT)
    }

    /**
     * Checks if the provided templates are supported by the SDK
     * @param collapsedType type of collapsed template
     * @param expandedType type of expanded template
     *
     * @return if supported returns true else return false
     */
    fun isTemplateSupported(collapsedType: String?, expandedType: String?, sdkVersion: Int): Boolean {
        if (collapsedType.isNullOrBlank() && expandedType.isNullOrBlank()) {
            // no templates provided
            return false
        }
        // This passes when each provided side is supported: the collapsed type must be in
        // timerCompatibleTemplates and the expanded type in supportedTemplates. When one side
        // is blank, only the other side is checked.
        val isValid = (expandedType.isNullOrBlank() && timerCompatibleTemplates.contains(collapsedType)) ||
            (collapsedType.isNullOrBlank() && supportedTemplates.contains(expandedType)) ||
            (timerCompatibleTemplates.contains(collapsedType) && supportedTemplates.contains(expandedType))

        // A template that passes the check above is still rejected when either side is a timer
        // type and the SDK is below N. For example, "timer" on SDK 23 returns false.
        return isValid && isNotTimerOnOldSdk(collapsedType, expandedType, sdkVersion)
    }

    /**
     * Check if the Template Contains a Timer Type
     */
    fun hasTimerType(collapsedType: String?, expandedType: String?): Boolean {
        // Returns false whenever either type is null, even if the other one is a timer type.
        return (collapsedType != null && expandedType != null) &&
            (
                collapsedType == "timer" ||
                    expandedType == "timer" ||
                    collapsedType == "timerWithProgressbar" ||
                    expandedType == "timerWithProgressbar"
                )
    }

    /**
     * Check if the Template Contains the timer with progress bar type
     */
    fun hasTimerWithProgressbar(collapsedType: String?, expandedType: String?): Boolean {
        return (collapsedType != null && expandedType != null) &&
            (
                collapsedType == "timerWithProgressbar" ||
                    expandedType == "timerWithProgressbar"
                )
    }

    /**
     * Checks if any image element is found inside given [Card]
     * @param card card to check
     * @return true if IMAGE element is found
     */
    fun hasImageElement(card: Card): Boolean {
        // Only widgets with type 0 count; an "image" viewType with any other type is ignored.
        return card.widgets.any { cardWidget ->
            (cardWidget.type == 0) && "image" == cardWidget.viewType
        }
    }

    /**
     * Timer templates are supported only on Android 24 and above.
     *
     * @param collapsedType type of collapsed template
     * @param expandedType type of expanded template
     *
     * @return true if template has no timer or user is on higher SDKs
     */
    private fun isNotTimerOnOldSdk(
        collapsedType: String?,
        expandedType: String?,
        sdkVersion: Int
    ): Boolean {
        val containsTimerTemplate = collapsedType == "timer" ||
            expandedType == "timer" ||
            collapsedType == "timerWithProgressbar" ||
            expandedType == "timerWithProgressbar"
        // VERSION_CODES.N is API level 24.
        return !containsTimerTemplate || sdkVersion >= Build.VERSION_CODES.N
    }

    /**
     * Gets expanded template type
     *
     * @param bundle Bundle
     *
     * @return String? templateType
     */
    private fun getExpandedType(bundle: Bundle): String? {
        return try {
            // A missing "moeFeatures" key returns null without logging. Malformed JSON, a missing
            // "richPush" object or an "expanded" block without "type" throws, is logged, and
            // yields null.
            val moeFeatures = bundle.getString("moeFeatures") ?: return null
            JSONObject(moeFeatures)
                .getJSONObject("richPush")
                .run {
                    if (this.has("expanded")) {
                        this.getJSONObject("expanded")
                            .getString("type")
                    } else {
                        null
                    }
                }
        } catch (t: Throwable) {
            logger.log(1, t) { "$tag getExpandedType() : " }
            null
        }
    }

    /**
     * Gets Collapsed template type
     *
     * @param bundle Bundle
     *
     * @return String? templateType
     */
    private fun getCollapsedType(bundle: Bundle)
        : String? {
        return try {
            // return if value is not found or can't be parsed
            val moeFeatures = bundle.getString("moeFeatures") ?: return null
            // This mirrors getExpandedType: an absent "collapsed" key gives null quietly, while a
            // malformed structure is logged and gives null.
            JSONObject(moeFeatures).getJSONObject("richPush").run {
                if (this.has("collapsed")) {
                    this.getJSONObject("collapsed")
                        .getString("type")
                } else {
                    null
                }
            }
        } catch (t: Throwable) {
            logger.log(1, t) { "$tag getCollapsedType() : " }
            null
        }
    }
}
