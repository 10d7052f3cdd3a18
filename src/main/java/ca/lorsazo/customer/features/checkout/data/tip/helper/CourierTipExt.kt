/*
 * Supplies the fallback tip configuration, maps parsed JSON into the tip model, picks the options
 * tier for a subtotal and computes a tip amount in cents.
 */
package ca.lorsazo.customer.features.checkout.data.tip.helper

import ca.lorsazo.customer.features.checkout.data.tip.model.CourierTipConfigurationJson
import ca.lorsazo.customer.features.checkout.data.tip.model.TierJson
import ca.lorsazo.customer.features.checkout.data.tip.model.TipOptionsJson
import ca.lorsazo.customer.features.checkout.model.tip.ApplicationMethod
import ca.lorsazo.customer.features.checkout.model.tip.CourierTip
import ca.lorsazo.customer.features.checkout.model.tip.CourierTipConfiguration
import ca.lorsazo.customer.features.checkout.model.tip.Tier
import ca.lorsazo.customer.features.checkout.model.tip.TipOptions

const val DEFAULT_MINIMUM_SCALAR = 2000
const val DEFAULT_LIMIT = 2500
const val DEFAULT_MINIMUM_CONSTANT = 0

/**
 * Subtotals from 0 to 1999 cents get plain TipOptions, and 2000 and up get 10, 15 and 20 percent,
 * with every tip capped at 2500 cents.
 */
fun defaultConfig(): CourierTipConfiguration {
    return CourierTipConfiguration(
            listOf(Tier(DEFAULT_MINIMUM_CONSTANT, TipOptions()),
                    Tier(DEFAULT_MINIMUM_SCALAR, defaultTipOptions())),
            DEFAULT_LIMIT)
}

fun defaultTipOptions(small: Double = 0.10, medium: Double = 0.15, large: Double = 0.20) =
        TipOptions(ApplicationMethod.SCALAR, small, medium, large)

/**
 * Example: Percent(0.15) on a 20000 subtotal gives 3000, which is capped to a 2500 limit; results
 * below zero are raised to 0.
 */
fun CourierTip.calculateTip(config: CourierTipConfiguration, subtotal: Int) = when (this) {
    is CourierTip.Percent -> (fraction * subtotal).toInt()
    is CourierTip.Cents -> cents
    is CourierTip.Custom -> cents
}.coerceAtMost(config.limit).coerceAtLeast(0)

fun CourierTipConfiguration.optionsForSubtotal(subtotal: Int): TipOptions {
    // Tiers are tried from the highest minimum down, so with minimums 0 and 2000 a subtotal of
    // 1500 takes the 0 tier. If no tier matches, the 10/15/20 percent defaults apply.
    return tiers.sortedByDescending { it.min }.firstOrNull { subtotal >= it.min }?.options ?: defaultTipOptions()
}

internal fun CourierTipConfigurationJson.toModel(): CourierTipConfiguration {
    return CourierTipConfiguration(tiers.map { it.toModel() }, limit)
}

internal fun TierJson.toModel(): Tier {
    return Tier(min, options.toModel())
}

internal fun TipOptionsJson.toModel(): TipOptions {
    return TipOptions(method, small, medium, large)
}
