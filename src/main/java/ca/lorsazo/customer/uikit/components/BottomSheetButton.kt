package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.util.AttributeSet

/**
 * Bottom sheet buttons have square corners, unlike other unelevated buttons.
 */
abstract class BottomSheetButton(context: Context, attrs: AttributeSet? = null) :
    UnelevatedButton(context, attrs) {

    init {
        cornerRadius = 0
        minHeight = android.R.attr.actionBarSize
    }
}
