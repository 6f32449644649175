/*
 * Declares read access to a card category by its id, plus an observable sync flag.
 */
package com.moengage.cards.ui.internal.repository.local

import androidx.lifecycle.LiveData
import card.CardCategory

internal interface LocalRepository {

    fun getCardById(cardId: String): CardCategory?

    val syncStatus: LiveData<Boolean>
}
