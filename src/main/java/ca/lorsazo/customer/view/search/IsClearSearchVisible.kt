/*
 * The clear-search control is visible whenever the query text is non-empty.
 */
package ca.lorsazo.customer.view.search

import io.reactivex.functions.Function

object IsClearSearchVisible : Function<String, Boolean> {
    override fun apply(it: String): Boolean = it.isNotEmpty()
}
