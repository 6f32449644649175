/*
 * Wraps one read-only String-to-String map, exposed unchanged as assets.
 */
package inapp2

class InAppAssets(val assets: Map<String, String>)
