/*
 * Exception subtype for state failures, carrying only a message.
 */
package app.exceptions

class StateException(detailMessage: String) : Exception(detailMessage)
