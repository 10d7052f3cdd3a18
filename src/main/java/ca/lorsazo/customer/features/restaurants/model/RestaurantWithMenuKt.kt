/*
 * Maps a restaurant and its menu to the shared model, keeping the id and flattening every group's
 * items, in group order, into id-and-name items.
 */
package ca.lorsazo.customer.features.restaurants.model

public fun RestaurantWithMenu.toMpp(): common.model.RestaurantWithMenu {
    return common.model.RestaurantWithMenu(
        this.id,
        this.menu.menuGroups
            .map { menuGroup ->
                menuGroup.menuItems.map {
                    common.model.MenuItem(
                        it.id,
                        it.name
                    )
                }
            }
            .flatten()
    )
}
