/*
 * Gson type token that keeps the generic type ArrayList<BaristaContent> available at runtime for
 * deserialization.
 */
package com.evnemex.app.order.presentation.view.fragment

import com.google.gson.reflect.TypeToken
import app.model.BaristaContent

class ItemListTypeToken : TypeToken<ArrayList<BaristaContent>>() {}
