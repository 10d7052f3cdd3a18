/*
 * Unchecked checkbox selection: it is not checked and names no tick drawable.
 */
package ca.lorsazo.customer.uikit.pie.compose.checkbox

import androidx.annotation.ColorRes
import ca.lorsazo.customer.uikit.R

internal object PIECheckboxSelectedNone : PIECheckboxSelection {

    override val isChecked = false

    override fun checkDrawableAttr(): Int? {
        return null
    }

    @ColorRes
    override fun checkboxIcon() = R.attr.interactive_brand

    /**
     * Toggling from unchecked leads to the partial selection, not the full one.
     */
    override fun toggle(): PIECheckboxSelection = PIECheckboxSelectedPartially
}
