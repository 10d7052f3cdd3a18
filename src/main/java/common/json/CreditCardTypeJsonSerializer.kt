/*
 * Resolves CreditCardTypeJson names with enumValueOf, which is case-sensitive and throws
 * IllegalArgumentException on unmatched names; OTHER goes to the base class.
 */
package common.json

internal object CreditCardTypeJsonSerializer : UppercaseEnumFallbackSerializer<CreditCardTypeJson>(CreditCardTypeJson.OTHER) {
    override fun valueOf(string: String): CreditCardTypeJson =
        enumValueOf(string)
}
