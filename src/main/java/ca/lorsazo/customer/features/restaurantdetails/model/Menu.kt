/*
 * Parcelable menu that holds its groups and an optional popular-items list. It adds two lazy views
 * that are left out of the parcel and computed again after unparcelling. Both views flatten the
 * items of all groups and keep at most the first five popular names found on the menu.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import android.os.Parcelable
import ca.lorsazo.customer.features.restaurantoffers.model.PopularItems
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Menu(
    val menuGroups: List<MenuGroup> = emptyList(),
    val popularItems: PopularItems?
) : Parcelable {

    @IgnoredOnParcel
    val top5PopularItems by lazy { getTopPopularItems() }

    @IgnoredOnParcel
    val hasDuplicatePopularItems by lazy { hasDuplicatePopularNames() }

    /**
     * Example: popular names [A, Z, B], with A on the menu at 500 and 900 cents, plus B. Z is
     * dropped, giving A at 900 and then B, in popular-list order.
     */
    private fun getTopPopularItems(): List<MenuItem> {
        val menuItems = menuGroups.flatMap { it.menuItems }
        val menuItemNames = menuItems.map { it.name }
        val popularItemNames = popularItems
            ?.items
            ?.asSequence()
            ?.map { item -> item.name }
            ?.filter { name -> menuItemNames.contains(name) }
            ?.take(5)
            ?.toList()
            .orEmpty()
        // For each popular name, pick the most expensive menu item with that name
        return popularItemNames.map { menuItemName ->
            menuItems.filter { it.name == menuItemName }.sortedByDescending { it.centsPrice }.first()
        }
    }

    private fun hasDuplicatePopularNames(): Boolean {
        val menuItems = menuGroups.flatMap { it.menuItems }
        val popularItemNames = popularItems
            ?.items
            ?.asSequence()
            ?.map { item -> item.name }
            ?.filter { name -> menuItems.map { it.name }.contains(name) }
            ?.take(5)
            ?.toList()
            .orEmpty()
        // This counts duplicates among menu items. It is true when two menu entries share one of
        // the kept popular names.
        val popularMenuItems = menuItems.filter { popularItemNames.contains(it.name) }
        val duplicatePopularItemNames = popularMenuItems.groupBy { it.name }.values.filter { value -> value.size > 1 }
        return duplicatePopularItemNames.isNotEmpty()
    }
}
