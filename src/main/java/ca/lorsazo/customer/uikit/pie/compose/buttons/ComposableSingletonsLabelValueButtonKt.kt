/*
 * Holds two LabelValueButton samples, one showing a label with a dollar value and one in the
 * loading state.
 */
package ca.lorsazo.customer.uikit.pie.compose.buttons

import androidx.compose.runtime.Composable

internal object ComposableSingletonsLabelValueButtonKt {

    internal val lambda_1: @Composable () -> Unit = {
        LabelValueButton(
            label = "1 selection required",
            value = "$10.56"
        )
    }

    /**
     * Only isLoading is set here, so the label, the value and every other parameter fall back to
     * their defaults.
     */
    internal val lambda_2: @Composable () -> Unit = {
        LabelValueButton(
            isLoading = true
        )
    }

}
