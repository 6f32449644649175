/*
 * No-argument exception whose constant message rejects a phone number.
 */
package melnovio

class InvalidPhoneNumberException() : Exception("Not a valid Phone Number.")
