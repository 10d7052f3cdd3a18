/*
 * Closed set of cases, four singletons and a Referral carrying a code, so a when over it can be
 * exhaustive.
 */
package ca.lorsazo.customer.services

sealed class Segment {
    object TermsOfServices : Segment()

    object PrivacyPolicy : Segment()

    object BecomeACourier : Segment()

    object PurchaseGiftCard : Segment()

    data class Referral(val code: String) : Segment()
}
