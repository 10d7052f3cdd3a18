/*
 * Wraps the injected currency formatter as a Long-to-String function that passes each cents amount
 * to formatCentsToDollars.
 */
package ca.lorsazo.customer.features.profile.ui

import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter

internal class CentsToDollars(private val receiver: ICurrencyFormatter) : (Long) -> String {
    override fun invoke(p1: Long): String {
        return receiver.formatCentsToDollars(p1)
    }
}
