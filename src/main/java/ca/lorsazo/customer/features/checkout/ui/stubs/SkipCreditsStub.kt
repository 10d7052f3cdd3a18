/*
 * Display states for the skip-credits stub, where each subtype fixes visibility and which optional
 * texts are Some or None.
 */
package ca.lorsazo.customer.features.checkout.ui.stubs

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

sealed class SkipCreditsStub(
    val visible: Boolean,
    val optionMessage: Option<String>,
    val optionCreditsAfterThisOrder: Option<String>
) {
    /**
     * Hidden, with neither a message nor a remaining-credits text.
     */
    object NotUsingCredits : SkipCreditsStub(visible = false,
        optionMessage = None,
        optionCreditsAfterThisOrder = None
    )

    /**
     * Visible, wrapping both the message and the credits left after this order in Some.
     */
    data class HasCreditsInUse(
        val message: String,
        val creditsAfterThisOrder: String
    ) : SkipCreditsStub(visible = true, optionMessage = Some(message), optionCreditsAfterThisOrder = Some(creditsAfterThisOrder))

    /**
     * Visible with a message only, so the credits-after text stays None.
     */
    data class PaidInFullWithSkipRewards(val message: String) : SkipCreditsStub(
        visible = true, optionMessage = Some(message), optionCreditsAfterThisOrder = None
    )
}
