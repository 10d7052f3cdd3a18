/*
 * Translates groceries menu callbacks into analytics calls. Category and view-all clicks become
 * events sent with trackEvent, while a partner menu opening is sent as a GTM payload through
 * trackGtmPayload.
 */
package ca.lorsazo.customer.features.groceries.delegate

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.CategoryComponent
import ca.lorsazo.customer.analytics.events.CategoryContentClicked
import ca.lorsazo.customer.analytics.events.ViewAllCategoriesIconClicked
import ca.lorsazo.customer.menu.groceries.api.domain.model.partner.PartnerAnalyticsInfo
import ca.lorsazo.customer.menu.groceries.concrete.analytics.IGroceriesAnalyticsDelegate
import ca.lorsazo.customer.services.analytics.payloads.viewmenu.PartnerViewMenuPayload
import ca.lorsazo.customer.shim.order.OrderType

class GroceriesAnalyticsDelegate(private val analytics: Analytics) : IGroceriesAnalyticsDelegate {
    /**
     * The three category callbacks build the same CategoryContentClicked event and differ only in
     * the CategoryComponent that names where the click came from. categoryId and level pass
     * through unchanged.
     */
    override fun onCategoryViewAllClickedFromBreadcrumbs(categoryId: String, level: Int) {
        analytics.trackEvent(CategoryContentClicked(categoryId, level, CategoryComponent.BREADCRUMBS))
    }

    override fun onCategoryViewAllClickedFromCategoryList(categoryId: String, level: Int) {
        analytics.trackEvent(CategoryContentClicked(categoryId, level, CategoryComponent.CATEGORY_LIST))
    }

    override fun onCategoryViewAllClickedFromItemCarousel(categoryId: String, level: Int) {
        analytics.trackEvent(CategoryContentClicked(categoryId, level, CategoryComponent.ITEM_CAROUSEL))
    }

    override fun onPartnerMenuOpened(
        partnerAnalyticsInfo: PartnerAnalyticsInfo,
        menuCategoriesCount: Int,
        menuItemsCount: Int,
        orderType: OrderType
    ) {
        // The counts and order type are copied as named arguments into PartnerViewMenuPayload, so
        // callers must pass totals that are already computed.
        analytics.trackGtmPayload(
            PartnerViewMenuPayload(
                partnerAnalyticsInfo = partnerAnalyticsInfo,
                menuCategoriesCount = menuCategoriesCount,
                menuItemsCount = menuItemsCount,
                orderType = orderType
            )
        )
    }

    override fun onViewAllCategoriesIconClicked() {
        // ViewAllCategoriesIconClicked is passed as a single instance with no parameters.
        analytics.trackEvent(ViewAllCategoriesIconClicked)
    }
}
