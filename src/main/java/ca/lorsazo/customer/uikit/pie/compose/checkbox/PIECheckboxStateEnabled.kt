/*
 * Enabled checkbox look: a brand background, with the border colour chosen by the current
 * selection.
 */
package ca.lorsazo.customer.uikit.pie.compose.checkbox

import androidx.annotation.ColorRes
import ca.lorsazo.customer.uikit.R

internal object PIECheckboxStateEnabled : PIECheckboxState {

    override val isEnabled = true

    @ColorRes
    override fun checkboxBackgroundColorAttr() = R.attr.interactive_brand

    @ColorRes
    override fun checkboxBorderColorAttr(checkboxSelection: PIECheckboxSelection): Int {
        // Only the unchecked selection gets the form border. Partial and every other selection
        // fall to else and get a transparent border, so toggling from none to partial removes the
        // outline.
        return when (checkboxSelection) {
            is PIECheckboxSelectedNone -> R.attr.interactive_form
            else -> R.attr.transparent
        }
    }
}
