/*
 * Exception for an invalid encryption key; a default message applies when none is given.
 */
package app.errors

class EncryptionKeyException : Exception {
    constructor(message: String?) : super(message)
    constructor() : super("Encryption Key is not valid")
}
