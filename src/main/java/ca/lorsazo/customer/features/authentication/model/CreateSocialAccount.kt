/*
 * Bundles a social login with a phone number, an optional referral code and an optional device id;
 * platform defaults to ANDROID.
 */
package ca.lorsazo.customer.features.authentication.model

import arrow.core.None
import arrow.core.Option

data class CreateSocialAccount(
    val socialAccount: SocialAccount,
    val phone: String,
    val referralCode: Option<String>,
    val deviceId: Option<String> = None,
    val platform: String = "ANDROID",
)
