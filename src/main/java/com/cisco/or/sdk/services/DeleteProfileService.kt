/*
 * Sends an HTTP DELETE with no body to the delete-profile URL and forwards the caller's headers
 * unchanged. The reply reaches serviceHandler through the shared performRequest path.
 */
package com.cisco.or.sdk.services

import android.content.Context
import com.cisco.or.sdk.exceptions.DNASpacesBackgroundExceptionHandler
import com.cisco.or.sdk.utils.ServiceUrls

/**
 * Service used to delete a profile
 */
internal object DeleteProfileService : ProfileService() {

	private val TAG: String = DeleteProfileService::class.java.name

	override fun sendRequest(context: Context, headers: ArrayList<Header>?, exceptionHandler: DNASpacesBackgroundExceptionHandler,
	            serviceHandler: (ServiceResponse) -> Unit) {
		val method = HttpMethod.DELETE
		val request = Request(ServiceUrls.deleteProfileUrl(context), headers, method, null)

		// TEXT asks performRequest to return the reply body as a string rather than as bytes or
		// JSON.
		performRequest(context, request, ResponseType.TEXT, exceptionHandler, serviceHandler)
	}
}
