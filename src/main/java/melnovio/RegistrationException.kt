/*
 * Constant-message exception for a failed app registration with the API.
 */
package melnovio

class RegistrationException() : Exception("Fail on register the app on API.")
