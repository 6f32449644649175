/*
 * A log record pairing a type and a time string with a RemoteMessage2.
 */
package app.logging

class LogEntry(val logType: String,
               val time: String,

               val remoteMessage: RemoteMessage2)
