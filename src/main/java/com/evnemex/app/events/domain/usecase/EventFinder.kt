/*
 * Finds one event in the locally cached event list. The lookup is wrapped in an RxJava Single that
 * runs it on subscription and reports either the match or an error.
 */
package com.evnemex.app.events.domain.usecase

import com.google.gson.Gson
import com.evnemex.app.core.database.AppDatabase
import com.evnemex.app.core.database.DatabaseHolder
import zd.EventContent
import io.reactivex.SingleEmitter
import io.reactivex.Single

class EventFinder {

    companion object {
        private val gson = Gson()
    }

    /**
     * Deferred: nothing reads the database until the returned Single is subscribed, and the read
     * runs on the subscribing thread.
     */
    fun findEvent(eventID: String): Single<EventContent> {
        return Single.create { emitter -> loadEvent(eventID, emitter) }
    }

    // Looks through every category of the cached event list for the event with the given id
    private fun loadEvent(eventID: String, emitter: SingleEmitter<EventContent>) {
        try {

            val database: AppDatabase? = DatabaseHolder.getDatabase()

            var eventContent: EventContent? = null
            // Only the first cached row is searched. A null database, a null DAO or an empty table
            // leaves eventContent null.
            val data = database?.eventDao()?.loadEvents()
            if (data?.isNotEmpty() == true) {
                if (data[0]?.response?.attributes?.isNullOrEmpty() == false) {
                    for (category in data[0]?.response?.attributes!!) {

                        // eventID must parse as an Int. For example, "42" matches eventId 42, but
                        // "abc" throws NumberFormatException as soon as an item is tested, and the
                        // catch below handles it.
                        eventContent = category.eventContent.stream()
                            .filter { it.eventId == eventID.toInt() }
                            .findAny()
                            .orElse(null)

                        if (eventContent != null) {
                            break
                        }
                    }
                }
            }

            // When nothing matched, !! throws NullPointerException, so a missing event reaches
            // subscribers through onError, not as a null value.
            emitter.onSuccess(eventContent!!)
        } catch (throwable: Exception) {
            emitter.onError(throwable)
        }
    }
}
