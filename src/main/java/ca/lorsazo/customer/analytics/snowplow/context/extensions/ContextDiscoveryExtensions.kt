/*
 * Converts an identification ComponentType into the Type used by the discovery context, one to one
 * by name.
 */
package ca.lorsazo.customer.analytics.snowplow.context.extensions

import ca.lorsazo.customer.analytics.identification.ComponentType
import com.privomex.analytics.model.cust.discovery.ContextDiscoveryComponentV1_0_0

/**
 * The when has no else branch, so adding a ComponentType value stops compilation until it is
 * mapped here.
 */
fun ComponentType.toDiscoveryComponentType(): ContextDiscoveryComponentV1_0_0.Type = when (this) {
    ComponentType.LIST -> ContextDiscoveryComponentV1_0_0.Type.LIST
    ComponentType.CAROUSEL -> ContextDiscoveryComponentV1_0_0.Type.CAROUSEL
    ComponentType.MAP -> ContextDiscoveryComponentV1_0_0.Type.MAP
}
