/*
 * Message text plus an optional detail string that may be null.
 */
package app.logging

class RemoteMessage2(val message: String,
                     val detail: String?)
