/*
 * Gson request body for creating a user from an optional email, password and mobile; every field
 * defaults to null, so callers may pass only some of them.
 */
package app.domain.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateUserRequest(
    @Expose @SerializedName("email")
    private var email : String? =null,
    @Expose @SerializedName("password")
    private var password : String? =null,
    @Expose @SerializedName("mobile")
    private var mobile : String? =null

){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateUserRequest) return false

        if (email != other.email) return false
        if (password != other.password) return false
        if (mobile != other.mobile) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so a request with all three null hashes to 0, matching equals,
        // which treats two nulls as equal.
        var result = email?.hashCode() ?:0
        result = 31 * result + (password?.hashCode() ?:0)
        result = 31 * result + (mobile?.hashCode() ?:0)
        return result
    }

    override fun toString(): String {
        return "CreateUserRequestModel(email=$email, password=$password, mobile=$mobile)"
    }
}
