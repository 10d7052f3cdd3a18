/*
 * Holds one referral code, which is a non-null string.
 */
package ca.lorsazo.customer.model

data class AddReferral(
    val referralCode: String,
)
