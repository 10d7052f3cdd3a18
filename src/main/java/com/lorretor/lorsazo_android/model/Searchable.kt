/*
 * Lets a model test a keyword against its text fields, with optional normalization of both sides
 * and either exact or substring comparison.
 */
package com.lorretor.lorsazo_android.model

import ca.lorsazo.customer.core_android.extensions.normalize

interface Searchable {

    val searchableFields: List<String>

    fun matches(keyword: String, normalized: Boolean = true, ignoreCase: Boolean = true, strict: Boolean = false): Boolean {
        val sanitizedKeyword = if (normalized) {
            keyword.normalize()
        } else {
            keyword
        }

        // Blank fields are skipped, and if none remain the result is false even for an empty
        // keyword.
        val inputs = searchableFields.filter(String::isNotBlank)
            .map { if (normalized) it.normalize() else it }
            .takeIf { it.isNotEmpty() } ?: return false

        return inputs.any {
            match(it, sanitizedKeyword, ignoreCase, strict)
        }
    }

    fun match(field: String, query: String, ignoreCase: Boolean, strict: Boolean): Boolean =
        if (strict) {
            // Strict mode ignores ignoreCase: with normalized false, "Abc" and "abc" do not match.
            field == query
        } else {
            field.contains(query, ignoreCase)
        }
}
