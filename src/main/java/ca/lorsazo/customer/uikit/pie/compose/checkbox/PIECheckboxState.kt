/*
 * Checkbox states supply a background colour, a border colour that depends on the selection, and
 * an enabled flag.
 */
package ca.lorsazo.customer.uikit.pie.compose.checkbox

import androidx.annotation.ColorRes

internal sealed interface PIECheckboxState {

    @ColorRes
    fun checkboxBackgroundColorAttr(): Int

    @ColorRes
    fun checkboxBorderColorAttr(checkboxSelection: PIECheckboxSelection): Int

    val isEnabled: Boolean
}
