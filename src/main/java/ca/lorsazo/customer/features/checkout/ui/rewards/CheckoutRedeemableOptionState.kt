/*
 * Holds the display state of one redeemable checkout option: whether it can be tapped, whether it
 * is chosen, and its text.
 */
package ca.lorsazo.customer.features.checkout.ui.rewards

import ca.lorsazo.customer.core_android.extras.TextPart

data class CheckoutRedeemableOptionState private constructor(
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val text: List<TextPart>,
) {
    companion object {
        /**
         * With no arguments this builds a disabled, unselected option with empty text.
         */
        fun create(
            isEnabled: Boolean = false,
            isSelected: Boolean = false,
            text: List<TextPart> = listOf(),
        ) = CheckoutRedeemableOptionState(
            isEnabled = isEnabled,
            isSelected = isSelected,
            text = text,
        )
    }
}
