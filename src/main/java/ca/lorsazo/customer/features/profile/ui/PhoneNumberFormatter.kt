/*
 * Wraps the injected phone formatter as a String-to-String function that passes each value to
 * formatPhoneNumberAndRemoveCountryCode.
 */
package ca.lorsazo.customer.features.profile.ui

import ca.lorsazo.customer.core_android.formatters.phone.IPhoneFormatter

internal class PhoneNumberFormatter(private val receiver: IPhoneFormatter) : (String) -> String {
    override fun invoke(p0: String): String {
        return receiver.formatPhoneNumberAndRemoveCountryCode(p0)
    }
}
