package com.moengage.cards.core.internal.repository

import androidx.annotation.VisibleForTesting
import com.moengage.core.internal.TimeChecker
import data.Card2
import logging.Logger
import model.ShowTime
import java.util.Calendar

/**
 * Utility class to validate a particular card meets all the criteria to be displayed.
 */
internal class CardEvaluator(private val logger: Logger) {

    private val tag = "CardsCore_1.6.0_Evaluator"

    /**
     * Card is validated for the following:
     * - Total Show Count
     * - [ShowTime]
     * - Card has not expired at the given time
     */
    fun canShowCard(card: Card2, time: Long): Boolean {
        // A maxShowCount of -1 means no limit; otherwise a max of 3 blocks the card once
        // totalShowCount reaches 3.
        if (card.config.maxShowCount != -1L && card.campaignState.totalShowCount >= card.config.maxShowCount) {
            logger.log(3) {
                "$tag canShowCard() : Cannot show card, already shown max times. Card-id: ${card.id}"
            }
            return false
        }

        // Uses the device clock, not the time argument.
        if (!isInTimeSlot(card.config.showTime)) {
            logger.log(3) {
                "$tag canShowCard() : Cannot show card, not in the time slot. Card-id: ${card.id}"
            }
            return false
        }

        // expiry is in seconds and time in milliseconds; -1 never expires, and an expiry equal to
        // the current second still shows.
        return when (card.expiry != -1L && card.expiry < time / 1000) {
            true -> {
                logger.log(3) {
                    "$tag canShowCard() : Card has expired. Card-id: ${card.id}"
                }
                false
            }
            else -> true
        }
    }

    /**
     * Checks whether the current time of day falls within the card's show time slot.
     */
    @VisibleForTesting
    fun isInTimeSlot(showtime: ShowTime): Boolean {
        // A missing start or end means no time restriction.
        if (showtime.endTime.isEmpty() || showtime.startTime.isEmpty()) {
            return true
        }
        val startTimeString = showtime.startTime.split(":")
        // "HH:mm" becomes HH*100+mm, so "09:30" gives 930 and "18:05" gives 1805. A value without
        // ':' or with non-digits throws here, uncaught.
        val startTime = ((startTimeString[0].toInt() * 100) + (startTimeString[1].toInt())).toLong()
        val endTimeString = showtime.endTime.split(":")
        val endTime = ((endTimeString[0].toInt() * 100) + (endTimeString[1].toInt())).toLong()

        val calendar = Calendar.getInstance()
        // Local time in the default time zone.
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        return TimeChecker().isInRange(startTime, endTime, hour, minute)
    }

    /**
     * Filters the cards that can be shown at the given time.
     */
    fun filterShowableCards(cardList: List<Card2>, time: Long): List<Card2> {
        val showableCardList = mutableListOf<Card2>()
        for (card in cardList) {
            if (canShowCard(card, time)) {
                showableCardList.add(card)
            }
        }
        return showableCardList
    }

    fun isTimeElapsed(time: Long, timeInterval: Long, currentTime: Long): Boolean {
        // Strictly after: a value equal to time + timeInterval is not yet elapsed. All three
        // arguments must share one unit.
        return (time + timeInterval) < currentTime
    }

    fun isCooldownElapsed(
        hasBeenShown: Boolean,
        cooldown: Long,
        lastShownTime: Long,
        currentTime: Long
    ): Boolean {
        // A card never shown has no cooldown to wait for.
        if (!hasBeenShown) {
            return true
        }
        return lastShownTime + cooldown < currentTime
    }
}
