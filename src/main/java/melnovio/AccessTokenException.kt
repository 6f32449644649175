/*
 * Thrown without arguments; always carries the fixed access-token failure message.
 */
package melnovio

class AccessTokenException() : Exception("Fail on get the access token.")
