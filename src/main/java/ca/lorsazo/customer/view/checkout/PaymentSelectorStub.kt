/*
 * Describes whether the checkout payment selector shows, with an optional hint and an icon
 * resource id.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.lorretor.lorsazo_android.R

sealed class PaymentSelectorStub(
    val visible: Boolean,
    val optionHint: Option<String>,
    val icon: Int
) {
    data class ShowPaymentSelector(val hint: String, val symbol: Int) : PaymentSelectorStub(true, Some(hint), symbol)

    /**
     * The hidden state carries no hint and a fixed card icon.
     */
    object HidePaymentSelector : PaymentSelectorStub(false, None, R.drawable.ic_credit_card)
}
