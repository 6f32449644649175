/*
 * Immutable holder for one user's contact and identity fields, each an optional string.
 */
package app.user

data class UserDetail(
    val name: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val age: String? = null,
    val zipCode: String? = null,
    val userId: String? = null,
    val socialNetworkId: String? = null
)
