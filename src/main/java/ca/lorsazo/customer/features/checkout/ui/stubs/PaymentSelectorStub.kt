/*
 * Models the checkout payment selector as either shown, with a hint, card id and icon, or hidden;
 * the sealed base carries all four fields, so callers can read them without matching the subtype.
 */
package ca.lorsazo.customer.features.checkout.ui.stubs

import androidx.annotation.DrawableRes
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.lorretor.lorsazo_android.R

sealed class PaymentSelectorStub(
    val visible: Boolean,
    val optionHint: Option<String>,
    val cardId: String,
    @DrawableRes val icon: Int
) {
    /**
     * Sets visible to true and wraps hint in Some, so a shown selector never has a None
     * optionHint.
     */
    data class ShowPaymentSelector(
        val hint: String,
        val cardID: String,
        @DrawableRes val symbol: Int
    ) : PaymentSelectorStub(
        visible = true,
        optionHint = Some(hint),
        cardId = cardID,
        icon = symbol
    )

    /**
     * A single shared instance: no hint, empty cardId, and a fixed credit card drawable as its
     * icon.
     */
    object HidePaymentSelector : PaymentSelectorStub(
        visible = false,
        optionHint = None,
        cardId = "",
        icon = R.drawable.ic_credit_card
    )
}
