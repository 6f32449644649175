/*
 * Exception that always carries a non-null message string.
 */
package app.error

class ValidationException(errorMessage: String) : Exception(errorMessage)
