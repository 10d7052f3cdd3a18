/*
 * Immutable value holder for an ordered list of key strings.
 */
package common.feature.abapipropagation.domain

data class HeaderPropagation(val keys: List<String>)
