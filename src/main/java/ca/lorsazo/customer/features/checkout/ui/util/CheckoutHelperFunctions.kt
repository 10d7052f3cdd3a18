/*
 * Two boolean shortcuts over rewards checkout types.
 */
package ca.lorsazo.customer.features.checkout.ui.util

import ca.lorsazo.customer.rewardsold.rewards.model.RedeemOptionStatus
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsCheckoutAvailability

/**
 * Checks the type only, so any Available instance counts, whatever it holds.
 */
fun RewardsCheckoutAvailability.isAvailable(): Boolean {
    return this is RewardsCheckoutAvailability.Available
}

fun RedeemOptionStatus.isEnabled(): Boolean {
    return this == RedeemOptionStatus.ENABLED
}
