/*
 * View helpers: dp-to-pixel conversion using the system display density, a write-only font setter,
 * a rounded clip outline, and RichText setters that hand off to the spannable conversions.
 */
package ca.lorsazo.customer.ui.extensions

import android.content.res.Resources
import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import common.model.RichText
import kotlin.math.roundToInt

/**
 * This rounds to whole pixels. For example, 3.dip at density 2.625 is 7.875 and becomes 8.
 */
inline val Int.dip get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
/**
 * The Float version keeps the fraction.
 */
inline val Float.dip get() = this * Resources.getSystem().displayMetrics.density

var TextView.typefaceId: Int
    /**
     * A HIDDEN deprecation makes reading the getter fail to compile, so only assignment is
     * possible.
     */
    @Deprecated("`typefaceId` is a Write-only property", level = DeprecationLevel.HIDDEN)
    get() = throw IllegalStateException("`typefaceId` is a Write-only property")
    set(@FontRes value) {
        try {
            typeface = ResourcesCompat.getFont(context, value)
        } catch (ex: Throwable) {
            // A font that cannot be loaded leaves the current typeface in place
        }
    }

fun View.setRoundedOutline(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {

        override fun getOutline(view: View, outline: Outline) {
            val rect = Rect()
            view.getDrawingRect(rect)
            // getOutline runs on each outline query, so the rounded rect follows the view's
            // current size and scroll.
            outline.setRoundRect(rect, radius)
        }
    }
    // Without clipToOutline the outline would only shape shadows, and content would not be clipped
    // to the rounded corners.
    clipToOutline = true
}

fun TextView.setRichText(richText: RichText?) {
    text = richText.toSpannable(context)
}

fun TextView.setText(richTexts: List<RichText>) {
    text = richTexts.toSpannable(context)
}

fun TextView.setTextPreservingCursor(str: String) {
    // This edits the existing Editable instead of assigning text, so the same Editable object,
    // with its watchers and selection spans, stays in place.
    editableText.replace(0, getText().length, str)
}
