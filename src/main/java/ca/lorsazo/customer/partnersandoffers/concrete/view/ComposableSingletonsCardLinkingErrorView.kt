package ca.lorsazo.customer.partnersandoffers.concrete.view

import androidx.compose.runtime.Composable

/**
 * Shows [CardLinkingErrorView] with a sample error message.
 */
internal val cardLinkingErrorViewLambda: @Composable () -> Unit = {
    CardLinkingErrorView(
        "This offer has been redeemed with this card on another account. " +
                "Try a different card."
    )
}
