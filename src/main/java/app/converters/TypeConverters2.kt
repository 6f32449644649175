/*
 * Converts cached response objects and lists to and from JSON strings so that Room can store each
 * one in a single column. Every "from" method writes a value with a new Gson and an anonymous
 * TypeToken, and every "to" method reads it back with a matching TypeToken, so each pair must use
 * the same element type. Null input and empty strings both read back as null. Empty card, e-card
 * and store lists are written as null, so they also come back as null. Only toStoreList catches
 * malformed JSON; the other readers let JsonSyntaxException reach Room's caller.
 */
package app.converters

import android.text.TextUtils
import androidx.room.TypeConverter
import app.api.model.DataResponse
import app.blog.CoffeeBlogResponse
import app.card.model.Attributes
import app.card.model.CardDetails
import app.data.model.ColdLoginResponseSubModel
import app.model.CohortBannerResponse
import app.model.CouponsListResponse
import app.model.NewsResponse
import app.model.VideoResponse
import app.model.ecard.ECardAttributes
import app.model3.EventResponse
import app.reward.RewardFAQResponse
import app.reward.TierBenefitResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import store.GetStoreResponse
import store.Response

/**
 * Holds no fields, and each method creates its own Gson per call, so the converters share no state
 * and can run in any order.
 */
class TypeConverters2 {

    @TypeConverter
    fun toStoreList(json: String?): ArrayList<GetStoreResponse>? {
        // Stays null when json is null or empty, or when parsing throws, so all three cases look
        // the same to the caller.
        var res: ArrayList<GetStoreResponse>? = null
        if (!TextUtils.isEmpty(json)) {
            val gson = Gson()
            // The anonymous subclass keeps the full generic type, so Gson builds GetStoreResponse
            // elements instead of generic maps.
            val type = object : TypeToken<ArrayList<GetStoreResponse>>() {

            }.type
            // Malformed JSON is swallowed here and gives null; the other readers in this class let
            // the exception propagate.
            try {
                res = gson.fromJson<ArrayList<GetStoreResponse>>(json, type)
            } catch (e: JsonSyntaxException) {
            }

        }
        return res
    }

    @TypeConverter
    fun toTierBenefitResponse(json: String?): TierBenefitResponse? {
        // TextUtils.isEmpty is true for both null and "", so either one returns null without
        // calling Gson.
        if (!TextUtils.isEmpty(json)) {
            val gson = Gson()
            val type = object : TypeToken<TierBenefitResponse?>() {

            }.type
            // A stored text of null parses to a null result, which matches the nullable return
            // type.
            return gson.fromJson<TierBenefitResponse>(json, type)
        }
        return null
    }

    @TypeConverter
    fun toColdLaunchSubModel(json: String?): ColdLoginResponseSubModel? {
        if (!TextUtils.isEmpty(json)) {
            val gson = Gson()
            val type = object : TypeToken<ColdLoginResponseSubModel?>() {

            }.type
            return gson.fromJson<ColdLoginResponseSubModel>(json, type)
        }
        return null
    }

    @TypeConverter
    fun toResponse(json: String?): Response? {
        // Same null-or-empty guard as the other readers; here the parsed type is store.Response,
        // not the app model types.
        if (!TextUtils.isEmpty(json)) {
            val gson = Gson()
            val type = object : TypeToken<Response?>() {

            }.type
            return gson.fromJson<Response>(json, type)
        }
        return null
    }

    /**
     * The parameter is non-nullable, unlike fromCohortBannerResponse, so this method never
     * produces null; a null reaching it from Java-generated code fails Kotlin's parameter check.
     */
    @TypeConverter
    fun fromDataResponse(addresses: DataResponse): String? {
        val gson = Gson()
        val type = object : TypeToken<DataResponse?>() {

        }.type
        // Passing the type makes Gson serialize by the declared DataResponse type, not the
        // object's runtime class.
        return gson.toJson(addresses, type)
    }

    @TypeConverter
    fun fromCoffeeBlogResponse(coffeeBlogResponse: CoffeeBlogResponse): String? {
        val gson = Gson()
        val type = object : TypeToken<CoffeeBlogResponse?>() {

        }.type
        return gson.toJson(coffeeBlogResponse, type)
    }

    @TypeConverter
    fun fromCohortBannerResponse(cohortBannerResponse: CohortBannerResponse?): String? {
        // Returning null keeps the column empty, and toCohortBannerResponse then reads it back as
        // null.
        if (cohortBannerResponse == null) return null
        val gson = Gson()
        val type = object : TypeToken<CohortBannerResponse?>() {

        }.type
        return gson.toJson(cohortBannerResponse, type)
    }

    // Return persisted cached list
    @TypeConverter
    fun fromCouponList(couponsListResponse: List<CouponsListResponse>?): String? {
        if (couponsListResponse == null) return null
        val gson = Gson()
        // This list type must stay compatible with the one in toCouponList, or the elements will
        // not rebuild as CouponsListResponse.
        val type = object : TypeToken<List<CouponsListResponse>?>() {

        }.type
        return gson.toJson(couponsListResponse, type)
    }

    @TypeConverter
    fun fromVideoResponse(videoResponse: VideoResponse?): String? {
        // Null input returns null before any Gson work, so toVideoResponse sees a null column, not
        // the text null.
        if (videoResponse == null) return null
        val gson = Gson()
        val type = object : TypeToken<VideoResponse?>() {

        }.type
        return gson.toJson(videoResponse, type)
    }

    // Return persisted cached list
    @TypeConverter
    fun fromCardCategoryList(categories: List<Attributes>?): String? {
        // An empty list is written as null, so toCardCategoryList returns null rather than an empty
        // list for it.
        return if (categories == null || categories.isEmpty()) {
            null
        } else {
            // Only reached for a list with at least one element; for example, one Attributes
            // becomes a one-element JSON array.
            Gson().toJson(categories, object : TypeToken<List<Attributes>>() {

            }.type)
        }

    }
    @TypeConverter
    fun fromECardAttributesList(attributes: List<ECardAttributes>?): String? {
        // An empty list is written as null, so toECardAttributesList returns null rather than an empty list
        // for it.
        return if (attributes == null || attributes.isEmpty()) {
            null
        } else {
            // The element type ECardAttributes must match the TypeToken in toECardAttributesList.
            Gson().toJson(attributes, object : TypeToken<List<ECardAttributes>>() {

            }.type)
        }

    }


    /**
     * Non-nullable like fromDataResponse, so an absent EventResponse cannot be written through
     * this converter.
     */
    @TypeConverter
    fun fromEventResponse(eventResponse: EventResponse): String? {
        val gson = Gson()
        val type = object : TypeToken<EventResponse?>() {

        }.type
        return gson.toJson(eventResponse, type)
    }

    @TypeConverter
    fun fromRewardFAQResponse(rewardFAQResponse: RewardFAQResponse): String? {
        val gson = Gson()
        val type = object : TypeToken<RewardFAQResponse?>() {

        }.type
        return gson.toJson(rewardFAQResponse, type)
    }

    // Return persisted cached list
    @TypeConverter
    fun fromCardDetailsList(cards: ArrayList<CardDetails>?): String? {
        // An empty list is written as null, so toCardDetailsList returns null rather than an empty
        // list for it.
        return if (cards == null || cards.isEmpty()) {
            null
        } else {
            // Written as an ArrayList type so that toCardDetailsList can read it back with the
            // same ArrayList<CardDetails> token.
            Gson().toJson(cards, object : TypeToken<ArrayList<CardDetails>>() {

            }.type)
        }

    }

    @TypeConverter
    fun fromNewsResponse(newsResponse: NewsResponse): String? {
        val gson = Gson()
        val type = object : TypeToken<NewsResponse?>() {

        }.type
        return gson.toJson(newsResponse, type)
    }

    // Return persisted cached list
    @TypeConverter
    fun fromStoreList(stores: ArrayList<GetStoreResponse>?): String? {
        // An empty list is stored as null, and toStoreList reads null back as null, so an empty
        // list never round-trips as an empty list. Callers get null for both absent and empty.
        return if (stores == null || stores.isEmpty()) {
            null
        } else {
            // The output is a JSON array that toStoreList parses with the same
            // ArrayList<GetStoreResponse> token.
            Gson().toJson(stores, object : TypeToken<ArrayList<GetStoreResponse>>() {

            }.type)
        }

    }

    @TypeConverter
    fun fromTierBenefitResponse(tierBenefitResponse: TierBenefitResponse?): String? {
        // The null guard pairs with the empty-string guard in toTierBenefitResponse, so null reads
        // back as null.
        if (tierBenefitResponse == null) return null
        val gson = Gson()
        val type = object : TypeToken<TierBenefitResponse?>() {

        }.type
        return gson.toJson(tierBenefitResponse, type)
    }

    /**
     * Unlike fromTierBenefitResponse, this has no null path; the reader toColdLaunchSubModel still
     * accepts null and empty input.
     */
    @TypeConverter
    fun fromColdLaunchSubModel(response: ColdLoginResponseSubModel): String? {
        val gson = Gson()
        val type = object : TypeToken<ColdLoginResponseSubModel?>() {

        }.type
        return gson.toJson(response, type)
    }

    @TypeConverter
    fun fromResponse(storeListResponse: Response?): String? {
        // The parameter is named storeListResponse, but it is serialized as store.Response, the
        // type toResponse parses.
        if (storeListResponse == null) return null
        val gson = Gson()
        val type = object : TypeToken<Response?>() {

        }.type
        return gson.toJson(storeListResponse, type)
    }

    @TypeConverter
    fun toDataResponse(json: String?): DataResponse? {
        if (!TextUtils.isEmpty(json)) {
            val gson = Gson()
            val type = object : TypeToken<DataResponse?>() {

            }.type
            // Invalid JSON throws JsonSyntaxException from here, because this reader has no try
            // block.
            return gson.fromJson<DataResponse>(json, type)
        }
        return null
    }

    @TypeConverter
    fun toCoffeeBlogResponse(json: String?): CoffeeBlogResponse? {
        if (!TextUtils.isEmpty(json)) {
            val gson = Gson()
            val type = object : TypeToken<CoffeeBlogResponse?>() {

            }.type
            return gson.fromJson<CoffeeBlogResponse>(json, type)
        }
        return null
    }

    @TypeConverter
    fun toCohortBannerResponse(json: String?): CohortBannerResponse? {
        if (!TextUtils.isEmpty(json)) {
            val gson = Gson()
            val type = object : TypeToken<CohortBannerResponse?>() {

            }.type
            return gson.fromJson<CohortBannerResponse>(json, type)
        }
        return null
    }

    /**
     * json holds the JSON array written by fromCouponList.
     */
    @TypeConverter
    fun toCouponList(json: String?): List<CouponsListResponse>? {
        if (!TextUtils.isEmpty(json)) {
            val gson = Gson()
            // The ? marks on the type arguments are Kotlin-only and do not change how Gson parses
            // the array.
            val type = object : TypeToken<List<CouponsListResponse?>?>() {

            }.type
            // An empty JSON array gives an empty list here, while a null or empty string gives
            // null.
            return gson.fromJson<List<CouponsListResponse>>(json, type)
        }
        return null
    }

    @TypeConverter
    fun toVideoResponse(json: String?): VideoResponse? {
        if (!TextUtils.isEmpty(json)) {
            val gson = Gson()
            val type = object : TypeToken<VideoResponse?>() {

            }.type
            return gson.fromJson<VideoResponse>(json, type)
        }
        return null
    }

    // Retrieve cached List
    @TypeConverter
    fun toCardCategoryList(value: String?): List<Attributes>? {
        // Mirrors fromCardCategoryList: an empty list was stored as null, so it comes back as
        // null, not as an empty list.
        return if (TextUtils.isEmpty(value)) {
            null
        } else {
            val gson = Gson()
            // The element type must match the one used in fromCardCategoryList, or Gson cannot rebuild
            // Attributes objects from the stored array.
            val type = object : TypeToken<List<Attributes?>?>() {

            }.type
            gson.fromJson<List<Attributes>>(value, type)
        }

    }

    @TypeConverter
    fun toECardAttributesList(value: String?): List<ECardAttributes>? {
        return if (TextUtils.isEmpty(value)) {
            null
        } else {
            // The generic fromJson call takes its result type from the TypeToken, so the elements
            // are built as ECardAttributes.
            Gson().fromJson(value, object : TypeToken<List<ECardAttributes>>() {

            }.type)
        }

    }

    @TypeConverter
    fun toEventResponse(json: String?): EventResponse? {
        if (!TextUtils.isEmpty(json)) {
            val gson = Gson()
            val type = object : TypeToken<EventResponse?>() {

            }.type
            // Same guard as the other readers; a stored event written by fromEventResponse is
            // never null or empty.
            return gson.fromJson<EventResponse>(json, type)
        }
        return null
    }

    @TypeConverter
    fun toRewardFAQResponse(json: String?): RewardFAQResponse? {
        if (!TextUtils.isEmpty(json)) {
            val gson = Gson()
            val type = object : TypeToken<RewardFAQResponse?>() {

            }.type
            return gson.fromJson<RewardFAQResponse>(json, type)
        }
        return null
    }

    // Retrieve cached List
    @TypeConverter
    fun toCardDetailsList(value: String?): ArrayList<CardDetails>? {
        return if (TextUtils.isEmpty(value)) {
            null
        } else {
            // The returned ArrayList is a new instance built by Gson on each call, so no list is
            // shared between reads.
            Gson().fromJson(value, object : TypeToken<ArrayList<CardDetails>>() {

            }.type)
        }

    }

    @TypeConverter
    fun toNewsResponse(json: String?): NewsResponse? {
        if (!TextUtils.isEmpty(json)) {
            val gson = Gson()
            val type = object : TypeToken<NewsResponse?>() {

            }.type
            // Parses the text written by fromNewsResponse and lets any JsonSyntaxException
            // propagate.
            return gson.fromJson<NewsResponse>(json, type)
        }
        return null
    }


}
