/*
 * Loads menu item categories for a partner and order type. The repository's Flow of API responses
 * is converted by MenuItemCategoryMenuItemDtoMapper into MenuItemCategories before it reaches the
 * UseCase caller.
 */
package ca.lorsazo.customer.concrete.menuItem.domain.usecase

import ca.lorsazo.customer.api.menuItem.domain.model.menuItem.MenuItemCategories
import ca.lorsazo.customer.api.menuItem.domain.usecase.UseCase
import ca.lorsazo.customer.concrete.menuItem.domain.repository.IMenuItemRepository
import ca.lorsazo.customer.concrete.menuItem.ui.menu.mapper.MenuItemCategoryMenuItemDtoMapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MenuItemCategoryUseCase(
    private val repository: IMenuItemRepository, private val mapper: MenuItemCategoryMenuItemDtoMapper
) : UseCase<MenuItemCategoryUseCase.Request, MenuItemCategories>(Dispatchers.IO) {

    data class Request(
        val partnerId: String, val orderType: String
    ) : UseCase.Request


    /**
     * map converts each emission separately, so a repository Flow that emits several responses
     * yields the same number of MenuItemCategories values. Exceptions from the repository flow are
     * not caught here.
     */
    override fun process(request: Request): Flow<MenuItemCategories> {
        // The third mapper argument is left at its default value.
        return repository.fetchMenuItems(request).map { response ->
            mapper.transform(response, false, nestingLevel = 1)
        }
    }
}
