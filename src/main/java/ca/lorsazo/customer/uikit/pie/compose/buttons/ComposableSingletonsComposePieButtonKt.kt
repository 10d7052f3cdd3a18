/*
 * Holds a single composable block whose empty body renders nothing.
 */
package ca.lorsazo.customer.uikit.pie.compose.buttons

import androidx.compose.runtime.Composable

internal object ComposableSingletonsComposePieButtonKt {

    internal val lambda_1: @Composable () -> Unit = {
    }

}
