/*
 * Turns RichText values into styled Android text. Each ColorId maps to a theme attribute, and that
 * attribute resolves to a color. The list and single-item conversions wrap every piece in a color
 * span and, when it is bold, in a bold span.
 */
package ca.lorsazo.customer.ui.extensions

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import ca.lorsazo.customer.ui.R
import common.model.RichText
import common.services.ColorId
import types.Tuple2

/**
 * The when is an expression with no else branch, so the code does not compile until every ColorId
 * case is mapped.
 */
fun ColorId.getResource(context: Context): Int = context.getColorFromAttr(
    when (this) {
        ColorId.SupportBrand -> R.attr.support_brand
        // SupportBrand02 maps to the disabled variant of the brand attribute.
        ColorId.SupportBrand02 -> R.attr.support_brand_disabled
        ColorId.SupportError -> R.attr.support_error
        ColorId.SupportWarning -> R.attr.support_warning
        ColorId.SupportPositive -> R.attr.support_positive
        ColorId.ContentInteractiveSecondary -> R.attr.content_interactive_secondary
        ColorId.ContentSubdued -> R.attr.content_subdued
        ColorId.ContentDisabled -> R.attr.content_disabled
        ColorId.ContentLink -> R.attr.content_link
        ColorId.ContentDefault -> R.attr.content_default
        ColorId.InteractiveSecondary -> R.attr.interactive_secondary
    }
)

fun List<RichText>.toSpannable(context: Context): Spannable {
    // The fold carries the builder and the offset where the next piece starts. For example, pieces
    // "Hi" and "you" get spans over 0–2 and 2–5. An empty list yields an empty builder.
    return fold(Tuple2<SpannableStringBuilder, Int>(SpannableStringBuilder(), 0)) { acc, (text, color, isBold) ->
        val spannable = acc._1
        val start = acc._2
        spannable.append(text)
        // With EXCLUSIVE_EXCLUSIVE, the span does not grow when text is later inserted at either
        // edge.
        spannable.setSpan(ForegroundColorSpan(color.getResource(context)),start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (isBold) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The offset moves forward by this piece's length, so the next span starts right after it.
        Tuple2(
            spannable,
            (start + text.length)
        )
    }._1
}

/**
 * A null RichText gives an empty, unstyled SpannableString rather than null.
 */
fun RichText?.toSpannable(context: Context): Spannable {
    val spannable = this?.let {
        SpannableString(it.text).apply {
            // The spans cover the whole text, from 0 to its length.
            setSpan(ForegroundColorSpan(it.colorId.getResource(context)),0, it.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (it.isBold) {
                setSpan(StyleSpan(Typeface.BOLD), 0, it.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    } ?: SpannableString("")

    return spannable
}
