/*
 * Turns the actions of a clicked card into navigation. performActions first records the card
 * through MoECardHelper.updateCard and then runs each action in list order, but only NAVIGATE
 * actions do anything. For navigation, the per-app OnCardClickListener held in the CardStateCache
 * from CardsInstanceProvider gets the first chance to consume the click. If it does not, an Intent
 * is built for a screen class, a deep link or a rich landing page and started from the given
 * activity.
 */
package com.moengage.cards.ui.internal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.click.ClickData
import action2.Action
import action2.NavigationAction
import cards.moe.MoECardHelper
import com.moe.pushlibrary.activities.MoEActivity
import com.moengage.cards.ui.listener.OnCardClickListener
import com.moengage.core.internal.utils.CoreUtils
import coremodel.SdkInstance
import cardmodel.Card
import cardtypes.ActionType
import cardtypes.NavigationType

internal class ActionHandler(private val sdkInstance: SdkInstance) {

    private val tag = "CardsUI_1.6.1_ActionHandler"

    /**
     * position defaults to -1 when the caller has none and is passed unchanged to
     * MoECardHelper.updateCard.
     */
    fun performActions(activity: Activity, actionList: List<Action>, card: Card, position: Int = -1) {
        // One try wraps the update and the whole loop, so an exception in one action skips every
        // later action. For example, Class.forName failing on an unknown screen name would do
        // this.
        try {
            MoECardHelper.updateCard(
                activity,
                card,
                position
            )
            actionList.forEach {
                performAction(activity, it, card)
            }
        } catch (ex: Exception) {
            sdkInstance.logger.log(
                1,
                ex
            ) { "$tag onActionPerformed() : " }
        }
    }

    /**
     * Only ActionType.NAVIGATE is dispatched; every other action type is ignored without logging.
     */
    private fun performAction(activity: Activity, action: Action, card: Card) {
        when (action.actionType) {
            ActionType.NAVIGATE -> handleNavigation(activity, action, card)
            else -> {
                // do nothing
            }
        }
    }

    private fun handleNavigation(activity: Activity, action: Action, card: Card) {

        // actionType and the concrete class are checked separately, so an action typed NAVIGATE
        // that is not a NavigationAction is logged and dropped instead of cast.
        if (action !is NavigationAction) {
            sdkInstance.logger.log(
                message = { "$tag navigationAction() : Action is not of type navigation. Aborting." }
            )
            return
        }

        sdkInstance.logger.log(message = { "$tag navigationAction() : Navigation $action" })
        // An empty value aborts before the click listener is consulted, so the listener never sees
        // such actions.
        if (action.value.isEmpty()) {
            sdkInstance.logger.log(
                1,
                message = { "$tag navigationAction() : url cannot be empty. Aborting" }
            )
            return
        }
        val handler = CardsInstanceProvider.getHandler(sdkInstance)

        val clickData = ClickData(CoreUtils.getClickContext(sdkInstance), card, action)
        val clickListener: OnCardClickListener? = handler.onCardClickListener
        // A listener returning true consumes the click and no intent is built; with no listener,
        // or a false return, the default navigation below runs.
        if (clickListener != null && clickListener.onCardClick(clickData)) {
            sdkInstance.logger.log(
                message = { "$tag navigationAction() : Action handled by the client app, Will not execute the action." }
            )
            return
        }

        var intent: Intent? = null

        when (action.navigationType) {
            // value is treated as a fully qualified Activity class name. Every kvPair value is
            // converted with toString and sent as a String extra, so a number 5 arrives as "5".
            NavigationType.SCREENNAME -> {
                // just start an activity with screen name
                intent = Intent(activity, Class.forName(action.value))
                val bundle = Bundle()
                if (!action.kvPair.isEmpty()) {
                    action.kvPair.forEach {
                        bundle.putString(it.key, it.value.toString())
                    }
                    if (!bundle.isEmpty)
                        intent.putExtras(bundle)
                }
            }
            NavigationType.DEEPLINK -> {
                // The URI built by CoreUtils.buildUri from value and kvPair is offered to any app
                // that handles ACTION_VIEW.
                intent = Intent(Intent.ACTION_VIEW, CoreUtils.buildUri(action.value, action.kvPair))
            }
            NavigationType.RICHLANDING -> {
                // When WebView is disabled, intent stays null and nothing is started.
                if (CoreUtils.isWebViewEnabled(activity.applicationContext)) {
                    intent = Intent(activity, MoEActivity::class.java)
                    intent.putExtra("gcm_webUrl", buildUriWithParams(action).toString())
                } else {
                    sdkInstance.logger.log(
                        message = { "$tag navigationAction() : WebView disabled." }
                    )
                }
            }
            else -> {}
        }
        // intent is still null for a disabled WebView or an unhandled navigation type.
        if (intent != null) {
            activity.startActivity(intent)
        }
    }

    /**
     * Appends each kvPair as a query parameter, so value "p?x=2" with {a: 1} gives "p?x=2&a=1".
     * With no pairs, the parsed URI is returned as is.
     */
    private fun buildUriWithParams(action: NavigationAction): Uri {
        val uri = Uri.parse(action.value)
        if (action.kvPair.isEmpty()) {
            return uri
        }
        val builder = uri.buildUpon()
        action.kvPair.forEach {
            builder.appendQueryParameter(it.key, it.value.toString())
        }
        return builder.build()
    }
}
