/*
 * Holds one composable sample that renders a large primary icon button with the favourite-on
 * drawable and a click handler that does nothing. Its two unnamed booleans are passed by position,
 * so what they set depends on ComposePieIconButtons' parameter order.
 */
package ca.lorsazo.customer.uikit.pie.compose.buttons

import androidx.compose.runtime.Composable
import ca.lorsazo.customer.uikit.R

internal object ComposableSingletonsComposePieIconButtonPrimaryKt {

    internal val lambda_1: @Composable () -> Unit = {
        ComposePieIconButtons(
            onclick = { },
            true,
            icon = R.drawable.ic_favourite_on,
            false,
            PIEButtonType.PRIMARY,
            size = PIEButtonSize.LARGE
        )
    }

}
