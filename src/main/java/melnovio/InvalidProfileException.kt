/*
 * No-argument exception whose message always states the profile is invalid.
 */
package melnovio

class InvalidProfileException() : Exception("Not a valid Profile.")
