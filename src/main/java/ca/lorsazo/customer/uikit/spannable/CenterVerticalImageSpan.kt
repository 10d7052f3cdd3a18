/*
 * Draws an inline image so that its middle lines up with the middle of the text's font line, then
 * shifts it up by extraY pixels.
 */
package ca.lorsazo.customer.uikit.spannable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

internal class CenterVerticalImageSpan(val d: Drawable, private val extraY: Int) : ImageSpan(d, ALIGN_BOTTOM) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val d = drawable
        canvas.save()
        // Baseline plus descent, minus half the ascent-to-descent height, gives the text's middle.
        // For example, y=100, ascent=-40 and descent=10 give 85, so a 20px drawable with extraY 5
        // is drawn from 70.
        val transY = y + paint.fontMetricsInt.descent - (paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent) / 2f - (d.bounds.bottom - d.bounds.top) / 2f - extraY
        canvas.translate(x, transY)
        d.draw(canvas)
        canvas.restore()
    }
}
