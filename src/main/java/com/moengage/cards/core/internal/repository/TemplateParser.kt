/*
 * Builds a CardTemplate from template JSON by walking its containers, then each container's
 * widgets, styles and actions. The template, its containers and its widgets are parsed strictly: a
 * missing required key or an unknown type throws, and parse turns that into a logged null for the
 * whole template. Actions are parsed leniently: each action that fails is logged and dropped, and
 * the rest are kept. Type names are uppercased before the enum lookup, so matching ignores case.
 */
package com.moengage.cards.core.internal.repository

import action2.Action
import action2.NavigationAction
import com.moengage.core.internal.utils.CoreFlags
import logging.Logger
import model.CardContainer
import model.CardTemplate
import model.CardWidget
import org.json.JSONArray
import org.json.JSONObject
import style.ButtonStyle
import style.CardBackground
import style.ImageStyle
import style.TextStyle
import style.WidgetStyle
import types.ActionType
import types.CardType
import types.NavigationType
import types.WidgetType

internal class TemplateParser(
    private val templateJson: JSONObject,
    private val logger: Logger,
) {
    private val tag = "CardsCore_1.6.0_TemplateParser"

    fun parse(): CardTemplate? {
        return try {
            // type and containers are required; kvPairs is optional and is read with
            // optJSONObject.
            CardTemplate(
                cardType = CardType.valueOf(templateJson.getString("type").uppercase()),
                containers = containersFromJson(templateJson.getJSONArray("containers")),
                kvPairs = CoreFlags.jsonToMap(templateJson.optJSONObject("kvPairs")).toMap()
            )
        } catch (e: Exception) {
            // Exceptions from all nested parsing end up here, so one bad container or widget
            // discards the whole template.
            logger.log(1, e) {
                "$tag parse() : "
            }
            null
        }
    }

    /**
     * id, type and widgets are required. A missing style gives a null background, and missing
     * actions give an empty list.
     */
    private fun containerFromJson(json: JSONObject): CardContainer {
        return CardContainer(
            id = json.getLong("id"),
            type = json.getString("type"),
            style = styleFromJson(json.optJSONObject("style")),
            widgets = widgetsFromJson(json.getJSONArray("widgets")),
            actions = actionsFromJson(json.optJSONArray("actions"))
        )
    }

    private fun containersFromJson(array: JSONArray): List<CardContainer> {
        return mutableListOf<CardContainer>().apply {
            for (index in 0 until array.length()) {
                add(containerFromJson(array.getJSONObject(index)))
            }
        }
    }

    private fun styleFromJson(json: JSONObject?): CardBackground? {
        return when (json) {
            null -> null
            else -> {
                CardBackground(
                    bgColor = json.optString("bgColor", "")
                )
            }
        }
    }

    private fun widgetStyleFromJson(json: JSONObject?, widgetType: WidgetType): WidgetStyle? {
        return when (json) {
            null -> null
            else -> {
                // The style class follows the type of the widget being parsed. Only button and
                // text styles read fontSize, which defaults to -1 when absent.
                when (widgetType) {
                    WidgetType.BUTTON -> {
                        ButtonStyle(
                            bgColor = json.optString("bgColor", ""),
                            fontSize = json.optInt("fontSize", -1)
                        )
                    }

                    WidgetType.IMAGE -> {
                        ImageStyle(
                            bgColor = json.optString("bgColor", "")
                        )
                    }

                    WidgetType.TEXT -> {
                        TextStyle(
                            bgColor = json.optString("bgColor", ""),
                            fontSize = json.optInt("fontSize", -1)
                        )
                    }
                }
            }
        }
    }

    private fun widgetsFromJson(array: JSONArray): List<CardWidget> {
        return mutableListOf<CardWidget>().apply {
            for (index in 0 until array.length()) {
                add(widgetFromJson(array.getJSONObject(index)))
            }
        }
    }

    private fun widgetFromJson(json: JSONObject): CardWidget {
        // Uppercasing lets a type such as "button" match WidgetType.BUTTON. An unknown name throws
        // and, through parse, fails the template.
        val widgetType = WidgetType.valueOf(json.getString("type").uppercase())
        return CardWidget(
            id = json.getInt("id"),
            type = widgetType,
            content = json.getString("content"),
            style = widgetStyleFromJson(json.optJSONObject("style"), widgetType),
            actions = actionsFromJson(json.optJSONArray("actions"))
        )
    }

    private fun actionFromJson(json: JSONObject): Action? {
        return try {
            // Only NAVIGATE is handled. An unknown name makes valueOf throw, which is caught
            // below, so only this action is dropped and the template is kept.
            when (ActionType.valueOf(json.getString("name").uppercase())) {
                ActionType.NAVIGATE -> {
                    NavigationAction(
                        actionType = ActionType.NAVIGATE,
                        value = json.getString("value"),
                        type = NavigationType.valueOf(json.getString("type").uppercase()),
                        kvPairs = CoreFlags.jsonToMap(json.optJSONObject("kvPairs")).toMap()
                    )
                }
            }
        } catch (e: Exception) {
            logger.log(1, e) {
                "$tag actionFromJson() : "
            }
            null
        }
    }

    private fun actionsFromJson(array: JSONArray?): List<Action> {
        return when (array) {
            null -> emptyList()
            else -> mutableListOf<Action>().apply {
                for (index in 0 until array.length()) {
                    val action = actionFromJson(array.getJSONObject(index))
                    // Null results are skipped, so the list may be shorter than the JSON array. An
                    // element that is not a JSON object throws from getJSONObject outside that
                    // catch, so it still fails the template.
                    if (action != null) add(action)
                }
            }
        }
    }
}
