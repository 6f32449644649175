/*
 * Exception subtype for data failures, carrying only a message.
 */
package app.exceptions

class DataException(detailMessage: String) : Exception(detailMessage)
