/*
 * Works out a store's open or closed label and today's hours text from its per-channel working
 * hours, and wraps reads and clears of cart and order data in RxJava Singles. The database methods
 * build cold Singles, so nothing runs until subscription, and the work then runs on the
 * subscribing thread, which means the caller picks the scheduler. When DatabaseHolder returns
 * null, the ?. chains yield "", 0 or true instead of an error. Time checks compare the current
 * moment with slot times parsed against today's date in the default time zone.
 */
package com.evnemex.app.store.domain.usecases

import app.converters.AppPreferences
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import io.reactivex.SingleEmitter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import store.Amenities
import store.ChannelWorkingHours
import store.GetStoreResponse
import io.reactivex.Single

class StoreStatusUseCase {

    /**
     * Emits "" when there is no database or no basket id; a thrown exception goes to onError
     * instead of crashing the subscriber.
     */
    private fun readBasketId(emitter: SingleEmitter<String>) {
        try {
            val db = DatabaseHolder.getDatabase()
            val id = db?.cartProductItemDao()?.getLatestBasketId()
            emitter.onSuccess(id ?: "")
        } catch (t: Exception) {
            emitter.onError(t)
        }
    }

    /**
     * Still emits true when the database is null, because the ?. chain just skips the delete.
     */
    private fun clearOrderHistoryAsync(emitter: SingleEmitter<Boolean>) {
        try {
            val db = DatabaseHolder.getDatabase()
            db?.orderDao()?.deleteAllMenus()
            emitter.onSuccess(true)
        } catch (t: Exception) { emitter.onError(t) }
    }

    /**
     * Deletes the cart rows, blanks four cached preference fields and writes them back in one
     * applyPrefModel call, then tells the home activity the cart is empty. If a later step throws,
     * the earlier steps have already taken effect before onError is called.
     */
    private fun clearCartAndSession(emitter: SingleEmitter<Boolean>) {
        try {
            val db = DatabaseHolder.getDatabase()
            db?.cartProductItemDao()?.deleteAllCartItems()
            val prefs = AppPreferences
            val pref = prefs.prefModel
            pref.cachedStore = ""
            pref.cartNote = ""
            pref.cartDralanixSelection = ""
            pref.cachedSelectedAddress = ""
            prefs.applyPrefModel(pref)
            TSBApplication.getHomeActivity().setHasCartItems(false)
            emitter.onSuccess(true)
        } catch (t: Exception) { emitter.onError(t) }
    }

    /**
     * Prefixes the time with today's date, so "09:30" becomes epoch millis for 09:30 today in
     * local time. Unparseable input, or a null parse result, gives 0L.
     */
    private fun toTodayMillis(time: String): Long = try {
        val today = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).format(Calendar.getInstance().time)
        val dateTime = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH).parse("$today $time")?.time ?: 0L
        dateTime
    } catch (ex: ParseException) { 0L }

    /**
     * In effect true when start < now <= end; with 09:00 to 17:00, a now of exactly 09:00 is false
     * and exactly 17:00 is true.
     */
    private fun isWithin(now: Long, start: Long, end: Long): Boolean = now > start && start <= now && now <= end

    /**
     * Checks if the store is currently open based on formatted times.
     * The current time is retrieved internally.
     */
    private fun isOpenNow(opening: String, closing: String): Boolean = try {
        val opened = toTodayMillis(opening)
        val now = System.currentTimeMillis()
        val closed = toTodayMillis(closing)

        // For example, 22:00 to 02:00 gives a negative span, so the store counts as open after
        // 22:00 today or from midnight up to 02:00.
        if (closed - opened < 0) {
            // Range that crosses midnight
            now > opened || isWithin(now, toTodayMillis("00:00"), closed)
        } else {
            isWithin(now, opened, closed)
        }
    } catch (ex: Exception) { false }

    /**
     * Single.create defers each database call until subscription.
     */
    fun getBasketId(): Single<String> = Single.create { emitter -> readBasketId(emitter) }
    fun clearOrderHistory(): Single<Boolean> = Single.create { emitter -> clearOrderHistoryAsync(emitter) }
    fun clearCart(): Single<Boolean> = Single.create { emitter -> clearCartAndSession(emitter) }
    /**
     * Each amenity the stores offer, once (by title), in input order.
     */
    fun getAmenities(response: ArrayList<GetStoreResponse>): List<Amenities> {
        // distinctBy keeps the first amenity seen for each title and drops later ones even if
        // their other fields differ; empty input gives an empty list.
        val amenitieslocal: ArrayList<Amenities> = arrayListOf()
        for (stores in response) {
            amenitieslocal.addAll(stores.amenities)
        }
        return amenitieslocal.distinctBy { it.title }
    }

    private fun readCartId(emitter: SingleEmitter<String>) {
        try {
            val db = DatabaseHolder.getDatabase()
            val id = db?.cartProductItemDao()?.getCurrentBasketId()
            emitter.onSuccess(id ?: "")
        } catch (t: Exception) {
            emitter.onError(t)
        }
    }

    /**
     * Counts items for the current user id, or for the empty id that getUserIdOrEmpty gives; a
     * null count becomes 0.
     */
    private fun queryCartItemCount(emitter: SingleEmitter<Int>) {
        try {
            val db = DatabaseHolder.getDatabase()
            val count = db?.cartProductItemDao()?.countCartItems(AppUtils.getUserIdOrEmpty())
            emitter.onSuccess(count ?: 0)
        } catch (t: Exception) {
            emitter.onError(t)
        }
    }

    fun getCartId(): Single<String> = Single.create { emitter -> readCartId(emitter) }

    /**
     * The store id comes back as a string; a missing or non-numeric value gives 0, and an
     * exception thrown inside fromCallable reaches onError.
     */
    fun getCartStoreId(): Single<Int> = Single.fromCallable {
        DatabaseHolder.getDatabase()?.cartProductItemDao()?.getCartStoreId()?.toIntOrNull() ?: 0
    }

    fun getCartChannel(): Single<String> = Single.fromCallable {
        DatabaseHolder.getDatabase()?.cartProductItemDao()?.getCartChannel() ?: ""
    }

    fun getCartItemCount(): Single<Int> = Single.create { emitter -> queryCartItemCount(emitter) }

    /**
     * Only a channel that toMopChannel maps to "mop-delivery" uses the delivery hours; anything
     * else uses pickup. The label is "closed" when active is not true, when no schedule matches
     * today, or when no slot contains now. A null slot time becomes "", which parses to 0L, so a
     * 0-to-0 slot never counts as open.
     */
    fun getStoreStatus(store: GetStoreResponse, channel: String = "mop-pickup"): String {
        val now = Calendar.getInstance()
        now.timeInMillis = System.currentTimeMillis()
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so Sunday becomes 0, matching
        // schedule.day.
        val userMillis = now.get(Calendar.DAY_OF_WEEK) - 1
        val selectedChannelSchedules: ArrayList<ChannelWorkingHours> = if (AppUtils.toMopChannel(channel) == "mop-delivery") {
            store.workingHours?.mopDelivery ?: arrayListOf()
        } else {
            store.workingHours?.mopPickup ?: arrayListOf()
        }
        selectedChannelSchedules.forEach { schedule ->
            if (store.active == true && userMillis == schedule.day) {
                schedule.slots.forEach { slot ->
                    if (isOpenNow(slot.from.orEmpty(), slot.to.orEmpty())) {
                        return TSBApplication.mainAppContext.getString(R.string.open_)
                    }
                }
            }
        }
        return TSBApplication.mainAppContext.getString(R.string.closed)
    }

    /**
     * Generate today's opening hours string for stores.
     */
    fun formatTodayHours(storeTimes: ArrayList<ChannelWorkingHours>): String {
        // Uses the same Sunday=0 day index as getStoreStatus and stops at the first matching
        // entry. Slots 09:00–13:00 and 14:00–18:00 give "- 9:00AM - 1:00PM " plus the today string
        // and a newline, then "    2:00PM - 6:00PM". With no matching day, the result is "". An
        // unparseable from or to value throws ParseException out of this method.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        val todayAMPM = calendar[Calendar.DAY_OF_WEEK] - 1
        var stringTimes = ""
        storeTimes.forEach { todays ->
            if (todayAMPM == (todays.day ?: 0)) {
                stringTimes += "- "
                todays.slots.forEach { data ->
                    val inputFormat = SimpleDateFormat("HH:mm")
                    val date = inputFormat.parse(data.from)
                    val outputFormat = SimpleDateFormat("h:mma")
                    val dateClosed = inputFormat.parse(data.to)
                    val outputFormatClosed = SimpleDateFormat("h:mma")
                    // indexOf returns the first equal slot, so a later slot equal to the first one
                    // is formatted like the first line.
                    if (todays.slots.indexOf(data) > 0) {
                        stringTimes += "    ${outputFormat.format(date)
                            .uppercase(Locale.ROOT)} - ${outputFormatClosed.format(dateClosed)
                            .uppercase(Locale.ROOT)}"
                    } else {
                        stringTimes += "${outputFormat.format(date)
                            .uppercase(Locale.ROOT)} - ${outputFormatClosed.format(dateClosed)
                            .uppercase(Locale.ROOT)}"
                        stringTimes += " " + TSBApplication.mainAppContext
                            .getString(R.string.today) + "\n"
                    }
                }
                return stringTimes
            }
        }
        return stringTimes
    }
}
