package com.evnemex.app.search.presentation.view.fragment

import model.ProductItems
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps ArrayList<ProductItems> available to Gson despite type erasure.
 */
internal class ProductListTypeToken : TypeToken<ArrayList<ProductItems>>()
