/*
 * Holds a large set of app state in one mutable object: sign-in flags and tokens, user and
 * location details, cart and offer values, rotating content picks, welcome-screen media and cached
 * stores, each with a Gson key and with hand-written Parcelable support. Values enter through the
 * constructor defaults, through Gson by the @SerializedName keys, or through
 * CREATOR.createFromParcel, and they leave through Gson or writeToParcel. writeToParcel and
 * createFromParcel share one fixed field order: constructor properties first, then hideWifi and
 * the four post-order fields. Any change must therefore land in both at the same position. equals,
 * hashCode and toString are written out by hand and walk the constructor properties from isLogin
 * to mobileNumber.
 */
package app.converters

import android.os.Parcel
import android.os.Parcelable
import app.security2.CryptoUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import java.io.File
import kotlinx.parcelize.parcelableCreator
import store.GetStoreResponse

data class PrefModel(
    @Expose @SerializedName("isLogin") var isLogin: Boolean = false,
    @Expose @SerializedName("isPinSet") var isPinSet: Boolean = false,
    @Expose @SerializedName("isBiometricEnabled") var isBiometricEnabled: Boolean = false,
    @Expose @SerializedName("userLoginId") var userLoginId: String? = null,
    @Expose @SerializedName("userCountry") var userCountry: String? = null,
    @Expose @SerializedName("userCity") var userCity: String? = null,
    @Expose @SerializedName("countryNameCode") var countryNameCode: String? = null,
    @Expose @SerializedName("countryPhoneCode") var countryPhoneCode: String? = null,
    @Expose @SerializedName("currentLatitude") var currentLatitude: String? = null,
    @Expose @SerializedName("currentLongitude") var currentLongitude: String? = null,
    @Expose @SerializedName("isEmail") var isEmail: Boolean = false,
    @Expose @SerializedName("signupPrefilledData") var signupPrefilledData: String? = null,
    @Expose @SerializedName("emailId") var emailId: String? = null,
    @Expose @SerializedName("gender") var gender: String? = null,
    @Expose @SerializedName("deviceToken") var deviceToken: String? = null,
    @Expose @SerializedName("updateCountryNameCode") var updateCountryNameCode: String? = null,
    @Expose @SerializedName("updateMobileNum") var updateMobileNum: String? = null,
    @Expose @SerializedName("updateEmailId") var updateEmailId: String? = null,
    @Expose @SerializedName("accessToken") var accessToken: String? = null,
    @Expose @SerializedName("tokenType") var tokenType: String? = null,
    @Expose @SerializedName("refreshToken") var refreshToken: String? = null,
    @Expose @SerializedName("authToken") var authToken: String? = null,
    @Expose @SerializedName("expiresIn") var expiresIn: Int = 0,
    @Expose @SerializedName("scope") var scope: String? = null,
    @Expose @SerializedName("message") var message: String? = null,
    @Expose @SerializedName("profileTimestamp") var profileTimestamp: String? = null,
    @Expose @SerializedName("count") var count: Int = 0,
    @Expose @SerializedName("customerStatus") var isCustomerStatus: Boolean = false,
    @Expose @SerializedName("profilePathLocal") var profilePathLocal: String? = null,
    @Expose @SerializedName("profileComplpetePath") var profileComplpetePath: String? = null,
    @Expose @SerializedName("profileHalfPath") var profileHalfPath: String? = null,
    @Expose @SerializedName("firstName") var firstName: String? = null,
    @Expose @SerializedName("lastName") var lastName: String? = null,
    @Expose @SerializedName("profileCompleted") var profileCompleted: String? = null,
    @Expose @SerializedName("isRefreshApiCalled") var isRefreshApiCalled: Boolean = false,
    @Expose @SerializedName("memberid") var memberid: Long = 0,
    @Expose @SerializedName("tier") var tier: String? = "Welcome",
    @Expose @SerializedName("points") var points: String? = null,
    @Expose
    @SerializedName("pointBalance")
    var pointBalance: Long = 0,
    @Expose @SerializedName("pointBalanceWorth") var pointBalanceWorth: Double = 0.0,
    @Expose @SerializedName("currencyCode") var currencyCode: String? = null,
    @Expose @SerializedName("notificationCount") var notificationCount: String? = null,
    @Expose @SerializedName("imageFile") var imageFile: File? = null,
    @Expose @SerializedName("isComeFromCameraSetting") var isComeFromCameraSetting: Boolean = false,
    @Expose @SerializedName("loginflow") var loginflow: Boolean = false,
    @Expose @SerializedName("loactionAccess") var locationAccess: String? = null,
    @Expose @SerializedName("CountryName") var countryName: String? = null,
    @Expose @SerializedName("BasketId") var basketId: String? = null,
    @Expose @SerializedName("cartNote") var cartNote: String? = "",
    @Expose @SerializedName("cartDralanixSelection") var cartDralanixSelection: String? = "",
    @Expose @SerializedName("storePreviousLatitude") var storePreviousLatitude: Double? = null,
    @Expose @SerializedName("storePreviousLongitude") var storePreviousLongitude: Double? = null,
    @Expose @SerializedName("cachedStore") var cachedStore: String? = null,
    @Expose @SerializedName("cachedSelectedAddress") var cachedSelectedAddress: String? = null,
    @Expose @SerializedName("profileData") var profileData: String? = null,
    @Expose @SerializedName("profileAvatarData") var profileAvatarData: String? = null,
    @Expose
    @SerializedName("guestToken")
    var guestToken: String? = null,

    @Expose
    @SerializedName("isFavouriteDataAvailable")
    var isFavouriteDataAvailable: Boolean? = true,

    @Expose
    @SerializedName("appliedOfferData")
    var appliedOfferData: String? = null,

    @Expose
    @SerializedName("coffee_blog_source")
    var coffeeBlogSource: String? = null,


    @Expose
    @SerializedName("isNotificationEnable")
    var isNotificationEnable: Boolean = true,

    @Expose
    @SerializedName("isLocationEnable")
    var isLocationEnable: Boolean = false,

    @Expose
    @SerializedName("barista_content")
    var baristaContent: String? = null,


    @Expose
    @SerializedName("starryTip_content")
    var starryTipContent: String? = null,

    @Expose
    @SerializedName("last_picked_starrytip_group_1")
    var lastPickedStarrytipGroup1: Int = -1,

    @Expose
    @SerializedName("last_picked_starrytip_group_2")
    var lastPickedStarrytipGroup2: Int = -1,

    @Expose
    @SerializedName("lastPickedBaristaGroup1")
    var lastPickedBaristaGroup1: Int = -1,


    @Expose
    @SerializedName("lastPickedBaristaGroup2")
    var lastPickedBaristaGroup2: Int = -1,

    @Expose
    @SerializedName("barista_content_count")
    var baristaContentCount: String? = null,

    @Expose
    @SerializedName("starryTip_content_count")
    var starryTipContentCount: String? = null,

    @Expose
    @SerializedName("starryTipCloseForDayGroup1")
    var starryTipCloseForDayGroup1: Long = 0,

    @Expose
    @SerializedName("starryTipCloseForDayGroup2")
    var starryTipCloseForDayGroup2: Long = 0,

    @Expose
    @SerializedName("pgMerchantId")
    var pgMerchantId: String = "",

    @Expose
    @SerializedName("pgClientId")
    var pgClientId: String = "",

    @Expose
    @SerializedName("pgReturnUrl")
    var pgReturnUrl: String = "https://www.coffeehouse.example/",

    @Expose
    @SerializedName("previousCartStoreID")
    var previousCartStoreID: String? = null,

    @Expose
    @SerializedName("feedBackCloseTranID")
    var feedBackCloseTranID: String = "",

    @Expose
    @SerializedName("instanceId")
    var instanceID: String = "",

    @Expose
    @SerializedName("gifteeKeyUrl")
    var gifteeKeyUrl: String? = null,

    @Expose
    @SerializedName("notificationNavigationUrl")
    var notificationNavigationUrl: String? = null,

    @Expose
    @SerializedName("manualOfferAppliedCode")
    var manualOfferAppliedCode: String? = null,

    @Expose
    @SerializedName("isInAppLogin")
    var isInAppLogin: Boolean = false,

    @Expose
    @SerializedName("eventsDataRefresh")
    var eventsDataRefresh: Boolean = false,

    @Expose
    @SerializedName("isHomeRefreshRequired")
    var isHomeRefreshRequired: Boolean = false,

    @Expose
    @SerializedName("locationPermissionFlag")
    var locationPermissionFlag: Boolean = false,

    @Expose
    @SerializedName("welComeScreenImages")
    var welComeScreenImages: ArrayList<Any> = ArrayList(),

    @Expose
    @SerializedName("featuredWelComeScreenImages")
    var featuredWelComeScreenImages: ArrayList<Pair<Pair<Any, Any>, Pair<String, String>>> = ArrayList(),

    @Expose
    @SerializedName("duplicateWelComeScreenImages")
    var duplicateWelComeScreenImages: ArrayList<Pair<Pair<Any, Any>, Pair<String, String>>> = ArrayList(),

    @Expose
    @SerializedName("welComeScreenMessage")
    var welComeScreenMessage: ArrayList<String> = ArrayList(),

    @Expose
    @SerializedName("duplicateWelComeScreenMessage")
    var duplicateWelComeScreenMessage: ArrayList<String> = ArrayList(),

    @Expose
    @SerializedName("featuredLastShownWelcomeScreen")
    var featuredLastShownWelcomeScreen: Pair<Any, Any>? = null,

    @Expose
    @SerializedName("lastShownWelcomeScreen")
    var lastShownWelcomeScreen: Any? = null,

    @Expose
    @SerializedName("lastShownWelcomeMessage")
    var lastShownWelcomeMessage: String? = null,

    @Expose
    @SerializedName("lastShownWelcomeScreenPosition")
    var lastShownWelcomeScreenPosition: Int? = null,

    @Expose
    @SerializedName("isFirstTimeWelcomeImageLoading")
    var isFirstTimeWelcomeImageLoading: Boolean? = true,

    @Expose
    @SerializedName("isNotificationBellClicked")
    var isNotificationBellClicked: Boolean = false,

    @Expose
    @SerializedName("clientPublicKey")
    var clientPublicKey: String? = "",

    @Expose
    @SerializedName("clientPrivateKey")
    var clientPrivateKey: String? = "",

    @Expose
    @SerializedName("sharedSecreteKey")
    var sharedSecreteKey: String? = "",

    @Expose
    @SerializedName("orderingChannel")
    var orderingChannel: String? = "mop-delivery",

    @Expose
    @SerializedName("cachedLocation")
    var cachedLocation: String? = "",

    @Expose
    @SerializedName("nearByAddress")
    var nearByAddress: String? = TSBApplication.getAppContext()
        .getString(R.string._no_address_found),

    @Expose
    @SerializedName("oldCachedLocation")
    var oldCachedLocation: String? = "",

    @Expose
    @SerializedName("guestUserAddress")
    var guestUserAddress: String? = null,


    @Expose
    @SerializedName("moEngageToken")
    var moEngageToken: String? = null,

    @Expose
    @SerializedName("isNotificationRequired")
    var isNotificationRequired: Boolean = false,


    @Expose
    @SerializedName("eventVideoLength")
    var eventVideoLength: HashMap<Int, Long> = HashMap(),

    @Expose
    @SerializedName("recipient_email")
    var recipient_email: String? = null,

    @Expose
    @SerializedName("recipient_mobile")
    var recipient_mobile: String? = null,

    @Expose
    @SerializedName("isFirstInstall")
    var isFirstInstall: Boolean? = false,

    @Expose
    @SerializedName("lastAppVersion")
    var lastAppVersion: String? = null,

    @Expose
    @SerializedName("lastClosedTime")
    var lastClosedDate: String? = null,

    @Expose
    @SerializedName("searchStores")
    var searchStores: List<GetStoreResponse> = listOf(),

    @Expose
    @SerializedName("hotspot2Supported")
    var hotspot2Supported: Boolean? = true,

    @Expose
    @SerializedName("locationPopupCloseDate")
    var locationPopupLastCloseDate: String? = null,

    @Expose
    @SerializedName("ciscoRejectedCallback")
    var ciscoRejectedCallback: Boolean? = false,

    @Expose
    @SerializedName("minimumDeliveryAddressDistance")
    var minimumDeliveryAddressDistance: String? = null,

    @Expose
    @SerializedName("moeAppUpdate")
    var moeAppUpdate: Boolean? = false,
    @Expose
    @SerializedName("recentOrderProductList")
    var recentOrderProductList: String? ="",

    @Expose
    @SerializedName("isWelcomeImageAvailable")
    var isWelcomeImageAvailable: Boolean? = false,

    @Expose
    @SerializedName("mobileNumber")
    var mobileNumber: String? = null,
    @Expose @SerializedName("storeId") var storeId: String? = null,
    @Expose @SerializedName("formattedAddress") var formattedAddress: String? = null,

    ) : Parcelable {

    /** Hides the in-store Wi-Fi row in the settings screen. */
    @Expose @SerializedName("hideWifi") var hideWifi: Boolean? = null

    // Decrypts authToken through CryptoUtils on every read, with nothing cached, and falls back to
    // an empty string when decrypt returns null, so callers always get a non-null String.
    // authToken itself keeps whatever form was stored, and that stored form is what equals,
    // hashCode and the parcel use.
    val authTokenOrEmpty: String
        get() = CryptoUtils.decrypt(authToken) ?: ""

    // The registered-events tab lists a member's bookings, so it shows only when signed in.
    fun isEventsEnabled(): Boolean = isLogin

    // The cart shows the coupon minimum-amount hint only while coupons are on.
    var isCouponsEnabled: Boolean = true

    // Post-order content for the track screen: its flag and JSON (by screen), the rotation count,
    // and when its message was last closed.
    @Expose @SerializedName("postOrderFlag") private var postOrderFlag: Int = 0
    @Expose @SerializedName("postOrderContent") private var postOrderContent: String? = null
    @Expose @SerializedName("postOrderContentCount") private var postOrderContentCount: String? = null
    @Expose @SerializedName("postOrderSeenTime") private var postOrderSeenTime: Long = 0
    // postOrderFlag has a getter but no setter, so outside code cannot change it; in this class it
    // is assigned only in createFromParcel, and Gson can also fill it by reflection from its key.
    fun getPostOrderFlag(): Int = postOrderFlag
    fun getPostOrderContent(): String? = postOrderContent
    fun getPostOrderContentCount(): String? = postOrderContentCount
    // Count and seen time are the only post-order values with setters, so they are the parts
    // callers update while flag and content stay as loaded.
    fun setPostOrderContentCount(count: String?) { postOrderContentCount = count }
    fun getPostOrderSeenTime(): Long = postOrderSeenTime
    fun setPostOrderSeenTime(time: Long) { postOrderSeenTime = time }

    // The Device-Key header the unsecured login, sign-up, guest cart and gift calls send.
    val deviceKey: String
        get() = instanceID

    // Returns 0 because writeToParcel puts no file descriptors into the parcel, so the descriptor
    // flag stays clear.
    override fun describeContents(): Int {
        return 0
    }

    // Compares field by field in declaration order and returns false at the first difference. It
    // covers the constructor properties from isLogin through mobileNumber, so storeId,
    // formattedAddress, hideWifi, the post-order fields and isCouponsEnabled never make two
    // instances unequal. A new property takes part in equality only once it is listed here, and it
    // must also be listed in hashCode.
    override fun equals(other: Any?): Boolean {
        // The same reference is equal at once, which skips the long walk below.
        if (this === other) return true
        // Anything that is not a PrefModel, null included, is unequal; the smart cast then makes
        // other's properties reachable as PrefModel members.
        if (other !is PrefModel) return false

        // Booleans and primitives compare by value. Nullable Strings compare with ==, which
        // handles null, so null equals only null and differs from an empty string.
        if (isLogin != other.isLogin) return false
        if (isPinSet != other.isPinSet) return false
        if (isBiometricEnabled != other.isBiometricEnabled) return false
        if (userLoginId != other.userLoginId) return false
        if (userCountry != other.userCountry) return false
        if (userCity != other.userCity) return false
        if (countryNameCode != other.countryNameCode) return false
        if (countryPhoneCode != other.countryPhoneCode) return false
        if (currentLatitude != other.currentLatitude) return false
        if (currentLongitude != other.currentLongitude) return false
        if (isEmail != other.isEmail) return false
        if (signupPrefilledData != other.signupPrefilledData) return false
        if (emailId != other.emailId) return false
        if (gender != other.gender) return false
        if (deviceToken != other.deviceToken) return false
        if (updateCountryNameCode != other.updateCountryNameCode) return false
        if (updateMobileNum != other.updateMobileNum) return false
        if (updateEmailId != other.updateEmailId) return false
        if (accessToken != other.accessToken) return false
        if (tokenType != other.tokenType) return false
        if (refreshToken != other.refreshToken) return false
        // The stored token string is compared as it is, not the value authTokenOrEmpty would
        // decrypt, so two different stored strings that decrypt to the same token count as
        // different.
        if (authToken != other.authToken) return false
        if (expiresIn != other.expiresIn) return false
        if (scope != other.scope) return false
        if (message != other.message) return false
        if (profileTimestamp != other.profileTimestamp) return false
        if (count != other.count) return false
        if (isCustomerStatus != other.isCustomerStatus) return false
        if (profilePathLocal != other.profilePathLocal) return false
        if (profileComplpetePath != other.profileComplpetePath) return false
        if (profileHalfPath != other.profileHalfPath) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (profileCompleted != other.profileCompleted) return false
        if (isRefreshApiCalled != other.isRefreshApiCalled) return false
        if (memberid != other.memberid) return false
        if (tier != other.tier) return false
        if (points != other.points) return false
        if (pointBalance != other.pointBalance) return false
        // Uses compareTo on the Double so the test lines up with Double.hashCode: NaN equals NaN,
        // and 0.0 differs from -0.0. For example, 0.0 against -0.0 gives compareTo 1, so the two
        // models are unequal.
        if (pointBalanceWorth.compareTo(other.pointBalanceWorth) != 0) return false
        if (currencyCode != other.currencyCode) return false
        if (notificationCount != other.notificationCount) return false
        // java.io.File equality compares the abstract path, not the file's contents, so two File
        // objects naming the same path match.
        if (imageFile != other.imageFile) return false
        if (isComeFromCameraSetting != other.isComeFromCameraSetting) return false
        if (loginflow != other.loginflow) return false
        if (locationAccess != other.locationAccess) return false
        if (countryName != other.countryName) return false
        if (basketId != other.basketId) return false
        if (cartNote != other.cartNote) return false
        if (cartDralanixSelection != other.cartDralanixSelection) return false
        if (storePreviousLatitude != other.storePreviousLatitude) return false
        if (storePreviousLongitude != other.storePreviousLongitude) return false
        if (cachedStore != other.cachedStore) return false
        if (cachedSelectedAddress != other.cachedSelectedAddress) return false
        if (profileData != other.profileData) return false
        if (profileAvatarData != other.profileAvatarData) return false
        if (guestToken != other.guestToken) return false
        // For a Boolean? property, null differs from both true and false, so a value that was
        // never set stays distinct from an explicit false.
        if (isFavouriteDataAvailable != other.isFavouriteDataAvailable) return false
        if (appliedOfferData != other.appliedOfferData) return false
        if (coffeeBlogSource != other.coffeeBlogSource) return false
        if (isNotificationEnable != other.isNotificationEnable) return false
        if (isLocationEnable != other.isLocationEnable) return false
        if (baristaContent != other.baristaContent) return false
        if (starryTipContent != other.starryTipContent) return false
        if (lastPickedStarrytipGroup1 != other.lastPickedStarrytipGroup1) return false
        if (lastPickedStarrytipGroup2 != other.lastPickedStarrytipGroup2) return false
        if (lastPickedBaristaGroup1 != other.lastPickedBaristaGroup1) return false
        if (lastPickedBaristaGroup2 != other.lastPickedBaristaGroup2) return false
        if (baristaContentCount != other.baristaContentCount) return false
        if (starryTipContentCount != other.starryTipContentCount) return false
        if (starryTipCloseForDayGroup1 != other.starryTipCloseForDayGroup1) return false
        if (starryTipCloseForDayGroup2 != other.starryTipCloseForDayGroup2) return false
        if (pgMerchantId != other.pgMerchantId) return false
        if (pgClientId != other.pgClientId) return false
        if (pgReturnUrl != other.pgReturnUrl) return false
        if (previousCartStoreID != other.previousCartStoreID) return false
        if (feedBackCloseTranID != other.feedBackCloseTranID) return false

        // instanceID is the value deviceKey returns, so two models with different device keys are
        // never equal.
        if (instanceID != other.instanceID) return false
        if (gifteeKeyUrl != other.gifteeKeyUrl) return false

        if (notificationNavigationUrl != other.notificationNavigationUrl) return false
        if (manualOfferAppliedCode != other.manualOfferAppliedCode) return false
        if (isInAppLogin != other.isInAppLogin) return false
        if (eventsDataRefresh != other.eventsDataRefresh) return false
        if (isHomeRefreshRequired != other.isHomeRefreshRequired) return false
        if (locationPermissionFlag != other.locationPermissionFlag) return false
        // Lists compare element by element in order using each element's equals, so the same
        // images in a different order make the models unequal.
        if (welComeScreenImages != other.welComeScreenImages) return false
        if (featuredWelComeScreenImages != other.featuredWelComeScreenImages) return false
        if (duplicateWelComeScreenImages != other.duplicateWelComeScreenImages) return false
        if (welComeScreenMessage != other.welComeScreenMessage) return false
        if (duplicateWelComeScreenMessage != other.duplicateWelComeScreenMessage) return false
        // Pair equality compares first and second with their own equals, so nested Pairs match
        // only when every component does.
        if (featuredLastShownWelcomeScreen != other.featuredLastShownWelcomeScreen) return false
        if (lastShownWelcomeScreen != other.lastShownWelcomeScreen) return false
        if (lastShownWelcomeMessage != other.lastShownWelcomeMessage) return false
        if (lastShownWelcomeScreenPosition != other.lastShownWelcomeScreenPosition) return false
        if (isFirstTimeWelcomeImageLoading != other.isFirstTimeWelcomeImageLoading) return false
        if (isNotificationBellClicked != other.isNotificationBellClicked) return false
        if (clientPublicKey != other.clientPublicKey) return false
        if (clientPrivateKey != other.clientPrivateKey) return false
        if (sharedSecreteKey != other.sharedSecreteKey) return false
        if (orderingChannel != other.orderingChannel) return false
        if (cachedLocation != other.cachedLocation) return false
        if (nearByAddress != other.nearByAddress) return false
        if (oldCachedLocation != other.oldCachedLocation) return false
        if (guestUserAddress != other.guestUserAddress) return false
        if (moEngageToken != other.moEngageToken) return false
        if (isNotificationRequired != other.isNotificationRequired) return false
        // HashMap equality ignores insertion order: two maps match when they hold the same
        // key-to-value entries.
        if (eventVideoLength != other.eventVideoLength) return false
        if (recipient_email != other.recipient_email) return false
        if (recipient_mobile != other.recipient_mobile) return false
        if (isFirstInstall != other.isFirstInstall) return false
        if (lastAppVersion != other.lastAppVersion) return false
        if (lastClosedDate != other.lastClosedDate) return false
        // Lists of GetStoreResponse compare in order by that type's own equals.
        if (searchStores != other.searchStores) return false
        if (hotspot2Supported != other.hotspot2Supported) return false
        if (locationPopupLastCloseDate != other.locationPopupLastCloseDate) return false
        if (ciscoRejectedCallback != other.ciscoRejectedCallback) return false
        if (minimumDeliveryAddressDistance != other.minimumDeliveryAddressDistance) return false
        if (moeAppUpdate != other.moeAppUpdate) return false
        if (recentOrderProductList != other.recentOrderProductList) return false
        if (isWelcomeImageAvailable != other.isWelcomeImageAvailable) return false
        // mobileNumber is the last property compared; storeId and formattedAddress, declared after
        // it, are not checked.
        if (mobileNumber != other.mobileNumber) return false

        return true
    }

    // Folds the same properties equals checks, in the same order, using the usual multiply-by-31
    // step. Non-null Booleans count as 1 or 0, and null counts as 0. For example, isLogin true,
    // isPinSet false and isBiometricEnabled true give 1, then 31 * 1 + 0 = 31, then 31 * 31 + 1 =
    // 962 before userLoginId is folded in. Int arithmetic wraps on overflow instead of throwing.
    override fun hashCode(): Int {
        var result = if (isLogin) 1 else 0
        result = 31 * result + (if (isPinSet) 1 else 0)
        result = 31 * result + (if (isBiometricEnabled) 1 else 0)
        result = 31 * result + (userLoginId?.hashCode() ?: 0)
        result = 31 * result + (userCountry?.hashCode() ?: 0)
        result = 31 * result + (userCity?.hashCode() ?: 0)
        result = 31 * result + (countryNameCode?.hashCode() ?: 0)
        result = 31 * result + (countryPhoneCode?.hashCode() ?: 0)
        result = 31 * result + (currentLatitude?.hashCode() ?: 0)
        result = 31 * result + (currentLongitude?.hashCode() ?: 0)
        result = 31 * result + (if (isEmail) 1 else 0)
        result = 31 * result + (signupPrefilledData?.hashCode() ?: 0)
        result = 31 * result + (emailId?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (deviceToken?.hashCode() ?: 0)
        result = 31 * result + (updateCountryNameCode?.hashCode() ?: 0)
        result = 31 * result + (updateMobileNum?.hashCode() ?: 0)
        result = 31 * result + (updateEmailId?.hashCode() ?: 0)
        result = 31 * result + (accessToken?.hashCode() ?: 0)
        result = 31 * result + (tokenType?.hashCode() ?: 0)
        result = 31 * result + (refreshToken?.hashCode() ?: 0)
        result = 31 * result + (authToken?.hashCode() ?: 0)
        // An Int's hashCode is the value itself, so an expiresIn of 3600 adds 3600 after the
        // multiply.
        result = 31 * result + expiresIn.hashCode()
        result = 31 * result + (scope?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (profileTimestamp?.hashCode() ?: 0)
        result = 31 * result + count.hashCode()
        result = 31 * result + (if (isCustomerStatus) 1 else 0)
        result = 31 * result + (profilePathLocal?.hashCode() ?: 0)
        result = 31 * result + (profileComplpetePath?.hashCode() ?: 0)
        result = 31 * result + (profileHalfPath?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (profileCompleted?.hashCode() ?: 0)
        result = 31 * result + (if (isRefreshApiCalled) 1 else 0)
        // Long.hashCode XORs the high and low 32 bits, so a memberid of 5 contributes 5, and
        // values beyond the Int range still spread.
        result = 31 * result + memberid.hashCode()
        result = 31 * result + (tier?.hashCode() ?: 0)
        result = 31 * result + (points?.hashCode() ?: 0)
        result = 31 * result + pointBalance.hashCode()
        // Double.hashCode comes from the bit pattern, which fits the compareTo test in equals: 0.0
        // and -0.0 hash differently, and every NaN hashes the same.
        result = 31 * result + pointBalanceWorth.hashCode()
        result = 31 * result + (currencyCode?.hashCode() ?: 0)
        result = 31 * result + (notificationCount?.hashCode() ?: 0)
        result = 31 * result + (imageFile?.hashCode() ?: 0)
        result = 31 * result + (if (isComeFromCameraSetting) 1 else 0)
        result = 31 * result + (if (loginflow) 1 else 0)
        result = 31 * result + (locationAccess?.hashCode() ?: 0)
        result = 31 * result + (countryName?.hashCode() ?: 0)
        result = 31 * result + (basketId?.hashCode() ?: 0)
        result = 31 * result + (cartNote?.hashCode() ?: 0)
        result = 31 * result + (cartDralanixSelection?.hashCode() ?: 0)
        result = 31 * result + (storePreviousLatitude?.hashCode() ?: 0)
        result = 31 * result + (storePreviousLongitude?.hashCode() ?: 0)
        result = 31 * result + (cachedStore?.hashCode() ?: 0)
        result = 31 * result + (cachedSelectedAddress?.hashCode() ?: 0)
        result = 31 * result + (profileData?.hashCode() ?: 0)
        result = 31 * result + (profileAvatarData?.hashCode() ?: 0)
        result = 31 * result + (guestToken?.hashCode() ?: 0)
        // A nullable Boolean uses its own hashCode, which gives 1231 for true and 1237 for false
        // instead of the 1 or 0 used for non-null Booleans; null gives 0.
        result = 31 * result + (isFavouriteDataAvailable?.hashCode() ?: 0)
        result = 31 * result + (appliedOfferData?.hashCode() ?: 0)
        result = 31 * result + (coffeeBlogSource?.hashCode() ?: 0)
        result = 31 * result + (if (isNotificationEnable) 1 else 0)
        result = 31 * result + (if (isLocationEnable) 1 else 0)
        result = 31 * result + (baristaContent?.hashCode() ?: 0)
        result = 31 * result + (starryTipContent?.hashCode() ?: 0)
        result = 31 * result + lastPickedStarrytipGroup1.hashCode()
        result = 31 * result + lastPickedStarrytipGroup2.hashCode()
        result = 31 * result + lastPickedBaristaGroup1.hashCode()
        result = 31 * result + lastPickedBaristaGroup2.hashCode()
        result = 31 * result + (baristaContentCount?.hashCode() ?: 0)
        result = 31 * result + (starryTipContentCount?.hashCode() ?: 0)
        result = 31 * result + starryTipCloseForDayGroup1.hashCode()
        result = 31 * result + starryTipCloseForDayGroup2.hashCode()
        result = 31 * result + pgMerchantId.hashCode()
        result = 31 * result + pgClientId.hashCode()
        result = 31 * result + pgReturnUrl.hashCode()
        result = 31 * result + (previousCartStoreID?.hashCode() ?: 0)
        result = 31 * result + feedBackCloseTranID.hashCode()
        result = 31 * result + instanceID.hashCode()
        result = 31 * result + (gifteeKeyUrl?.hashCode() ?: 0)
        result = 31 * result + (notificationNavigationUrl?.hashCode() ?: 0)
        result = 31 * result + (manualOfferAppliedCode?.hashCode() ?: 0)
        result = 31 * result + (if (isInAppLogin) 1 else 0)
        result = 31 * result + (if (eventsDataRefresh) 1 else 0)
        result = 31 * result + (if (isHomeRefreshRequired) 1 else 0)
        result = 31 * result + (if (locationPermissionFlag) 1 else 0)
        result = 31 * result + welComeScreenImages.hashCode()
        result = 31 * result + featuredWelComeScreenImages.hashCode()
        result = 31 * result + duplicateWelComeScreenImages.hashCode()
        result = 31 * result + welComeScreenMessage.hashCode()
        result = 31 * result + duplicateWelComeScreenMessage.hashCode()
        result = 31 * result + (featuredLastShownWelcomeScreen?.hashCode() ?: 0)
        result = 31 * result + (lastShownWelcomeScreen?.hashCode() ?: 0)
        result = 31 * result + (lastShownWelcomeMessage?.hashCode() ?: 0)
        // Kotlin's Any?.hashCode extension returns 0 for null, so these nullable values need no
        // elvis; an Int? of 4 adds 4.
        result = 31 * result + lastShownWelcomeScreenPosition.hashCode()
        result = 31 * result + isFirstTimeWelcomeImageLoading.hashCode()
        result = 31 * result + (if (isNotificationBellClicked) 1 else 0)
        // These nullable Strings use the same null-to-0 extension, and an empty String also hashes
        // to 0, so null and the "" default contribute the same amount even though equals tells
        // them apart.
        result = 31 * result + clientPublicKey.hashCode()
        result = 31 * result + clientPrivateKey.hashCode()
        result = 31 * result + sharedSecreteKey.hashCode()
        result = 31 * result + orderingChannel.hashCode()
        result = 31 * result + cachedLocation.hashCode()
        result = 31 * result + nearByAddress.hashCode()
        result = 31 * result + oldCachedLocation.hashCode()
        result = 31 * result + (guestUserAddress?.hashCode() ?: 0)
        result = 31 * result + (moEngageToken?.hashCode() ?: 0)
        result = 31 * result + (if (isNotificationRequired) 1 else 0)
        result = 31 * result + eventVideoLength.hashCode()
        result = 31 * result + (recipient_email?.hashCode() ?: 0)
        result = 31 * result + (recipient_mobile?.hashCode() ?: 0)
        result = 31 * result + (isFirstInstall?.hashCode() ?: 0)
        result = 31 * result + (lastAppVersion?.hashCode() ?: 0)
        result = 31 * result + (lastClosedDate?.hashCode() ?: 0)
        result = 31 * result + searchStores.hashCode()
        result = 31 * result + (hotspot2Supported?.hashCode() ?: 0)
        result = 31 * result + (locationPopupLastCloseDate?.hashCode() ?: 0)
        result = 31 * result + (ciscoRejectedCallback?.hashCode() ?: 0)
        result = 31 * result + (minimumDeliveryAddressDistance?.hashCode() ?: 0)
        result = 31 * result + (moeAppUpdate?.hashCode() ?: 0)
        result = 31 * result + (recentOrderProductList?.hashCode() ?: 0)
        result = 31 * result + (isWelcomeImageAvailable?.hashCode() ?: 0)
        result = 31 * result + (mobileNumber?.hashCode() ?: 0)
        return result
    }

    // Builds one string that lists the same properties as equals, in the same order, each as
    // name=value. Values print as stored, with null shown as null, and the properties equals skips
    // do not appear.
    override fun toString(): String {
        return "PrefModel(isLogin=$isLogin, isPinSet=$isPinSet, " +
                "isBiometricEnabled=$isBiometricEnabled, " +
                "userLoginId=$userLoginId, userCountry=$userCountry, userCity=$userCity, " +
                "countryNameCode=$countryNameCode, countryPhoneCode=$countryPhoneCode, " +
                "currentLatitude=$currentLatitude, currentLongitude=$currentLongitude, " +
                "isEmail=$isEmail, signupPrefilledData=$signupPrefilledData, emailId=$emailId, " +
                "gender=$gender, deviceToken=$deviceToken, " +
                "updateCountryNameCode=$updateCountryNameCode, " +
                "updateMobileNum=$updateMobileNum, updateEmailId=$updateEmailId, " +
                "accessToken=$accessToken, tokenType=$tokenType, refreshToken=$refreshToken, " +
                "authToken=$authToken, expiresIn=$expiresIn, scope=$scope, message=$message, " +
                "profileTimestamp=$profileTimestamp, count=$count, isCustomerStatus=$isCustomerStatus, " +
                "profilePathLocal=$profilePathLocal, profileComplpetePath=$profileComplpetePath, " +
                "profileHalfPath=$profileHalfPath, firstName=$firstName, lastName=$lastName, " +
                "profileCompleted=$profileCompleted, isRefreshApiCalled=$isRefreshApiCalled, " +
                "memberid=$memberid, tier=$tier, points=$points, pointBalance=$pointBalance, " +
                "pointBalanceWorth=$pointBalanceWorth, currencyCode=$currencyCode, " +
                "notificationCount=$notificationCount, " +
                "imageFile=$imageFile, isComeFromCameraSetting=$isComeFromCameraSetting, " +
                "loginflow=$loginflow, locationAccess=$locationAccess, countryName=$countryName, " +
                "basketId=$basketId, cartNote=$cartNote, cartDralanixSelection=$cartDralanixSelection, " +
                "storePreviousLatitude=$storePreviousLatitude, storePreviousLongitude=$storePreviousLongitude, " +
                "cachedStore=$cachedStore, cachedSelectedAddress=$cachedSelectedAddress, " +
                "profileData=$profileData, profileAvatarData=$profileAvatarData, " +
                "guestToken=$guestToken, isFavouriteDataAvailable=$isFavouriteDataAvailable, " +
                "appliedOfferData=$appliedOfferData, " +
                "coffeeBlogSource=$coffeeBlogSource, " +
                "isNotificationEnable=$isNotificationEnable, " +
                "isLocationEnable=$isLocationEnable, " +
                "baristaContent=$baristaContent, starryTipContent=$starryTipContent, " +
                "lastPickedStarrytipGroup1=$lastPickedStarrytipGroup1, " +
                "lastPickedStarrytipGroup2=$lastPickedStarrytipGroup2, " +
                "lastPickedBaristaGroup1=$lastPickedBaristaGroup1, " +
                "lastPickedBaristaGroup2=$lastPickedBaristaGroup2, " +
                "baristaContentCount=$baristaContentCount, " +
                "starryTipContentCount=$starryTipContentCount, " +
                "starryTipCloseForDayGroup1=$starryTipCloseForDayGroup1, " +
                "starryTipCloseForDayGroup2=$starryTipCloseForDayGroup2, " +
                "pgMerchantId=$pgMerchantId, pgClientId=$pgClientId, pgReturnUrl=$pgReturnUrl, " +
                "previousCartStoreID=$previousCartStoreID, " +
                "feedBackCloseTranID=$feedBackCloseTranID, " +
                "instanceID=$instanceID, " +
                "gifteeKeyUrl=$gifteeKeyUrl, " +
                "notificationNavigationUrl=$notificationNavigationUrl, " +
                "manualOfferAppliedCode=$manualOfferAppliedCode, " +
                "isInAppLogin=$isInAppLogin, " +
                "eventsDataRefresh=$eventsDataRefresh, " +
                "isHomeRefreshRequired=$isHomeRefreshRequired, " +
                "locationPermissionFlag=$locationPermissionFlag, " +
                "welComeScreenImages=$welComeScreenImages, " +
                "featuredWelComeScreenImages=$featuredWelComeScreenImages, " +
                "duplicateWelComeScreenImages=$duplicateWelComeScreenImages, " +
                "welComeScreenMessage=$welComeScreenMessage, " +
                "duplicateWelComeScreenMessage=$duplicateWelComeScreenMessage, " +
                "featuredLastShownWelcomeScreen=$featuredLastShownWelcomeScreen, " +
                "lastShownWelcomeScreen=$lastShownWelcomeScreen, " +
                "lastShownWelcomeMessage=$lastShownWelcomeMessage, " +
                "lastShownWelcomeScreenPosition=$lastShownWelcomeScreenPosition, " +
                "isFirstTimeWelcomeImageLoading=$isFirstTimeWelcomeImageLoading, " +
                "isNotificationBellClicked=$isNotificationBellClicked, " +
                "clientPublicKey=$clientPublicKey, " +
                "clientPrivateKey=$clientPrivateKey, " +
                "sharedSecreteKey=$sharedSecreteKey, " +
                "orderingChannel=$orderingChannel, " +
                "cachedLocation=$cachedLocation, " +
                "nearByAddress=$nearByAddress, " +
                "oldCachedLocation=$oldCachedLocation, " +
                "guestUserAddress=$guestUserAddress, " +
                "moEngageToken=$moEngageToken, " +
                "isNotificationRequired=$isNotificationRequired, " +
                "eventVideoLength=$eventVideoLength, " +
                "recipient_email=$recipient_email, " +
                "recipient_mobile=$recipient_mobile, " +
                "isFirstInstall=$isFirstInstall, " +
                "lastAppVersion=$lastAppVersion, " +
                "lastClosedDate=$lastClosedDate, " +
                "searchStores=$searchStores, " +
                "hotspot2Supported=$hotspot2Supported, " +
                "locationPopupLastCloseDate=$locationPopupLastCloseDate, " +
                "ciscoRejectedCallback=$ciscoRejectedCallback, " +
                "minimumDeliveryAddressDistance=$minimumDeliveryAddressDistance, " +
                "moeAppUpdate=$moeAppUpdate, " +
                "recentOrderProductList=$recentOrderProductList, " +
                "isWelcomeImageAvailable=$isWelcomeImageAvailable, " +
                "mobileNumber=$mobileNumber)"
    }

    // Writes every property in one fixed order, which createFromParcel reads back position by
    // position. Nothing in the parcel names a field, so adding, removing or reordering a write
    // without the matching read shifts every later value. Nullable numbers and Booleans carry a
    // leading presence int, and collections carry a leading size. The body properties hideWifi and
    // the post-order fields come last, after all constructor properties.
    override fun writeToParcel(out: Parcel, flags: Int) =
        with(out) {
            // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
            writeInt(if (isLogin) 1 else 0)
            writeInt(if (isPinSet) 1 else 0)
            writeInt(if (isBiometricEnabled) 1 else 0)
            writeString(userLoginId)
            writeString(userCountry)
            writeString(userCity)
            writeString(countryNameCode)
            writeString(countryPhoneCode)
            writeString(currentLatitude)
            writeString(currentLongitude)
            writeInt(if (isEmail) 1 else 0)
            writeString(signupPrefilledData)
            writeString(emailId)
            writeString(gender)
            writeString(deviceToken)
            writeString(updateCountryNameCode)
            writeString(updateMobileNum)
            writeString(updateEmailId)
            writeString(accessToken)
            writeString(tokenType)
            writeString(refreshToken)
            writeString(authToken)
            // expiresIn and count are non-null Ints, so they are written raw with no presence
            // marker in front.
            writeInt(expiresIn)
            writeString(scope)
            writeString(message)
            writeString(profileTimestamp)
            writeInt(count)
            writeInt(if (isCustomerStatus) 1 else 0)
            writeString(profilePathLocal)
            writeString(profileComplpetePath)
            writeString(profileHalfPath)
            writeString(firstName)
            writeString(lastName)
            writeString(profileCompleted)
            writeInt(if (isRefreshApiCalled) 1 else 0)
            // memberid and pointBalance are Longs and must be read back with readLong; a readInt
            // in their place would misalign every read after it.
            writeLong(memberid)
            writeString(tier)
            writeString(points)
            writeLong(pointBalance)
            writeDouble(pointBalanceWorth)
            writeString(currencyCode)
            writeString(notificationCount)
            // File is Serializable, so the whole object goes through Java serialization; a null
            // imageFile writes a null marker, and readSerializable turns that back into null.
            writeSerializable(imageFile)
            writeInt(if (isComeFromCameraSetting) 1 else 0)
            writeInt(if (loginflow) 1 else 0)
            writeString(locationAccess)
            writeString(countryName)
            writeString(basketId)
            // writeString records null apart from an empty string, so cartNote and the other
            // nullable Strings come back as exactly null or "".
            writeString(cartNote)
            writeString(cartDralanixSelection)
            // Nullable Doubles get a presence int first: null writes just 0, while 12.5 writes 1
            // and then 12.5. The let block returns Unit, not null, so the elvis branch runs only
            // when the value itself is null.
            storePreviousLatitude?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            storePreviousLongitude?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            writeString(cachedStore)
            writeString(cachedSelectedAddress)
            writeString(profileData)
            writeString(profileAvatarData)
            writeString(guestToken)
            // Nullable Booleans take two ints when present: true writes 1, 1; false writes 1, 0;
            // and null writes only 0. The reader checks the first int before it reads the second.
            isFavouriteDataAvailable?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(appliedOfferData)
            writeString(coffeeBlogSource)
            writeInt(if (isNotificationEnable) 1 else 0)
            writeInt(if (isLocationEnable) 1 else 0)
            writeString(baristaContent)
            writeString(starryTipContent)
            writeInt(lastPickedStarrytipGroup1)
            writeInt(lastPickedStarrytipGroup2)
            writeInt(lastPickedBaristaGroup1)
            writeInt(lastPickedBaristaGroup2)
            writeString(baristaContentCount)
            writeString(starryTipContentCount)
            writeLong(starryTipCloseForDayGroup1)
            writeLong(starryTipCloseForDayGroup2)
            writeString(pgMerchantId)
            writeString(pgClientId)
            writeString(pgReturnUrl)
            writeString(previousCartStoreID)
            writeString(feedBackCloseTranID)
            writeString(instanceID)
            writeString(gifteeKeyUrl)
            writeString(notificationNavigationUrl)
            writeString(manualOfferAppliedCode)
            writeInt(if (isInAppLogin) 1 else 0)
            writeInt(if (eventsDataRefresh) 1 else 0)
            writeInt(if (isHomeRefreshRequired) 1 else 0)
            writeInt(if (locationPermissionFlag) 1 else 0)
            // Writes the size, then each element with writeValue, which tags the element's type so
            // readValue can rebuild it; an element type writeValue cannot handle makes this call
            // throw.
            writeInt(welComeScreenImages.size)
            welComeScreenImages.forEach {
                writeValue(it)
            }
            // Each Pair goes through Java serialization. kotlin.Pair is Serializable, but every
            // Any inside it must be too, or the write fails.
            writeInt(featuredWelComeScreenImages.size)
            featuredWelComeScreenImages.forEach {
                writeSerializable(it)
            }
            writeInt(duplicateWelComeScreenImages.size)
            duplicateWelComeScreenImages.forEach {
                writeSerializable(it)
            }
            // String lists are written with their own length and null handling, and
            // createStringArrayList on the reader side matches that layout.
            writeStringList(welComeScreenMessage)
            writeStringList(duplicateWelComeScreenMessage)
            // A null Pair writes a null marker, which the reader's nullable cast accepts.
            writeSerializable(featuredLastShownWelcomeScreen)
            // writeValue also accepts null, and readValue returns it as null for this Any?
            // property.
            writeValue(lastShownWelcomeScreen)
            writeString(lastShownWelcomeMessage)
            // Int? uses the same presence int: null writes 0, and a position of 3 writes 1 and
            // then 3.
            lastShownWelcomeScreenPosition?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            isFirstTimeWelcomeImageLoading?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }?:writeInt(0)
            writeInt(if (isNotificationBellClicked) 1 else 0)
            writeString(clientPublicKey)
            writeString(clientPrivateKey)
            writeString(sharedSecreteKey)
            writeString(orderingChannel)
            writeString(cachedLocation)
            writeString(nearByAddress)
            writeString(oldCachedLocation)
            writeString(guestUserAddress)
            writeString(moEngageToken)
            writeInt(if (isNotificationRequired) 1 else 0)
            // The map goes out as its size, then key and value pairs in iteration order. For
            // example, {3 to 12000L} writes 1, 3, 12000; the reader puts each pair back, so the
            // order does not need to match.
            writeInt(eventVideoLength.size)
            eventVideoLength.forEach { entry ->
                writeInt(entry.key)
                writeLong(entry.value)
            }
            writeString(recipient_email)
            writeString(recipient_mobile)
            isFirstInstall?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(lastAppVersion)
            writeString(lastClosedDate)
            // Writes the store count, then lets each GetStoreResponse write itself into the same
            // parcel. The reader must consume exactly those bytes through that type's creator
            // before it moves on.
            writeInt(searchStores.size)
            searchStores.forEach { storeResponse ->
                storeResponse.writeToParcel(out, flags)
            }
            hotspot2Supported?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(locationPopupLastCloseDate)
            ciscoRejectedCallback?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(minimumDeliveryAddressDistance)
            moeAppUpdate?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(recentOrderProductList)
            isWelcomeImageAvailable?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }?:writeInt(0)
            // mobileNumber, storeId and formattedAddress are the last three constructor
            // properties, and they match the final three readString arguments in createFromParcel.
            writeString(mobileNumber)
            writeString(storeId)
            writeString(formattedAddress)
            // hideWifi is a body property, not a constructor argument, so it is written after all
            // constructor properties and read back in createFromParcel's apply block.
            hideWifi?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            // The four post-order values close the parcel in the order the apply block assigns
            // them: Int, String, String, Long.
            writeInt(postOrderFlag)
            writeString(postOrderContent)
            writeString(postOrderContentCount)
            writeLong(postOrderSeenTime)
        }

    // Naming the companion CREATOR makes Kotlin emit a static CREATOR field on PrefModel, which is
    // where the Android framework looks for a Parcelable's creator.
    companion object CREATOR : Parcelable.Creator<PrefModel> {
        /**
         * Reads values in writeToParcel's order and passes them positionally to the constructor,
         * so every constructor argument is supplied and no default is evaluated here, not even the
         * nearByAddress resource lookup. The five non-null Strings from pgMerchantId to
         * instanceID, skipping previousCartStoreID, are read with !!; that holds because
         * writeToParcel writes non-null values for them. The body properties are set in apply once
         * construction has consumed the constructor's share of the parcel.
         */
        override fun createFromParcel(parcel: Parcel): PrefModel =
            with(parcel) {
                // Kotlin evaluates arguments left to right, so each readInt or readString takes
                // the next value in exact constructor order; the first three reads rebuild
                // isLogin, isPinSet and isBiometricEnabled.
                PrefModel(readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readInt() != 0,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readInt(),
                    readInt() != 0,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readInt() != 0,
                    readLong(),
                    readString(),
                    readString(),
                    readLong(),
                    readDouble(),
                    readString(),
                    readString(),
                    readSerializable() as File?,
                    readInt() != 0,
                    readInt() != 0,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() != 0) readDouble() else null,
                    if (readInt() != 0) readDouble() else null,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() != 0) readInt() != 0 else null,
                    readString(),
                    readString(),
                    readInt() != 0,
                    readInt() != 0,
                    readString(),
                    readString(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(), readString(),
                    readString(),
                    readLong(),
                    readLong(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString(),
                    readString()!!,
                    readString()!!,
                    readString(),
                    readString(),
                    readString(),
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    ArrayList<Any>().apply {
                        // Reads the size, then makes that many readValue calls with this class's
                        // loader; the !! matches the non-null element type, because the list
                        // written out holds only non-null elements.
                        repeat(readInt()) {
                            add(readValue(PrefModel::class.java.classLoader)!!)
                        }
                    },
                    ArrayList<Pair<Pair<Any, Any>, Pair<String, String>>>().apply {
                        // The cast is unchecked: the generic shape cannot be verified at run time,
                        // so a wrongly typed element fails only when a caller later reads its
                        // components.
                        repeat(readInt()) {
                            add(readSerializable() as Pair<Pair<Any, Any>, Pair<String, String>>)
                        }
                    },
                    ArrayList<Pair<Pair<Any, Any>, Pair<String, String>>>().apply {
                        repeat(readInt()) {
                            // Same layout as the featured list: a size, then that many serialized
                            // Pairs.
                            add(readSerializable() as Pair<Pair<Any, Any>, Pair<String, String>>)
                        }
                    },
                    createStringArrayList()!!,
                    createStringArrayList()!!,
                    readSerializable() as Pair<Any, Any>?,
                    readValue(PrefModel::class.java.classLoader),
                    readString(),
                    if (readInt() != 0) readInt() else null,
                    if (readInt() != 0) readInt() != 0 else null,
                    readInt() != 0,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readInt() != 0,
                    HashMap<Int, Long>().apply {
                        // Each entry is a readInt key followed by a readLong value, mirroring
                        // writeToParcel; a written HashMap cannot repeat a key, so each put adds a
                        // new entry.
                        repeat(readInt()) {
                            this[readInt()] = readLong()
                        }
                    },
                    readString(),
                    readString(),
                    if (readInt() != 0) readInt() != 0 else null,
                    readString(),
                    readString(),
                    ArrayList<GetStoreResponse>().apply {
                        repeat(readInt()) {
                            // parcelableCreator finds the CREATOR of GetStoreResponse, and each
                            // call reads exactly one store from the shared parcel, so the next
                            // read starts at the following store or at hotspot2Supported's marker.
                            add(parcelableCreator<GetStoreResponse>().createFromParcel(parcel))
                        }
                    }
                   , if (readInt() != 0) readInt() != 0 else null, readString(),
                    if (readInt() != 0) readInt() != 0 else null, readString(),
                    if (readInt() != 0) readInt() != 0 else null,
                    readString(),
                    if (readInt() != 0) readInt() != 0 else null,
                    readString(),
                    readString(),
                    readString(), ).apply {
                        // Runs after the constructor has read its arguments, so the parcel
                        // position sits right after formattedAddress; hideWifi uses the
                        // presence-int form like the other nullable Booleans.
                        hideWifi = if (readInt() != 0) readInt() != 0 else null
                        // postOrderFlag is private with no setter, so this assignment from the
                        // companion is how a parcel restores it.
                        postOrderFlag = readInt()
                        postOrderContent = readString()
                        postOrderContentCount = readString()
                        // postOrderSeenTime is the last value in the parcel; nothing is read after
                        // it.
                        postOrderSeenTime = readLong()
                    }
            }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to fill when
         * it reads arrays of PrefModel.
         */
        override fun newArray(size: Int): Array<PrefModel?> {
            return arrayOfNulls(size)
        }

    }
}
