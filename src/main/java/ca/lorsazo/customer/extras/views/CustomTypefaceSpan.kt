/*
 * Applies an optional Typeface to text as a span. It reapplies the typeface for both measuring and
 * drawing, so laid-out widths match what is drawn.
 */
package ca.lorsazo.customer.extras.views

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import arrow.core.Option

/**
 * Style-aware span implementation which updates text to a [Typeface] provided by [font].
 */
class CustomTypefaceSpan(val font: Option<Typeface>) : MetricAffectingSpan() {
    override fun updateMeasureState(textPaint: TextPaint) {
        update(textPaint)
    }

    override fun updateDrawState(textPaint: TextPaint?) {
        update(textPaint)
    }

    private fun update(tp: TextPaint?) {
        // The paint's current style is kept, or normal (0) if it has no typeface. An empty font
        // passes null to Typeface.create, which gives the default family in that style.
        val style = tp!!.typeface?.style ?: 0
        tp.typeface = Typeface.create(font.orNull(), style)
    }
}
