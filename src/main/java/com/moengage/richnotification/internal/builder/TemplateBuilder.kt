/*
 * Turns the template JSON carried in a push payload into custom notification views.
 * `buildTemplate` first validates the notification and parses the `"moeFeatures"` string into a
 * `Template`. It then writes template meta into the payload and, for timer templates, sets up
 * timer and progress alarms. Next it hands the collapsed and expanded views to
 * `CollapsedTemplateBuilder` and `ExpandedTemplateBuilder`. If only the collapsed view succeeds,
 * it falls back to a big-text expanded view built here and set on `payload.builder`. The returned
 * `Notification` records which views were built, and any throwable ends in a default
 * `Notification`.
 */
package com.moengage.richnotification.internal.builder

import android.content.Context
import android.widget.RemoteViews
import com.moengage.core.internal.utils.setNotificationMeta
import com.moengage.pushbase.internal.toJson
import com.moengage.richnotification.internal.RichPushEvaluator
import com.moengage.richnotification.internal.TemplateDataHandler
import com.moengage.richnotification.internal.repository.TemplateParser
import com.moengage.richnotification.internal.createPendingIntent
import com.moengage.richnotification.internal.createProgressProperties
import com.moengage.richnotification.internal.getLayoutForSdk
import com.moengage.richnotification.internal.getProgressDuration
import com.moengage.richnotification.internal.getSmallIcon
import com.moengage.richnotification.internal.getTimerDuration
import com.moengage.richnotification.internal.getTimerExpiry
import com.moengage.richnotification.internal.isApiLevelSupported
import com.moengage.richnotification.internal.isNotificationValid
import com.moengage.richnotification.internal.scheduleProgressAlarm
import com.moengage.richnotification.internal.scheduleTimerAlarm
import com.moengage.richnotification.internal.updateContentIntent
import model.MetaData
import model.Notification
import model.TemplatePayloadMeta
import res.RichNotificationIds
import res.RichNotificationLayouts
import sdk.SdkInstance
import widget.ProgressProperties
import widget.Template
import widget.TimerTemplate

internal class TemplateBuilder {

    /**
     * Prefix used on every log line written by this class.
     */
    private val tag = "RichPush_4.7.2_TemplateBuilder"

    /**
     * Builds a big-text expanded layout and attaches it as the custom big content view. Returns
     * true only when every step completes and false if any step throws. `buildTemplate` stores
     * that result as the expanded-view flag.
     */
    private fun buildBigTextStyleNotification(
        context: Context, template: Template, payload: MetaData, sdkInstance: SdkInstance
    ): Boolean {
        return try {
            sdkInstance.logger.log {
                "$tag buildBigTextStyleNotification() : Building big text notification. $template"
            }
            // The layout returned here depends on API level support, so the branches below must
            // match the layout that was chosen.
            val bigTextView = createRemoteViews(context, sdkInstance)

            RemoteViewsBuilder(sdkInstance).apply {
                // The image is applied to the expanded root view, which is the same root later
                // passed to `setupTimer` and `setupClickActions`.
                setupTemplateImage(template.meta?.image, bigTextView, RichNotificationIds.expandedRootView)

                // set the number of lines to show in the message.
                // If the API level isn't supported - max lines: 13
                // Otherwise no timer - max lines: 11, timer enabled - max lines: 9
                bigTextView.setInt(
                    RichNotificationIds.message, "setMaxLines",
                    getMaxLines(isApiLevelSupported(), payload.notification.config.isTimerEnabled)
                )

                // On supported API levels, the timer is set up directly, and actions are added
                // only when the timer is enabled. Otherwise `setupLegacyContent` fills the legacy
                // layout instead.
                if (isApiLevelSupported()) {
                    setupTimer(
                        bigTextView, RichNotificationIds.expandedRootView, template, payload
                    )
                    if (payload.notification.config.isTimerEnabled) {
                        setupActions(bigTextView, template.actions)
                    }
                } else {
                    setupLegacyContent(context, bigTextView, template, payload)
                }
                setupHeaderText(
                    bigTextView, template.title, context.getSmallIcon(), template.subtitle
                )
                // Style is applied after the header so it works on views that are already
                // populated.
                setupTemplateStyle(bigTextView, template, payload.notification)

                // The timer view is added in both API branches whenever the config enables the
                // timer.
                if (payload.notification.config.isTimerEnabled) {
                    setupTimerView(bigTextView, context, payload)
                }

                setupClickActions(
                    context, bigTextView, RichNotificationIds.expandedRootView, template, payload
                )
            }
            // Reached only when all setup above succeeded, so a view that throws partway is never
            // attached to the builder.
            payload.builder.setCustomBigContentView(bigTextView)
            true
        } catch (e: Throwable) {
            // A failure is logged at level 1 together with the throwable, and the method reports
            // false instead of rethrowing.
            sdkInstance.logger.log(1, e) { "$tag buildBigTextStyleNotification() :" }
            return false
        }
    }

    /**
     * On supported API levels this uses the big-text layout directly. Otherwise `getLayoutForSdk`
     * picks one of two legacy layouts based on `sdkInstance`.
     */
    private fun createRemoteViews(context: Context, sdkInstance: SdkInstance): RemoteViews {
        return if (isApiLevelSupported()) {
            RemoteViews(context.packageName, RichNotificationLayouts.bigTextLayout)
        } else {
            RemoteViews(
                context.packageName, getLayoutForSdk(
                    RichNotificationLayouts.bigTextLayoutLegacy,
                    RichNotificationLayouts.bigTextLayoutLegacyAlternate,
                    sdkInstance
                )
            )
        }
    }

    /**
     * This method is used to do the setup related to progress properties related with timer.
     */
    private fun setupProgressProperties(
            hasTimerStyle: Boolean,
            template: Template,
            metaData: MetaData,
            sdkInstance: SdkInstance,
            progressProperties: ProgressProperties
    ): ProgressProperties {
        // When the template has no timer style, the properties are returned unchanged and no alarm
        // is scheduled.
        if (hasTimerStyle) {
            progressProperties.setTimerDuration(metaData.getTimerDuration())
            // A progress duration is set only for the `"timerWithProgressbar"` type. Other timer
            // types keep whatever progress values `createProgressProperties` gave them.
            if (template.meta?.type == "timerWithProgressbar") {
                progressProperties.setProgressDuration(metaData.getProgressDuration())
                sdkInstance.logger.log {
                    "$tag buildTemplate() : progressAlarmId: ${progressProperties.progressAlarmId}"
                }
            }
            // Both alarm ids are written into the payload bundle under fixed keys, so later code
            // reading the payload can find them. The progress id is written even when no progress
            // duration was set.
            metaData.notification.payload.putInt(
                "timerAlarmId", progressProperties.timerAlarmId
            )
            metaData.notification.payload.putInt(
                "progressAlarmId", progressProperties.progressAlarmId
            )
            // The alarm is scheduled only after the ids are stored in the payload it receives.
            scheduleTimerAlarm(progressProperties, template, metaData, sdkInstance)
        }
        return progressProperties
    }

    /**
     * Returns true if expanded view should be built for the notification else false
     */
    private fun shouldBuildBigText(
            template: Template,
            isCollapsedBuilt: Boolean,
            isExpandedBuilt: Boolean
    ): Boolean {
        // `"imageBanner"` templates never get the big-text fallback. For any other type, or when
        // meta is null, the result is true only if the collapsed view was built and the expanded
        // one was not. For example, collapsed=true and expanded=false with meta null gives true,
        // while the same flags with type `"imageBanner"` give false.
        return template.meta?.let {
            ("imageBanner" != it.type) && isCollapsedBuilt && isExpandedBuilt.not()
        } ?: isCollapsedBuilt && isExpandedBuilt.not()
    }

    /**
     * Returns false if the template is a timer template that has already expired.
     */
    private fun shouldBuildTemplate(
            template: Template,
            sdkInstance: SdkInstance,
            progressProperties: ProgressProperties
    ): Boolean {
        // For a `TimerTemplate`, an `expiryTime` of -1 is treated as expired. Non-timer templates
        // always pass this check.
        if (template is TimerTemplate && progressProperties.expiryTime == -1L) {
            sdkInstance.logger.log { " shouldBuildTemplate() : template has expired $progressProperties." }
            return false
        }
        return true
    }

    /**
     * Creates the click intent for the template and updates the notification's content intent with it.
     */
    private fun updateNotificationMeta(
            context: Context,
            template: Template,
            metaData: MetaData
    ) {
        // Builds the click intent from the template and payload, then sets it as the
        // notification's content intent.
        val intent = createPendingIntent(context, metaData, template)
        //update meta for the notification with updated data.
        updateContentIntent(context, metaData, intent)
    }

    /**
     * This method will build the required template from the given bundle, using the given builder.
     */
    fun buildTemplate(
        context: Context, metaData: MetaData, sdkInstance: SdkInstance
    ): Notification {
        // Everything below is wrapped, so any throwable is logged and results in a default
        // `Notification`.
        try {
            sdkInstance.logger.log {
                "$tag buildTemplate() : Will attempt to build template."
            }

            // checks if all required data is correct.
            if (isNotificationValid(metaData.notification, sdkInstance).not()) {
                // An invalid notification stops the build before the payload is read or modified.
                return Notification()
            }

            // A missing `"moeFeatures"` string, or a parse result of null, also returns a default
            // `Notification` without touching the payload.
            val richPayload = metaData.notification.payload.getString("moeFeatures")
                ?: return Notification()
            val template = TemplateParser().parse(richPayload) ?: return Notification()

            sdkInstance.logger.log {
                "$tag buildTemplate() : Template: $template"
            }

            // Runs before the template meta is stored and before any view is built.
            TemplateDataHandler.handle(template, metaData, sdkInstance)
            // Stores the template id plus two -1 values as JSON under `"moe_template_meta"` in the
            // payload bundle.
            metaData.notification.payload.putString(
                "moe_template_meta",
                toJson(
                    TemplatePayloadMeta(
                        template.templateId, -1, -1
                    )
                )
            )
            sdkInstance.logger.log {
                "$tag buildTemplate() : Updated payload: "
            }
            // Passes the payload, now containing the template meta, to `setNotificationMeta`.
            setNotificationMeta(sdkInstance.logger, tag, metaData.notification.payload)

            val evaluator = RichPushEvaluator(sdkInstance.logger)
            // Timer handling needs both the evaluator's type check and a `TimerTemplate` instance.
            // A timer type on any other template class yields false.
            val hasTimerStyle = evaluator.hasTimerType(
                template.meta?.type, template.style?.timerType
            ) && template is TimerTemplate

            // Created before the expiry check because `shouldBuildTemplate` reads its
            // `expiryTime`.
            val progressProperties = createProgressProperties(template)

            // check if timer is applied and if it is already expired.
            if (shouldBuildTemplate(template, sdkInstance, progressProperties)) {

                // The returned properties, carrying the timer settings, are the instance shared by
                // both view builders and the later alarm steps.
                val updatedProgressProperties = setupProgressProperties(
                    hasTimerStyle, template, metaData, sdkInstance, progressProperties
                )

                // The collapsed view is built first, and its result decides whether the big-text
                // fallback is attempted.
                val collapsedTemplateBuilder = CollapsedTemplateBuilder(
                    context, template, metaData, sdkInstance, updatedProgressProperties
                )
                val isCollapsedViewBuilt: Boolean = collapsedTemplateBuilder.build()

                val expandedTemplateBuilder = ExpandedTemplateBuilder(
                    context, template, metaData, sdkInstance, updatedProgressProperties
                )
                var isExpandedViewBuilt = expandedTemplateBuilder.build()

                // If neither view was built, the method returns before any fallback, expiry or
                // click intent is applied.
                if ((isCollapsedViewBuilt || isExpandedViewBuilt).not()) {
                    // There's no template with collapsed or expanded view supported.
                    return Notification()
                }

                if (shouldBuildBigText(template, isCollapsedViewBuilt, isExpandedViewBuilt)) {
                    // expanded view is not built, we'll attempt to build expanded view for notification.
                    // This event occurs if collapsed view is successfully built and the expanded view given is null or can't be built from the given template.
                    sdkInstance.logger.log {
                        "$tag buildTemplate() : Will add big text to notification"
                    }
                    // Overwrites the expanded flag with the big-text result, so a failed fallback
                    // leaves it false.
                    isExpandedViewBuilt = buildBigTextStyleNotification(
                        context, template, metaData, sdkInstance
                    )
                }

                // The expiry, the progress alarm and the click intent are applied only when at
                // least one view exists after the fallback.
                if (isCollapsedViewBuilt || isExpandedViewBuilt) {
                    if (hasTimerStyle) {
                      // Expiry is computed from the timer range start and end, and only then is
                      // the progress alarm scheduled with these properties.
                      updatedProgressProperties.setExpiry(
                            getTimerExpiry(
                                updatedProgressProperties.timerRange.start,
                                updatedProgressProperties.timerRange.end
                            )
                        )
                        scheduleProgressAlarm(
                            context,
                            template,
                            metaData,
                            sdkInstance,
                            updatedProgressProperties
                        )
                    }
                    // attach click actions with the given payload.
                    updateNotificationMeta(context, template, metaData)
                }

                // The two flags tell the caller which custom views were attached.
                return Notification(
                    isCollapsedViewBuilt, isExpandedViewBuilt
                )
            }
            // Reached only for a timer template that has already expired, and reports no big-text
            // view.
            return Notification(isBigTextViewAvailable = false)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag buildTemplate() : " }
            return Notification()
        }
    }

    /**
     * API support is checked first, so it takes precedence over the timer flag. For example,
     * (false, true) returns 13, (true, false) returns 11, and (true, true) returns 9.
     */
    private fun getMaxLines(isApiCompatible: Boolean, isTimerEnabled: Boolean): Int {
        return when {
            isApiCompatible.not() -> 13
            isTimerEnabled.not() -> 11
            else -> 9
        }
    }
}
