package com.cisco.or.sdk.services

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * statusCode -1 means no status was set. Every body field is nullable. exception can hold only a
 * JSONException, never a network error.
 */
class ServiceResponse {
    /**
     * The status code of the http response
     */
    var statusCode: Int = -1
    /**
     * The content of the response as string
     */
    var text: String? = null
    /**
     * The content of the response as byte array
     */
    var bytes: ByteArray? = null
    /**
     * The content of the response as JSON object
     */
    var jsonObject: JSONObject? = null
    /**
     * The content of the response as JSON array
     */
    var jsonArray: JSONArray? = null
    /**
     * Stores the exception in case of a processing exception
     */
    var exception: JSONException? = null
}
