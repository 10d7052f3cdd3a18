package ca.lorsazo.customer.partnersandoffers.concrete.view

import androidx.compose.runtime.Composable

/**
 * Shows [ApiErrorView] with a refresh action that only prints a message.
 */
internal val apiErrorViewLambda: @Composable () -> Unit = {
    ApiErrorView({ println("Refresh button clicked!") })
}
