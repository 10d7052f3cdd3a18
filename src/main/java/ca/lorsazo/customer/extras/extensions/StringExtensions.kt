/*
 * Extension helpers for comparing and showing strings: accent-insensitive normalization,
 * length-range checks, word capitalization, and a SpannableString that puts CustomTypefaceSpan on
 * everything except a matched search term. highlightTerm finds the term by running both strings
 * through normalize with the space-keeping pattern, so case and accents do not block a match.
 */
package ca.lorsazo.customer.extras.extensions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.extras.views.CustomTypefaceSpan

import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

private val normalizerPattern = Pattern.compile("[^\\p{ASCII}]+|[^a-zA-Z0-9]+")

val normalizerPatternWithSpace: Pattern = Pattern.compile("[^\\p{ASCII}]+")

/**
 * Null counts as out of bounds, and lengths equal to min or max are in range.
 */
fun String?.isOutOfBounds(min: Int, max: Int): Boolean = when {
  this == null -> true
  length < min || length > max -> true
  else -> false
}

/**
 * NFD splits accents into separate marks that the pattern then strips before lowercasing, so with
 * the default pattern "Café au lait" becomes "cafeaulait".
 */
fun String.normalize(pattern: Pattern = normalizerPattern): String = Normalizer.normalize(this, Normalizer.Form.NFD)
  .let(pattern::matcher)
  .replaceAll("")
  .lowercase(Locale.US)

fun String.capitalizeWords(): String = lowercase(Locale.US).split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.getDefault()) } }

fun String.highlightTerm(highlight: Option<String>, typeface: Option<Typeface>, defaultBold: Boolean = true): SpannableString = when (highlight) {
  is Some -> {
    val compareTo = normalize(normalizerPatternWithSpace)
    val compareFrom = highlight.t.normalize(normalizerPatternWithSpace)
    // For example, "Hello World" with "wor" gives start 6 and end 9, so spans cover 0–6 and 9–11
    // and leave "Wor" unstyled.
    val highlightStart = compareTo.indexOf(compareFrom)
    val highlightEnd = highlightStart + highlight.t.length

    SpannableString(this).apply {
      when {
        highlightStart >= 0 -> {
          if (highlightStart > 0) {
            setSpan(CustomTypefaceSpan(typeface), 0, highlightStart, SPAN_EXCLUSIVE_EXCLUSIVE)
          }

          if (highlightEnd < length) {
            setSpan(CustomTypefaceSpan(typeface), highlightEnd, length, SPAN_EXCLUSIVE_EXCLUSIVE)
          }
        }
        defaultBold -> setSpan(CustomTypefaceSpan(typeface), 0, length, SPAN_EXCLUSIVE_EXCLUSIVE)
      }
    }
  }
  is None -> SpannableString(this).apply {
    if (defaultBold) {
      setSpan(CustomTypefaceSpan(typeface), 0, length, SPAN_EXCLUSIVE_EXCLUSIVE)
    }
  }
}
