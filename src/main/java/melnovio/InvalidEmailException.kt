/*
 * Takes no arguments; the invalid e-mail message is always the same.
 */
package melnovio

class InvalidEmailException() : Exception("Not a valid E-mail.")
