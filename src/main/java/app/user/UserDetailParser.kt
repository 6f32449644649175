/*
 * Builds a UserDetail from a JSON object, reading each field in its own try block so one bad field
 * leaves the others set. Some fields accept a second key as a fallback.
 */
package app.user

import org.json.JSONObject

// Missing or unreadable fields fall back to an empty string.
fun parseUserDetail(jsonObject: JSONObject): UserDetail {
    var name = ""
    try {
        // When both keys are present, name wins and user_name is ignored.
        if (jsonObject.has("name")) {
            name= jsonObject.getString("name")

        } else if (jsonObject.has("user_name")) {
            name = jsonObject.getString("user_name")
        }
    } catch (e: Exception) {
    }
    var phone = ""
    try {
        // mobile_number takes precedence over phone.
        if (jsonObject.has("mobile_number")) {
            phone = jsonObject.getString("mobile_number")
        } else if (jsonObject.has("phone")) {
            phone = jsonObject.getString("phone")
        }
    } catch (e: Exception) {
    }
    var email = ""
    try {
        // This field has no alternate key, so a missing key throws and the empty default stays.
        email = jsonObject.getString("email")
    } catch (e: Exception) {
    }
    var age = ""
    try {
        age = jsonObject.getString("age")
    } catch (e: Exception) {
    }
    var zipcode = ""
    try {
        zipcode = jsonObject.getString("zip")
    } catch (e: Exception) {
    }
    var userId = ""
    try {
        // userId is preferred and userd is read only when userId is absent.
        if (jsonObject.has("userId")) {
            userId = jsonObject.getString("userId")
        } else if (jsonObject.has("userd")) {
            userId = jsonObject.getString("userd")
        }
    } catch (e: Exception) {
    }
    var social_networkId = ""
    try {
        social_networkId = jsonObject.getString("social_networkd")
    } catch (e: Exception) {
    }
    // Every argument is a non-null string here, so UserDetail's null defaults never apply on this
    // path.
    return UserDetail(name, phone, email, age, zipcode, userId, social_networkId)
}
