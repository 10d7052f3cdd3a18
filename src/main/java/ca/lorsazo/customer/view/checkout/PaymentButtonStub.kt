/*
 * Describes the checkout payment button's look: resource ids for label, background tint and ripple
 * color, whether the Google Pay icon shows, and a loading flag. Each subclass fixes everything
 * except loading.
 */
package ca.lorsazo.customer.view.checkout

import com.lorretor.lorsazo_android.R

sealed class PaymentButtonStub(
    val text: Int,
    val backgroundColor: Int,
    val rippleColor: Int,
    val showGooglePayIcon: Boolean,
    open val loading: Boolean
) {
    data class SelectPaymentMethod(override val loading: Boolean) : PaymentButtonStub(
        R.string.checkout_payment_footer_unselected_button_text,
        R.color.primary_button_background_tint,
        R.color.button_ripple_effect,
        false,
        loading
    )

    data class PlaceOrder(override val loading: Boolean) : PaymentButtonStub(
        R.string.ap_place_order_button,
        R.color.primary_button_background_tint,
        R.color.button_ripple_effect,
        false,
        loading
    )

    /**
     * The Google Pay icon is shown only while not loading, so passing loading as true hides it.
     */
    data class BuyWithGooglePay(override val loading: Boolean) : PaymentButtonStub(
        R.string.empty,
        R.color.primary_black_button_background_tint,
        R.color.button_ripple_effect_dark,
        loading.not(),
        loading
    )
}
