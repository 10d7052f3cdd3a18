package ca.lorsazo.customer.model

import arrow.core.None
import arrow.core.Option

/**
 * What a sign-up sends. The referral code comes from the sign-up form (None there) and is
 * replaced by the stored one; deviceId and recaptchaToken are filled in just before sending.
 */
data class AccountInfo(
    val name: String,
    val phoneNumber: String,
    val email: String,
    val password: String,
    val referralCode: Option<String>,
    val deviceId: Option<String> = None,
    val recaptchaToken: Option<String> = None
)
