/*
 * Bundles email and password with an optional referral code, recaptcha token and device id, the
 * last defaulting to None.
 */
package ca.lorsazo.customer.model

import arrow.core.None
import arrow.core.Option

data class Credentials(
  val email: String,
  val password: String,
  val referralCode: Option<String>,
  val recaptchaToken: Option<String>,
  val deviceId: Option<String> = None
)
