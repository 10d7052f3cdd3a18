/*
 * Clips a view to a rounded rectangle whose bottom edge lies one radius below the view's height.
 */
package ca.lorsazo.customer.features.checkout.ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class CheckoutFragmentSetUpCheckoutOrderParams3(
    private val roundBorderRadius: Float
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(
            0,
            0,
            view.width,
            (view.height + roundBorderRadius).toInt(),
            roundBorderRadius
        )
    }
}
