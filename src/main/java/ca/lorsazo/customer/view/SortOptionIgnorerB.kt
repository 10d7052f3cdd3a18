/*
 * Discards the sort option's value and emits Unit for each option received.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.SortOption
import io.reactivex.functions.Function

internal object SortOptionIgnorerB : Function<SortOption, Unit> {

    override fun apply(it: SortOption) {}
}
