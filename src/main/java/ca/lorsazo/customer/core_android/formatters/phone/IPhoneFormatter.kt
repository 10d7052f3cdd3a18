/*
 * Contract for phone-number and claim-code formatting, with one asynchronous Observable variant
 * and synchronous helpers.
 */
package ca.lorsazo.customer.core_android.formatters.phone

import io.reactivex.Observable

interface IPhoneFormatter {
    fun formatPhoneNumber(phoneNumber: String): Observable<String>
    fun formatClaimCode(code: String): String
    fun formatPhoneNumberAndRemoveCountryCode(phoneNumber: String): String
    fun removeCountryCode(phoneNumber: String): String
}
