/*
 * A text span drawn bold, in the given colour and optionally underlined. Clicks are handed to a
 * ClickDebouncer together with the action rather than running the action directly.
 */
package ca.lorsazo.customer.core_android.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.view.View
import androidx.annotation.ColorInt
import ca.lorsazo.customer.helpers.views.ClickDebouncer

class ClickableSpan constructor(
    @ColorInt val color: Int,
    val isUnderlined: Boolean = true,
    private val clickAction: () -> Unit
) : android.text.style.ClickableSpan() {
    /**
     * Each span owns its own debouncer instance.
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
