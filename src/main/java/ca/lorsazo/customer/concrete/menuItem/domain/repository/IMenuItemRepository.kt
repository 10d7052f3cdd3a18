/*
 * Declares the data access that both menu-item use cases depend on. Each method takes the matching
 * use case's Request and returns a Flow.
 */
package ca.lorsazo.customer.concrete.menuItem.domain.repository

import ca.lorsazo.customer.concrete.menuItem.data.model.response.menuitem.MenuItemApiResponse
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Options
import ca.lorsazo.customer.concrete.menuItem.domain.usecase.FetchItemSummaryUseCase
import ca.lorsazo.customer.concrete.menuItem.domain.usecase.MenuItemCategoryUseCase

import kotlinx.coroutines.flow.Flow

interface IMenuItemRepository {
    /**
     * Emits raw API responses, which MenuItemCategoryUseCase maps into categories.
     */
    fun fetchMenuItems(request: MenuItemCategoryUseCase.Request): Flow<MenuItemApiResponse>
    fun fetchMenuItemSummary(request: FetchItemSummaryUseCase.Request): Flow<Options>
}
