/*
 * Converts a menu API response into domain MenuItemCategories by copying the restaurant id and
 * rebuilding each category and each of its menu items field by field. transform is the entry
 * point. It maps every category through mapCategoriesResponse, which in turn maps that category's
 * items through mapMenuItemList.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu.mapper

import ca.lorsazo.customer.api.menuItem.domain.model.menuItem.Category
import ca.lorsazo.customer.api.menuItem.domain.model.menuItem.MenuItem
import ca.lorsazo.customer.api.menuItem.domain.model.menuItem.MenuItemCategories
import ca.lorsazo.customer.concrete.menuItem.data.model.response.menuitem.CategoryApiModelResponse
import ca.lorsazo.customer.concrete.menuItem.data.model.response.menuitem.MenuItemApiModel
import ca.lorsazo.customer.concrete.menuItem.data.model.response.menuitem.MenuItemApiResponse

class MenuItemCategoryMenuItemDtoMapper :
    MenuItemDtoMapper<MenuItemCategories, MenuItemApiResponse> {

    /**
     * Categories keep their response order because they are built with map. An empty categories
     * list yields MenuItemCategories holding an empty list.
     */
    override suspend fun transform(
        type: MenuItemApiResponse,
        addToCartClicked: Boolean,
        addQuantityInstructions: Boolean,
        nestingLevel: Int
    ): MenuItemCategories {
        val mapRestaurantId = type.restaurantId
        val mapCategoryList =
            type.categories.map { mapCategoriesResponse(it) }

        return MenuItemCategories(
            mapCategoryList,
            mapRestaurantId
        )
    }

    /**
     * Map CategoryApiModelResponse to Category
     */
    private fun mapCategoriesResponse(
        categoryResponse: CategoryApiModelResponse
    ): Category {
        // The position is copied as received; nothing here sorts categories by it.
        return Category(
            description = categoryResponse.description,
            id = categoryResponse.id,
            menuItems = mapMenuItemList(categoryResponse.menuItems),
            name = categoryResponse.name,
            position = categoryResponse.position
        )
    }

    /**
     * Map MenuItemApiModels to MenuItems
     */
    private fun mapMenuItemList(
        menuItems: List<MenuItemApiModel>
    ): List<MenuItem> {
        // Copies only the listed fields and keeps item order. A category with no items maps to an
        // empty list.
        return menuItems.map {
            MenuItem(
                available = it.available,
                description = it.description,
                id = it.id,
                imageUrl = it.imageUrl,
                name = it.name,
                searchable = it.searchable,
                showOfferTag = it.showOfferTag,
                showPopularTag = it.showPopularTag,
                subtotal = it.subtotal
            )
        }
    }
}
