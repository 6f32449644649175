/*
 * No-argument exception with a constant message about missing sign-in.
 */
package melnovio

class NotSignedInException() : Exception("Not signed in.")
