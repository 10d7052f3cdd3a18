/*
 * A CartViewHolderModels variant holding two referral amounts plus a top-padding flag that
 * defaults to false.
 */
package ca.lorsazo.customer.features.cart.ui.cart.model

data class ReferralBonusAwayModel(
    val referralAmountLeft: Long,
    val referralValue: Long,
    val addTopPadding: Boolean = false
) : CartViewHolderModels()
