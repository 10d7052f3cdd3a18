/*
 * Each checkbox selection supplies a checked flag, an optional tick drawable, an icon colour and
 * the selection it becomes on toggle.
 */
package ca.lorsazo.customer.uikit.pie.compose.checkbox

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes

internal sealed interface PIECheckboxSelection {

    val isChecked: Boolean

    @AttrRes
    fun checkDrawableAttr(): Int?

    @ColorRes
    fun checkboxIcon(): Int

    fun toggle(): PIECheckboxSelection
}
