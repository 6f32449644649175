/*
 * Signals missing Hotspot 2.0 support using one fixed message.
 */
package melnovio

class HotspotNotSupportedException() : Exception("Device does not support Hotspot 2.0.")
