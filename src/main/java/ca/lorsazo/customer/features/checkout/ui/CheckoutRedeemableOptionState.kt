/*
 * Immutable UI state for a redeemable checkout option: whether it is enabled and selected, and its
 * text parts.
 */
package ca.lorsazo.customer.features.checkout.ui

import ca.lorsazo.customer.core_android.extras.TextPart

/**
 * The constructor is private; create supplies defaults of disabled, unselected and empty text.
 */
data class CheckoutRedeemableOptionState private constructor(
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val text: List<TextPart>
) {
    companion object {
        fun create(
            isEnabled: Boolean = false,
            isSelected: Boolean = false,
            text: List<TextPart> = emptyList()
        ) = CheckoutRedeemableOptionState(isEnabled, isSelected, text)
    }
}
