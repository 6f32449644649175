/*
 * Named Gson TypeToken that captures the generic type List<Option?>? for deserialization.
 */
package com.evnemex.app.order.presentation.viewModel

import com.google.gson.reflect.TypeToken
import app.model2.Option

class CartItemListToken : TypeToken<List<Option?>?>()
