package ca.lorsazo.customer.uikit.pie.listitems

import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.isVisible

private const val MAX_LINE_AVAILABLE = 2
private const val ONE_HUNDRED = 100.0
private const val MAX_LENGTH_AFTER_PRICE_HUNDREDS = 8
private const val PLUS_SIGN_CHARACTER = '+'
private const val MAX_CHARACTER_FUDGE_FACTOR = 5
private const val ELLIPSIS = "…"
private const val MIN_LENGTH_OF_VIABLE_TRUNCATED_SHORT_STRING = 3
private const val SELECTION_TEXT_DEFAULT = " +\$0.00"

/** Truncates the text before the + so that the + and what follows stay visible
 *
 **/

private fun ellipsizeBeforePlus(text: CharSequence?, charLimit: Int): CharSequence? {
    // Null and empty input come back unchanged.
    if (text.isNullOrEmpty()) return text
    val indexOfPlus = text.indexOf(PLUS_SIGN_CHARACTER)
    // With no plus sign, or fewer than two characters before it, nothing is truncated.
    if (indexOfPlus <= 1) return text
    return text.truncateWithMiddleEllipsis(indexOfPlus, ELLIPSIS, charLimit)
}

fun TextView.ellipsizeTextIfRequired(newValue: String) {
    if (mayRequireEllipsis(newValue)) {
        val textView = this
        // Width and layout are only known once the view is laid out, so measuring waits for the
        // next pre-draw pass.
        viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                private fun getAvailableWidth(): Float {
                    // For two lines, the first line's width doubled stands in for the total width.
                    return if (textView.maxLines == MAX_LINE_AVAILABLE) {
                        (textView.layout.getLineWidth(0) * 2)
                    } else {
                        (textView.width - textView.paddingLeft - textView.paddingRight).toFloat()
                    }
                }

                private fun getMaxNumberOfCharacters(width: Float): Int {
                    // Dividing by the width of "A" estimates the character count; at 300 px with
                    // "A" 10 px wide this gives 30 + 5 = 35.
                    return (width / textView.paint.measureText("A")).toInt() + MAX_CHARACTER_FUDGE_FACTOR
                }

                override fun onPreDraw(): Boolean {
                    // Removed up front so the check runs once; returning true lets the frame draw.
                    textView.viewTreeObserver.removeOnPreDrawListener(this)
                    with(newValue) {
                        val indexOfPlus = indexOf(PLUS_SIGN_CHARACTER)
                        if (indexOfPlus > 1) {
                            val availableWidth = getAvailableWidth()
                            val fullTextWidth = textView.paint.measureText(newValue)
                            if (fullTextWidth > availableWidth) {
                                val numberOfCharactersNeeded = getMaxNumberOfCharacters(
                                    availableWidth
                                )
                                // Text is truncated only when the estimated limit does not exceed
                                // its length.
                                if (numberOfCharactersNeeded <= length) {
                                    textView.text = ellipsizeBeforePlus(newValue, numberOfCharactersNeeded)
                                }
                            }
                        }
                    }
                    textView.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            }
        )
    }
}

/**
 * Hidden views, empty text and the default " +$0.00" text are never ellipsized.
 */
private fun TextView.mayRequireEllipsis(newValue: String) =
    this.isVisible && newValue.isNotEmpty() && newValue != SELECTION_TEXT_DEFAULT

fun CharSequence.truncateWithMiddleEllipsis(
    indexOfPlus: Int, ellipsis: String = ELLIPSIS, charLimit: Int,
): CharSequence {

    val ellipsisLength = ellipsis.length
    //Calculate number of characters to dump from the string
    val reducedTextDifference = ellipsisLength + length - charLimit

    // A plus index past the end keeps the whole prefix, and a negative one takes the slice from
    // the start.
    val startCount = indexOfPlus.takeIf { it <= lastIndex } ?: length
    val startIndex = indexOfPlus.takeIf { it >= 0 } ?: 0
    val plusSignWithPriceSlice = substring(startIndex)

    // For "Large Fries +$2.50" (18 chars, plus at 12), a limit of 15 drops 1 + 18 - 15 = 4
    // characters, giving "Large Fr…+$2.50".
    val substringStartText = substring(0, startCount).substring(
        0,
        (startCount - reducedTextDifference).takeIf { it <= length } ?: (length))

    val customText = buildString(
        capacity = plusSignWithPriceSlice.length + ellipsis.length + substringStartText.length,
    ) {
        append(substringStartText)
        append(ellipsis)
        append(plusSignWithPriceSlice)
    }
    return customText
}
