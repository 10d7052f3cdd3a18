package ca.lorsazo.customer.view.checkout

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

/**
 * Subclasses keep visible and the options in step: hidden has both options None, shown has both
 * Some.
 */
sealed class SkipCreditsStub(
    // Item visibility
    val visible: Boolean,

    // Skip credits this order item's text message
    val optionMessage: Option<String>,

    // Skip credits after this order item's text message
    val optionCreditsAfterThisOrder: Option<String>
) {
    object NotUsingCredits : SkipCreditsStub(visible = false, optionMessage = None, optionCreditsAfterThisOrder = None)
    /**
     * Wraps message and creditsAfterThisOrder in Some for the base options.
     */
    data class HasCreditsInUse(
        val message: String,
        val creditsAfterThisOrder: String
    ) : SkipCreditsStub(visible = true, optionMessage = Some(message), optionCreditsAfterThisOrder = Some(creditsAfterThisOrder))
}
