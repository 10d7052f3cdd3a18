/*
 * Parcelable arguments for the verification screen: customer id, last two phone digits, country,
 * verification type, token and auth source.
 */
package ca.lorsazo.customer.features.pnv.ui

import android.os.Parcelable

import ca.lorsazo.customer.features.pnv.model.PhoneNumberVerificationType

import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneVerificationViewArgs(
    val customerId: String,
    val lastTwoPhoneDigits: String,
    val country: String,
    val type: PhoneNumberVerificationType,
    val pnvToken: String,
    val authSource: Pair<*, *>
) : Parcelable
