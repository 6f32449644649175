/*
 * Holds helpers shared across the app: a rotating welcome and dashboard banner, store lookup by
 * ordering channel, mapping between channel names, text, date and number formatting, keyboard and
 * window handling, and share, download and store-page intents. Banner data moves in three steps.
 * saveWelcomeScreenEntry fills the featured image and message lists. resolveNextBannerIndex and
 * pickBanner then choose an in-range entry and record it as the last shown banner, and
 * loadDashboardImage draws that record into an ImageView. Most state is in
 * AppPreferences.prefModel, which callers read, change and save with applyPrefModel;
 * nextBannerPair keeps its rotation counter in AppPreferences.
 */
package com.evnemex.app.core.utils

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.format.DateUtils
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.store.domain.usecases.StoreStatusUseCase
import analytics.AnalyticsLogger
import app.device.DeviceInfoModel
import app.dialog.ProgressDialogFragment
import app.converters.AppPreferences
import app.converters.PrefModel
import app.converters.TypeConverters2
import store.ChannelWorkingHours
import store.GetStoreResponse
import util.FileUtils
import java.io.File
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

object AppUtils {
    /**
     * The single loading dialog that showLoadingDialog creates and dismissDialog closes. Both
     * reach it through this field, and dismissing does not null it.
     */
    private var welcomeDialog: ProgressDialogFragment? = null
    /**
     * welcomeImages and dashboardImages are parallel lists: index i of each forms one default
     * banner, the same pair nextBannerPair returns for rotation i. removeCurrentBanner and
     * saveWelcomeScreenEntry compare stored pairs against them by index.
     */
    private val welcomeImages = arrayListOf(
        R.drawable.barista_updated_welcome_img1,
        R.drawable.barista_updated_welcome_img2,
        R.drawable.barista_updated_welcome_img3
    )
    private val dashboardImages = arrayListOf(
        R.drawable.barista_updated_dashboard_img1,
        R.drawable.barista_updated_dashboard_img2,
        R.drawable.barista_updated_dashboard_img3
    )

    /**
     * A call while the current dialog is visible does nothing. Otherwise the field is replaced by
     * a new non-cancelable dialog, added with an empty tag. The cast needs an AppCompatActivity;
     * any other Activity throws ClassCastException. commitAllowingStateLoss lets the transaction
     * commit even after the activity has saved its state.
     */
    fun showLoadingDialog(activity: Activity) {
        if (welcomeDialog?.isVisible == true)
            return

        welcomeDialog = ProgressDialogFragment().apply { isCancelable = false }
        (activity as AppCompatActivity).supportFragmentManager.beginTransaction().run {
            add(welcomeDialog!!, "")
            // The back-stack entry name must equal ProgressDialogFragment::class.java.name,
            // because dismissDialog pops by that exact name with POP_BACK_STACK_INCLUSIVE. If the
            // two differ, the entry stays on the stack.
            addToBackStack(welcomeDialog!!::class.java.name)
            commitAllowingStateLoss()
        }
    }

    /**
     * Reads the global airplane-mode setting, where a missing value counts as 0, meaning off.
     * findNearestStore uses it to skip the ordering-channel reset while airplane mode is on.
     */
    private fun Context.isFlightMode(): Boolean =
        Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0

    @Suppress("DEPRECATION") // fragmentManager: null once the dialog is gone (parentFragmentManager would throw)
    fun dismissDialog() {
        // With no dialog ever shown, both lines do nothing because of the null-safe calls. The pop
        // is skipped once the fragment reports its state saved, since FragmentManager refuses a
        // back-stack pop after that point.
        welcomeDialog?.dismissAllowingStateLoss()
        // Dismissing does not pop the entry showLoadingDialog put on the back stack (the next back would do nothing)
        welcomeDialog?.takeUnless { it.isStateSaved }?.fragmentManager?.popBackStack(ProgressDialogFragment::class.java.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Reads featuredLastShownWelcomeScreen, which resolveNextBannerIndex records, and takes its
     * first value for the welcome view and its second for the dashboard view. A String is treated
     * as an image URI. A Double is a drawable id read back in floating form, so it is converted
     * with toInt before being matched against the default lists. Null or any other type falls back
     * to the default pair for the current rotation.
     */
    fun loadDashboardImage(imageView: ImageView, isDashboardView: Boolean = false) {
        val bData = AppPreferences.prefModel.featuredLastShownWelcomeScreen?.let {
            if (isDashboardView) {
                it.second
            } else {
                it.first
            }
        }
        try {
            when {
                bData is String -> {
                    // When the URI cannot be opened, setImageURI leaves the view with no drawable,
                    // and that null drawable is how a failed load is detected and reported.
                    val imageUri = Uri.parse(bData as String)
                    imageView.setImageURI(imageUri)
                    if (imageView.drawable == null) {
                        reportImageLoadFailure(imageUri.toString())
                    }
                }
                bData is Double -> {
                    if (isDashboardView) {
                        // Only an id found in the matching default list is drawn. An unknown id
                        // calls resetDefaultBanner, which rewrites slot 0 of the stored lists, and
                        // leaves the view as it was on this call.
                        if (dashboardImages.contains((bData as Double).toInt())) {
                            imageView.setImageDrawable(
                                ContextCompat.getDrawable(
                                    TSBApplication.mainAppContext,
                                    (bData as Double).toInt()
                                )
                            )
                            if (imageView.drawable == null) {
                                reportImageLoadFailure(bData.toString())
                            }

                        } else {
                            resetDefaultBanner()
                        }
                    } else {
                        if (welcomeImages.contains((bData as Double).toInt())) {
                            imageView.setImageDrawable(
                                ContextCompat.getDrawable(
                                    TSBApplication.mainAppContext,
                                    (bData as Double).toInt()
                                )
                            )
                        } else {
                            resetDefaultBanner()
                        }
                    }
                }
                else -> {
                    // nextBannerPair(false) does not advance the rotation. Its first.first is the
                    // welcome drawable and first.second the dashboard drawable. The as? Int casts
                    // turn anything that is not an Int into a null drawable.
                    val imageData = nextBannerPair(false)
                    if (isDashboardView) {
                        imageView.setImageDrawable(
                            (imageData.first.second as? Int)?.let {
                                ContextCompat.getDrawable(
                                    TSBApplication.mainAppContext,
                                    it
                                )
                            }
                        )
                        reportImageLoadFailure("2131230876")
                    } else {
                        imageView.setImageDrawable(
                            (imageData.first.first as? Int)?.let {
                                ContextCompat.getDrawable(
                                    TSBApplication.mainAppContext,
                                    it
                                )
                            }
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception in the branches above, including one thrown from resetDefaultBanner,
            // shows the first default image of the requested kind. Only the dashboard path reports
            // the exception message.
            if (isDashboardView) {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext,
                        R.drawable.barista_updated_dashboard_img1
                    )
                )
                reportImageLoadFailure(e.message.toString())
            } else {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext,
                        R.drawable.barista_updated_welcome_img1
                    )
                )
            }
        }
    }

    /** Logs a dashboard image load event. */
    private fun reportImageLoadFailure(source: String) {
        // An exception from the logger is caught and dropped, so a failed report never interrupts
        // the image loading that called it.
        try {
            AnalyticsLogger.logEvent(
                "dashboard_image_load",
                1031,
                "Dashboard Image Load Failed",
                source
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Serialises a DeviceInfoModel with Gson. An empty deviceCountry is replaced by "INDIA", while
     * deviceCity is passed through even when empty. The version name comes from getAppVersionName
     * and is "" when it cannot be read.
     */
    fun buildDeviceInfoJson(
        deviceCountry: String = "INDIA",
        deviceCity: String = ""
    ): String {
        val gson = Gson()
        val deviceInfo = DeviceInfoModel(
            appVersion = this.getAppVersionName(TSBApplication.mainAppContext),
            deviceCountry = deviceCountry.ifEmpty { "INDIA" },
            deviceCity = deviceCity,
            deviceId = DeviceInfoUtils.getAndroidId(),
            deviceModel = Build.MODEL.toString(),
            platform = "Android",
            deviceOSVersion = Build.VERSION.RELEASE.toString()
        )
        return gson.toJson(deviceInfo)
    }

    /** Persists the device city and country in the preferences. */
    fun saveDeviceLocation(deviceCity: String = "", deviceCountry: String = "INDIA") {
        // Unlike buildDeviceInfoJson, an empty country is stored as it is. Any exception while
        // saving is swallowed, so the caller gets no sign of failure.
        try {
            val prefModel = AppPreferences.prefModel
            prefModel.userCity = deviceCity
            prefModel.userCountry = deviceCountry
            AppPreferences.applyPrefModel(prefModel)
        } catch (e: Exception) {
        }
    }

    /**
     * The output always has eight asterisks followed by the last two characters, whatever the
     * input length: "12345" gives "********45". Input shorter than two characters gives "".
     */
    fun maskMobileNumber(mobile: String): String {
        return if (mobile.length >= 2) {
            val lastTwoDigits = mobile.substring(mobile.length - 2)
            "********$lastTwoDigits"
        } else {
            ""
        }
    }

    /**
     * Keeps the last four characters and replaces every earlier one with "*": "1234567812345678"
     * gives "************5678". With four or fewer characters, startIndex is zero or negative, so
     * nothing is masked.
     */
    fun maskCardNumber(value: String): String {
        val startIndex = value.length - 4

        var maskedChars = ""
        for ((index, char) in value.toCharArray().withIndex()) {
            maskedChars += if (index < startIndex) {
                "*"
            } else {
                char
            }
        }
        return maskedChars
    }

    /**
     * Runs only while baristaContentCount is null. It stores a JSON object mapping each of the ten
     * page names to "0", such as {"Welcome":"0","Gifting":"0",...}. Unlike
     * initStarryTipContentCount, it saves the model itself.
     */
    fun initBaristaContentCount() {
        val prefModel = AppPreferences.prefModel
        if (prefModel.baristaContentCount == null) {
            val landingPageNames = listOf(
                "Welcome",
                "Gifting",
                "Pay",
                "Stores",
                "Loyalty",
                "Global Search",
                "Menu",
                "Product Description",
                "Cart",
                "Post Ordering"
            )
            val defaultCategoryContentCount = landingPageNames.associateWith { "0" }
            prefModel.baristaContentCount =
                Gson().toJson(defaultCategoryContentCount)
            AppPreferences.applyPrefModel(prefModel)
        }
    }

    /**
     * For input longer than 12 characters, a dash goes after the sixth character. The second
     * insert index is taken from the original length, but the buffer is one longer by then, so the
     * dash lands before the last six original characters: "1234567890123456" gives
     * "123456-7890-123456". Exactly 12 characters gives "123456-789012". Shorter or empty input is
     * returned unchanged.
     */
    fun formatOrderId(orderId: String): String {
        var formattedId = orderId
        if (orderId.isNotEmpty()) {
            try {
                formattedId = if (orderId.length > 12) {
                    StringBuilder(orderId).insert(6, "-").insert(orderId.length - 5, "-").toString()
                } else if (orderId.length == 12) {
                    StringBuilder(orderId).insert(6, "-").toString()
                } else {
                    orderId
                }
            } catch (e: Exception) {
            }
        }
        return formattedId
    }

    /**
     * Only updates the given model, and the caller must persist it. The same holds for
     * advanceBaristaGroup2, advanceStarrytipGroup1, advanceStarrytipGroup2 and initStarryTipContentCount.
     */
    fun advanceBaristaGroup1(prefModel: PrefModel) {
        // For example, 4 becomes 5 and 5 wraps to 0. Any stored value of 5 or more is set to 0 on
        // the next call.
        if ((prefModel.lastPickedBaristaGroup1 + 1) > (5)) {//We need this to cycle between 0 and 5
            prefModel.lastPickedBaristaGroup1 = 0
        } else {
            prefModel.lastPickedBaristaGroup1 += 1
        }
    }

    /**
     * Calendar months count from 0, so 7 is August. Offsets count from the Sunday anchor: 0 gives
     * Sunday, 1 Monday and 7 Sunday again, and negative values count backward. %tA writes the full
     * weekday name in the JVM default locale.
     */
    fun getWeekdayName(day: Int): String? {
        val calendar = Calendar.getInstance()
        calendar.set(2022, 7, 0, 0, 0, 0) // Day 0 of August 2022 resolves to Sunday, 31 July 2022
        calendar.add(Calendar.DATE, day)
        return String.format("%tA", calendar)
    }

    fun advanceBaristaGroup2(prefModel: PrefModel) {
        // For example, 2 becomes 3 and 3 wraps to 0. Any stored value of 3 or more is set to 0.
        if ((prefModel.lastPickedBaristaGroup2 + 1) > (3)) {//We need this to cycle between 0, 1, 2,3
            prefModel.lastPickedBaristaGroup2 = 0
        } else {
            prefModel.lastPickedBaristaGroup2 += 1
        }
    }

    /**
     * Generate android id + current time as a unique id
     * */
    fun generateUniqueId(): String {
        return DeviceInfoUtils.getAndroidId() + "_" + System.currentTimeMillis()
    }

    /**
     * Returns a greeting text based on the current time.
     * - "Good Morning"    : 12:00 AM – 11:59 AM
     * - "Good Afternoon"  : 12:00 PM –  3:59 PM
     * - "Good Evening"    :  4:00 PM – 11:59 PM
     * */
    fun getGreeting(): String {
        // HOUR_OF_DAY runs from 0 to 23 in the device's default time zone. For example, 15 gives
        // "Good Afternoon" and 16 gives "Good Evening".
        val hourOfDay = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        return when {
            hourOfDay >= 0 && hourOfDay < 12 -> "Good Morning" // Morning: 12:00am to 11:59am
            hourOfDay in 12..15 -> "Good Afternoon" // Afternoon: 12:00pm to 3:59pm
            hourOfDay in 16..20 -> "Good Evening" // Evening: 4:00pm to 8:59pm
            hourOfDay in 21..23 -> "Good Evening" // Night: 9:00pm to 11:59pm
            else -> ""
        }
    }

    /**
     * Picks the same id as getUserIdOrEmpty: the login id when logged in, otherwise the guest
     * token, each "" when missing. Any exception, including one from Crashlytics, is swallowed.
     */
    fun setCrashlyticsUserId() {
        try {
            val prefModel = AppPreferences.prefModel
            val userId = if (prefModel.isLogin) {
                prefModel.userLoginId.orEmpty()
            } else {
                getGuestToken()
            }
            FirebaseCrashlytics.getInstance().setUserId(userId)
        } catch (e: Exception) {
        }
    }

    /**
     * Moving the selection to text.length puts the caret after the last character. A null field
     * does nothing.
     */
    fun focusAndMoveCursorToEnd(text: EditText?) {
        if (text == null) {
            return
        }
        text.requestFocus()
        text.setSelection(text.text.length)
    }

    /**
     * HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED. After hiding, focus
     * is cleared, and an EditText also gets IME_ACTION_DONE, which runs any editor-action listener
     * set on it, so callers may see that listener fire.
     */
    fun hideKeyboard(activity: Activity) {
        val inputMethodManager =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        //If no view currently has focus, use the root view, just so we can grab a window token from it
        if (view == null) {
            view = activity.window.decorView.rootView
        }
        if (view != null) {
            try {
                inputMethodManager.hideSoftInputFromWindow(
                    view.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                view.clearFocus()
                if (view is EditText) {
                    view.onEditorAction(EditorInfo.IME_ACTION_DONE)
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Removes a comma found at the last or second-to-last position: "Main St," gives "Main St",
     * and "Main St, " gives "Main St " with the trailing space kept. An empty string throws inside
     * the try and yields "".
     */
    fun removeTrailingComma(st: String): String? {
        var address = ""
        try {
            address = if (st[st.length - 1].toString()
                    .equals(",", ignoreCase = true)
            ) {
                val sb = StringBuilder(st)
                sb.deleteCharAt(st.length - 1)
                sb.toString()
            } else if (st[st.length - 2].toString()
                    .equals(",", ignoreCase = true)
            ) {
                val sb = StringBuilder(st)
                sb.deleteCharAt(st.length - 2)
                sb.toString()
            } else {
                ""
            }
        } catch (ex: Exception) {
        }
        return address
    }

    /**
     * Returns the channel opposite to the default one unless channelName already equals that
     * opposite. With default "mop-pickup", channel "mop-pickup" gives "mop-delivery" and channel
     * "mop-delivery" gives "". An unknown default gives "".
     */
    fun getToggledChannel(channelName: String, defaultChannel: String): String {
        return when (defaultChannel) {
            "DINE_IN", "mop-pickup", "TAKE_AWAY" -> if (channelName == "mop-delivery") "" else "mop-delivery"
            "mop-delivery" -> if (channelName == "mop-pickup") "" else "mop-pickup"
            else -> ""
        }
    }

    fun fromHtml(data: String?): Spanned? {
        val html = data
        var spanned: Spanned? = null
        // The two-argument Html.fromHtml with FROM_HTML_MODE_LEGACY exists from API 24, so it
        // needs minSdk 24 or higher.
        spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        return spanned
    }

    fun getAppVersionName(pContext: Context): String {
        return try {
            // A package with a null versionName and a package-name lookup that fails both give "".
            pContext.packageManager.getPackageInfo(pContext.packageName, 0).versionName ?: ""
        } catch (exception: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /**
     * Seeds only when starryTipContentCount is null, with five pages each mapped to "0", against
     * the ten pages of initBaristaContentCount.
     */
    fun initStarryTipContentCount(prefModel: PrefModel) {
        with(prefModel) {
            if (starryTipContentCount == null) {
                val landingPageNames = listOf("Loyalty", "Menu", "Cart", "Pay", "Post Ordering")
                val defaultCategoryContentCount = landingPageNames.associateWith { "0" }
                starryTipContentCount = Gson().toJson(defaultCategoryContentCount)
            }
        }
    }

    fun advanceStarrytipGroup1(prefModel: PrefModel) {
        with(prefModel) {
            // For example, 1 becomes 2 and 2 wraps to 0. Any value of 2 or more is reset to 0.
            if ((lastPickedStarrytipGroup1 + 1) > (2)) {//We need this to cycle between 0, 1, 2
                lastPickedStarrytipGroup1 = 0
            } else {
                lastPickedStarrytipGroup1 += 1
            }
        }
    }

    fun advanceStarrytipGroup2(prefModel: PrefModel) {
        with(prefModel) {
            // Toggles between 0 and 1. Any value of 1 or more becomes 0.
            if ((lastPickedStarrytipGroup2 + 1) > (1)) {//We need this to cycle between 0, 1
                lastPickedStarrytipGroup2 = 0
            } else {
                lastPickedStarrytipGroup2 += 1
            }
        }
    }

    /**
     * Matching is exact and case-sensitive. "PICKUP", "DINE_IN", "mop-pickup" and "TAKE_AWAY" map
     * to "mop-pickup", and every other string, "mop-delivery" included, maps to "mop-delivery".
     */
    fun toMopChannel(orderingChannel: String): String {
        return when (orderingChannel) {
            "PICKUP", "DINE_IN", "mop-pickup", "TAKE_AWAY" -> "mop-pickup"
            else -> "mop-delivery"
        }
    }

    /**
     * Uses the same grouping as toOrderingChannel and differs only in the pickup label.
     * Pickup-type names give "PICKUP", "DINE_IN" stays, and anything else gives "DELIVERY". Note
     * that "DINE_IN" counts as pickup in toMopChannel but not here.
     */
    fun toOrderType(orderingChannel: String): String {
        return when (orderingChannel) {
            "PICKUP", "mop-pickup", "TAKE_AWAY" -> "PICKUP"
            "DINE_IN" -> "DINE_IN"
            else -> "DELIVERY"
        }
    }

    // The first store's hours for a channel ("mop-delivery" or "mop-pickup"); null when it has none.
    fun findService(stores: List<GetStoreResponse>, channel: String): Any? {
        val details = stores.firstOrNull()?.channelDetails
        return if (channel == "mop-delivery") details?.mopDelivery else details?.mopPickup
    }

    /**
     * Pickup-type names give "TAKE_AWAY": "mop-pickup" gives "TAKE_AWAY", "DINE_IN" gives
     * "DINE_IN" and "mop-delivery" gives "DELIVERY".
     */
    fun toOrderingChannel(orderingChannel: String): String {
        return when (orderingChannel) {
            "PICKUP", "mop-pickup", "TAKE_AWAY" -> "TAKE_AWAY"
            "DINE_IN" -> "DINE_IN"
            else -> "DELIVERY"
        }
    }

    /**
     * Starts the chooser without FLAG_ACTIVITY_NEW_TASK, so the context should be an Activity.
     * shareText adds that flag and can start from other contexts.
     */
    fun shareReferralMessage(context: Context, message: String?) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.referral_msg_subject))
        intent.putExtra(Intent.EXTRA_TEXT, message)
        intent.type = "text/plain"
        context.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Only the first occurrence of toggleText gets spans: a ToggleTextSpan, which takes the view
     * and activity, and a StyleSpan over the same range. If the text is absent, the builder is
     * returned with no spans. Resources.getFont exists from API 26.
     */
    fun buildExpandableSpan(
        fullText: String,
        view: TextView,
        toggleText: String,
        isDirectCopyLink: Boolean,
        mContext: Context,
        mActivity: Activity,
        callFrom: String
    ): SpannableStringBuilder {
        val ss = SpannableStringBuilder(fullText)
        if (fullText.contains(toggleText)) {
            ss.setSpan(
                ToggleTextSpan(
                    isDirectCopyLink,
                    view,
                    mContext,
                    mActivity,
                    callFrom
                ), fullText.indexOf(toggleText),
                fullText.indexOf(toggleText) + toggleText.length,
                0
            )

            // "SELECT_STORE" loads the light font and every other callFrom loads the bold one.
            // StyleSpan only takes the Typeface's style flags, so the range gets a bold or normal
            // style, not the font family itself.
            val typfac = if (callFrom == "SELECT_STORE") {
                TSBApplication.mainAppContext.resources.getFont(
                    R.font.sodosans_light
                )
            } else {
                TSBApplication.mainAppContext.resources.getFont(
                    R.font.sodosans_bold
                )
            }
            typfac?.let {
                ss.setSpan(
                    StyleSpan(it.style), fullText.indexOf(toggleText),
                    fullText.indexOf(toggleText) + toggleText.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
        return ss
    }

    /**
     * Works like buildExpandableSpan, but attaches a ToggleGreenTextSpan, takes no callFrom and
     * always reads its style from pike_bold.
     */
    fun buildExpandableSpanSimple(
        fullText: String,
        view: TextView,
        toggleText: String,
        isDirectCopyLink: Boolean,
        mContext: Context,
        mActivity: Activity
    ): SpannableStringBuilder {
        val ss = SpannableStringBuilder(fullText)
        if (fullText.contains(toggleText)) {
            ss.setSpan(
                ToggleGreenTextSpan(
                    isDirectCopyLink,
                    view,
                    mContext,
                    mActivity
                ), fullText.indexOf(toggleText),
                fullText.indexOf(toggleText) + toggleText.length,
                0
            )

            val typfac = TSBApplication.mainAppContext.resources.getFont(
                R.font.pike_bold
            )
            typfac?.let {
                ss.setSpan(
                    StyleSpan(it.style), fullText.indexOf(toggleText),
                    fullText.indexOf(toggleText) + toggleText.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
        return ss
    }

    fun setExpandableText(
        tv: TextView,
        maxLine: Int,
        expandText: String,
        isDirectCopyLink: Boolean,
        mContext: Context,
        activity: Activity,
        source: String
    ) {
        // The first call stores the full text in the tag so later truncation passes can work from
        // it. A tag that is already set is kept, so text changed after that is not picked up
        // unless the tag is cleared.
        if (tv.tag == null) {
            tv.tag = tv.text
        }
        // Each call adds another global layout listener to the view tree.
        tv.viewTreeObserver.addOnGlobalLayoutListener(
            TruncateWithLinkListener(tv, maxLine, expandText, isDirectCopyLink, mContext, activity, source)
        )
    }

    fun setExpandableTextSimple(
        tv: TextView,
        maxLine: Int,
        expandText: String,
        isDirectCopyLink: Boolean,
        mContext: Context,
        activity: Activity
    ) {
        // Same tag rule as setExpandableText, using a TruncateListener that takes no source
        // argument.
        if (tv.tag == null) {
            tv.tag = tv.text
        }
        tv.viewTreeObserver.addOnGlobalLayoutListener(
            TruncateListener(tv, maxLine, expandText, isDirectCopyLink, mContext, activity)
        )
    }

    fun getAuthToken(): String {
        return AppPreferences.prefModel.authTokenOrEmpty
    }

    fun getGuestToken(): String {
        return AppPreferences.prefModel.guestToken.orEmpty()
    }

    fun getUserIdOrEmpty(): String {
        val mInstance = AppPreferences.prefModel
        // Returns the login id when logged in, otherwise the guest token. A missing value gives
        // "", and so does any exception thrown while reading.
        return try {
            if (mInstance.isLogin) {
                mInstance.userLoginId.orEmpty()
            } else {
                getGuestToken()
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns the same result as getUserIdOrEmpty by the same steps.
     */
    fun getUserIdOrEmptyCopy(): String {
        val mInstance = AppPreferences.prefModel
        return try {
            if (mInstance.isLogin) {
                mInstance.userLoginId.orEmpty()
            } else {
                getGuestToken()
            }
        } catch (e: Exception) {
            ""
        }
    }

    fun latLngToString(latLng: LatLng): String? {
        // Uses Double.toString, so precision is not fixed and values below 0.001 in magnitude come
        // out in exponent form, such as "1.0E-4".
        return latLng.latitude.toString() + "," + latLng.longitude.toString()
    }

    /**
     * A null or empty stores list falls back to the cached stores, and a null or empty channel
     * falls back to the saved ordering channel. Only the exact string "mop-delivery" leads to a
     * search; any other channel returns null. With no stores from either source, the result is
     * null.
     */
    fun findStoreByChannel(
        stores: ArrayList<GetStoreResponse>? = null,
        orderingChannel: String? = null
    ): GetStoreResponse? {
        val storeStatusFilter = StoreStatusUseCase()
        var filteredStore: GetStoreResponse? = null

        val mInstance = AppPreferences.prefModel
        val stores = if (stores.isNullOrEmpty()) {
            TypeConverters2().toStoreList(mInstance.cachedStore)
        } else {
            stores
        }
        val channel = if (orderingChannel.isNullOrEmpty()) {
            mInstance.orderingChannel
        } else {
            orderingChannel
        }

        if (stores.isNullOrEmpty()) return null

        if (channel?.equals("mop-delivery")!!) {
            // Keeps the stores that pass OpenDeliveryAvailableFilter built on one
            // StoreStatusUseCase, and returns any match found or null.
            filteredStore = stores.stream().filter { OpenDeliveryAvailableFilter(storeStatusFilter)(it) }
                .findAny().orElse(null)
        }

        return filteredStore
    }

    /**
     * Find a store matching the requested ordering channel.
     *
     * @param storesList      Optional list of stores to search; falls back to the cached stores if null/empty.
     * @param searchedChannel The desired ordering channel; falls back to the saved ordering channel.
     * @param refreshCache    Whether the saved ordering channel may be reset to TAKE_AWAY when no delivery store is found.
     * @return The first matching store — or null.
     */
    fun findNearestStore(
        storesList: ArrayList<GetStoreResponse>? = null,
        searchedChannel: String? = null,
        refreshCache: Boolean = true
    ): GetStoreResponse? {
        // Uses the same fallbacks for the store list and channel as findStoreByChannel. The
        // channel is first put through toMopChannel, so "PICKUP", "DINE_IN" and "TAKE_AWAY" search
        // open stores, and other names search delivery stores.
        val mInstance = AppPreferences.prefModel
        val stores = if (storesList.isNullOrEmpty()) {
            TypeConverters2().toStoreList(mInstance.cachedStore)
        } else {
            storesList
        }
        val channel = if (searchedChannel.isNullOrEmpty()) {
            mInstance.orderingChannel
        } else {
            searchedChannel
        }
        val storeStatusFilter = StoreStatusUseCase()

        if (stores.isNullOrEmpty()) return null

        // With no open delivery store, the code may rewrite the saved ordering channel to
        // TAKE_AWAY and then returns an open store for pickup from the same list instead.
        return if (toMopChannel(channel!!).equals("mop-delivery", ignoreCase = true)) {
            stores.stream()
                .filter { OpenDeliveryAvailablePredicate(storeStatusFilter)(it) }
                .findAny().orElse(null) ?: run {
                    // No delivery store found — fall back to TAKE_AWAY when the cart is empty.
                    if (!TSBApplication.mainAppContext.isFlightMode() && refreshCache) {
                        // A null database or DAO leaves basketId null, which counts the same as an
                        // empty basket below.
                        val basketId =
                            DatabaseHolder
                                .getDatabase()
                                ?.cartProductItemDao()
                                ?.getLatestBasketId()

                        if (basketId.isNullOrEmpty()) {
                            // Saves a copy of the model with only the channel changed. The local
                            // channel value and mInstance stay unchanged for the rest of this
                            // call.
                            AppPreferences.applyPrefModel(
                                mInstance.copy(
                                    orderingChannel = "TAKE_AWAY"
                                )
                            )
                        }
                    }
                    stores.stream()
                        .filter { OpenStorePredicate(storeStatusFilter)(it) }
                        .findAny().orElse(null)
                }
        } else {
            stores.stream()
                .filter { OpenStorePredicate(storeStatusFilter)(it) }
                .findAny().orElse(null)
        }
    }

    // The store chosen for ordering: the cached store with the saved storeId, else the first cached one.
    fun getSelectedStore(): GetStoreResponse? {
        val stores = TypeConverters2().toStoreList(AppPreferences.prefModel.cachedStore)
        return stores?.firstOrNull { it.shopId == AppPreferences.prefModel.storeId } ?: stores?.firstOrNull()
    }

    /**
     * Outputs one "*" per input character: "abc" gives "***", and empty input gives "".
     */
    fun maskAllChars(input: String): String {
        var maskedString = ""
        for (char in input.toCharArray()) {
            maskedString += "*"
        }
        return maskedString
    }

    /**
     * Dates are yyyy-MM-dd strings parsed to local midnight with default lenient parsing, so
     * out-of-range fields roll over instead of failing. DateUtils.isToday makes both ends
     * inclusive: on the end date, before() is false after midnight, but isToday keeps the whole
     * day in range, and the next day is out. Both dates empty gives true, one empty leaves that
     * side open, and a parse failure gives false. Default banners have empty dates, so pickBanner
     * always finds them in range.
     */
    fun isDateInRange(startDate: String, endDate: String): Boolean {
        return try {
            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                val endDateFormat = SimpleDateFormat("yyyy-MM-dd").parse(endDate)
                val startDateFormat = SimpleDateFormat("yyyy-MM-dd").parse(startDate)
                val c = Calendar.getInstance()
                if ((c.time.after(startDateFormat) || DateUtils.isToday(startDateFormat.time)) && (c.time.before(
                        endDateFormat
                    ) || DateUtils.isToday(endDateFormat.time))
                ) {
                    true
                } else {
                    false
                }
            } else if (!TextUtils.isEmpty(startDate)) {
                val startDateFormat = SimpleDateFormat("yyyy-MM-dd").parse(startDate)
                val c = Calendar.getInstance()
                if (c.time.after(startDateFormat) || DateUtils.isToday(startDateFormat.time)) {
                    true
                } else {
                    false
                }
            } else if (!TextUtils.isEmpty(endDate)) {
                val endDateFormat = SimpleDateFormat("yyyy-MM-dd").parse(endDate)
                val c = Calendar.getInstance()
                if (c.time.before(endDateFormat) || DateUtils.isToday(endDateFormat.time)) {
                    true
                } else {
                    false
                }
            } else {
                true
            }
        } catch (e: Exception) {
            false
        }
    }


    /** Groups a card number in fours: "1234567812345678" gives "1234 5678 1234 5678". */
    fun formatCardNumber(value: String): String = value.chunked(4).joinToString(" ")

    /**
     * Counts the non-space characters first so the char array has the exact size, then copies them
     * in. Only ' ' is removed, not tabs or other whitespace: "1234 5678" gives "12345678", the
     * reverse of formatCardNumber.
     */
    fun removeSpaces(data: String): String {
        var data = data
        var count = 0
        for (i in data.indices) {
            if (data[i] != ' ') count++
        }
        val noSpace = CharArray(count)
        var j = 0
        for (i in data.indices) {
            if (data[i] != ' ') noSpace[j++] = data[i]
        }
        data = String(noSpace)
        return data
    }

    /**
     * Both sides are lowercased in a locale-independent way, so matching ignores case but needs
     * the exact wording: "wifi" matches, while " wifi" and an unknown name give null, as do null
     * and "".
     */
    fun getStoreIconRes(name: String?): Int? {
        return if (name.isNullOrEmpty()) null
        else when (name.lowercase()) {
            "DINE IN".lowercase() -> R.drawable.store_dine_in
            "CURB SIDE PICKUP".lowercase() -> R.drawable.store_pickup_curbside
            "STORE PICKUP".lowercase() -> R.drawable.store_pickup_in_store
            "PET FRIENDLY".lowercase() -> R.drawable.store_pets_friendly
            "WIFI".lowercase() -> R.drawable.store_free_wifi
            "DRIVE THRU".lowercase() -> R.drawable.store_drive_thru
            "DELIVERY AT HOME".lowercase() -> R.drawable.store_home_delivery
            "OUTDOOR SEATING".lowercase() -> R.drawable.store_outdoor_seating
            "OPEN 24 HOURS".lowercase() -> R.drawable.store_open_24_hours
            "All Women Store".lowercase() -> R.drawable.all_women_icon
            else -> null
        }
    }

    fun formatTwoDecimals(value: Double): String {
        // Locale.ENGLISH keeps "." as the decimal separator whatever the device language: 3.14159
        // gives "3.14" and 2.5 gives "2.50".
        return String.format(Locale.ENGLISH, "%.2f", value)
    }

    /**
     * Finds the first default banner stored in either Int or Double form with empty dates; if none
     * is found, index stays 0. The default pair and the default message are removed only while
     * their lists hold more than one entry, so this never empties a list. pickBanner calls this
     * each time it wraps past the end, so after a full cycle the default banner leaves the
     * rotation once other banners exist. Exceptions are swallowed.
     */
    private fun removeCurrentBanner(instance: PrefModel) {
        try {
            var index = 0
            for (ix in welcomeImages.indices) {
                if (instance.featuredWelComeScreenImages.let {
                        it.contains(
                            Pair(
                                Pair(
                                    welcomeImages[ix],
                                    dashboardImages[ix]
                                ), Pair("", "")
                            )
                        ) || it.contains(
                            Pair(
                                Pair(
                                    welcomeImages[ix].toDouble(),
                                    dashboardImages[ix].toDouble()
                                ), Pair("", "")
                            )
                        )
                    }
                ) {
                    index = ix
                    break
                }
            }

            if (instance.featuredWelComeScreenImages.size > 1) {

                //Remove local image entries
                instance.featuredWelComeScreenImages.remove(
                    Pair(
                        Pair(welcomeImages[index], dashboardImages[index]), Pair("", "")
                    )
                )

                instance.featuredWelComeScreenImages.remove(
                    Pair(
                        Pair(welcomeImages[index].toDouble(), dashboardImages[index].toDouble()),
                        Pair("", "")
                    )
                )

                //Remove local text entry
                if (instance.welComeScreenMessage.size > 1) {
                    instance.welComeScreenMessage.remove(
                        TSBApplication.mainAppContext.getString(
                            R.string.are_you_ready
                        )
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Location.distanceBetween writes the distance in metres to results[0]. Bearings would be
     * written only to a longer array, so a size of one keeps just the distance.
     */
    fun distanceMeters(fromLat: Double, fromLng: Double, toLat: Double, toLng: Double): Float {
        val results = FloatArray(1)
        Location.distanceBetween(
            fromLat,
            fromLng,
            toLat,
            toLng,
            results
        )
        return results[0]
    }
    fun getDistanceText(
        customerLat: Double,
        customerLng: Double,
        storeLat: Double,
        storeLng: Double
    ): String {
        // Converts metres to kilometres before formatting: 1500 m gives "1.50" followed by the
        // km_away string.
        val distanceInKm = (distanceMeters(customerLat, customerLng, storeLat, storeLng) / 1000)
        return "${formatTwoDecimals(distanceInKm.toDouble())} ${TSBApplication.mainAppContext.getString(R.string.km_away)}"
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap for use as a map marker
     * icon. A resource that resolves to null fails at the !!, and a drawable with no intrinsic
     * size, reported as -1, makes createBitmap throw.
     */
    fun drawableToBitmapDescriptor(context: Context, resId: Int): com.google.android.gms.maps.model.BitmapDescriptor {
        val vectorDrawable = ContextCompat.getDrawable(context, resId)
        vectorDrawable?.setBounds(
            0,
            0,
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight
        )

        val bitmap = vectorDrawable?.let {
            Bitmap.createBitmap(
                it.intrinsicWidth,
                vectorDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        }
        val canvas = bitmap?.let { Canvas(it) }

        vectorDrawable!!.draw(canvas!!)
        return com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    fun formatKm(distanceKm: Double): String {
        // Same output as getDistanceText for a distance already in kilometres: 2.0 gives "2.00"
        // followed by km_away.
        return "${formatTwoDecimals(distanceKm)} ${TSBApplication.mainAppContext.getString(R.string.km_away)}"
    }

    fun ceilToInt(x: Double): Int {
        // Rounds toward positive infinity: 2.1 gives 3 and -2.1 gives -2. Kotlin's toInt clamps
        // values outside the Int range and turns NaN into 0.
        return ceil(x).toInt()
    }

    /**
     * Truncates instead of rounding: 3 dp at density 2.625 is 7.875, which gives 7.
     * setViewMarginsDp adds 0.5 first and gets 8.
     */
    fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).toInt()

    /**
     * Returns 0 unless isKeyboardVisible is true. On a phone in landscape it also returns 0; a
     * tablet here is smallestScreenWidthDp of 600 or more. Otherwise it reads the system
     * navigation-bar dimension for the current orientation, and a resource id of 0 means the
     * dimension does not exist, leaving 0.
     */
    fun getNavigationBarHeight(activity: Activity): Int {
        var navigationBarHeight = 0
        if (isKeyboardVisible(activity)) {
            val resources = activity.resources
            val orientation = resources.configuration.orientation
            val isTablet = (resources.configuration.smallestScreenWidthDp >= 600)
            // In landscape mode on a phone, the height of the navigation bar is not calculated.
            if (isTablet || orientation != Configuration.ORIENTATION_LANDSCAPE) {
                val resourceId =
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        resources.getIdentifier(
                            "navigation_bar_height",
                            "dimen",
                            "android"
                        )
                    } else {
                        // ORIENTATION_LANDSCAPE
                        resources.getIdentifier(
                            "navigation_bar_height_landscape",
                            "dimen",
                            "android"
                        )
                    }
                if (resourceId > 0) {
                    navigationBarHeight = resources.getDimensionPixelSize(resourceId)
                }
            }
        }
        return navigationBarHeight
    }

    private fun isKeyboardVisible(activity: Activity): Boolean {
        val rect = Rect()
        val displayMetrics = DisplayMetrics()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        activity.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        // rect.top + rect.height() equals rect.bottom. The result is true whenever the bottom of
        // the visible frame sits above the full physical height: with real height 2400 and frame
        // bottom 1500, it returns true. Any inset that raises that bottom edge counts, not only
        // the keyboard.
        return displayMetrics.heightPixels != rect.top + rect.height()
    }

    fun showKeyboard(editText: EditText, activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT is a request the system may ignore, and the field usually needs focus
        // first, for example from focusAndMoveCursorToEnd.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun processEditTexts(listOfEditText: Array<EditText>, activity: Activity?) {
        // Calls disableTextSelection on each field in order. The try wraps the whole loop, so an
        // exception stops it and later fields are left untouched.
        try {
            for (text in listOfEditText) {
                text.disableTextSelection()
            }
        } catch (e: Exception) {
        }
    }

    fun setSecureFlag(isSecure: Boolean, activity: FragmentActivity) {
        try {
            // FLAG_SECURE stops screenshots and screen recording of this window and blanks its
            // preview in the recent-apps list. Passing false clears the flag again.
            if (isSecure) {
                activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            } else {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        } catch (e: Exception) {
        }
    }

    fun shareText(context: Context, subject: String, text: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        val chooser = Intent.createChooser(intent, null)
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start from an application or service context as
        // well as from an Activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    fun downloadWelcomeFile(context: Context, fileURL: String) {
        // The file name is everything after the last '/', so any query string stays in it:
        // ".../a.jpg?v=1" is saved as "a.jpg?v=1".
        val fileName = fileURL.substring(fileURL.lastIndexOf('/') + 1)
        val file = File(FileUtils.getDirectory("welcome"), fileName)
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(fileURL))
        // The download may use mobile data or Wi-Fi but not roaming. The notification stays
        // visible during the download and after it completes. The id returned by enqueue is not
        // kept.
        request.setAllowedNetworkTypes(
            DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI
        )
        request.setAllowedOverRoaming(false)
        request.setTitle(context.getString(R.string.app_name))
        request.setDescription("Downloading $fileName...")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationUri(Uri.fromFile(file))
        request.setMimeType("*/*")
        manager.enqueue(request)
    }

    /**
     * Sets left/top/right/bottom margins on a view in dp (converted to px).
     */
    fun setViewMarginsDp(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // Does nothing when the view's layout params are not MarginLayoutParams. Adding 0.5 before
        // truncating rounds to the nearest pixel: 3 dp at density 2.625 gives 8.375, which becomes
        // 8. The density comes from the application context, not from the view.
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            val density = TSBApplication.mainAppContext.resources.displayMetrics.density
            p.setMargins(
                (left * density + 0.5f).toInt(),
                (top * density + 0.5f).toInt(),
                (right * density + 0.5f).toInt(),
                (bottom * density + 0.5f).toInt()
            )
            view.requestLayout()
        }
    }

    /**
     * Formats a decimal value with 2 places, always rounding DOWN.
     * e.g. 2.99 -> "2.99", 2.999 -> "2.99", 2.9904 -> "2.99"
     */
    fun formatTwoDecimalsRoundDown(value: Double?): String {
        // The pattern "#.00" always shows two decimals and drops a leading zero, so 0.5 gives
        // ".50". The decimal separator follows the default locale, and DOWN rounds toward zero, so
        // -2.999 gives "-2.99". A null value makes format throw, and the catch returns "null".
        return try {
            val df = DecimalFormat("#.00")
            df.roundingMode = RoundingMode.DOWN
            df.format(value)
        } catch (e: Exception) {
            value.toString()
        }
    }

    /**
     * "hh" reads hours 1–12, and with no AM/PM marker the time counts as AM. Input therefore comes
     * back unchanged except hour 12, which becomes 00: "12:30" gives "00:30" and "07:15" gives
     * "07:15". A parse failure throws ParseException to the caller.
     */
    @Throws(ParseException::class)
    fun toTwentyFourHourTime(time: String): String? {
        val parseFormat: DateFormat = SimpleDateFormat("hh:mm", Locale.getDefault())
        val displayFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val date: Date? = parseFormat.parse(time)
        return date?.let { displayFormat.format(it) }
    }

    /**
     * "K" reads hours 0–11, and lenient parsing rolls larger hours into PM: "14:30" gives "02:30
     * PM" and "9:05" gives "09:05 AM". The AM/PM marker follows the default locale. A parse
     * failure prints the stack trace and returns "".
     */
    fun toTwelveHourTime(time: String): String {
        val sdf = SimpleDateFormat("K:mm")
        try {
            val dateObj = sdf.parse(time)
            return SimpleDateFormat("hh:mm a").format(dateObj)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    @Throws(ParseException::class)
    fun formatTimeForLocale(string: String, context: Context): String? {
        // Follows the device's 24-hour setting. The twelve-hour text is uppercased with
        // Locale.ROOT so a lowercase marker shows in capitals.
        return if (android.text.format.DateFormat.is24HourFormat(context)) {
            toTwentyFourHourTime(string)
        } else {
            toTwelveHourTime(string).uppercase(Locale.ROOT)
        }
    }

    /**
     * Turns yyyy-MM-dd into day/month/two-digit year. Empty input is returned as is. Any other
     * input that fails to parse throws ParseException.
     */
    fun formatDateDdMmYy(inputDate: String): String {
        if (inputDate.isEmpty()) {
            return inputDate
        }
        val inputFormat = SimpleDateFormat("yyyy-MM-dd")
        val outputFormat = SimpleDateFormat("dd/MM/yy")
        val date: Date = inputFormat.parse(inputDate)
        return outputFormat.format(date)
    }

    fun reformatDate(inputDate: String, inputFormat: String, outputFormat: String): String {
        return if (inputDate.isEmpty()) {
            inputDate
        } else {
            try {
                // Both patterns come from the caller and are applied in the default locale and
                // time zone.
                val inputDateFormat = SimpleDateFormat(inputFormat)
                val outputDateFormat = SimpleDateFormat(outputFormat)
                val date: Date = inputDateFormat.parse(inputDate)
                outputDateFormat.format(date)
            } catch (e: Exception) {
                // Unlike formatDateDdMmYy, failures return the input unchanged.
                inputDate
            }
        }
    }

    /**
     * Gives an abbreviated weekday, day and abbreviated month in the default locale. Unlike
     * formatDateDdMmYy, empty input is not returned early, so it throws ParseException, as does
     * any other unparseable text.
     */
    fun formatDisplayDate(inputDate: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd")
        val outputFormat = SimpleDateFormat("EEE, dd MMM")
        val date: Date = inputFormat.parse(inputDate)
        return outputFormat.format(date)
    }

    fun checkHomeFragment(navController: NavController): Boolean {
        var result = false
        try {
            // getBackStackEntry throws IllegalArgumentException when the destination is not on the
            // back stack. The result is therefore true when homeFragment is anywhere in the stack,
            // not only when it is on top.
            navController.getBackStackEntry(R.id.homeFragment)
            result = true
        } catch (e: Exception) {
        }
        return result
    }

    fun formatWorkingHours(time: ChannelWorkingHours): String {
        val stringBuilder = StringBuilder()
        // Each slot's "HH:mm" bounds become "h:mm a", and slots are joined by newlines: slots
        // 08:00–12:00 and 16:00–22:30 give "8:00 AM - 12:00 PM\n4:00 PM - 10:30 PM". No slots
        // gives "", and an unparseable slot throws.
        for (timeSlot in time.slots) {
            val sampleDateFormat = SimpleDateFormat("HH:mm")
            val fromDate: Date = sampleDateFormat.parse(timeSlot.from)
            val fromFormat = SimpleDateFormat("h:mm a")
            val toDate: Date = sampleDateFormat.parse(timeSlot.to)
            val toFormat = SimpleDateFormat("h:mm a")
            if (time.slots.indexOf(timeSlot) > 0) {
                stringBuilder.append("\n")
            }
            stringBuilder.append(fromFormat.format(fromDate) + " - " + toFormat.format(toDate))
        }
        return stringBuilder.toString()
    }

    /**
     * Returns a relative "published ... ago" text for a yyyy-MM-dd date.
     */
    fun getPublishedTimeAgo(dataDate: String): String {
        val context = TSBApplication.mainAppContext
        val published = context.getString(R.string.published)
        val back = context.getString(R.string.back)
        val today = context.getString(R.string._today)
        val yesterday = context.getString(R.string._yesterday)
        val daysText = context.getString(R.string._days)
        val week = context.getString(R.string._week)
        val weeks = context.getString(R.string._weeks)
        val month = context.getString(R.string._month)
        val months = context.getString(R.string._months)
        val year = context.getString(R.string._year)
        val years = context.getString(R.string._years)
        try {
            val date = SimpleDateFormat("yyyy-MM-dd").parse(dataDate)
            val difference = Date().time - date.time
            // Counts whole days elapsed since local midnight of the given date, truncated. Months
            // count as 30 days and years as 360.
            val days = TimeUnit.MILLISECONDS.toDays(difference).toInt()
            // Traced: 7–13 days give "1 week", 14–29 give days/7 weeks, 30 gives "1 month", 31–359
            // give days/30 months, 360 gives "1 year", and more give days/360 years.
            if (days >= 7) {
                return if (days > 360) {
                    "$published ${days / 360} $years $back"
                } else if (days == 360) {
                    "$published 1 $year $back"
                } else if (days > 30) {
                    "$published ${days / 30} $months $back"
                } else if (days == 30) {
                    "$published 1 $month $back"
                } else if (days / 7 > 1) {
                    "$published ${days / 7} $weeks $back"
                } else {
                    "$published 1 $week $back"
                }
            }
            // 2–6 days give a day count. 1 gives the yesterday text and 0 the today text. A
            // negative count from a future date, or an unparseable date, falls through to "".
            if (days < 7 && days > 1) {
                return "$published $days $daysText $back"
            }
            if (days == 1) {
                return "$published $yesterday"
            }
            if (days == 0) {
                return "$published $today"
            }
        } catch (e: ParseException) {
        }
        return ""
    }

    fun openPlayStore(activity: Activity?) {
        if (activity == null) {
            return
        }

        // Tries the store app's market scheme first and falls back to the web page when no app
        // handles it. A null activity does nothing. If no browser handles the fallback either,
        // that startActivity throws.
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "com.starbucks.in")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + "com.starbucks.in")
                )
            )
        }
    }

    fun formatBarcode(barcodeNum: String): String {
        var finalResult = ""
        for (i in barcodeNum.indices) {
            // A space follows the characters at indices 3, 7, 11 and 15, grouping the first 16
            // characters in fours: "12345678" gives "1234 5678 " with a trailing space, and
            // characters past the sixteenth stay in one run.
            if (i == 3 || i == 7 || i == 11 || i == 15) {
                finalResult = finalResult + barcodeNum.get(i).toString() + " "
            } else {
                finalResult = finalResult + barcodeNum.get(i).toString()
            }
        }
        return finalResult
    }

    /**
     * Set welcome screen entry into pref
     * */

    fun saveWelcomeScreenEntry(
        path: Pair<Pair<String, Any>, Pair<String, String>>,
        welcomeScreenMessage: String,
        totalItemsCount: Int
    ) {
        // path holds ((welcome image, dashboard image), (start date, end date)).
        // featuredWelComeScreenImages is the list on display, and duplicateWelComeScreenImages
        // collects the incoming set until it holds totalItemsCount entries, then replaces the
        // display list. counter is always 0, so defaults are inserted at the front.
        val pref = AppPreferences
        val instance = pref.prefModel
        val counter = 0
        val welComeScreenMessages = arrayListOf<String>()

        // Empty lists are first seeded with the current default banner and the default message,
        // matching what resolveNextBannerIndex does.
        if (instance.featuredWelComeScreenImages.isEmpty()) {
            val defaultImage = nextBannerPair(false)
            instance.featuredWelComeScreenImages.add(defaultImage)
        }

        if (instance.welComeScreenMessage.isEmpty()) {
            welComeScreenMessages.add(TSBApplication.mainAppContext.getString(R.string.are_you_ready))
            instance.welComeScreenMessage.addAll(welComeScreenMessages)
        }

        // An entry whose welcome image is empty is ignored throughout. Otherwise it is added only
        // when no stored String image contains its text, so a substring match counts as a
        // duplicate.
        if (path.first.first.isNullOrEmpty().not()) {
            if (instance.featuredWelComeScreenImages.any {
                    it.first.first is String && (it.first.first as String).contains(path.first.first)
                }.not()) {
                instance.featuredWelComeScreenImages.add(path)
            }
        }

        if (path.first.first.isNullOrEmpty().not()) {
            if (instance.duplicateWelComeScreenImages.any {
                    it.first.first is String && (it.first.first as String).contains(path.first.first)
                }.not()) {
                instance.duplicateWelComeScreenImages.add(path)
                // Fires only when the staged list size equals totalItemsCount exactly. If the
                // display list held a default pair in either Int or Double form, the default is
                // put back at index 0 of the new list.
                if (instance.duplicateWelComeScreenImages.size == totalItemsCount) {
                    var isDefaultImagesContain = false
                    welcomeImages.forEachIndexed { index, _ ->
                        if (instance.featuredWelComeScreenImages.let {
                                it.contains(
                                    Pair(
                                        Pair(
                                            welcomeImages[index],
                                            dashboardImages[index]
                                        ), Pair("", "")
                                    )
                                ) || it.contains(
                                    Pair(
                                        Pair(
                                            welcomeImages[index].toDouble(),
                                            dashboardImages[index].toDouble()
                                        ), Pair("", "")
                                    )
                                )
                            }
                        ) {
                            isDefaultImagesContain = true
                            return@forEachIndexed
                        }
                    }

                    if (isDefaultImagesContain) {
                        instance.featuredWelComeScreenImages.clear()
                        val defaultItem = nextBannerPair(false)
                        instance.duplicateWelComeScreenImages.add(counter, defaultItem)
                        instance.featuredWelComeScreenImages =
                            instance.duplicateWelComeScreenImages
                    } else {
                        instance.featuredWelComeScreenImages.clear()
                        instance.featuredWelComeScreenImages =
                            instance.duplicateWelComeScreenImages
                    }
                }
            }
        }

        // A message is added for every entry with a non-empty image, even one whose image was
        // skipped above as a duplicate.
        if (path.first.first.isNullOrEmpty().not()) {
            instance.welComeScreenMessage.add(welcomeScreenMessage)
        }

        if (path.first.first.isNullOrEmpty().not()) {
            instance.duplicateWelComeScreenMessage.add(welcomeScreenMessage)
            // Same swap for messages: once the staged messages reach totalItemsCount, they become
            // the display list, with the default text first if the old list had it.
            if (instance.duplicateWelComeScreenMessage.size == totalItemsCount) {
                if (instance.welComeScreenMessage.contains(TSBApplication.mainAppContext.getString(R.string.are_you_ready))) {
                    instance.welComeScreenMessage.clear()
                    val msg = TSBApplication.mainAppContext.getString(R.string.are_you_ready)
                    instance.duplicateWelComeScreenMessage.add(counter, msg)
                    instance.welComeScreenMessage = instance.duplicateWelComeScreenMessage
                } else {
                    instance.welComeScreenMessage.clear()
                    instance.welComeScreenMessage = instance.duplicateWelComeScreenMessage
                }
            }
        }

        pref.applyPrefModel(instance)
    }

    /**
     * Points slot 0 of both lists back to the defaults and records slot 0 as the last shown banner
     * and position. With an empty image list the index-0 read throws, and loadDashboardImage's
     * catch then shows the first default image.
     */
    private fun resetDefaultBanner() {
        val pref = AppPreferences
        val instance = pref.prefModel
        if (instance.featuredWelComeScreenImages.isNotEmpty()) {
            instance.featuredWelComeScreenImages[0] = nextBannerPair(false)
        }
        if (instance.welComeScreenMessage.isNotEmpty()) {
            instance.welComeScreenMessage[0] = TSBApplication.mainAppContext.getString(
                R.string.are_you_ready
            )
        }
        // Saving the default pair here lets the next loadDashboardImage call find a known id.
        instance.featuredLastShownWelcomeScreen = instance.featuredWelComeScreenImages[0].first
        instance.lastShownWelcomeMessage = instance.welComeScreenMessage[0]
        instance.lastShownWelcomeScreenPosition = 0
        pref.applyPrefModel(instance)
    }

    fun resolveNextBannerIndex(): Any? {
        val pref = AppPreferences
        val instance = pref.prefModel

        // Returns the new position as an Int boxed in Any?, and saves it together with the chosen
        // banner and message.
        var featuredLastShownWelcomeScreenPosition = instance.lastShownWelcomeScreenPosition ?: 0

        val welcomeTitleList = arrayListOf<String>()

        // checkDailyReset is called only when isWelcomeImageAvailable is false, and its first call
        // on a new day returns false and stamps today, so the rotation advances once per day.
        // Calling it here also makes the later logged-in check return true on that same day, so
        // that branch then keeps the position.
        if (instance.isWelcomeImageAvailable!!.not() && !checkDailyReset()) {
            nextBannerPair(true)
        }

        //If image list is empty, add the default image
        if (instance.featuredWelComeScreenImages.isEmpty()) {
            val defaultImage = nextBannerPair(false)
            instance.featuredWelComeScreenImages.add(defaultImage)
        } else if (instance.isWelcomeImageAvailable!!.not()) {
            instance.featuredWelComeScreenImages.clear()
            val defaultImage = nextBannerPair(false)
            instance.featuredWelComeScreenImages.add(defaultImage)
        }

        //If title list is empty, add the default title
        if (instance.welComeScreenMessage.isEmpty()) {
            welcomeTitleList.add(TSBApplication.mainAppContext.getString(R.string.are_you_ready))
            instance.welComeScreenMessage.addAll(welcomeTitleList)
        }

        val screens: Pair<Any?, Any?>
        val screenMsg: String

        //Maintain a cycle of images and title upon following rules.
        if (instance.featuredWelComeScreenImages.isNotEmpty()) {
            // A guest moves one position on every call except the first after clearWelcomeState,
            // which the first-time flag keeps at the stored position. The checkDailyReset result
            // is ignored here; the call only stamps the date.
            if (instance.isLogin.not()) { //User not logged in
                checkDailyReset()
                if (instance.isFirstTimeWelcomeImageLoading == false) {
                    featuredLastShownWelcomeScreenPosition += 1
                }

                // pickBanner may move the position further to skip out-of-range entries or wrap to
                // 0, so its returned position replaces the local one.
                val resultPair = pickBanner(featuredLastShownWelcomeScreenPosition, instance)
                featuredLastShownWelcomeScreenPosition = resultPair.first.first
                screenMsg = resultPair.first.second

                if (instance.isFirstTimeWelcomeImageLoading == true) {
                    instance.isFirstTimeWelcomeImageLoading = false
                }

                screens = resultPair.second
            } else if (checkDailyReset()) {
                //User is logged in, same day: keep the current position
                val resultPair =
                    pickBanner(featuredLastShownWelcomeScreenPosition, instance)
                featuredLastShownWelcomeScreenPosition = resultPair.first.first
                screenMsg = resultPair.first.second
                screens = resultPair.second
            } else {
                //User is logged in, new day: move to the next position
                featuredLastShownWelcomeScreenPosition += 1
                val resultPair =
                    pickBanner(featuredLastShownWelcomeScreenPosition, instance)
                featuredLastShownWelcomeScreenPosition = resultPair.first.first
                screenMsg = resultPair.first.second
                screens = resultPair.second
            }

            // The pair (welcome image, dashboard image) saved here is what loadDashboardImage
            // reads.
            instance.featuredLastShownWelcomeScreen = screens as Pair<Any, Any>
            instance.lastShownWelcomeMessage = screenMsg
            instance.lastShownWelcomeScreenPosition = featuredLastShownWelcomeScreenPosition
            pref.applyPrefModel(instance)
        }

        return featuredLastShownWelcomeScreenPosition
    }

    private fun checkDailyReset(): Boolean {
        var dailyReset = false

        val pref = AppPreferences
        // The "StoredDate" key in encryptedPrefs is this method's own record; 0 means it was never
        // set.
        val lastRecordedDay = pref.encryptedPrefs.getLong("StoredDate", 0L)

        if (lastRecordedDay == 0L) {
            val now = Calendar.getInstance()
            val editor = pref.encryptedPrefs.edit()
            editor.putLong("StoredDate", now.timeInMillis)
            editor.apply()
            dailyReset = false
        } else {
            val storedDate = Calendar.getInstance()
            storedDate.timeInMillis = lastRecordedDay
            // Returns true only when the stored time falls on the current calendar day. Otherwise
            // it stores now and returns false, so it returns false once per new day and true for
            // later calls that day.
            dailyReset = if (isSameDay(Calendar.getInstance(), storedDate)) {
                true
            } else {
                val editor = pref.encryptedPrefs.edit()
                editor.putLong("StoredDate", Calendar.getInstance().timeInMillis)
                editor.apply()
                false
            }
        }

        return dailyReset
    }

    /**
     * Checks whether both calendars fall on the same day.
     */
    fun isSameDay(calendar1: Calendar?, calendar2: Calendar?): Boolean {
        // Compares era, year and day of year, each in that Calendar's own time zone. A null
        // argument gives false.
        return if (calendar1 != null && calendar2 != null) {
            calendar1.get(Calendar.ERA) == calendar2.get(Calendar.ERA) && calendar1.get(Calendar.YEAR) == calendar2.get(
                Calendar.YEAR
            ) && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
        } else {
            false
        }
    }

    private fun pickBanner(
        featuredLastShownWelcomeScreenPosition: Int,
        instance: PrefModel
    ): Pair<Pair<Int, String>, Pair<Any?, Any?>> {
        // Returns ((position, message), (welcome image, dashboard image)). The message at the same
        // index is used when one exists, else message 0. A start at or past the end first calls
        // removeCurrentBanner and wraps to 0.
        var screenPosition = featuredLastShownWelcomeScreenPosition
        var screens: Pair<Any?, Any?> = Pair("", "")
        var screenMsg: String = TSBApplication.mainAppContext.getString(R.string.are_you_ready)

        /**
         * Featured images will be checked with featured time expiry with local date.
         * Banner items will have start and end date
         * */
        while (screens.first == "") {
            if (screenPosition >= instance.featuredWelComeScreenImages.size) {
                removeCurrentBanner(instance)
                screenPosition = 0
            }

            if (isDateInRange(
                    startDate = instance.featuredWelComeScreenImages[screenPosition].second.first,
                    endDate = instance.featuredWelComeScreenImages[screenPosition].second.second
                )
            ) {
                screens = instance.featuredWelComeScreenImages[screenPosition].first
                screenMsg = if (screenPosition < instance.welComeScreenMessage.size) {
                    instance.welComeScreenMessage[screenPosition]
                } else {
                    instance.welComeScreenMessage[0]
                }
                break
            } else {
                // Skips entries whose dates are out of range, moving forward. Running off the end
                // removes the default banner, then takes the first in-range entry from index 0.
                // For example, three entries with entries 1 and 2 expired, starting at 1, end on
                // entry 0.
                screenPosition += 1
                if (screenPosition >= instance.featuredWelComeScreenImages.size) {
                    removeCurrentBanner(instance)
                    screenPosition = 0
                    for ((index, data) in instance.featuredWelComeScreenImages.withIndex()) {
                        if (isDateInRange(
                                startDate = data.second.first,
                                endDate = data.second.second
                            )
                        ) {
                            screenPosition = index
                            screens = instance.featuredWelComeScreenImages[index].first
                            screenMsg = if (index < instance.welComeScreenMessage.size) {
                                instance.welComeScreenMessage[index]
                            } else {
                                instance.welComeScreenMessage[0]
                            }
                            break
                        }
                    }

                    // When nothing is in range, the default pair for the current rotation and the
                    // default message are shown, and the position is left at 0.
                    if (screens.first == "") {
                        screens = nextBannerPair(false)
                        screenMsg = TSBApplication.mainAppContext.getString(
                            R.string.are_you_ready
                        )
                    }
                    break
                }
            }
        }

        return Pair(Pair(screenPosition, screenMsg), screens)
    }

    fun clearWelcomeState(context: Context) {
        // Returns banner state to its first-load form, so the next resolveNextBannerIndex reseeds
        // defaults and keeps position 0. Duplicate lists and the rotation counter are left as they
        // are. Both try blocks catch their own exceptions, so the folder deletion still runs when
        // saving the preferences fails.
        try {
            val pref = AppPreferences
            val instance = pref.prefModel
            instance.featuredLastShownWelcomeScreen = null
            instance.lastShownWelcomeScreenPosition = 0
            instance.isFirstTimeWelcomeImageLoading = true
            instance.featuredWelComeScreenImages = arrayListOf()
            instance.welComeScreenMessage = arrayListOf()
            pref.applyPrefModel(instance)
        }catch (e: Exception){

        }
        try {
            val baseDirectory = File(context.getExternalCacheDir(), "WelcomeScreen")
            FileUtils.deleteRecursively(baseDirectory)
        }catch (e: Exception){

        }
    }

    fun isStoredDateStale(): Boolean {
        val storedDate = AppPreferences.appUpdateStoredDate
        // A date that was never saved counts as stale. Otherwise the result is stale once six or
        // more whole days have passed since saveLastUpdatedTime.
        if (storedDate == 0L) return true
        val lastRecordedDay = Calendar.getInstance()
        lastRecordedDay.timeInMillis = storedDate
        return isSixOrMoreDaysApart(Calendar.getInstance(), lastRecordedDay)
    }

    fun isSixOrMoreDaysApart(date1: Calendar?, date2: Calendar?): Boolean {
        val time1 = date1!!.timeInMillis
        val time2 = date2!!.timeInMillis
        val timeDifference = time1 - time2
        // toDays truncates, so 5 days 23 hours gives 5 and returns false, while exactly 144 hours
        // gives 6 and returns true. A date2 later than date1 gives a negative count, so false.
        val daysDifference = TimeUnit.MILLISECONDS.toDays(timeDifference)
        return daysDifference >= 6
    }

    fun saveLastUpdatedTime() {
        // Saves the current time, which isStoredDateStale compares against.
        AppPreferences.appUpdateStoredDate = Calendar.getInstance().timeInMillis
    }

    /*
    * Returns the default banner for the current rotation: Pair.first holds the welcome and dashboard
    * drawables, Pair.second the empty start and end dates. When isOverride is set, the rotation advances first.
    * */
    fun nextBannerPair(isOverride: Boolean): Pair<Pair<Any, Any>, Pair<String, String>> {
        if (isOverride) {
            AppPreferences.apply {
                // Advances 0 to 1, 1 to 2, and anything else to 0. Without an override, any stored
                // value other than 0 or 1 selects the third pair.
                if (welcomeScreenRotation == 0) {
                    welcomeScreenRotation = 1
                } else if (welcomeScreenRotation == 1) {
                    welcomeScreenRotation = 2
                } else {
                    welcomeScreenRotation = 0
                }
            }
        }

        return if (AppPreferences.welcomeScreenRotation == 0) {
            Pair(
                Pair(
                    R.drawable.barista_updated_welcome_img1,
                    R.drawable.barista_updated_dashboard_img1
                ), Pair("", "")
            )
        } else if (AppPreferences.welcomeScreenRotation == 1) {
            Pair(
                Pair(
                    R.drawable.barista_updated_welcome_img2,
                    R.drawable.barista_updated_dashboard_img2
                ), Pair("", "")
            )
        } else {
            Pair(
                Pair(
                    R.drawable.barista_updated_welcome_img3,
                    R.drawable.barista_updated_dashboard_img3
                ), Pair("", "")
            )
        }
    }

    fun wrapHtmlWithStyle(html: String): String? {
        // The style block is always prepended and loads sodosans_light from the app assets as the
        // body font. An opening <body> is added only when the lowercased input has none, and a
        // closing tag only when it lacks "</body".
        return "<style type=\"text/css\">" +
                "@font-face {font-family: CustomFont;" +
                "src: url(\"file:///android_asset/fonts/sodosans_light.otf\")" +
                "}" +
                "body {" +
                "font-family: CustomFont;" +
                "font-size: small;" +
                "}" +
                "</style>" +
                if (!html.lowercase(Locale.getDefault()).contains("<body>")) {
                    "<body>"
                } else {
                    ""
                } + html + if (!html.lowercase(Locale.getDefault()).contains("</body")) {
            "</body>"
        } else ""
    }

    /** Return next highest value, with max 1 decimal place. */
// [ 8 -> 8  |  8.3 -> 8.3  |  8.33 -> 8.4  |  12.5 -> 12.5  |  12.57 -> 12.6]
// for eg. 2.3 -> 2.3  |  2.37 -> 2.4
    fun formatOneDecimalCeil(value: Double?): String {
        var result = "0"
        try {
            // "#.#" drops a trailing ".0", so 8.0 gives "8". CEILING rounds toward positive
            // infinity, so -8.33 gives "-8.3". The separator follows the default locale, and a
            // null value throws inside the try, leaving "0".
            val df = DecimalFormat("#.#")
            df.roundingMode = RoundingMode.CEILING
            result = df.format(value)
        } catch (e: Exception) {
        }

        return result
    }

    fun capitalizeFirst(value: String): String {
        // Only the first character changes, using the default locale: "hELLO" gives "HELLO", and
        // the Turkish locale turns "i" into "İ". A lowercase character may map to more than one
        // uppercase character, as "ß" becomes "SS". Empty input is returned unchanged.
        if (value.isEmpty()) return value
        val first = value[0]
        val firstUpper = if (value.isNotEmpty() && Character.isLowerCase(first)) {
            first.uppercase(Locale.getDefault())
        } else {
            first.toString() + ""
        }
        return firstUpper + value.substring(1)
    }

    /** Exception whose stack trace starts with a frame for the given class name and line number. */
    class CustomStackTraceException(message: String?, lineNumber: Int) : Exception(message) {
        /**
         * The trace captured at construction moves down one slot, and a new top frame uses the
         * message as class name, empty method and file names, and the given line number. A null
         * message makes StackTraceElement throw NullPointerException.
         */
        init {
            val originalTrace = stackTrace
            val elements = arrayOfNulls<StackTraceElement>(originalTrace.size + 1)
            System.arraycopy(originalTrace, 0, elements, 1, originalTrace.size)
            elements[0] = StackTraceElement(message, "", "", lineNumber)
            setStackTrace(elements)
        }
    }
}
