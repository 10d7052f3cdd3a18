/*
 * Carries email and password plus an optional referral code, recaptcha token and device id, where
 * the device id defaults to None.
 */
package ca.lorsazo.customer.features.authentication.model

import arrow.core.None
import arrow.core.Option

data class Credentials(
    val email: String,
    val password: String,
    val referralCode: Option<String>,
    val recaptchaToken: Option<String>,
    val deviceId: Option<String> = None,
)
