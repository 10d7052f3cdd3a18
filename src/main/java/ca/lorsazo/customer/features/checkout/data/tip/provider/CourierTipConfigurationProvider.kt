/*
 * Keeps the checkout tip state in state flows: the subtotal, the chosen tip and the offered
 * options. updateSubtotal rebuilds both the options and the choice from config and the new
 * subtotal, while updateSelected only swaps the choice. totalText and tip are recomputed whenever
 * the choice or the subtotal changes.
 */
package ca.lorsazo.customer.features.checkout.data.tip.provider

import ca.lorsazo.customer.features.checkout.data.tip.factory.CourierTipOptionsBuilder
import ca.lorsazo.customer.features.checkout.data.tip.helper.calculateTip
import ca.lorsazo.customer.features.checkout.model.tip.CourierTip
import ca.lorsazo.customer.features.checkout.model.tip.CourierTipConfiguration
import ca.lorsazo.customer.features.restaurants.data.Formatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

public class CourierTipConfigurationProvider(private val config: CourierTipConfiguration, private val formatter: Formatter) : ICourierTipConfigurationProvider {

    override val subtotal  = MutableStateFlow(0)
    override val selected  = MutableStateFlow<CourierTip>(CourierTip.Cents(0))
    override val options   = MutableStateFlow<List<CourierTip>>(listOf())

    // A custom tip of zero shows no total text
    override val totalText = selected.combine(subtotal) { tip, subtotal ->
        if (tip is CourierTip.Custom && tip.cents == 0) null
        else formatter.formatCurrency(tip.calculateTip(config, subtotal).toLong())
    }

    /**
     * Emits the tip from calculateTip for the current pair of choice and subtotal.
     */
    override val tip = selected.combine(subtotal) { tip, subtotal -> tip.calculateTip(config, subtotal) }

    /**
     * Reads both current values directly, so callers can get the tip without collecting a flow.
     */
    override val tipCents: Int
        get() { return selected.value.calculateTip(config, subtotal.value) }

    override fun updateSubtotal(newSubtotal: Int) {
        subtotal.value = newSubtotal
        updateOptionsAndSelected()
    }

    /**
     * One builder for the current subtotal supplies both the options and the new choice, and the
     * second option is passed to refreshSelected.
     */
    private fun updateOptionsAndSelected() {
        val builder = CourierTipOptionsBuilder(config, subtotal.value)
        options.value = builder.getOptions()
        selected.value = builder.refreshSelected(builder.getOptions()[1])
    }

    override fun updateSelected(newSelected: CourierTip) {
        selected.value = newSelected
    }
}
