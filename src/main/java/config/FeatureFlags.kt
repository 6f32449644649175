/*
 * Groups six boolean flags; flagC and flagE have no public getter.
 */
package config

class FeatureFlags(
  val flagA: Boolean,
  val flagB: Boolean,
  private val flagC: Boolean,
  val flagD: Boolean,
  private val flagE: Boolean,
  val flagF: Boolean
)
