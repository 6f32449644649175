/*
 * Exception that always carries a non-null message string.
 */
package app.error

class ConfigurationException(errorMessage: String) : Exception(errorMessage)
