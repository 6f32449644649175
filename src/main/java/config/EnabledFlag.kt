/*
 * Holds one read-only enabled flag, shaped like BooleanFlag.
 */
package config

class EnabledFlag(val enabled: Boolean)
