/*
 * Bundles a score, open state, fees, opening hours, pickup flag, opening time and service fee into
 * one data class, where only opensAt may be null.
 */
package ca.lorsazo.customer.menu.groceries.api.data

import ca.lorsazo.customer.menu.core.models.Hours
import ca.lorsazo.customer.shim.restaurant.DeliveryFee
import ca.lorsazo.customer.shim.restaurant.variableservicefee.VariableServiceFee

data class SkipScoreParamWrapper(
    val score: Int,
    val isOpen: Boolean,
    val fees: List<DeliveryFee>,
    val isNew: Boolean,
    val timeZone: String,
    val hoursAvailable: List<Hours>,
    val acceptsPickup: Boolean,
    val opensAt: Long?,
    val serviceFee: VariableServiceFee
)
