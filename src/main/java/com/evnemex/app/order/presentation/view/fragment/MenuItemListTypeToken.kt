/*
 * Gives Gson the full generic type for a list of nullable BaristaContent.
 */
package com.evnemex.app.order.presentation.view.fragment

import app.model.BaristaContent
import com.google.gson.reflect.TypeToken

class MenuItemListTypeToken internal constructor() : TypeToken<ArrayList<BaristaContent?>?>()
