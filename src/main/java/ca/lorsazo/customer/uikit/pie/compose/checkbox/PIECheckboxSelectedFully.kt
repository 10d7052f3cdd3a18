/*
 * Fully checked selection: it draws the tick drawable, reports isChecked as true, and toggles to
 * the unselected state.
 */
package ca.lorsazo.customer.uikit.pie.compose.checkbox

import ca.lorsazo.customer.uikit.R

internal object PIECheckboxSelectedFully : PIECheckboxSelection {
    override fun checkDrawableAttr(): Int? = R.drawable.compose_checkbox_tick
    override fun checkboxIcon(): Int = R.attr.container_dark
    override fun toggle(): PIECheckboxSelection = PIECheckboxSelectedNone
    override val isChecked: Boolean = true
}
