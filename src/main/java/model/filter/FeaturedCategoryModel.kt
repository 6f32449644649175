/*
 * Names a featured category with its Attributes, defaulting to an empty name and new Attributes().
 */
package model.filter

import app.card.model.Attributes

data class FeaturedCategoryModel(
    val categoryName: String? = "",
    val attributes: Attributes? = Attributes()
)
