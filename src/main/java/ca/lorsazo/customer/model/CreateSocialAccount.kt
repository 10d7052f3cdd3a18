/*
 * Bundles a social account and phone number with an optional referral code and an optional device
 * id that defaults to None.
 */
package ca.lorsazo.customer.model

import arrow.core.None
import arrow.core.Option

data class CreateSocialAccount(
  val socialAccount: SocialAccount,
  val phone: String,
  val referralCode: Option<String>,
  val deviceId: Option<String> = None
)
