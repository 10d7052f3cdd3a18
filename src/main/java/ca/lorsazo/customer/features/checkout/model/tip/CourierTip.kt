/*
 * Models a courier tip as one of two cent-amount variants or a fraction, and renders any variant
 * as display text.
 */
package ca.lorsazo.customer.features.checkout.model.tip

import java.text.NumberFormat
import java.util.Locale

sealed class CourierTip {
    data class Custom(val cents: Int) : CourierTip()
    data class Cents(val cents: Int) : CourierTip()
    data class Percent(val fraction: Double) : CourierTip()

    companion object {
        fun CourierTip.getStringValue(): String {
            // Percent uses the default locale's percent format, so 0.15 shows as "15%" in an
            // English locale, while both cent variants give the bare integer, e.g. 250 becomes
            // "250".
            return when (this) {
                is Percent -> NumberFormat.getPercentInstance(Locale.getDefault()).format(this.fraction)
                is Cents   -> this.cents.toString()
                is Custom  -> this.cents.toString()
            }
        }
    }
}
