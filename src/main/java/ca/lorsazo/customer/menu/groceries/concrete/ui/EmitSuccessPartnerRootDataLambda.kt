/*
 * Applies a loaded partner header and item list to the view model. It updates the partner
 * information and header cache, then appends one header-built item to the fetched items. It stores
 * that list under the root state and emits a success screen state.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.MenuInformationHeader
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.GroceriesScreenState
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.GroceriesList

import kotlin.Pair

internal class EmitSuccessPartnerRootDataLambda(
    private val model: GroceriesMenuViewModel,
    private val menuInformationHeader: MenuInformationHeader,
    private val groceriesListItems: Pair<*, Iterable<Any?>>,
) {
    suspend fun invoke() {
        val model = model
        model.setPartnerInformation(menuInformationHeader)

        model.menuInformationHeaderCache = menuInformationHeader

        // The header-derived item always goes after every fetched item. If the fetched list is
        // empty, it is the only item.
        val allItems = groceriesListItems.second + listOf(
            toGroceriesListItem(
                menuInformationHeader,
                model.customerQueryInformationProvider,
                model.args.getLocalizedStringFormatters()
            )
        )

        val stickyItems = GroceriesListViewState.CategorizedList(model.getScreenRootState())

        // The same sticky list and items are both stored here and emitted below, so the stored
        // entry matches what the screen shows.
        addOrReplace(
            model.groceryListItemIndex,
            model.getScreenRootState() to GroceriesList(
                stickyItems = stickyItems,
                items = allItems
            )
        )

        // This emission is the last step, after the cache and the stored list are updated.
        model.getScreenState().emitSuccess(
            GroceriesScreenState(
                menuInformationHeader = menuInformationHeader,
                stickyItemsList = stickyItems,
                scrollingItemsList = allItems,
            )
        )
    }
}
