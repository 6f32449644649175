/*
 * Wraps a JSON object of widget properties; the secondary constructor reuses the other instance's
 * JSONObject reference.
 */
package widget

import org.json.JSONObject

@Suppress("WeakerAccess")
open class WidgetProperties(private val properties: JSONObject) {

    override fun toString(): String = "WidgetProperties(\'properties\':$properties)"

    constructor(widgetProperties: WidgetProperties) : this(widgetProperties.properties)
}
