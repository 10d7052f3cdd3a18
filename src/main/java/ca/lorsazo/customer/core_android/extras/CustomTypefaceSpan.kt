/*
 * Text span that swaps in the given typeface for both drawing and measuring, so layout widths
 * agree with what is painted.
 */
package ca.lorsazo.customer.core_android.extras

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

import arrow.core.Option
import arrow.core.Some

class CustomTypefaceSpan(val font: Option<Typeface>) : MetricAffectingSpan() {

    constructor(font: Typeface) : this(Some(font))

    override fun updateDrawState(textPaint: TextPaint) = update(textPaint)

    override fun updateMeasureState(textPaint: TextPaint) = update(textPaint)

    private fun update(tp: TextPaint) {
        // The current style, such as bold, is kept; an empty font gives the default family in that
        // style.
        tp.typeface = Typeface.create(font.orNull(), tp.typeface?.style ?: Typeface.NORMAL)
    }
}
