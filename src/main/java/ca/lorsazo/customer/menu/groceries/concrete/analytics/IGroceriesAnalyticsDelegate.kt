/*
 * Declares the groceries menu analytics callbacks: a view-all-categories icon click, a partner
 * menu opening with its category count, item count and order type, and three category view-all
 * clicks that differ only by where they came from.
 */
package ca.lorsazo.customer.menu.groceries.concrete.analytics

import ca.lorsazo.customer.menu.groceries.api.domain.model.partner.PartnerAnalyticsInfo
import ca.lorsazo.customer.shim.order.OrderType

interface IGroceriesAnalyticsDelegate {
    fun onViewAllCategoriesIconClicked()
    fun onPartnerMenuOpened(
        partnerAnalyticsInfo: PartnerAnalyticsInfo,
        menuCategoriesCount: Int,
        menuItemsCount: Int,
        orderType: OrderType,
    )

    fun onCategoryViewAllClickedFromBreadcrumbs(categoryId: String, level: Int)
    fun onCategoryViewAllClickedFromItemCarousel(categoryId: String, level: Int)
    fun onCategoryViewAllClickedFromCategoryList(categoryId: String, level: Int)
}
