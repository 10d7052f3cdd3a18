/*
 * Single-line centered text badge whose background is rebuilt from a shape description each time
 * one of its two shape properties is assigned. Text wider than the view is cut with a trailing
 * ellipsis.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import ca.lorsazo.customer.uikit.extensions.dip

open class BadgeView(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        textAlignment = View.TEXT_ALIGNMENT_GRAVITY

        val horizontalPadding = 6.dip
        val verticalPadding = 6.dip
        // Left and right padding both become 6dp, while top and bottom keep the view's current
        // values.
        setPadding(horizontalPadding,
            paddingTop,
            verticalPadding,
            paddingBottom)

        ellipsize = TextUtils.TruncateAt.END
        setSingleLine()
    }

    /**
     * A property initializer does not run the custom setter, so the background stays unchanged
     * until shape or rfo is assigned.
     */
    var shape = RoundRectangle(
        fillColor = colors.transparent,
        strokeWidth = 1.dip,
        strokeColor = colors.transparent,
        cornerRadius = dim.cornerRadiusBig
    )
        set(value) {
            field = value
            background = value.toDrawable()
        }

    /**
     * Shares the background with shape, so whichever of the two was assigned last decides what is
     * drawn.
     */
    var rfo = RfoRectangle(
        fillColor = colors.transparent,
        strokeWidth = 1.dip,
        strokeColor = colors.transparent,
        leftCornerRadius = 0.dip,
        rightCornerRadius = 0.dip
    )
        set(value) {
            field = value
            background = value.toDrawable()
        }
}
