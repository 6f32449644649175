/*
 * Gson request body for a login call: username, password, an integer forceLogin and a device
 * token, each written under its SerializedName key. equals and hashCode cover all four fields, so
 * two requests built from the same values count as one in sets and map keys.
 */
package app.domain.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ColdLoginRequest(
    @Expose @SerializedName("username")
    private var username: String,
    @Expose @SerializedName("password")
    private var password: String,
    @Expose @SerializedName("forceLogin")
    private val forceLogin: Int,

    @Expose @SerializedName("deviceToken")
    private val deviceToken: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColdLoginRequest) return false

        if (username != other.username) return false
        if (password != other.password) return false
        if (forceLogin != other.forceLogin) return false
        if (deviceToken != other.deviceToken) return false

        return true
    }

    /**
     * Standard 31-multiplier fold that starts from username's hash and mixes in each later field
     * in the same order equals checks them.
     */
    override fun hashCode(): Int {
        var result = username.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + forceLogin.hashCode()
        result = 31 * result + deviceToken.hashCode()
        return result
    }

    override fun toString(): String {
        return "ColdLoginRequestModel(username=$username, password=$password, forceLogin=$forceLogin, deviceToken=$deviceToken)"
    }
}
