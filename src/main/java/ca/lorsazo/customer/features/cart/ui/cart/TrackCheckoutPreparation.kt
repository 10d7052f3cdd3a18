package ca.lorsazo.customer.features.cart.ui.cart

import ca.lorsazo.customer.features.checkout.model.CheckoutPreparation

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

/**
 * Records one fixed Adjust tracking event on each call; the checkout preparation passed in is
 * never read.
 */
internal object TrackCheckoutPreparation : (CheckoutPreparation) -> Unit {
    override fun invoke(checkoutPreparation: CheckoutPreparation) {
        Adjust.trackEvent(AdjustEvent("eq1rmb"))
    }
}
