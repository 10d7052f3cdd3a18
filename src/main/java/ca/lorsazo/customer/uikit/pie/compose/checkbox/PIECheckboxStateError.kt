/*
 * Error checkbox look: it still reports enabled and has a dark container background, with an
 * error-coloured border while unchecked.
 */
package ca.lorsazo.customer.uikit.pie.compose.checkbox

import androidx.annotation.ColorRes
import ca.lorsazo.customer.uikit.R

internal object PIECheckboxStateError : PIECheckboxState {

    override val isEnabled = true

    @ColorRes
    override fun checkboxBackgroundColorAttr() = R.attr.container_dark

    @ColorRes
    override fun checkboxBorderColorAttr(checkboxSelection: PIECheckboxSelection): Int {
        // Only the unchecked selection shows the error border. The first toggle moves to partial,
        // which hits else, so the error outline turns transparent as soon as any selection is
        // made.
        return when (checkboxSelection) {
            is PIECheckboxSelectedNone -> R.attr.support_error
            else -> R.attr.transparent
        }
    }
}
