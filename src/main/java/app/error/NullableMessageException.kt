/*
 * Exception whose message may be null and is passed straight to Exception.
 */
package app.error

class NullableMessageException(message: String?) : Exception(message)
