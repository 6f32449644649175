package com.evnemex.app.events

import android.app.Activity
import android.os.Looper
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The one-device-per-viewer rule through the Firestore stand-in: the watching device writes its id
 * to EventVideo/<user>, and a listener on that document sees when another device claims it.
 */
@RunWith(RobolectricTestRunner::class)
class FirestoreDeviceLockTest {

    private data class EventVideoUserData(val deviceId: String)

    @Test
    fun anotherDeviceClaimingTheDocumentIsSeenByTheWatchingOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val document = FirebaseFirestore.getInstance().collection("EventVideo").document("user-42")
        val seen = mutableListOf<DocumentSnapshot?>()
        document.set(EventVideoUserData("device-A"))
        val registration = document.addSnapshotListener(activity) { value, _ -> seen.add(value) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("device-A", seen.last()!!.data!!["deviceId"])

        FirebaseFirestore.getInstance().collection("EventVideo").document("user-42").set(EventVideoUserData("device-B"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("device-B", seen.last()!!.data!!["deviceId"])

        registration.remove()
        document.set(EventVideoUserData("device-C"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, seen.size)
        val missing = mutableListOf<DocumentSnapshot?>()
        FirebaseFirestore.getInstance().collection("EventVideo").document("nobody").addSnapshotListener(activity) { value, _ -> missing.add(value) }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(missing.single()!!.exists())
    }
}
