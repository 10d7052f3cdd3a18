/*
 * Draws a span of text in bold and the given color, underlined unless that is turned off, and
 * passes each tap through a debouncer before running the click action.
 */
package ca.lorsazo.customer.components.spans

import android.graphics.Typeface
import android.text.TextPaint
import android.view.View

import ca.lorsazo.customer.helpers.views.ClickDebouncer

class ClickableSpan(
    val color: Int,
    val isUnderlined: Boolean = true,
    private val clickAction: () -> Unit
) : android.text.style.ClickableSpan() {

    /**
     * Each span instance has its own debouncer, so repeated taps on this span share one debounce
     * state.
     */
    private val clickDebouncer = ClickDebouncer()

    override fun onClick(v: View) {
        clickDebouncer.debounceClick(clickAction)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = Typeface.DEFAULT_BOLD
        ds.color = color
        ds.isUnderlineText = isUnderlined
    }
}
