/*
 * Builds a partner-select analytics event by turning its constructor arguments into analytics
 * contexts during init. Most arguments are optional and default to null. The discovery component,
 * finder, partner and fulfillment contexts are always built, while the vertical and offer contexts
 * are built only when a vertical name or an offer id is given. One position value is shared by the
 * vertical, finder and partner contexts, and the new contexts are placed ahead of the contexts the
 * Event base already holds.
 */
package ca.lorsazo.customer.services.analytics.snowplow.events.partnerselect

import ca.lorsazo.customer.analytics.identification.ComponentName
import ca.lorsazo.customer.shim.order.OrderType

import com.privomex.analytics.model.base.Context
import com.privomex.analytics.model.base.Event
import com.privomex.analytics.model.cust.ContextFulfillmentV1_0_1
import com.privomex.analytics.model.cust.ContextOfferV1_0_0
import com.privomex.analytics.model.cust.ContextPartnerV1_0_1
import com.privomex.analytics.model.cust.discovery.ContextDiscoveryComponentV1_0_0
import com.privomex.analytics.model.cust.discovery.ContextFinderV1_0_0
import com.privomex.analytics.model.cust.discovery.ContextVerticalV1_0_0

class PartnerSelectEvent(
    partnerId: String,
    componentName: ComponentName,
    componentType: ContextDiscoveryComponentV1_0_0.Type,
    finderName: ContextFinderV1_0_0.Name,
    orderType: OrderType,
    minimumOrderValue: Double? = null,
    deliveryFeeMin: Double? = null,
    deliveryFeeMax: Double? = null,
    partnerStatus: ContextPartnerV1_0_1.Status? = null,
    finderValue: String? = null,
    position: Int? = null,
    isTopPlacement: Boolean? = null,
    verticalComponentName: String? = null,
    offerId: String? = null,
    offerMinimum: Double? = null,
    offerValue: Double? = null,
    offerStatus: ContextOfferV1_0_0.Status? = null
) : Event() {

    init {

        // Without a vertical component name no vertical context is produced, even if a position
        // was passed.
        val component = when (verticalComponentName) {
            null -> null
            else -> ContextVerticalV1_0_0(
                verticalComponentName,
                position
            )
        }

        val discoveryComponent = ContextDiscoveryComponentV1_0_0(
            name = componentName.analyticsName,
            type = componentType
        )

        val finder = ContextFinderV1_0_0(
            name = finderName,
            value = finderValue,
            position = position
        )

        val partner = ContextPartnerV1_0_1(
            id = partnerId,
            promoted = isTopPlacement,
            minimumOrderValue = minimumOrderValue,
            deliveryFeeMin = deliveryFeeMin,
            deliveryFeeMax = deliveryFeeMax,
            status = partnerStatus,
            position = position
        )

        val fulfillment = ContextFulfillmentV1_0_1(
            method = orderType.toFulfillmentMethod()
        )

        // An offer context needs an id, so offer minimum, value and status are dropped when
        // offerId is null, even if they were passed.
        val offer = when (offerId) {
            null -> null
            else -> ContextOfferV1_0_0(
                id = offerId,
                minOrderAmount = offerMinimum,
                value = offerValue,
                status = offerStatus
            )
        }
        // Null optional contexts are removed before the base contexts are appended; with no
        // vertical name and no offer id, the list starts with the four contexts that are always
        // built.
        contexts = arrayOf<Context?>(
            component,
            discoveryComponent,
            finder,
            partner,
            fulfillment,
            offer
        )
            .filterNotNull() + contexts
    }
}
