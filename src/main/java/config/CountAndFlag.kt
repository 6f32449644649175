/*
 * Pairs a count with an enabled flag in one immutable value.
 */
package config

class CountAndFlag(val count: Int, val enabled: Boolean)
