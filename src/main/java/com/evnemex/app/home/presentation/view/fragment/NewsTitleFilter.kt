/*
 * Keeps blog posts whose category name contains "News"; the match is case-sensitive.
 */
package com.evnemex.app.home.presentation.view.fragment

import app.blog.BlogData

internal object NewsTitleFilter : Function1<BlogData, Boolean> {
    override fun invoke(blogData: BlogData): Boolean {
        return blogData.attributes.categoryName.contains("News")
    }
}
