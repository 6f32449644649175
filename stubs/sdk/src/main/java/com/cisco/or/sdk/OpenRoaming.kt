// Stand-in for the Cisco OpenRoaming SDK's OpenRoaming object (the vendor AAR is served by no registry),
// written from the app's calls only. It keeps the Wi-Fi profile and the associated user in memory and
// answers every callback at once on the calling thread.
package com.cisco.or.sdk

import app.identity.AcceptanceStatus
import app.identity.IdentifierType
import app.user.UserDetail

object OpenRoaming {

    private var profileInstalled = false
    private var user = UserDetail()

    fun associateUser(identifierType: IdentifierType, value: String, callback: () -> Unit) {
        user = when (identifierType) {
            IdentifierType.EMAIL -> user.copy(email = value)
            IdentifierType.MOBILE_NUMBER -> user.copy(phone = value)
            IdentifierType.USER_NAME -> user.copy(name = value)
            IdentifierType.USER_ID -> user.copy(userId = value)
            IdentifierType.SOCIAL_NETWORK_ID -> user.copy(socialNetworkId = value)
        }
        callback()
    }

    fun checkAcceptance(callback: (AcceptanceStatus) -> Unit) {
        callback(AcceptanceStatus.ACCEPTED)
    }

    fun deleteProfile(callback: () -> Unit) {
        profileInstalled = false
        callback()
    }

    fun getUserDetails(callback: (UserDetail) -> Unit) {
        callback(user)
    }

    fun installProfile(callback: (AcceptanceStatus) -> Unit) {
        profileInstalled = true
        callback(AcceptanceStatus.ACCEPTED)
    }

    fun profileExistence(callback: (Boolean) -> Unit) {
        callback(profileInstalled)
    }

    fun setUserTags(tags: Array<String>, callback: () -> Unit) {
        callback()
    }

    fun startVerification(onComplete: () -> Unit) {
        onComplete()
    }

    fun updateUserDetails(userDetail: UserDetail, callback: () -> Unit) {
        user = userDetail
        callback()
    }

    fun verifyIdentifier(identifierType: IdentifierType, value: String, onCompleted: () -> Unit) {
        associateUser(identifierType, value, onCompleted)
    }
}
