/*
 * Supplies SupportedLocale.preferredLocale on each call, as a zero-argument function.
 */
package ca.lorsazo.customer.services.utilities

internal object SupportedLocalePreferredProvider : () -> SupportedLocale {
    override fun invoke(): SupportedLocale = SupportedLocale.preferredLocale
}
