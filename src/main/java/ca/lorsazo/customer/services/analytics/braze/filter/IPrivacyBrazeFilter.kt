/*
 * Declares a privacy filter: the Braze attributes and events it may block, and checks for whether
 * one may be sent.
 */
package ca.lorsazo.customer.services.analytics.braze.filter

import ca.lorsazo.customer.services.analytics.braze.base.BrazeAttribute
import ca.lorsazo.customer.services.analytics.braze.base.BrazeEvent

interface IPrivacyBrazeFilter {
    fun getAttributesToFilter(): Set<BrazeAttribute>
    fun getEventsToFilter(): Set<BrazeEvent>
    fun isAttributeEnabled(event: String): Boolean
    fun isEventEnabled(event: BrazeEvent): Boolean
}
