/*
 * Gson type token that keeps the ArrayList<Option> element type for deserialization.
 */
package com.evnemex.app.order.domain.usecase

import app.model2.Option
import com.google.gson.reflect.TypeToken

class CartItemListTypeToken : TypeToken<ArrayList<Option>>() {}
