/*
 * Pairs a timestamp with a set of source identifier strings.
 */
package config

class SourceInfo(
    val timestamp: Long,
    val sourceIdentifiers: Set<String>
)
