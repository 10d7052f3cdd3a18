/*
 * Builds display text for item options and converts user-entered tip strings to cents.
 * checkoutTipStringToCents turns '.' or ',' into the currency locale's decimal separator and
 * strips other characters except digits and separators. It then parses the string with the shared
 * number instance. checkoutTipValidateInputFormat pairs a pattern check with that conversion to
 * enforce the 2500-cent cap, and checkoutMaxTipValue clamps tips to the same cap.
 */
package ca.lorsazo.customer.features.checkout.data

import ca.lorsazo.customer.core_android.formatters.DecimalInstances
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.shim.restaurant.ItemOption

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.util.regex.Pattern

private const val CUSTOMER_TIP_MAX_CENTS = 2500L
/**
 * Matches digits optionally followed by one '.' or ',' and at most two decimals, e.g. '12',
 * '12,5', '12.50'; '12.' also matches.
 */
private val checkoutTipPattern = Pattern.compile("[0-9]+([.,][0-9]{0,2})?")
private val checkoutTipSeparatorRegex = "[.,]".toRegex()
private val checkoutTipStringToCentsRegex = "[^\\d.,]".toRegex()

class CheckoutFormatter constructor(private val currencyFormatter: ICurrencyFormatter) :
        ICheckoutFormatter {

    override fun buildItemOptionDisplayName(option: ItemOption): String {
        val name = option.optionItem
        // priceEach is per unit, so it is multiplied by quantity; a zero total leaves out the
        // price line.
        val totalPrice = option.priceEach.toLong() * option.quantity

        return StringBuilder().apply {
            if (option.quantity > 1) {
                append(option.quantity)
                append("x ")
            }
            append(name)
            if (totalPrice != 0L) {
                append("\n\t- ")
                append(currencyFormatter.formatCentsToDollars(totalPrice))
            }
        }.toString()
    }

    override fun checkoutTipStringToCents(formattedValue: String): Long {
        try {
            var valueToConvert = formattedValue
            val decimalSeparator = getDecimalSeparator()
            // Either separator becomes the currency locale's separator, so '5,25' and '5.25' reach
            // the parser in the same form.
            valueToConvert = checkoutTipSeparatorRegex.replace(valueToConvert, decimalSeparator.toString())
            if (valueToConvert.isNotEmpty()) {
                val number =
                        DecimalInstances.numberInstance.apply { isParseBigDecimal = true }.parse(
                                checkoutTipStringToCentsRegex.replace(valueToConvert, "")
                        )
                // Rounds half-up to two decimals before scaling; e.g. 4.255 becomes 4.26, which is
                // 426 cents.
                val dollarValue = (number as BigDecimal).setScale(2, RoundingMode.HALF_UP).toDouble()
                return Math.round(dollarValue * 100)
            }
        } catch (e: ParseException) {
            Timber.w(e, "Failed to convert string '%s' to cents", formattedValue)
        }

        // Empty input and input that fails to parse both yield 0 cents.
        return 0L
    }

    override fun checkoutTipValidateInputFormat(source: String): Boolean =
            checkoutTipPattern.matcher(source).matches() && checkoutTipStringToCents(source) <= CUSTOMER_TIP_MAX_CENTS

    override fun checkoutMaxTipValue(tip: Long): Long {
        return if (tip > CUSTOMER_TIP_MAX_CENTS) CUSTOMER_TIP_MAX_CENTS else tip
    }

    private fun getDecimalSeparator(): Char =
            DecimalInstances.currencyInstance.decimalFormatSymbols.decimalSeparator
}
