/*
 * Declares one callback that reports a partner menu view along with that partner's offers.
 */
package ca.lorsazo.customer.menu.groceries.concrete.analytics

import ca.lorsazo.customer.menu.core.models.offers.Offers

interface IPartnerPromotionAnalyticsDelegate {
    fun trackPartnerMenuView(partnerId: String, offers: Offers)
}
