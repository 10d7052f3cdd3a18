/*
 * Base for square-cornered buttons at least as tall as the theme's action bar.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

abstract class BottomSheetButton(context: Context, attrs: AttributeSet? = null) :
    UnelevatedButton(context, attrs) {

    init {
        cornerRadius = 0
        val typedValue = TypedValue()
        // When the theme lacks actionBarSize, minHeight keeps the value the parent button set.
        if (context.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            minHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
        }
    }
}
