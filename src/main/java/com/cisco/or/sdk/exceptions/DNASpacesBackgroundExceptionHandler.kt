package com.cisco.or.sdk.exceptions

/**
 * Exception handler specific to code parts running in background
 */
interface DNASpacesBackgroundExceptionHandler {
    /**
     * Takes any Throwable, not only Exception, raised by the services' request work.
     */
    fun handle(exception : Throwable)
}
