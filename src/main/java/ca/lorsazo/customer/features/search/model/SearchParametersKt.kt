/*
 * Builds a search with no term and the BASIC type.
 */
@file:JvmName("SearchParametersKt")

package ca.lorsazo.customer.features.search.model

fun emptySearch() = SearchParameters(
    term = null,
    type = SearchType.BASIC
)
