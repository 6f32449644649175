/*
 * Exception that only carries a nullable message, passed straight to Exception.
 */
package app.errors

class MessageException(message: String?) : Exception(message)
