/*
 * Fetches profile information with an HTTP GET and returns it as JSON. It overrides execute, so
 * this service takes its headers from defaultHeaders and not from the caller.
 */
package com.cisco.or.sdk.services

import android.content.Context
import com.cisco.or.sdk.exceptions.DNASpacesBackgroundExceptionHandler
import com.cisco.or.sdk.utils.ServiceUrls

/**
 * Service used to get the info of a configuration profile
 */
internal object JsonProfileService : ProfileService() {

	override fun sendRequest(context: Context, headers: ArrayList<Header>?, exceptionHandler: DNASpacesBackgroundExceptionHandler,
	            serviceHandler: (ServiceResponse) -> Unit) {
		val method = HttpMethod.GET
		val request = Request(ServiceUrls.profileInfoUrl(context), headers, method, null)

		performRequest(context, request, ResponseType.JSON, exceptionHandler, serviceHandler)
	}

	/**
	 * Builds the default headers for this context and then calls sendRequest, so callers pass only
	 * the context and the two handlers.
	 */
	override fun execute(context: Context, exceptionHandler: DNASpacesBackgroundExceptionHandler,
	            serviceHandler: (ServiceResponse) -> Unit) {
		val headers = defaultHeaders(context)
		sendRequest(context, headers, exceptionHandler, serviceHandler)
	}
}
