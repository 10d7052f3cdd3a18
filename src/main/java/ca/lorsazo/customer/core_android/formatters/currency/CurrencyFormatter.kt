/*
 * Turns amounts held as whole cents into display strings. Each method divides by 100 and formats
 * the result as a Double, using a formatter chosen per method from SupportedLocale.default or a
 * fixed English locale. Country names for a currency come from string resources. Each call fetches
 * its formatter from DecimalInstances, so the fraction-digit settings it makes apply only to that
 * call.
 */
package ca.lorsazo.customer.core_android.formatters.currency

import ca.lorsazo.customer.core_android.formatters.DecimalInstances
import ca.lorsazo.customer.core_android.utils.Resources
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.floor

const val CENTS_IN_A_DOLLAR = 100
const val DECIMAL_DIGITS = 2

class CurrencyFormatter constructor(private val resources: Resources) : ICurrencyFormatter {

    override fun currencyToCountry(currency: Currency): String = when (currency) {
        Currency.USD -> resources.getString(ca.lorsazo.customer.core_android.R.string.country_usa)
        Currency.CAD -> resources.getString(ca.lorsazo.customer.core_android.R.string.country_canada)
        Currency.OTHER -> resources.getString(ca.lorsazo.customer.core_android.R.string.country_not_found)
    }

    /**
     * Allows at most two fraction digits; 1999 cents becomes 19.99 before the locale's currency
     * symbol and separators are applied.
     */
    override fun formatCentsToDollars(cents: Long): String {
        val numberFormat = DecimalInstances
                .currencyInstance
                .apply { maximumFractionDigits = DECIMAL_DIGITS }

        return numberFormat.format((cents.toDouble() / (CENTS_IN_A_DOLLAR.toDouble())))
    }

    /*
     * Uses Locale.ENGLISH so the amount is formatted the same way regardless of the device locale.
     */
    override fun formatCentsToDollarsGooglePay(cents: Long): String {
        val numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH)
            .apply { maximumFractionDigits = DECIMAL_DIGITS }

        // The number instance adds no symbol but keeps grouping: 123456 cents gives 1,234.56, and
        // 1050 gives 10.5 because trailing zeros are not forced.
        return numberFormat.format((cents.toDouble() / (CENTS_IN_A_DOLLAR.toDouble())))
    }

    override fun formatCentsToDollarsWithoutSymbol(cents: Long): String {
        val numberFormat = DecimalInstances
            .numberInstance
            .apply { maximumFractionDigits = DECIMAL_DIGITS }

        // Same shape as the Google Pay variant, but separators and grouping follow
        // SupportedLocale.default.
        return numberFormat.format((cents.toDouble() / (CENTS_IN_A_DOLLAR.toDouble())))
    }

    override fun formatCentsToNegativeDollars(cents: Long, decimals: Int): String {
        // Forces the sign negative whatever the input: 250 and -250 both become -250, which
        // formats as -2.50; zero stays zero.
        val normalizedCents = if (cents >= 0) -1 * cents else cents
        val numberFormat = DecimalInstances
                .currencyInstance
                .apply { maximumFractionDigits = decimals }

        return numberFormat.format((normalizedCents.toDouble() / (CENTS_IN_A_DOLLAR.toDouble())))
    }

    override fun formatCentsToSmartDollars(cents: Long): String {
        val amount = (cents.toDouble() / CENTS_IN_A_DOLLAR)

        val numberFormat = DecimalInstances.currencyInstance
        // Whole amounts drop their decimals: 1500 cents gives 15.0, which equals its floor, so no
        // fraction digits are shown; 1550 keeps up to two.
        numberFormat.maximumFractionDigits = if (amount == floor(amount)) 0 else 2
        return numberFormat.format(amount)
    }

    /**
     * Returns the symbol of the currency tied to SupportedLocale.default, not of any Currency
     * value passed elsewhere.
     */
    override fun getCurrencySymbol() = DecimalInstances.currencyInstance.currency.symbol
}
