/*
 * Parcelable sign-up details. The device id and recaptcha token default to null, so callers may
 * leave them out.
 */
package ca.lorsazo.customer.features.authentication.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountInfo(
    val name: String,
    val phoneNumber: String,
    val email: String,
    val password: String,
    val referralCode: String?,
    val deviceId: String? = null,
    val recaptchaToken: String? = null
) : Parcelable
