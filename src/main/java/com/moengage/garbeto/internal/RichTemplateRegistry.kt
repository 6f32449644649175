package com.moengage.garbeto.internal

// Sets of supported templates and the vendor block list

/**
 * Only Supported Template Types from SDK
 */
val supportedTemplates = setOf(
    "stylizedBasic",
    "imageCarousel",
    "imageBanner",
    "imageBannerText",
    "timer",
    "timerWithProgressbar"
)

/**
 * All Templates supporting timer and Progress bar
 */
val timerCompatibleTemplates = setOf(
    "stylizedBasic",
    "imageBanner",
    "timer",
    "timerWithProgressbar",
)

/**
 *  Set of Vendors to block rich notifications for
 */
val vendorBlocklist = setOf("VIVO")
