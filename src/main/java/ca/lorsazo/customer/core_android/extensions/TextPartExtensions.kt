/*
 * Builds one spannable text out of a list of parts and sets it on a TextView. Each part is
 * appended to a shared SpannableStringBuilder, and its spans cover only the range that part added,
 * so parts never style one another. styleRange applies the text styles and reports whether it
 * attached a click span. setText gathers that flag so the link movement method is installed only
 * when some part can be clicked.
 */
package ca.lorsazo.customer.core_android.extensions

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.core_android.extras.CustomTypefaceSpan
import ca.lorsazo.customer.core_android.extras.TextPart

/**
 * Spreads the list into the vararg overload, so both entry points render in the same way.
 */
fun TextView.setTextParts(parts: List<TextPart>) = setText(*parts.toTypedArray())

/**
 * Shows the parts one after another, each styled over its own range: colour from a theme
 * attribute, font, size from a dimension, italic/bold, a click action; an icon is drawn inline,
 * tinted from a theme attribute.
 */
fun TextView.setText(vararg parts: TextPart) {
    val builder = SpannableStringBuilder()
    // Once any part attaches a click span this stays true, because each later result is ORed with
    // it.
    var clickable = false
    parts.forEach { part ->
        val start = builder.length
        when (part) {
            is TextPart.Text -> {
                builder.append(part.text)
                // styleRange sits first in the OR, so it runs for every part even after an earlier
                // part has made the text clickable.
                clickable = styleRange(builder, start, part.attrId, part.fontId, part.textSize, part.italic, part.bold, part.clickListener) || clickable
            }
            is TextPart.TextResource -> {
                val text = context.getString(part.resourceId)
                // Kotlin's uppercase() does not depend on the device locale.
                builder.append(if (part.capitalize) text.uppercase() else text)
                clickable = styleRange(builder, start, part.attrId, part.fontId, part.textSize, part.italic, part.bold, part.clickListener) || clickable
            }
            is TextPart.Icon -> {
                // mutate() gives this drawable its own state, so the tint below does not spread to
                // other users of the same resource. If the drawable is missing, the part is
                // skipped and nothing is appended.
                val drawable = ContextCompat.getDrawable(context, part.resourceId)?.mutate() ?: return@forEach
                part.attrId.orNull()?.let { DrawableCompat.setTint(drawable, getColor(it as Int)) }
                // The icon is square. Its side is the given dimension, or else the TextView's
                // current text size in pixels. For example, a text size of 42.0 px gives a 42 px
                // icon.
                val size = part.sizeId.orNull()?.let { resources.getDimensionPixelSize(it as Int) } ?: textSize.toInt()
                // extraY moves the icon's bounds down by that many pixels, or up when it is
                // negative, and keeps the height the same.
                drawable.setBounds(0, part.extraY, size, size + part.extraY)
                // One placeholder character carries the ImageSpan, which is why the span runs from
                // start to start + 1.
                builder.append(" ")
                builder.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
    text = builder
    // Without LinkMovementMethod, a tap on a ClickableSpan never reaches its onClick.
    if (clickable) movementMethod = LinkMovementMethod.getInstance()
}

private fun TextView.styleRange(
    builder: SpannableStringBuilder,
    start: Int,
    attrId: Option<Any>,
    fontId: Option<Any>,
    textSizeId: Option<Any>,
    italic: Boolean,
    bold: Boolean,
    clickListener: Option<Any>,
): Boolean {
    val end = builder.length
    // Every span of a part shares the part's range. EXCLUSIVE_EXCLUSIVE stops the spans from
    // growing over text appended later.
    fun span(what: Any) = builder.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    attrId.orNull()?.let { span(ForegroundColorSpan(getColor(it as Int))) }
    fontId.orNull()?.let { span(CustomTypefaceSpan(ResourcesCompat.getFont(context, it as Int).toOption())) }
    textSizeId.orNull()?.let { span(AbsoluteSizeSpan(resources.getDimensionPixelSize(it as Int))) }
    when {
        // When both flags are set, they become one combined style span.
        italic && bold -> span(StyleSpan(Typeface.BOLD_ITALIC))
        italic -> span(StyleSpan(Typeface.ITALIC))
        bold -> span(StyleSpan(Typeface.BOLD))
    }
    // The listener is stored as Any. If it is not a no-argument function, the range stays
    // unclickable and false is returned.
    @Suppress("UNCHECKED_CAST")
    val action = clickListener.orNull() as? () -> Unit ?: return false
    span(object : ClickableSpan() {
        override fun onClick(widget: View) = action()

        override fun updateDrawState(ds: TextPaint) {
            // Keeps the part's own colour, without the link underline.
        }
    })
    // A true result tells setText to install the movement method.
    return true
}
