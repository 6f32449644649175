/*
 * Holds start and end times and a whitelisted OEM string set.
 */
package config

class DeviceWhitelist(
  val startTime: Long,
  private val endTime: Long,
  val whiteListedOems: Set<String>
)
