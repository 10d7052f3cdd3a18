/*
 * Forwards false downstream for an UNKNOWN favourite status and true for every other status, so
 * the result says whether the status is known.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.FavouriteStatus

import kotlinx.coroutines.flow.FlowCollector

internal class FavouriteButtonVisibleCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<FavouriteStatus> {
    override suspend fun emit(value: FavouriteStatus) {
        collector.emit(value != FavouriteStatus.UNKNOWN)
    }
}
