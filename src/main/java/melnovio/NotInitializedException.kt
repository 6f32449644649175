/*
 * Message tells callers to run OpenRoaming.initialize() before any further call.
 */
package melnovio

class NotInitializedException : Exception("Call OpenRoaming.initialize() to initialize the SDK before continue.")
