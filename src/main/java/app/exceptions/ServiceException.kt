/*
 * Exception subtype for service failures, carrying only a message.
 */
package app.exceptions

class ServiceException(detailMessage: String) : Exception(detailMessage)
