/*
 * Serializable restaurant menu payload; toModel copies the id unchanged and converts each menu
 * item through its own toModel, keeping list order.
 */
package common.json

import common.model.RestaurantWithMenu
import kotlinx.serialization.Serializable

@Serializable
data class RestaurantWithMenuJson(
  val id: String,
  val menuItemList: List<MenuItemJson>,
) {
  fun toModel(): RestaurantWithMenu {
    return RestaurantWithMenu(
      id = id,
      menuItemList = menuItemList.map { it.toModel() },
    )
  }
}
