/*
 * Runs the supplied close callback first, then sets the shared visibility state to false so the
 * banner hides.
 */
package ca.lorsazo.customer.rewards.ui

import androidx.compose.runtime.MutableState

internal class AnimatedWelcomeBannerClose(private val onCloseWelcomeBannerClick: () -> Unit, private val isVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        onCloseWelcomeBannerClick()
        isVisible.value = false
    }
}
