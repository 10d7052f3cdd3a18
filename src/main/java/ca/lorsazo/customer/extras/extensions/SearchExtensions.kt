/*
 * Reads the DEEP_LINK_SEARCH SearchParameters from a nullable Bundle, returning emptySearch() when
 * the bundle or entry is missing.
 */
package ca.lorsazo.customer.extras.extensions

import android.os.Bundle
import ca.lorsazo.customer.features.search.model.SearchParameters
import ca.lorsazo.customer.features.search.model.emptySearch

fun Bundle?.getSearchParameters(): SearchParameters =
    this?.getParcelable<SearchParameters>("DEEP_LINK_SEARCH")
            ?: emptySearch()
