/*
 * A single-line, centered text badge whose background comes from whichever of its two shape
 * properties was assigned last, since both setters replace background.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ca.lorsazo.customer.ui.extensions.dip

open class BadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * The initializer writes the field directly without calling the setter, so the background is
     * only set once shape or rfo is assigned.
     */
    var shape: RoundRectangle = RoundRectangle(
        colors.transparent, 1.dip, colors.transparent,
        cornerRadius = dim.cornerRadiusBig
    )
        set(value) {
            field = value
            background = value.toDrawable()
        }

    var rfo: RfoRectangle = RfoRectangle(colors.transparent, 1.dip, colors.transparent, 0.dip, 0.dip)
        set(value) {
            field = value
            background = value.toDrawable()
        }

    init {
        gravity = Gravity.CENTER
        textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        // Keeps the existing vertical padding and sets 6.dip on both sides.
        setPadding(6.dip, paddingTop, 6.dip, paddingBottom)
        ellipsize = TextUtils.TruncateAt.END
        setSingleLine()
    }
}
