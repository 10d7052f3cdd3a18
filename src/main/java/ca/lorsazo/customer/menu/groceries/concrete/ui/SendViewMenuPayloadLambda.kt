package ca.lorsazo.customer.menu.groceries.concrete.ui

import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.MenuInformationHeader
import ca.lorsazo.customer.menu.groceries.api.domain.model.partner.PartnerAnalyticsInfo
import ca.lorsazo.customer.menu.groceries.concrete.analytics.IGroceriesAnalyticsDelegate
import ca.lorsazo.customer.menu.groceries.concrete.extensions.toList
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.GroceriesScreenState
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceriesCategorizedListItem

class SendViewMenuPayloadLambda(
    private val menuInformationHeader: MenuInformationHeader, private val fragment: GroceriesMenuFragment, private val menuInformation: GroceriesScreenState) {
    suspend operator fun invoke() {
        // A missing estimated delivery time reports 0 as both minimum and maximum.
        val partnerAnalyticsInfo = PartnerAnalyticsInfo(menuInformationHeader.id, menuInformationHeader.name, menuInformationHeader.isOpen, menuInformationHeader.estimatedDeliveryTime?.minimum ?: 0, menuInformationHeader.estimatedDeliveryTime?.maximum ?: 0, menuInformationHeader.scoreInt, menuInformationHeader.deliveryFeeInformation.toList())
        val analyticsDelegate: IGroceriesAnalyticsDelegate = fragment.analyticsDelegate
        val groceriesList = menuInformation.groceriesList
        val groceriesCategorizedListItems = ArrayList<GroceriesCategorizedListItem>()
        for (next in groceriesList) {
            if (next is GroceriesCategorizedListItem) {
                groceriesCategorizedListItems.add(next)
            }
        }
        // Only GroceriesCategorizedListItem entries count as categories; other list entries are
        // skipped.
        val size = groceriesCategorizedListItems.size
        val groceriesList2 = menuInformation.groceriesList
        val groceriesCategorizedListItems2 = ArrayList<GroceriesCategorizedListItem>()
        for (next in groceriesList2) {
            if (next is GroceriesCategorizedListItem) {
                groceriesCategorizedListItems2.add(next)
            }
        }
        // Total number of menu items across all categories
        var i = 0
        for (category in groceriesCategorizedListItems2) {
            i += category.menuItems.size
        }
        // Example: categories holding 3 and 5 items report a size of 2 and an item total of 8.
        analyticsDelegate.onPartnerMenuOpened(partnerAnalyticsInfo, size, i, fragment.viewModel.getCustomerQueryOrderType())
    }
}
