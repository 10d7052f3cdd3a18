/*
 * Closed set of checkout payment button states, each fixing a label string, a background tint and
 * a ripple color resource and passing a loading flag through. Each data subclass overrides loading
 * in its constructor, so the flag takes part in equals and copy.
 */
package ca.lorsazo.customer.features.checkout.ui.stubs

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.lorretor.lorsazo_android.R

sealed class PaymentButtonStub(
		@StringRes val text: Int,
		@ColorRes val backgroundColor: Int,
		@ColorRes val rippleColor: Int,
		val showGooglePayIcon: Boolean,
		open val loading: Boolean
) {
	data class SelectPaymentMethod(
			override val loading: Boolean
	) : PaymentButtonStub(
			R.string.checkout_payment_footer_unselected_button_text,
			R.color.primary_button_background_tint,
			ca.lorsazo.customer.uikit.R.color.button_ripple_effect,
			showGooglePayIcon = false,
			loading = loading
	)

	/**
	 * showGooglePayIcon is !loading, so loading=true hides the icon and loading=false shows it.
	 */
	data class BuyWithGooglePay(
			override val loading: Boolean
	) : PaymentButtonStub(
			R.string.empty,
			R.color.primary_black_button_background_tint,
			R.color.button_ripple_effect_inverse,
			showGooglePayIcon = !loading,
			loading = loading
	)

	data class PlaceOrder(
			override val loading: Boolean
	) : PaymentButtonStub(
			R.string.ap_place_order_button,
			ca.lorsazo.customer.uikit.R.color.primary_orange_button_background_tint,
			ca.lorsazo.customer.uikit.R.color.button_ripple_effect,
			showGooglePayIcon = false,
			loading = loading
	)
}
