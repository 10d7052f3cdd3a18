/*
 * Contract for formatting cents as currency text and for naming the country of a currency;
 * CurrencyFormatter implements it.
 */
package ca.lorsazo.customer.core_android.formatters.currency

interface ICurrencyFormatter {
    fun currencyToCountry(currency: Currency): String
    fun formatCentsToDollars(cents: Long): String
    fun formatCentsToDollarsGooglePay(cents: Long): String
    fun formatCentsToDollarsWithoutSymbol(cents: Long): String
    /**
     * Callers that omit decimals get two fraction digits; Kotlin overrides inherit this default.
     */
    fun formatCentsToNegativeDollars(cents: Long, decimals: Int = DECIMAL_DIGITS): String
    fun formatCentsToSmartDollars(cents: Long): String
    fun getCurrencySymbol(): String
}
