/*
 * Fixed-message exception for an input rejected as not a number.
 */
package melnovio

class InvalidNumberException() : Exception("Not a valid number.")
