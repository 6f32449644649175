package com.evnemex.app.search.presentation.view.fragment

import ce.Product
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps ArrayList<Product> available to Gson despite type erasure.
 */
internal class ProductListTypeToken : TypeToken<ArrayList<Product>>()
