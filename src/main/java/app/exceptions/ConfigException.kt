/*
 * Exception subtype for configuration failures, carrying only a message.
 */
package app.exceptions

class ConfigException(detailMessage: String) : Exception(detailMessage)
