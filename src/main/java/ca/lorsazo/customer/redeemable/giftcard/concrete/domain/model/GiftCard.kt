/*
 * Domain model of a redeemed gift card, which holds only its amount.
 */
package ca.lorsazo.customer.redeemable.giftcard.concrete.domain.model

public data class GiftCard(val amount: Long)
