/*
 * Model carrying a single referral code string, mapped by AddReferralJsonAdapter.
 */
package ca.lorsazo.customer.features.profile.model

data class AddReferral(
    val referralCode: String,
)
