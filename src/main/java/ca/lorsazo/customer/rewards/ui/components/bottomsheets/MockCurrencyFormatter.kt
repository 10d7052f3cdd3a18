/*
 * Stands in for ICurrencyFormatter with fixed output. Most formatting calls just return the cent
 * count as text, with no symbol or decimal point. Country and symbol lookups return fixed strings.
 */
package ca.lorsazo.customer.rewards.ui.components.bottomsheets

import ca.lorsazo.customer.core_android.formatters.currency.Currency
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter

class MockCurrencyFormatter : ICurrencyFormatter {

    override fun formatCentsToDollars(cents: Long): String {
        return cents.toString()
    }

    override fun formatCentsToDollarsGooglePay(cents: Long): String {
        return cents.toString()
    }

    override fun formatCentsToDollarsWithoutSymbol(cents: Long): String {
        return cents.toString()
    }

    override fun formatCentsToNegativeDollars(cents: Long, decimals: Int): String {
        // Splits cents with truncating division and puts the sign in front once, so -1234 becomes
        // "-12.34" and 5 becomes "0.05".
        return (if (cents < 0) "-" else "") + Math.abs(cents / 100).toString() + "." + Math.abs(cents.minus((cents / 100) * 100 )).toString().padStart(2, '0')
    }

    override fun formatCentsToSmartDollars(cents: Long): String {
        return cents.toString()
    }

    override fun currencyToCountry(currency: Currency): String {
       return "CAD"
    }

    override fun getCurrencySymbol(): String {
        return "$"
    }
}
