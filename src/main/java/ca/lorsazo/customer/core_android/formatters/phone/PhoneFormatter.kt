/*
 * Formats phone numbers and claim codes for display. Phone input first loses a leading
 * single-digit country code if it fits the "(ddd) ddd-dddd" shape. It is then reduced to digits
 * and handed to PhoneNumberUtilities. formatPhoneNumber runs that work on the injected scheduler.
 * Claim codes are cut down to at most 16 uppercase alphanumerics and split into dash-separated
 * groups of four.
 */
package ca.lorsazo.customer.core_android.formatters.phone

import ca.lorsazo.customer.core_android.utils.PhoneNumberUtilities
import ca.lorsazo.customer.locale.SupportedLocale

import io.reactivex.Observable
import io.reactivex.Scheduler

const val CLAIM_CODE_LENGTH = 16
const val CLAIM_CODE_FIRST_DASH = 4
const val CLAIM_CODE_SECONDS_DASH = 9
const val CLAIM_CODE_THIRD_DASH = 14
/**
 * Group 1 is one digit with an optional space, and group 2 is the bracketed ten-digit number that
 * removeCountryCode keeps.
 */
private val phoneNumberRegex = Regex("(\\d\\s?)(\\(\\d{3}\\)\\s?\\d{3}-\\d{4})")
val claimCodeRegExp = Regex("[^0-9a-zA-Z]")

class PhoneFormatter(private val scheduler: Scheduler) : IPhoneFormatter {

    // Any error during formatting emits the raw input instead, so subscribers get the unformatted
    // number rather than onError.
    override fun formatPhoneNumber(phoneNumber: String): Observable<String> =
        Observable.fromCallable {
            formatPhoneNumberAndRemoveCountryCode(phoneNumber)
        }.onErrorReturnItem(phoneNumber).subscribeOn(scheduler)

    override fun formatClaimCode(code: String): String {
        val clean = code.replace(claimCodeRegExp, "")
            .uppercase(SupportedLocale.getDefault().locale)
            .take(CLAIM_CODE_LENGTH)
        var formatted = ""

        clean.forEach {
            // A dash goes in when the built text reaches 4, 9 or 14 chars, so "abcd1234efgh5678"
            // becomes "ABCD-1234-EFGH-5678". Shorter input gives fewer groups, and empty input
            // gives "".
            formatted += if (formatted.length == CLAIM_CODE_FIRST_DASH ||
                formatted.length == CLAIM_CODE_SECONDS_DASH ||
                formatted.length == CLAIM_CODE_THIRD_DASH
            ) {
                "-$it"
            } else {
                it
            }
        }

        return formatted
    }

    override fun formatPhoneNumberAndRemoveCountryCode(phoneNumber: String): String {
        val numberWithoutCountryCode = removeCountryCode(phoneNumber)
        return PhoneNumberUtilities.formatPhoneNumber(PhoneNumberUtilities.removeNonNumberCharacters(numberWithoutCountryCode))
    }

    override fun removeCountryCode(phoneNumber: String): String =
        if (phoneNumber.matches(phoneNumberRegex)) {
            // matches requires the whole string to fit, so "1 (555) 123-4567" yields group 2,
            // "(555) 123-4567". Anything else is returned unchanged.
            phoneNumberRegex.find(phoneNumber)?.groups?.last()?.value ?: phoneNumber
        } else {
            phoneNumber
        }
}
