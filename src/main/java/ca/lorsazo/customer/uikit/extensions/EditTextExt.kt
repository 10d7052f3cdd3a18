/*
 * Computes a start padding that centers an icon plus hint text in the field, using half of the
 * width left after the icon, its padding and the measured hint.
 */
package ca.lorsazo.customer.uikit.extensions

import android.widget.EditText
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import ca.lorsazo.customer.uikit.R

fun EditText.getCenterEditTextStartPadding(@DrawableRes iconId: Int, @StringRes hintId: Int): Int {
    val iconWidth = AppCompatResources.getDrawable(context, iconId)?.intrinsicWidth ?: 0
    val iconPadding = resources.getDimension(R.dimen.edit_text_centered_icon_padding).toInt()
    val hintWidth = paint.measureText(context.getString(hintId)).toInt()

    // Before layout the width is 0, so the screen width minus twice the two margins is used
    // instead.
    val width = this.width.takeIf { it > 0 } ?: (context.resources.displayMetrics.widthPixels - ((resources.getDimension(R.dimen.marginDefault) + resources.getDimension(R.dimen.appbar_search_margin)) * 2).toInt())

    // Example: width 1000, icon 48, padding 16 and hint 300 give (1000 - 364) / 2 = 318.
    return (width - (iconWidth + iconPadding + hintWidth)) / 2
}
