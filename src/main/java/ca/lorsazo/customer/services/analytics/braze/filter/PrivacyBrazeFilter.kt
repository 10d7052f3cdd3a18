/*
 * Blocks a fixed set of Braze attributes and events whenever targeted consent is not given.
 * Consent is read from the use case on every check, not cached.
 */
package ca.lorsazo.customer.services.analytics.braze.filter

import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentInfoUseCase
import ca.lorsazo.customer.services.analytics.braze.BrazeManager
import ca.lorsazo.customer.services.analytics.braze.base.BrazeAttribute
import ca.lorsazo.customer.services.analytics.braze.base.BrazeEvent

class PrivacyBrazeFilter(private val cookieConsentInfoUseCase: ICookieConsentInfoUseCase) : BaseOperationFilter() {

    /**
     * These attributes are blocked when targeted consent is missing, and a new Set is built on
     * each call.
     */
    override fun getAttributesToFilter(): Set<BrazeAttribute> {
        return setOf(
            BrazeManager.BrazeCustomAttributes.VouchersUsed,
            BrazeManager.BrazeCustomAttributes.VouchersUsed,
            BrazeManager.BrazeCustomAttributes.FirstOrderDate,
            BrazeManager.BrazePurchaseCustomAttributes.CustomerId,
            BrazeManager.BrazePurchaseCustomAttributes.RewardsPointsToRedeem
        )
    }

    override fun getEventsToFilter(): Set<BrazeEvent> {
        return setOf(
            BrazeManager.BrazeCustomEvents.Voucher,
            BrazeManager.BrazeCustomEvents.CartCreation
        )
    }

    /**
     * Attributes are matched by their raw string, so the name passed in must equal raw exactly.
     * When consent is given, the && stops early and the set is never built or scanned.
     */
    override fun shouldFilterAttribute(event: String): Boolean {
        return cookieConsentInfoUseCase.isTargetedConsentGiven().not() && getAttributesToFilter().any { it.raw == event }
    }

    override fun shouldFilterEvent(event: BrazeEvent): Boolean {
        return cookieConsentInfoUseCase.isTargetedConsentGiven().not() && getEventsToFilter().contains(event)
    }
}
