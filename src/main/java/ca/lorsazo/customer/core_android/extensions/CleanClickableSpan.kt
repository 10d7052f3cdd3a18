package ca.lorsazo.customer.core_android.extensions

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Each click on the span runs clickListener; the widget argument is ignored.
 */
internal class CleanClickableSpan(val clickListener: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        clickListener()
    }

    // Leaves the paint untouched so the span keeps the surrounding text style.
    override fun updateDrawState(ds: TextPaint) {
    }
}
