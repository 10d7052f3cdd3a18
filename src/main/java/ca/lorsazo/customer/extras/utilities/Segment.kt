/*
 * Closed set of destinations that getLocalizedUrl turns into URLs; only Referral carries data.
 */
package ca.lorsazo.customer.extras.utilities

sealed class Segment {
    object TermsOfServices : Segment()
    object PrivacyPolicy : Segment()
    data class Referral(val code: String) : Segment()
    object BecomeACourier : Segment()
    object AboutRewards : Segment()
}
