/*
 * Lets an item be found by keyword: matches prepares the keyword and each non-blank field, then
 * match compares them pairwise.
 */
package ca.lorsazo.customer.core_android.extras

import ca.lorsazo.customer.core_android.extensions.normalize

interface Searchable {

    val searchableFields: List<String>

    /**
     * strict demands exact equality and ignores ignoreCase.
     */
    fun match(field: String, query: String, ignoreCase: Boolean, strict: Boolean): Boolean = if (strict) field == query else field.contains(query, ignoreCase)

    fun matches(keyword: String, normalized: Boolean = true, ignoreCase: Boolean = true, strict: Boolean = false): Boolean {
        // With normalization both sides lose accents, spaces and punctuation, so "Cafe bar" finds
        // "café-bar".
        val key = if (normalized) keyword.normalize() else keyword

        return searchableFields
            .filter { it.isNotBlank() }
            .map { if (normalized) it.normalize() else it }
            .any { match(it, key, ignoreCase, strict) }
    }
}
