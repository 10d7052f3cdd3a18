/*
 * Holds a single-character code together with a string named trusted.
 */
package common.model

data class Avs(
    val code: Char,
    val trusted: String
)
