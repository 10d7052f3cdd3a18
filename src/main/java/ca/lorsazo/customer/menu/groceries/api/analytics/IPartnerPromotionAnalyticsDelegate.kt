/*
 * Declares one analytics callback for a partner menu view, whose offers may be null.
 */
package ca.lorsazo.customer.menu.groceries.api.analytics

import ca.lorsazo.customer.menu.core.models.offers.Offers

interface IPartnerPromotionAnalyticsDelegate {

    fun trackPartnerMenuView(partnerId: String, offers: Offers?)
}
