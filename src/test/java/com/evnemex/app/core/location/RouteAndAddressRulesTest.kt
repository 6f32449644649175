package com.evnemex.app.core.location

import android.text.SpannableString
import com.evnemex.app.core.utils.MapUtils
import com.evnemex.app.core.utils.SeparatorInputFilter
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The route drawn on the tracking map, the address parts saved from a map pin, the card-number layout. */
@RunWith(RobolectricTestRunner::class)
class RouteAndAddressRulesTest {

    @Test
    fun decodesAnEncodedPolyline() {
        // The worked example of the encoded polyline format.
        val points = MapUtils.decodePolyline("_p~iF~ps|U_ulLnnqC_mqNvxq`@")
        assertEquals(3, points.size)
        assertEquals(38.5, points[0].latitude, 1e-9)
        assertEquals(-120.2, points[0].longitude, 1e-9)
        assertEquals(40.7, points[1].latitude, 1e-9)
        assertEquals(-120.95, points[1].longitude, 1e-9)
        assertEquals(43.252, points[2].latitude, 1e-9)
        assertEquals(-126.453, points[2].longitude, 1e-9)
    }

    @Test
    fun readsAddressPartsFromAGeocodingResponse() {
        val json = """{"status":"OK","results":[
            {"formatted_address":"12 Park Rd, Pune 411001, India","address_components":[
              {"long_name":"Park Road","types":["route"]},
              {"long_name":"Pune","types":["locality","political"]},
              {"long_name":"411001","types":["postal_code"]}]},
            {"formatted_address":"Pune, India","address_components":[
              {"long_name":"India","short_name":"IN","types":["country","political"]}]}]}"""
        val model = Gson().fromJson(json, LocationListModel::class.java)
        assertEquals("12 Park Rd, Pune 411001, India", LocationHelper.getFirstFormattedAddress(model))
        assertEquals("Pune", LocationHelper.getLocality(model.results))
        assertEquals("411001", LocationHelper.getPostalCode(model.results))
        assertEquals("India", LocationHelper.getCountry(model.results))
        assertEquals("", LocationHelper.getFirstFormattedAddress(LocationListModel()))
    }

    @Test
    fun spacesACardNumberAsItIsSetOrTyped() {
        val filter = SeparatorInputFilter(17, intArrayOf(4, 9, 14), ' ')
        val digits = "12345678901234"
        assertEquals("1234 5678 9012 34", filter.filter(digits, 0, digits.length, SpannableString(""), 0, 0).toString())
        // Typing the fifth digit puts the separator before it.
        assertEquals(" 5", filter.filter("5", 0, 1, SpannableString("1234"), 4, 4).toString())
        // A separator typed where none belongs is dropped; a digit with room left is kept as is.
        assertEquals("", filter.filter(" ", 0, 1, SpannableString("12"), 2, 2).toString())
        assertEquals(null, filter.filter("3", 0, 1, SpannableString("12"), 2, 2))
        // Nothing goes past the length limit.
        assertEquals("", filter.filter("9", 0, 1, SpannableString("1234 5678 9012 34"), 17, 17).toString())
    }
}
