/*
 * Fetches a menu item's summary options by passing the request straight to IMenuItemRepository.
 * The use case adds no logic beyond handing Dispatchers.IO to the UseCase base.
 */
package ca.lorsazo.customer.concrete.menuItem.domain.usecase

import ca.lorsazo.customer.api.menuItem.domain.usecase.UseCase
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Options
import ca.lorsazo.customer.concrete.menuItem.domain.repository.IMenuItemRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class FetchItemSummaryUseCase(private val repository: IMenuItemRepository) :
    UseCase<FetchItemSummaryUseCase.Request, Options>(Dispatchers.IO) {

    /**
     * Carries the identifiers the repository receives unchanged. requestedTime is nullable, so a
     * caller may leave it out.
     */
    data class Request(
        val partnerId: String,
        val menuItemId: String,
        val requestedTime: Long?,
        val orderType: String
    ) : UseCase.Request

    override fun process(request: Request): Flow<Options> {
        return repository.fetchMenuItemSummary(request)
    }

}
