/*
 * Converts RichText segments into styled Android text. A ColorId is mapped to a theme attribute
 * and resolved to a color through getColorFromAttr. The list form appends segments one after
 * another into a single builder and tracks the running end offset, so each segment's color span
 * and optional bold span cover only its own characters. The single form styles the whole string.
 */
package ca.lorsazo.customer.uikit.extensions

import android.content.Context
import android.graphics.Typeface.BOLD
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import ca.lorsazo.customer.uikit.R
import common.model.RichText
import common.services.ColorId
import types.Tuple2

fun ColorId.getResource(context: Context) = when (this) {
    ColorId.SupportBrand -> R.attr.support_brand_01
    ColorId.SupportBrand02 -> R.attr.support_brand_02
    ColorId.SupportError -> R.attr.support_error
    ColorId.SupportWarning -> R.attr.support_warning
    ColorId.SupportPositive -> R.attr.support_positive
    ColorId.ContentInteractiveSecondary -> R.attr.content_interactive_secondary
    ColorId.ContentSubdued -> R.attr.content_subdued
    ColorId.ContentDisabled -> R.attr.content_disabled
    ColorId.ContentLink -> R.attr.content_link
    ColorId.ContentDefault -> R.attr.content_default
    ColorId.InteractiveSecondary -> R.attr.interactive_secondary
}.let { context.getColorFromAttr(it) }

/**
 * Example: segments "Hi" and "there" get spans over 0 to 2 and 2 to 7; an empty list returns an
 * empty builder.
 */
fun List<RichText>.toSpannable(context: Context): Spannable {
    var acc = Tuple2(SpannableStringBuilder(), 0)

    for (richText in this) {
        val builder = acc._1
        val count = acc._2
        val text = richText.text
        val color = richText.colorId
        val bold = richText.isBold

        builder.append(text)
        builder.setSpan(ForegroundColorSpan(color.getResource(context)), count, count + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (bold) builder.setSpan(StyleSpan(BOLD), count, count + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        acc = Tuple2(builder, count + text.length)
    }
    return acc._1
}

/**
 * A null receiver yields an empty spannable with no spans; otherwise the color is applied when
 * colorId is present, and bold only when isBold is true.
 */
fun RichText?.toSpannable(context: Context): Spannable {
    val text = this?.text.orEmpty()
    val color = this?.colorId?.getResource(context)

    val spannable = SpannableString(text)

    if (color != null) {
        spannable.setSpan(ForegroundColorSpan(color), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    if (this?.isBold == true) spannable.setSpan(StyleSpan(BOLD), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}
