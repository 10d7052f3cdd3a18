/*
 * Builds the three tip choices offered at checkout for one subtotal and keeps a selected tip
 * consistent with them. The tier options are resolved once, at construction; getOptions turns them
 * into percentage or fixed-cent tips, and refreshSelected falls back to the middle choice when a
 * preset selection is no longer offered.
 */
package ca.lorsazo.customer.features.checkout.data.tip.factory

import ca.lorsazo.customer.features.checkout.data.tip.helper.optionsForSubtotal
import ca.lorsazo.customer.features.checkout.model.tip.ApplicationMethod
import ca.lorsazo.customer.features.checkout.model.tip.CourierTip
import ca.lorsazo.customer.features.checkout.model.tip.CourierTipConfiguration
import ca.lorsazo.customer.features.checkout.model.tip.TipOptions

class CourierTipOptionsBuilder(
    config: CourierTipConfiguration,
    centsSubtotal: Int,
) {
    private val configurationOptions: TipOptions = config.optionsForSubtotal(centsSubtotal)

    /**
     * Index 1 is the medium entry of the three-element list.
     */
    private fun getDefaultTip(): CourierTip = getOptions()[1]  // core tip

    fun getOptions(): List<CourierTip> {
        val small = configurationOptions.small
        val medium = configurationOptions.medium
        val large = configurationOptions.large

        return when (configurationOptions.method) {
            ApplicationMethod.SCALAR -> listOf(CourierTip.Percent(small), CourierTip.Percent(medium), CourierTip.Percent(large))
            // Fixed amounts are held as doubles and truncated to whole cents, so 250.9 becomes
            // 250.
            ApplicationMethod.CONSTANT -> listOf(CourierTip.Cents(small.toInt()), CourierTip.Cents(medium.toInt()), CourierTip.Cents(large.toInt()))
        }
    }

    /**
     * Custom tips are kept unchanged; presets survive only if they equal one of the current
     * options.
     */
    fun refreshSelected(selected: CourierTip): CourierTip = when (selected) {
        // default is a function here to ensure it is up to date
        is CourierTip.Custom -> selected
        is CourierTip.Percent, is CourierTip.Cents -> if (selected in getOptions()) selected else getDefaultTip()
    }
}
