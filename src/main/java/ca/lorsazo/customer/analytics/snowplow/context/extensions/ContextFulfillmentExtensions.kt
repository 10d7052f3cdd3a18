/*
 * Converts the place a partner was selected from into the finder name sent in the discovery
 * context, with some sources sharing one name.
 */
package ca.lorsazo.customer.analytics.snowplow.context.extensions

import ca.lorsazo.customer.analytics.events.snowplow.partnerselect.PartnerSelectSource
import com.privomex.analytics.model.cust.discovery.ContextFinderV1_0_0

/**
 * SEARCH and ITEM_SEARCH both become TEXT_SEARCH, so that name alone cannot tell them apart; the
 * other sources each get their own name.
 */
fun PartnerSelectSource.toFinderName(): ContextFinderV1_0_0.Name = when (this) {
    PartnerSelectSource.MAIN_LIST -> ContextFinderV1_0_0.Name.DELIVERY_TYPE
    PartnerSelectSource.SEARCH, PartnerSelectSource.ITEM_SEARCH -> ContextFinderV1_0_0.Name.TEXT_SEARCH
    PartnerSelectSource.ORDER_HISTORY -> ContextFinderV1_0_0.Name.REFINEMENT
    PartnerSelectSource.SORTABLE_LIST -> ContextFinderV1_0_0.Name.CUISINE
}
