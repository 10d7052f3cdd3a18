/*
 * Bundles a list of tip tiers together with an integer limit.
 */
package ca.lorsazo.customer.features.checkout.model.tip

data class CourierTipConfiguration(val tiers: List<Tier>, val limit: Int)
