/*
 * Text helpers for search and display: case and accent folding of plain strings, and styled
 * Spannable output. normalize is the shared folding step, and highlightTerm uses it with the
 * space-keeping pattern to locate a term before placing CustomTypefaceSpan ranges.
 */
package ca.lorsazo.customer.core_android.extensions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.core_android.extras.CustomTypefaceSpan

import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

/**
 * Lowercases everything in the US locale, then splits on single spaces, so "hELLO wORLD" becomes
 * "Hello World"; runs of spaces survive as empty parts.
 */
fun String.capitalizeWords(): String {
    return lowercase(Locale.US).split(" ").joinToString(" ") { part ->
        part.replaceFirstChar {
            if (it.isLowerCase()) {
                if (it.titlecaseChar() != it.uppercaseChar()) it.titlecaseChar().toString() else it.toString().uppercase(
                    Locale.getDefault()
                )
            } else it.toString()
        }
    }
}

inline fun SpannableStringBuilder.font(
    typeface: Typeface? = null,
    builderAction: SpannableStringBuilder.() -> Unit,
): SpannableStringBuilder {
    // Only the style bits of the typeface, such as bold or italic, are applied, not its family;
    // null falls back to the default typeface's style. The span covers exactly the text appended
    // by builderAction.
    val what = StyleSpan((typeface ?: Typeface.DEFAULT).style)
    val start = length
    builderAction()
    setSpan(what, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun String.highlightTerm(
    highlight: Option<String>,
    typeface: Option<Typeface>,
    defaultBold: Boolean = true,
): SpannableString = when (highlight) {
    is None -> SpannableString(this).apply {
        if (defaultBold) {
            setSpan(CustomTypefaceSpan(typeface), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    is Some -> {
        // With defaultBold the custom typeface covers everything but the match; otherwise it
        // covers only the match. For "Apple pie" and "pie", index is 6 and end is 9, so with
        // defaultBold only 0 to 6 gets the span.
        val index = normalize(normalizerPatternWithSpace).indexOf(highlight.t.normalize(normalizerPatternWithSpace), ignoreCase = false)
        val end = index + highlight.t.length
        SpannableString(this).apply {
            if (defaultBold) {
                if (index >= 0) {
                    if (index > 0) setSpan(CustomTypefaceSpan(typeface), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    if (end < length) setSpan(CustomTypefaceSpan(typeface), end, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    setSpan(CustomTypefaceSpan(typeface), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else if (index >= 0 && end <= length) {
                setSpan(CustomTypefaceSpan(typeface), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}

/**
 * Bounds are inclusive and null counts as out of bounds; with min 2 and max 5, "abcdef" returns
 * true.
 */
fun String?.isOutOfBounds(min: Int, max: Int): Boolean = this?.let { length < min || length > max } ?: true

private val normalizerPattern: Pattern = Pattern.compile("[^\\p{ASCII}]+|[^a-zA-Z0-9]+")
val normalizerPatternWithSpace: Pattern = Pattern.compile("[^\\p{ASCII}]+")

/**
 * NFD splits accented letters into base plus combining marks, which the non-ASCII part of the
 * pattern removes; the default pattern also drops spaces and punctuation, so "Café Déjà" gives
 * "cafedeja", or "cafe deja" with normalizerPatternWithSpace.
 */
fun String.normalize(pattern: Pattern = normalizerPattern): String =
    pattern.matcher(Normalizer.normalize(this, Normalizer.Form.NFD)).replaceAll("").lowercase(Locale.US)

fun String.removeEmojis(): String {
    return buildString {
        for (i in this@removeEmojis.indices) {
            // Skips every UTF-16 surrogate, so any character outside the Basic Multilingual Plane
            // is removed, not only emoji.
            if (this@removeEmojis[i] in '\uD800'..'\uDFFF') continue
            append(this@removeEmojis[i])
        }
    }
}

fun String.strikethrough(): SpannableString {
    val spannableString = SpannableString(this)
    spannableString.setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}
