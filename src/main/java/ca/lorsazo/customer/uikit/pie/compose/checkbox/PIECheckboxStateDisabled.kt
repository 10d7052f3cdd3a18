/*
 * Disabled checkbox look: a dark container background, and the state always reports not enabled.
 */
package ca.lorsazo.customer.uikit.pie.compose.checkbox

import androidx.annotation.ColorRes
import ca.lorsazo.customer.uikit.R

internal object PIECheckboxStateDisabled : PIECheckboxState {

    override val isEnabled = false

    @ColorRes
    override fun checkboxBackgroundColorAttr() = R.attr.container_dark

    /**
     * The selection argument is ignored, so the border stays transparent for every selection.
     */
    @ColorRes
    override fun checkboxBorderColorAttr(checkboxSelection: PIECheckboxSelection) = R.attr.transparent
}
