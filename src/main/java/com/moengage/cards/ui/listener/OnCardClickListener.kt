/*
 * Callback that receives click data and returns a Boolean result.
 */
package com.moengage.cards.ui.listener

import app.click.ClickData

interface OnCardClickListener {

    fun onCardClick(clickData: ClickData): Boolean
}
