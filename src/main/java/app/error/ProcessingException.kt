/*
 * Exception that always carries a non-null message string.
 */
package app.error

class ProcessingException(errorMessage: String) : Exception(errorMessage)
