/*
 * Draws a 20dp square checkbox whose fill, border and tick come from theme attributes picked by
 * the current selection and state, and reports taps through onChange. Colors are resolved with
 * getColorValueFromAttr against the LocalContext, so the attributes must exist in the hosting
 * theme. The tick is drawn only when the selection's checkDrawableAttr is non-null.
 */
package ca.lorsazo.customer.uikit.pie.compose.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ca.lorsazo.customer.uikit.extensions.getColorValueFromAttr
import ca.lorsazo.customer.uikit.pie.compose.ComposePreviews
import ca.lorsazo.customer.uikit.R

@Composable
internal fun ComposePIECheckbox(
    checkboxSelection: PIECheckboxSelection,
    checkboxState: PIECheckboxState,
    onChange: ((PIECheckboxSelection) -> PIECheckboxSelection)?,
    enable: Boolean = true
) {
    // Seeded once from checkboxSelection, so later changes to that parameter do not reset it. Each
    // click passes this value to onChange and stores what it returns.
    var isChecked by remember { mutableStateOf(checkboxSelection) }
    val context = LocalContext.current
    val shape = RoundedCornerShape(2.dp)
    // Clip comes before background and border so both follow the 2dp rounded shape. Clicks are
    // ignored when enable is false, and with a null onChange a click changes nothing.
    val modifier = Modifier
        .size(20.dp)
        .clip(shape)
        .background(context.getColorValueFromAttr(checkBoxBackgroundColor(checkboxSelection, checkboxState)))
        .border(
            1.dp,
            context.getColorValueFromAttr(checkboxState.checkboxBorderColorAttr(checkboxSelection)),
            shape = shape
        )
        .clickable(onClick = remember(onChange) { { onChange?.let { isChecked = it(isChecked) } } }, enabled = enable)

    Box(contentAlignment = Alignment.Center, modifier = modifier) {
        checkboxSelection.checkDrawableAttr()?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                tint = context.getColorValueFromAttr(R.attr.content_light)
            )
        }
    }
}

private fun checkBoxBackgroundColor(
    checkboxSelection: PIECheckboxSelection,
    checkboxState: PIECheckboxState
): Int {
    // Order sets precedence: disabled wins over everything, and an unselected box stays
    // transparent even in error. Only selected boxes get the error or brand fill, so an error
    // state with PIECheckboxSelectedNone gives transparent.
    return when {
        checkboxState is PIECheckboxStateDisabled -> R.attr.disabled_01
        checkboxSelection is PIECheckboxSelectedNone -> R.attr.transparent
        checkboxState is PIECheckboxStateError -> R.attr.support_error
        else -> R.attr.interactive_brand
    }
}

@ComposePreviews
@Composable
fun PreviewPartiallySelectedCheckbox() {
    ComposePIECheckbox(
        checkboxSelection = PIECheckboxSelectedPartially,
        checkboxState = PIECheckboxStateEnabled,
        onChange = null
    )
}
