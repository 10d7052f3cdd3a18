/*
 * Destinations for which ResourcesImpl builds localized web URLs; only Referral carries data, its
 * code.
 */
package ca.lorsazo.customer.services.utilities

sealed class Segment {
  object TermsOfServices: Segment()
  object PrivacyPolicy: Segment()
  object BecomeACourier: Segment()
  object AboutRewards: Segment()
  data class Referral(val code: String): Segment()
}
