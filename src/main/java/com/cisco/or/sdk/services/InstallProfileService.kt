/*
 * Fetches the configuration profile with an HTTP GET to the install-profile URL, using whatever
 * headers the caller passes, and returns the result to serviceHandler.
 */
package com.cisco.or.sdk.services

import android.content.Context
import com.cisco.or.sdk.exceptions.DNASpacesBackgroundExceptionHandler
import com.cisco.or.sdk.utils.ServiceUrls

/**
 * Service used to send the request for downloading the configuration profile (binary)
 */
internal object InstallProfileService : ProfileService() {

	private val TAG: String = InstallProfileService::class.java.name

	override fun sendRequest(context: Context, headers: ArrayList<Header>?, exceptionHandler: DNASpacesBackgroundExceptionHandler,
	            serviceHandler: (ServiceResponse) -> Unit) {
		val method = HttpMethod.GET
		val request = Request(ServiceUrls.installProfileUrl(context), headers, method, null)

		// BINARY keeps the downloaded profile as raw bytes instead of decoding it as text or JSON.
		performRequest(context, request, ResponseType.BINARY, exceptionHandler, serviceHandler)
	}
}
