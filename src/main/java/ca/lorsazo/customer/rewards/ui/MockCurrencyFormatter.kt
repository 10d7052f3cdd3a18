/*
 * Stands in for ICurrencyFormatter with fixed, unlocalised output. Most methods return the raw
 * cent count as text, and the currency lookups return constant values whatever the input. Only
 * formatCentsToNegativeDollars builds a dollars-and-cents string.
 */
package ca.lorsazo.customer.rewards.ui

import ca.lorsazo.customer.core_android.formatters.currency.Currency
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter

class MockCurrencyFormatter : ICurrencyFormatter {
    override fun formatCentsToDollars(cents: Long): String {
        return cents.toString()
    }

    override fun formatCentsToDollarsWithoutSymbol(cents: Long): String {
        return cents.toString()
    }

    override fun formatCentsToNegativeDollars(
        cents: Long,
        decimals: Int
    ): String {
        val dollars = cents / 100
        // The sign comes from cents rather than dollars, so -5 still gives "-0.05". Integer
        // division truncates toward zero, so for -1234 dollars is -12, the remainder is 34, and
        // the text is "-12.34".
        return "${if (cents < 0) "-" else ""}${Math.abs(dollars)}.${Math.abs(cents - (100 * dollars)).toString().padStart(2, '0')}"
    }

    override fun formatCentsToSmartDollars(cents: Long): String {
        return cents.toString()
    }

    override fun formatCentsToDollarsGooglePay(cents: Long): String {
        return cents.toString()
    }

    override fun currencyToCountry(currency: Currency): String {
        return "CAD"
    }

    override fun getCurrencySymbol(): String {
        return "$"
    }
}
