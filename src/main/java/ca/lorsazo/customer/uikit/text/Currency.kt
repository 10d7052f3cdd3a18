package ca.lorsazo.customer.uikit.text

import ca.lorsazo.customer.locale.SupportedLocale
import java.text.DecimalFormat
import java.text.NumberFormat

private const val CENTS_IN_A_DOLLAR = 100

/**
 * Divides cents by 100 as a double, so 1999 formats as 19.99; maximumDigits caps the fraction
 * digits shown.
 */
fun Long.centsToDollars(maximumDigits: Int = 2): String {
    val decimalFormat = getCurrencyInstance()
    decimalFormat.maximumFractionDigits = maximumDigits
    return decimalFormat.format(this.toDouble() / CENTS_IN_A_DOLLAR)
}

/** The amount in the app's currency format, e.g. 1999 gives "$19.99" in English Canada. */
fun Long.centsToStringDollars(): String = formatCentsToDollars(this)

/** Like centsToStringDollars, but whole-dollar amounts drop the cents: 500 gives "$5", 550 "$5.50". */
fun Long.centsToSmartStringDollars(): String = formatCentsToDollars(this, if (this % CENTS_IN_A_DOLLAR == 0L) 0 else 2)

/** The amount in cents formatted as formatCentsToDollars does; callers import it as an extension. */
fun Long.formatCentsToDollars(): String = formatCentsToDollars(this)

fun Int.formatCentsToDollars(): String = formatCentsToDollars(toLong())

/** The same amount shown as a deduction, e.g. 500 gives "-$5.00". */
fun Long.centsToStringNegativeDollars(): String = "-" + formatCentsToDollars(this)

fun formatCentsToDollars(cents: Long, maximumDigits: Int = 2): String {
    val decimalFormat = getCurrencyFormatter()
    decimalFormat.maximumFractionDigits = maximumDigits
    return decimalFormat.format(cents.toDouble() / CENTS_IN_A_DOLLAR)
}

fun getCurrencyFormatter(): DecimalFormat {
    val locale = SupportedLocale.default.locale
    val formatter = NumberFormat.getCurrencyInstance(locale) as DecimalFormat
    // Only the positive affix changes, so negatives keep the locale's own sign; English Canada
    // gets a "$" prefix, the French locales a " $" suffix, others stay unchanged.
    when (locale) {
        SupportedLocale.CANADA_ENGLISH.locale -> formatter.positivePrefix = "$"
        SupportedLocale.CANADA_FRENCH.locale -> formatter.positiveSuffix = " $"
        SupportedLocale.FRANCE.locale -> formatter.positiveSuffix = " $"
        SupportedLocale.FRENCH.locale -> formatter.positiveSuffix = " $"
    }
    return formatter
}

fun getCurrencyInstance(): DecimalFormat {
    return NumberFormat.getCurrencyInstance(SupportedLocale.default.locale) as DecimalFormat
}
