/*
 * Receives push messages and turns them into system notifications plus in-app broadcasts. Messages
 * the MoEngage helper recognises are handed to it. Every other message has its data map read into
 * locals and fields: gcm_-prefixed keys are used when a push_from key exists and plain keys
 * otherwise, and the notification part is a fallback for body and title. showNotification then
 * builds a HomeActivity intent through createIntent, picks the sound and channel, loads a large
 * image, posts the notification and sends a local broadcast. onNewToken stores a refreshed token.
 */
package com.evnemex.app.core.utils.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.home.presentation.view.fragment.HomeFragment
import notification.NotificationIdGenerator
import notification.TxnIdStore
import app.converters.AppPreferences
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * body, orderStatus, navigation, channel and txnType are fields, not locals. Each message resets
 * them before parsing, and both the body fallback and createIntent read them.
 */
class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
    /**
     * notificationManager and notificationBuilder are assigned anew for every notification in
     * showNotification. notificationId holds the id of the last notification posted.
     */
    private var notificationManager: NotificationManager? = null
    private var localBroadcastManager: LocalBroadcastManager? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var notificationId = 0

    private var body = ""
    private var orderStatus: String? = null
    private var navigation = ""
    private var channel = ""
    private var txnType = ""
    private val defaultTitle = ""
    private val defaultBody = ""
    /**
     * channelName serves as both the channel id and its visible name. showNotification resets it
     * to the app name and may replace it with the sound file's name.
     */
    private var channelName = ""
    /**
     * This one value is used both as the channel importance and as the builder priority.
     */
    private var importance = NotificationManager.IMPORTANCE_HIGH

    companion object {
        private val TAG: String = FirebaseMessagingService::class.java.simpleName
    }

    override fun onCreate() {
        super.onCreate()
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // MoEngage payloads skip all the parsing below, and this class posts no notification for
        // them.
        if (com.moengage.pushbase.MoEPushHelper.getInstance().isFromMoEngagePlatform(remoteMessage.data)) {
            com.moengage.firebase.MoEFireBaseHelper.getInstance().passPushPayload(applicationContext, remoteMessage.data)
        } else {
            try {
                // These fields are reset first because they outlive a message. Without the reset,
                // a message lacking navigation, for example, would carry the previous message's
                // value into createIntent.
                body = ""
                orderStatus = null
                navigation = ""
                channel = ""
                txnType = ""
                var notificationId = 0
                var gcmId = ""
                var title = defaultTitle
                var txnId = ""
                var mediaUrl = ""
                var feedbackUrl = ""

                val data = remoteMessage.data
                if (data.isNotEmpty()) {
                    // The presence of push_from selects the key scheme. For example, {push_from,
                    // gcm_alert=Hi, gcm_title=Sale} gives body Hi and title Sale, and {body=Hi,
                    // title=Sale} without push_from gives the same result through the plain keys.
                    if (data.keys.contains("push_from")) {
                        // Each key is compared against every name. Most comparisons ignore case,
                        // but gcm_notificationType and id must match exactly.
                        for (key in data.keys) {
                            if (key == "gcm_notificationType") {
                                gcmId = data[key].toString()
                            }
                            // The id is only parsed; a non-numeric value is read as 0
                            if (key == "id") {
                                notificationId = data[key].toString().toIntOrNull() ?: 0
                            }
                            if (key.equals("gcm_image_url", ignoreCase = true)) {
                                mediaUrl = data[key].toString()
                            }
                            if (key.equals("gcm_alert", ignoreCase = true)) {
                                body = data[key].toString()
                            }
                            if (key.equals("gcm_title", ignoreCase = true)) {
                                title = data[key].toString()
                            }
                            if (key.equals("txnId", ignoreCase = true)) {
                                // The txnId is also kept in TxnIdStore; createIntent uses this
                                // message's value.
                                TxnIdStore.setTxnId(data[key].toString())
                                txnId = data[key].toString()
                            }
                            if (key.equals("deepLinkUrl", ignoreCase = true)) {
                                feedbackUrl = data[key].toString()
                            }
                            if (key.equals("orderStatus", ignoreCase = true)) {
                                // orderStatus stays null when the key is absent, and both
                                // createIntent and the order-status broadcast pass that null on.
                                orderStatus = data[key]
                            }
                            if (key.equals("gcm_webUrl", ignoreCase = true)) {
                                navigation = data[key].toString()
                            }
                            if (key.equals("channel", ignoreCase = true)) {
                                channel = data[key].toString()
                            }
                            if (key.equals("txnType", ignoreCase = true)) {
                                txnType = data[key].toString()
                            }
                        }
                    } else {
                        for (key in remoteMessage.data.keys) {
                            if (key == "type") {
                                gcmId = data[key].toString()
                            }
                            // The id is only parsed; a non-numeric value is read as 0
                            if (key == "id") {
                                notificationId = data[key].toString().toIntOrNull() ?: 0
                            }
                            if (key.equals("mediaUrl", ignoreCase = true)) {
                                mediaUrl = data[key].toString()
                            }
                            if (key.equals("body", ignoreCase = true)) {
                                body = data[key].toString()
                            }
                            if (key.equals("title", ignoreCase = true)) {
                                title = data[key].toString()
                            }
                            if (key.equals("txnId", ignoreCase = true)) {
                                TxnIdStore.setTxnId(data[key].toString())
                                txnId = data[key].toString()
                            }
                            // feedbackUrl and deepLinkUrl write the same variable, so when both
                            // are present, the key the loop reaches later wins.
                            if (key.equals("feedbackUrl", ignoreCase = true)) {
                                feedbackUrl = data[key].toString()
                            }
                            if (key.equals("deepLinkUrl", ignoreCase = true)) {
                                feedbackUrl = data[key].toString()
                            }
                            if (key.equals("orderStatus", ignoreCase = true)) {
                                orderStatus = data[key]
                            }
                            if (key.equals("navigation", ignoreCase = true)) {
                                navigation = data[key].toString()
                            }
                            if (key.equals("channel", ignoreCase = true)) {
                                channel = data[key].toString()
                            }
                            if (key.equals("txnType", ignoreCase = true)) {
                                txnType = data[key].toString()
                            }
                        }
                    }
                }
                // The notification part is used only when body is still empty after parsing this
                // message's data.
                if (TextUtils.isEmpty(body) && remoteMessage.notification != null) {
                    body = remoteMessage.notification?.body ?: ""
                }
                // Title gets the same fallback, starting from defaultTitle. A notification part
                // with a null title gives an empty title.
                if (TextUtils.isEmpty(title) && remoteMessage.notification != null) {
                    title = remoteMessage.notification?.title ?: ""
                }
                // gcmId, taken from gcm_notificationType or type, decides which intent handling
                // and which broadcast showNotification uses.
                showNotification(gcmId, title, txnId, mediaUrl)
            } catch (e: Exception) {
            }
        }
    }

    // Create and show a simple notification containing the received FCM message.
    private fun showNotification(gcmId: String, title: String, id: String, imageUrl: String?) {
        // createIntent reads the fields set during parsing, so it must run after them.
        val intent = createIntent(gcmId, id)
        val isFeedback = intent.getBooleanExtra("isFeedback", false)
        if (!isFeedback) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // A distinct action per notification makes each intent differ under
            // Intent.filterEquals, which ignores extras. Without it, FLAG_UPDATE_CURRENT could
            // give an earlier matching PendingIntent this message's extras.
            intent.action = System.currentTimeMillis().toString()
        }
        // FLAG_IMMUTABLE stops the receiver from changing the intent. Android requires an explicit
        // mutability flag for apps targeting recent versions.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this,
            NotificationIdGenerator.generateId(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        var notibitmap: Bitmap?
        channelName = getString(R.string.app_name)
        var defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // If a file in the public Downloads directory named by notificationChannelId exists as a
        // regular file, it replaces the default sound. Its name then also becomes the channel id
        // and name.
        val config = AppPreferences.notificationChannelId
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            config
        )

        // Android keeps the sound of a channel that already exists, so setSound on the channel
        // below takes effect only for a channel id not created before. Naming the channel after
        // the file gives that sound its own channel.
        if (file.isFile) {
            val uri = Uri.fromFile(file)
            defaultSoundUri = uri
            channelName = if (config.isNullOrEmpty()) {
                getString(R.string.app_name)
            } else {
                config
            }
        }
        notificationId = NotificationIdGenerator.generateId()
        // With a URL, the image is downloaded here, blocking this thread. Firebase calls
        // onMessageReceived off the main thread, so network access is allowed. A failed download
        // falls back to the launcher icon inside downloadBitmap.
        notibitmap =
            if (imageUrl.isNullOrEmpty()) BitmapFactory.decodeResource(
                this.resources,
                R.mipmap.ic_launcher_round
            ) else downloadBitmap(
                imageUrl
            )
        // Without an image, the full body is shown in BigTextStyle. With an image, the picture is
        // shown in BigPictureStyle and the body becomes its summary text.
        notificationBuilder = if (imageUrl.isNullOrEmpty()) {
            NotificationCompat.Builder(this, channelName)
                .setSmallIcon(R.drawable.updated_notification_icon)
                .setColor(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext,
                        R.color.greens_accent_green
                    )
                )
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(body)
                )
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setLargeIcon(notibitmap)
                .setChannelId(channelName)
                .setPriority(importance)
                .setContentIntent(pendingIntent)
        } else {
            NotificationCompat.Builder(this, channelName)
                .setSmallIcon(R.drawable.updated_notification_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setColor(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext,
                        R.color.greens_accent_green
                    )
                )
                .setStyle(
                    NotificationCompat.BigPictureStyle().setSummaryText(body).bigPicture(notibitmap)
                )
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setLargeIcon(notibitmap)
                .setChannelId(channelName)
                .setPriority(importance)
                .setContentIntent(pendingIntent)
        }
        notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val audioAttributes =
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

        // Creating a channel that already exists does not add a second one, so this call can run
        // for every notification.
        val notificationChannel =
            NotificationChannel(channelName, channelName, importance)
        notificationChannel.setSound(defaultSoundUri, audioAttributes)
        notificationManager!!.createNotificationChannel(notificationChannel)
        notificationManager!!.notify(notificationId, notificationBuilder!!.build())
        // For order-status messages, listeners get the status and transaction id by local
        // broadcast, and HomeActivity is brought up. FLAG_ACTIVITY_NEW_TASK is needed to start an
        // activity from a service context. Other messages send a broadcast with no extras.
        if (gcmId == getString(R.string.order_status_noti_type)) {
            val intent2 = Intent(getString(R.string.OrderStatusFCMServiceTitle))
            intent2.putExtra(getString(R.string.param_orderStatus), orderStatus)
            intent2.putExtra(getString(R.string.param_txtId), id)
            localBroadcastManager!!.sendBroadcast(intent2)
            val intent1 = Intent(
                applicationContext,
                HomeActivity::class.java
            )
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            applicationContext.startActivity(intent1)
        } else {
            val refBroadcastIntent = Intent(getString(R.string.FirebaseMessagingServiceTitle))
            localBroadcastManager!!.sendBroadcast(refBroadcastIntent)
        }

    }


    /**
     * Opens the URL, decodes the response stream, and closes both the stream and the connection in
     * every case. Any exception yields the launcher icon, including the IOException that
     * HttpURLConnection throws when reading the stream of an error status. A body that is not an
     * image decodes to null.
     */
    private fun downloadBitmap(url: String): Bitmap? {
        try {
            val connection = (URL(url).openConnection() as HttpURLConnection).apply {
                doInput = true
                connect()
            }
            try {
                return connection.inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            return BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher_round)
        }
    }

    // Create intent acc to the type of remote key
    private fun createIntent(key: String, id: String): Intent {
        // The transaction id is put in twice, under the param_txtId resource key and under txnId.
        // navigation, channel, txnType and orderStatus come from the fields of the message just
        // parsed.
        val intent = Intent(
            applicationContext,
            HomeActivity::class.java
        )
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        intent.putExtra("type", key)
        intent.putExtra(getString(R.string.param_txtId), id)
        intent.putExtra("navigation", navigation)
        intent.putExtra("channel", channel)
        intent.putExtra("txnId", id)
        intent.putExtra("txnType", txnType)
        intent.putExtra("orderStatus", orderStatus)
        try {
            // For order-status messages, the HomeFragment among the nav host's children, if there
            // is one, refreshes its order status 500 ms later on the main thread. This way the
            // screen updates without the notification being tapped.
            if (key == TSBApplication.mainAppContext.getString(R.string.order_status_noti_type)) {
                if (TSBApplication.homeActivity.navHostFragment
                        .childFragmentManager.fragments.isNotEmpty()
                ) {
                    val homeFragment =
                        TSBApplication.homeActivity.navHostFragment.childFragmentManager.fragments
                            .stream()
                            .filter { fragment: Fragment? -> fragment is HomeFragment }
                            .findAny().orElse(null)
                    if (homeFragment is HomeFragment) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            (homeFragment as HomeFragment).refreshOrderStatus()
                        }, 500)
                    }
                }
            }
        } catch (e: Exception) {
        }
        return intent
    }

    override fun onNewToken(pNewToken: String) {
        super.onNewToken(pNewToken)
        // The new token is stored, and a logged-in user's goes to the server (while the app runs; else on its next home).
        val appPreferenceModel = AppPreferences.prefModel
        appPreferenceModel.deviceToken = pNewToken
        AppPreferences.applyPrefModel(appPreferenceModel)
        if (appPreferenceModel.isLogin) Handler(Looper.getMainLooper()).post { TSBApplication.getHomeActivity()?.sendPushToken() }
    }
}
