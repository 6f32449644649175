/*
 * Converts model objects and lists to JSON text and back with Gson so that Room can store each of
 * them in one text column. Room chooses a method by its parameter and return types, so each writer
 * here (from…/…ToJson) pairs with the reader that takes the same type back (to…/jsonTo…). No state
 * is shared: every call builds its own Gson. Each anonymous TypeToken keeps the full generic type,
 * so list elements come back as their model class rather than as generic maps.
 */
package app.cart.database

import android.text.TextUtils

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import app.model.CohortResponse
import app.model.SequenceResponse

import app.model2.FavouriteResponse
import app.model2.MainCategoryResponse
import model.ProductItems

class Converters {

    @TypeConverter
    fun fromCohortResponse(response: CohortResponse): String? {
        return Gson().toJson(response, object : TypeToken<CohortResponse?>() {}.type)
    }

    @TypeConverter
    fun fromFavouriteList(response: ArrayList<FavouriteResponse>?): String? {
        // A null or empty list is stored as a null column, and the readers below return null for
        // null or empty text. An empty favourite, filter or category list therefore reads back as
        // null, not as an empty list.
        if (response.isNullOrEmpty())
            return null
        return Gson().toJson(response, object : TypeToken<ArrayList<FavouriteResponse>?>() {}.type)
    }

    @TypeConverter
    fun filterListToJson(response: List<ProductItems>?): String? {
        if (response.isNullOrEmpty())
            return null
        return Gson().toJson(response, object : TypeToken<List<ProductItems>?>() {}.type)
    }

    /**
     * This writer has no null or empty check, so an empty list is written as the JSON text [] and
     * jsonToStringList reads it back as an empty list.
     */
    @TypeConverter
    fun stringListToJson(response: ArrayList<String>): String {
        return Gson().toJson(response, object : TypeToken<ArrayList<String>?>() {}.type)
    }


    @TypeConverter
    fun fromMainCategoryList(response: ArrayList<MainCategoryResponse>?): String? {
        if (response.isNullOrEmpty())
            return null
        return Gson().toJson(response, object : TypeToken<ArrayList<MainCategoryResponse>?>() {}.type)
    }


    @TypeConverter
    fun fromSequenceResponse(response: SequenceResponse?): String? {
        if (response == null)
            return null
        return Gson().toJson(response, object : TypeToken<SequenceResponse?>() {}.type)
    }

    @TypeConverter
    fun toCohortResponse(response: String): CohortResponse? {
        // TextUtils.isEmpty is true for both null and zero-length text, so a blank column returns
        // null before it reaches Gson.
        if (TextUtils.isEmpty(response))
            return null
        return Gson().fromJson(response, object : TypeToken<CohortResponse?>() {}.type)
    }

    @TypeConverter
    fun toFavouriteList(response: String?): ArrayList<FavouriteResponse>? {
        if (TextUtils.isEmpty(response))
            return null
        return Gson().fromJson(response, object : TypeToken<ArrayList<FavouriteResponse>?>() {}.type)
    }

    @TypeConverter
    fun jsonToStringList(response: String): ArrayList<String> {
        return Gson().fromJson(response, object : TypeToken<ArrayList<String>?>() {}.type)
    }

    @TypeConverter
    fun jsonToFilterList(response: String?): List<ProductItems>? {
        if (TextUtils.isEmpty(response))
            return null
        return Gson().fromJson(response, object : TypeToken<List<ProductItems>?>() {}.type)
    }

    @TypeConverter
    fun toMainCategoryList(response: String?): ArrayList<MainCategoryResponse>? {
        if (TextUtils.isEmpty(response))
            return null
        return Gson().fromJson(response, object : TypeToken<ArrayList<MainCategoryResponse>?>() {}.type)
    }

    @TypeConverter
    fun toSequenceResponse(response: String?): SequenceResponse? {
        if (TextUtils.isEmpty(response))
            return null
        return Gson().fromJson(response, object : TypeToken<SequenceResponse?>() {}.type)
    }
}
