/*
 * Passes non-null categories to the screen state handler, together with the fragment's category
 * tab, tab container and tabbedListMediator, then returns the header it was given.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu

import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuCategories
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuHeader

internal class MenuHeaderCategoriesUpdater(private val menuFragment: MenuFragment) {

    suspend operator fun invoke(header: MenuHeader?, categories: MenuCategories?): MenuHeader? {

        categories?.let {
            menuFragment.run {
                menuScreenStateHandler.updateCategories(
                    it,
                    binding.menuTabContainer.categoryTab,
                    binding.menuTabContainer.tabContainer,
                    tabbedListMediator
                )
            }
        }
        // The header is returned unchanged, null included. The categories only cause the update
        // above.
        return header
    }
}
