/*
 * Exposes the menu-item network calls as cold Flows that each emit one unwrapped body. When a flow
 * is collected, both fetch methods run the request and pass the NetworkResponse through
 * handleResponse. The flow then emits the body, mapped to a DTO for item summaries, or fails with
 * the thrown exception.
 */
package ca.lorsazo.customer.concrete.menuItem.data.repository

import bolts.ExecutorException

import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.concrete.menuItem.data.mapper.ItemSummaryResponseMenuItemDtoMapper
import ca.lorsazo.customer.concrete.menuItem.data.model.response.menuitem.MenuItemApiResponse
import ca.lorsazo.customer.concrete.menuItem.data.networking.IMenuItemNetwork
import ca.lorsazo.customer.concrete.menuItem.domain.repository.IMenuItemRepository
import ca.lorsazo.customer.concrete.menuItem.domain.usecase.FetchItemSummaryUseCase
import ca.lorsazo.customer.concrete.menuItem.domain.usecase.MenuItemCategoryUseCase
import ca.lorsazo.customer.network.model.ApiError

import com.haroldadmin.cnradapter.NetworkResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class MenuItemRepository(
    private val menuItemService: IMenuItemNetwork,
    private val itemSummaryResponseMapper: ItemSummaryResponseMenuItemDtoMapper,
) : IMenuItemRepository {

    /**
     * A Success yields its body, and any Error becomes CartError.FetchMenuItemError carrying its
     * error value. Any other subtype throws ExecutorException.
     */
    fun <I> handleResponse(response: NetworkResponse<I, ApiError>): I {
        return when (response) {
            is NetworkResponse.Success -> response.body
            is NetworkResponse.Error -> throw CartError.FetchMenuItemError(response.error)
            else -> throw ExecutorException(null)
        }
    }

    override fun fetchMenuItemSummary(request: FetchItemSummaryUseCase.Request) =
        flow {
            emit(menuItemService.getMenuItemSummary(
                partnerId = request.partnerId,
                menuItemId = request.menuItemId,
                requestedTime = request.requestedTime,
                orderType = request.orderType
            ))
        }.map {
            val response = handleResponse(it)
            // Only the summary path maps its body; fetchMenuItems emits the raw API response.
            itemSummaryResponseMapper.transform(response)
        }

    override fun fetchMenuItems(request: MenuItemCategoryUseCase.Request): Flow<MenuItemApiResponse> {
        return flow {
            emit(menuItemService.getMenuItems(request.partnerId, request.orderType))
        }.map {
            handleResponse(it)
        }
    }
}
