/*
 * Converts the menu API response into domain categories. Each category and each of its menu items
 * is copied field by field, and the restaurant id is carried over unchanged. Nothing is filtered,
 * so order and count match the response.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu.mapper

import ca.lorsazo.customer.api.menuItem.domain.mapper.Mapper
import ca.lorsazo.customer.api.menuItem.domain.model.menuItem.Category
import ca.lorsazo.customer.api.menuItem.domain.model.menuItem.MenuItem
import ca.lorsazo.customer.api.menuItem.domain.model.menuItem.MenuItemCategories
import ca.lorsazo.customer.concrete.menuItem.data.model.response.menuitem.CategoryApiModelResponse
import ca.lorsazo.customer.concrete.menuItem.data.model.response.menuitem.MenuItemApiModel
import ca.lorsazo.customer.concrete.menuItem.data.model.response.menuitem.MenuItemApiResponse

class MenuItemCategoryMapper :
  Mapper<MenuItemCategories, MenuItemApiResponse> {

  /**
   * Builds one Category and maps its nested menu items through mapMenuItemList.
   */
  private fun mapCategoriesResponse(
    categoryResponse: CategoryApiModelResponse
  ): Category {
    return categoryResponse.run {
      Category(
        description = description,
        id = id,
        menuItems = mapMenuItemList(menuItems),
        name = name,
        position = position
      )
    }
  }

  /**
   * Copies the menu item fields one to one. An empty list gives an empty list.
   */
  private fun mapMenuItemList(menuItems: List<MenuItemApiModel>): List<MenuItem> {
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



  /**
   * Entry point; categories keep the response's order, and position is copied and never used for
   * sorting.
   */
  override fun transform(type: MenuItemApiResponse): MenuItemCategories {
    return type.run {
      MenuItemCategories(
        categories = categories.map {
          mapCategoriesResponse(it)
        }, restaurantId = restaurantId
      )

    }
  }
}
