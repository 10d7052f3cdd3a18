/*
 * Partially selected checkbox: it counts as checked and supplies the partial tick drawable.
 */
package ca.lorsazo.customer.uikit.pie.compose.checkbox

import androidx.annotation.ColorRes
import ca.lorsazo.customer.uikit.R

internal object PIECheckboxSelectedPartially : PIECheckboxSelection {

    override val isChecked = true

    override fun checkDrawableAttr() = R.drawable.compose_checkbox_tick_partial

    @ColorRes
    override fun checkboxIcon() = R.attr.container_dark

    /**
     * Toggling from partial moves on to the full selection.
     */
    override fun toggle(): PIECheckboxSelection = PIECheckboxSelectedFully
}
