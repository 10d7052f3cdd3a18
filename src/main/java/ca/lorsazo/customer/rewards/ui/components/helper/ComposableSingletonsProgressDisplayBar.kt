/*
 * Holds one composable lambda that renders ProgressDisplayBar with the fixed arguments 4 and 2 in
 * the bodyS text style.
 */
package ca.lorsazo.customer.rewards.ui.components.helper

import androidx.compose.runtime.Composable

import com.privomex.pie.theme.LocalJetTypography

internal object ComposableSingletonsProgressDisplayBarKt {
    @JvmField
    var lambda1: @Composable () -> Unit = {
        ProgressDisplayBar(4, 2, style = LocalJetTypography.current.bodyS)
    }
}
