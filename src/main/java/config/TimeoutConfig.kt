/*
 * Holds a single timeout value as a read-only Long.
 */
package config

class TimeoutConfig(val timeout: Long)
