/*
 * Resolves CurrencyJson names with enumValueOf, exact and case-sensitive, giving OTHER to the base
 * class.
 */
package common.json

internal object CurrencyJsonSerializer : UppercaseEnumFallbackSerializer<CurrencyJson>(CurrencyJson.OTHER) {
    override fun valueOf(string: String): CurrencyJson =
        enumValueOf(string)
}
