/*
 * A square-cornered button base whose minimum height follows the theme's action bar size.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import ca.lorsazo.customer.ui.R

abstract class BottomSheetButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : UnelevatedButton(context, attrs) {

    init {
        cornerRadius = 0
        // Uses the theme's action bar size as minHeight.
        val typedValue = TypedValue()
        // If the attribute does not resolve, minHeight is left as it was.
        if (context.theme.resolveAttribute(R.attr.actionBarSize, typedValue, true)) {
            minHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
        }
    }
}
