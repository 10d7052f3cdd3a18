/*
 * Resolves theme attributes into colors and drawables, formats a plural selection label, and shows
 * or hides the soft keyboard for a view.
 */
package ca.lorsazo.customer.uikit.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import ca.lorsazo.customer.uikit.R

fun Context.getColorFromAttr(attrColor: Int): Int {
    val typedValue = TypedValue()
    // Passing true follows references, so data holds the final color rather than a reference to a
    // color resource.
    theme.resolveAttribute(attrColor, typedValue, true)
    return typedValue.data
}

fun Context.getColorValueFromAttr(@AttrRes attrColor: Int): Color {
    return getColorFromAttr(attrColor).let { Color(it) }
}

fun Context.getComposeColorFromRes(@ColorRes colorRes: Int): Color {
    return Color(getColor(colorRes))
}

fun Context.getDrawableFromAttr(attrColor: Int): Drawable? {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrColor, typedValue, true)
    // Any failure while loading the resolved resource id yields null instead of throwing.
    return runCatching { ContextCompat.getDrawable(this, typedValue.resourceId) }.getOrNull()
}

/**
 * A null count falls back to 1, which is used both to pick the plural form and as the format
 * argument.
 */
fun Context.noOfSelectionRequiredText(text: Int?): String =
    resources.getQuantityString(
        R.plurals.list_item_vertical_label_selection_required,
        text ?: 1,
        text ?: 1
    )

fun Context.showHideKeyBoard(editText: View, isShowKeyBoard: Boolean) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (isShowKeyBoard) {
        //for showing keyboard
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    } else {
        //for hiding keyboard
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}
