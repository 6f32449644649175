/*
 * Registers the device by POSTing a JSON body that holds a fresh random guid, the stored app id
 * and the platform name. execute must run first: it creates and stores a key pair if no private
 * key is saved yet. It then builds the content-type, API key, signed Authorization and device-info
 * headers before calling sendRequest. Signing uses the private key read back from DeviceStorage,
 * so key generation has to happen before signing.
 */
package com.cisco.or.sdk.services

import android.content.Context
import android.os.Build
import android.util.Base64
import com.cisco.or.sdk.exceptions.DNASpacesBackgroundExceptionHandler
import com.cisco.or.sdk.utils.CryptoHelper
import com.cisco.or.sdk.utils.DeviceStorage
import com.cisco.or.sdk.utils.SdkInfo
import com.cisco.or.sdk.utils.ServiceUrls
import org.json.JSONObject
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.UUID
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * Service used to register the device
 */
internal object RegisterDeviceService : ProfileService() {

	@Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, BadPaddingException::class,
		IllegalBlockSizeException::class, NoSuchPaddingException::class)
	/**
	 * Generates a new key pair and stores both halves Base64-encoded without padding; a crypto
	 * failure propagates out of execute.
	 */
	private fun storeKeyPair(storage: DeviceStorage) {
		val keyPair = CryptoHelper.generateKeyPair()

// Store Public Key in Base64 format
		val encodedPublicKey = Base64.encodeToString(keyPair.public.encoded, Base64.NO_PADDING)
		storage.setPublicKey(encodedPublicKey)

// Store Private Key in Base64 format
		val encodedPrivateKey = Base64.encodeToString(keyPair.private.encoded, Base64.NO_PADDING)
		storage.setPrivateKey(encodedPrivateKey)
	}

	override fun sendRequest(context: Context, headers: ArrayList<Header>?, exceptionHandler: DNASpacesBackgroundExceptionHandler,
	            serviceHandler: (ServiceResponse) -> Unit) {
		val method = HttpMethod.POST

		val requestData = JSONObject()
		val guid = UUID.randomUUID().toString()
		requestData.put("guid", guid)
		val deviceStorage = DeviceStorage(context)
		val appId = deviceStorage.getAppId()
		requestData.put("appId", appId)
		requestData.put("platform", "android")

		val postData = requestData.toString()

		val request = Request(ServiceUrls.registerDeviceUrl(context), headers, method, postData)
		performRequest(context, request, ResponseType.JSON, exceptionHandler, serviceHandler)
	}

	override fun execute(context: Context, exceptionHandler: DNASpacesBackgroundExceptionHandler,
	            serviceHandler: (ServiceResponse) -> Unit) {
		val deviceStorage = DeviceStorage(context)

		val privateKey = deviceStorage.getPrivateKey()
		// Keys are generated only when no private key is stored, so an existing key pair is reused
		// across registrations.
		if (privateKey.isNullOrEmpty()) {
			storeKeyPair(deviceStorage)
		}

		val headers = ArrayList<Header>()
		headers.add(Header("Content-Type", "application/json"))

		val deviceStorage2 = DeviceStorage(context)
		val apiKey = deviceStorage2.getApiKey()
		// The API key must already be in storage; a null value throws NullPointerException here,
		// before any request is sent.
		headers.add(Header("x-dnaspaces-apikey", apiKey!!))

		// Reads the private key again so that a key just written by storeKeyPair is used when the
		// first read was empty.
		val privateKey2 = deviceStorage.getPrivateKey()
		val sdkInfo = SdkInfo.Companion
		val authorizationToken = CryptoHelper.sign(privateKey2!!, sdkInfo.getSignaturePayload())
		headers.add(Header("Authorization", authorizationToken))

		val sdkInfoData = SdkInfo.Companion
		// On API level 30 this gives sdk=<version>;model=<manufacturer><model>;api_level=30, with
		// the manufacturer and model joined with no separator.
		val androidVersion = "sdk=" + sdkInfoData.getSdkVersion() + ";model=" + Build.MANUFACTURER + Build.MODEL + ";api_level=" + Build.VERSION.SDK_INT
		headers.add(Header("deviceinfo", androidVersion))

		sendRequest(context, headers, exceptionHandler, serviceHandler)
	}
}
