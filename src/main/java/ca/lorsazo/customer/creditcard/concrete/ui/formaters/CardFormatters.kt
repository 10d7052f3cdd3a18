package ca.lorsazo.customer.creditcard.concrete.ui.formaters

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText

/**
 * Visual transformations of the card form's fields: the typed digits stay as they are, and a
 * separator is shown after each break position that the text reaches past.
 */
private fun group(text: AnnotatedString, breaks: List<Int>, separator: String): TransformedText {
    val raw = text.text
    val shown = breaks.filter { it < raw.length }
    val out = StringBuilder()
    raw.forEachIndexed { index, char ->
        if (index in shown) out.append(separator)
        out.append(char)
    }
    val mapping = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int =
            offset + shown.count { it < offset } * separator.length

        override fun transformedToOriginal(offset: Int): Int {
            var original = offset
            shown.forEachIndexed { index, position ->
                if (offset > position + index * separator.length) original -= separator.length
            }
            return original.coerceIn(0, raw.length)
        }
    }
    return TransformedText(AnnotatedString(out.toString()), mapping)
}

/** AMEX: 4-6-5. */
class FormatAmexCard {
    operator fun invoke(text: AnnotatedString): TransformedText = group(text, listOf(4, 10), " ")
}

/** Diners Club: 4-6-4. */
class FormatDinnersClubCard {
    operator fun invoke(text: AnnotatedString): TransformedText = group(text, listOf(4, 10), " ")
}

/** Other schemes: groups of four. */
class FormatOtherCards {
    operator fun invoke(text: AnnotatedString): TransformedText = group(text, listOf(4, 8, 12, 16), " ")
}

/** Expiry date typed as MMYYYY, shown as MM/YYYY. */
class FormatDate {
    operator fun invoke(text: AnnotatedString): TransformedText = group(text, listOf(2), "/")
}
