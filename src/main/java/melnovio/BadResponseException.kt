/*
 * Carries a fixed message pointing callers to check internet connectivity.
 */
package melnovio

class BadResponseException() : Exception("Bad response from service! Please check your internet connectivity.")
