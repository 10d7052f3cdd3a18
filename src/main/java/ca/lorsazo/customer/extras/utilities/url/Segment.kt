/*
 * Closed set of web destinations; only Referral carries data, a referral code.
 */
package ca.lorsazo.customer.extras.utilities.url

sealed class Segment {
    data class Referral(val code: String) : Segment()
    object TermsOfServices : Segment()
    object PrivacyPolicy : Segment()
    object BecomeACourier : Segment()
    object AboutRewards : Segment()
}
