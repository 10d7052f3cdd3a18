/*
 * Chains privacy filters into a linked list. A name or event is enabled only when no filter along
 * the chain rejects it.
 */
package ca.lorsazo.customer.services.analytics.braze.filter

import ca.lorsazo.customer.services.analytics.braze.base.BrazeEvent

abstract class BaseOperationFilter : IPrivacyBrazeFilter {
    var nextFilter: IPrivacyBrazeFilter? = null

    override fun isAttributeEnabled(event: String): Boolean {
        if (shouldFilterAttribute(event)) {
            return false
        }

        // A rejection returns false above without asking later filters. When there is no next
        // filter, the chain ends and the item is allowed.
        return nextFilter?.isAttributeEnabled(event) ?: true
    }

    override fun isEventEnabled(event: BrazeEvent): Boolean {
        if (shouldFilterEvent(event)) {
            return false;
        }

        return nextFilter?.isEventEnabled(event) ?: true
    }

    abstract fun shouldFilterAttribute(event: String): Boolean
    abstract fun shouldFilterEvent(event: BrazeEvent): Boolean
}
