/*
 * Holds a single read-only enabled flag as a configuration value.
 */
package config

class BooleanFlag(val enabled: Boolean)
