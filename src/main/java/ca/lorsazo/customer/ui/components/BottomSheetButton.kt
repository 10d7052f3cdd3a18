package ca.lorsazo.customer.ui.components

import android.content.Context
import android.util.AttributeSet
import ca.lorsazo.customer.ui.R

abstract class BottomSheetButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : UnelevatedButton(context, attrs) {

    init {
        // A zero radius gives square corners.
        cornerRadius = 0
        // Passes an attribute ID straight to minHeight.
        minHeight = R.attr.actionBarSize
    }
}
