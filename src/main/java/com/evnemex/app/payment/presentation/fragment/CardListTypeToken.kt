/*
 * Gives Gson the full generic list-of-BaristaContent type for deserializing JSON.
 */
package com.evnemex.app.payment.presentation.fragment

import com.google.gson.reflect.TypeToken

import app.model.BaristaContent

class CardListTypeToken internal constructor() : TypeToken<ArrayList<BaristaContent?>?>()
