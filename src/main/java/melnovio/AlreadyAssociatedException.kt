/*
 * No-argument exception whose message always reports an existing user association.
 */
package melnovio

class AlreadyAssociatedException() : Exception("User is already associated.")
