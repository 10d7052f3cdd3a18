/*
 * Renders a cart popup message, choosing its icon, background and text by the CartPopup case
 * passed to setMessage.
 */
package ca.lorsazo.customer.cart.concrete.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ca.lorsazo.customer.cart.api.domain.model.CartPopup
import ca.lorsazo.customer.cart.concrete.R
import ca.lorsazo.customer.cart.concrete.databinding.ViewCartMessagesBinding
import ca.lorsazo.customer.uikit.text.formatCentsToDollars

class CartMessageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding =
        ViewCartMessagesBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setUpFreeDelivery() {
        binding.cartMessageIcon.setImageResource(R.drawable.icon_message_car)
        binding.root.setBackgroundResource(R.drawable.bg_cart_message_positive)
        binding.cartMessageText.text = resources.getString(R.string.ra_delivery_valid)
    }

    /**
     * Uses the same car icon as free delivery but with the info background; missingAmount is in
     * cents and goes through formatCentsToDollars before it fills the ra_delivery_invalid string.
     */
    private fun setUpFreeDeliveryPossible(message: CartPopup.FreeDeliveryPossible) {
        binding.cartMessageIcon.setImageResource(R.drawable.icon_message_car)
        binding.root.setBackgroundResource(R.drawable.bg_cart_message_info)
        binding.cartMessageText.text = resources.getString(R.string.ra_delivery_invalid, formatCentsToDollars(message.missingAmount))
    }

    /**
     * Each call overwrites the icon, background and text, so the last popup set is the one shown;
     * this view never changes its own visibility.
     */
    fun setMessage(message: CartPopup) {
        return when (message) {
            CartPopup.FreeDelivery -> setUpFreeDelivery()
            is CartPopup.FreeDeliveryPossible -> setUpFreeDeliveryPossible(message)
        }
    }
}
