/*
 * Draws the image centred on the middle of the text line, between its ascent and descent, then
 * lifted by extraY pixels. It moves the canvas, not the drawable's bounds.
 */
package ca.lorsazo.customer.ui.spannable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenterVerticalImageSpan(
    val d: Drawable,
    private val extraY: Int,
) : ImageSpan(d, ALIGN_BOTTOM) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val drawable = drawable
        canvas.save()

        // Centre the drawable on the middle of the text line, shifted up by extraY
        val transition = ((
                (y + paint.fontMetricsInt.descent) +
                        (y + paint.fontMetricsInt.ascent)
                ) / 2.0F - (drawable.bounds.bottom - drawable.bounds.top) / 2.0F) - extraY

        // For example, baseline y 50, ascent -40, descent 10 and a 20 px tall drawable give (60 +
        // 10) / 2 - 10 = 25, and extraY 5 makes it 20.
        canvas.translate(x, transition)

        drawable.draw(canvas)
        canvas.restore()
    }
}
