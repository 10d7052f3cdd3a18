/*
 * Shortens or splits a selection text containing a '+' so that the part from the '+' onward stays
 * visible, and provides a list item with primary, secondary and selection text plus a Compose tag.
 * Both the TextView extension and the class wait for a one-shot pre-draw listener, when the view's
 * width and layout are known, before they measure, remove the listener and rewrite the text. The
 * class writes each result into a caller-owned SelectionEllipsisInformation.
 * updateSelectionTextEllipsizedIfRequired then reuses a recorded truncation or split instead of
 * measuring again. manageTagState and updateViewState choose the tag variant and the secondary
 * text colour. manageTagState also sets the selection text's line count, which changes the width
 * the measuring assumes.
 */
package ca.lorsazo.customer.uikit.pie.listitems

import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.isVisible
import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.databinding.ViewMultiLineWithTagBinding
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.extensions.setTextOrHide
import ca.lorsazo.customer.uikit.pie.compose.tag.ComposePIETag
import ca.lorsazo.customer.uikit.pie.compose.tag.PIETagVariant
import ca.lorsazo.customer.uikit.pie.compose.tag.PIETagVariantSize
import ca.lorsazo.customer.uikit.pie.listitems.state.TagViewState
import com.privomex.pie.theme.JetTheme
import kotlin.math.min

private const val MAX_LINE_AVAILABLE = 2
private const val ONE_HUNDRED = 100.0
private const val MAX_LENGTH_AFTER_PRICE_HUNDREDS = 8
private const val PLUS_SIGN_CHARACTER = '+'
private const val MAX_CHARACTER_FUDGE_FACTOR = 5
private const val ELLIPSIS = "…"
private const val MIN_LENGTH_OF_VIABLE_TRUNCATED_SHORT_STRING = 3
/**
 * mayRequireEllipsis skips text equal to this, and the class's mayRequireEllipsisOrSplit skips the
 * same literal.
 */
private const val SELECTION_TEXT_DEFAULT = " +\$0.00"

/** Truncates the text before the + so that the + and what follows stay visible
 *
 **/

private fun ellipsizeBeforePlus(text: CharSequence?, charLimit: Int): CharSequence? {
    if (text.isNullOrEmpty()) return text
    val indexOfPlus = text.indexOf(PLUS_SIGN_CHARACTER)
    if (indexOfPlus <= 1) return text
    return text.truncateWithMiddleEllipsis(indexOfPlus, ELLIPSIS, charLimit)
}

/**
 * Only visible, non-empty text other than the default selection is measured, and only at the next
 * pre-draw pass. The listener rewrites the text only when it is wider than the room and the
 * estimated character limit is not above its length.
 */
fun TextView.ellipsizeTextIfRequired(newValue: String) {
    if (mayRequireEllipsis(newValue)) {
        val textView = this
        viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                private fun getAvailableWidth(): Float {
                    // With two lines allowed, the room is twice the first laid-out line's width;
                    // otherwise it is the view width minus horizontal padding.
                    return if (textView.maxLines == MAX_LINE_AVAILABLE) {
                        (textView.layout.getLineWidth(0) * 2)
                    } else {
                        (textView.width - textView.paddingLeft - textView.paddingRight).toFloat()
                    }
                }

                private fun getMaxNumberOfCharacters(width: Float): Int {
                    // Estimates the characters that fit from the width of "A", plus a fudge of
                    // five: 200px of room and a 10px "A" give 20 + 5 = 25.
                    return (width / textView.paint.measureText("A")).toInt() + MAX_CHARACTER_FUDGE_FACTOR
                }

                override fun onPreDraw(): Boolean {
                    // Removed first so the listener runs only once, even though setting the text
                    // below causes another draw.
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
                                if (numberOfCharactersNeeded <= length) {
                                    textView.text = ellipsizeBeforePlus(newValue, numberOfCharactersNeeded)
                                }
                            }
                        }
                    }
                    textView.viewTreeObserver.removeOnPreDrawListener(this)
                    // Returning true lets the current draw go ahead.
                    return true
                }
            }
        )
    }
}

private fun TextView.mayRequireEllipsis(newValue: String) =
    this.isVisible && newValue.isNotEmpty() && newValue != SELECTION_TEXT_DEFAULT

/**
 * Keeps the text from indexOfPlus to the end and cuts the front so the result is charLimit long,
 * ellipsis included. For "Large Fries +$2.50" (18 chars, '+' at 12) with charLimit 10, 1 + 18 - 10
 * = 9 characters are dropped, leaving 12 - 9 = 3, so the result is "Lar…+$2.50".
 */
fun CharSequence.truncateWithMiddleEllipsis(
    indexOfPlus: Int, ellipsis: String = ELLIPSIS, charLimit: Int,
): CharSequence {

    val ellipsisLength = ellipsis.length
    //Calculate number of characters to dump from the string
    val reducedTextDifference = ellipsisLength + length - charLimit

    val startCount = indexOfPlus.takeIf { it <= lastIndex } ?: length
    val startIndex = indexOfPlus.takeIf { it >= 0 } ?: 0
    val plusSignWithPriceSlice = substring(startIndex)

    val substringStartText = substring(0, startCount).substring(
        0,
        (startCount - reducedTextDifference).coerceAtLeast(0).takeIf { it <= length } ?: (length))

    val customText = buildString(
        capacity = plusSignWithPriceSlice.length + ellipsis.length + substringStartText.length,
    ) {
        append(substringStartText)
        append(ellipsis)
        append(plusSignWithPriceSlice)
    }
    return customText
}

/**
 * Unlike MultilineListItemWithLabel, the text setters here do not request a layout, and the
 * selection text is shortened only through updateSelectionTextEllipsizedIfRequired.
 */
class MultilineListItemWithTag @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Variant last sent to the tag's Compose content; addComposeView compares against it to skip
     * rebuilding.
     */
    private var tagViewVariant: PIETagVariant? = null

    var primaryText: String? = null
        set(value) {
            binding.primaryText.setTextOrHide(value)
            field = value
        }
    var secondaryText: String? = null
        set(value) {
            binding.secondaryText.setTextOrHide(value)
            field = value
        }
    var selectionText: String? = null
        set(value) {
            binding.selectionText.setTextOrHide(value)
            field = value
        }

    private val binding = ViewMultiLineWithTagBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setUpView()
    }

    private fun addComposeView(
        tagIcon: Int? = null,
        enabled: Boolean = true,
        tagLabel: String? = "",
        tagVariant: PIETagVariant,
    ) {
        // A call with the same variant as the previous one returns early, so a changed icon, label
        // or enabled flag alone does not reach the tag.
        if (tagVariant == tagViewVariant) return
        tagViewVariant = tagVariant
        binding.tagView.setContent {
            JetTheme {
                ComposePIETag(
                    tagIcon,
                    enabled,
                    tagLabel.orEmpty(),
                    tagVariant,
                    PIETagVariantSize.SMALL
                )
            }
        }
    }

    /**
     * Results go into ellipsisTracker, which outlives the listener so that later updates can reuse
     * them. Text wider than the room is shortened before its last '+'. Text that fits but lays out
     * on exactly two lines is split at the space nearest its middle.
     */
    private fun addPreDrawListenerForBeforePlusSignEllipsizing(
        view: TextView,
        newValue: String,
        ellipsisTracker: SelectionEllipsisInformation,
        errorCallback: (Throwable) -> Unit
    ) {
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {

            fun calculateCharactersToRemove(
                newString: String,
                availableWidth: Float,
                requiredWidth: Float
            ): Int {
                return if (requiredWidth > availableWidth) {
                    // Removes the same fraction of characters as the width overflow. Required 300
                    // and available 240 give 0.2, which is 6 of 30 characters; the result never
                    // exceeds the text length.
                    val percentageExceeded = (requiredWidth - availableWidth) / requiredWidth
                    val percentageToRemove = percentageExceeded * 100.0
                    val fractionToRemove = percentageToRemove / 100.0
                    min((fractionToRemove * newString.length).toInt(), newString.length)
                } else {
                    0
                }
            }

            private fun getAvailableWidth(errorCallback: (Throwable) -> Unit): Float {
                return if (view.layout != null) {
                    if (view.maxLines == 2) {
                        view.layout.getLineWidth(0) * 2
                    } else {
                        (view.width - view.paddingLeft - view.paddingRight).toFloat()
                    }
                } else {
                    // With no layout yet, the problem is reported through errorCallback and the
                    // padded view width is used, so the two-line doubling is skipped.
                    errorCallback.invoke(Throwable("NullPointerException:\nLayout was null defaulting to current View width"))
                    (view.width - view.paddingLeft - view.paddingRight).toFloat()
                }
            }

            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                val stringToProcess = newValue
                val availableWidth = getAvailableWidth(errorCallback)
                ellipsisTracker.availableWidth = availableWidth
                val width = view.paint.measureText(stringToProcess)
                var handled = false
                if (width > availableWidth) {
                    ellipsisTracker.requiresEllipsis = true
                    // The ellipsis width is added so the estimate also covers the character that
                    // replaces the cut text.
                    ellipsisTracker.requiredWidth = width + view.paint.measureText("…")
                    // This buffer makes charactersToRemove at least five whenever the text
                    // overflows; with the 6 from the example above, 11 are removed.
                    val extraBufferForMeasurement = 5
                    val charactersToRemove = calculateCharactersToRemove(
                        stringToProcess,
                        availableWidth,
                        ellipsisTracker.requiredWidth
                    ) + extraBufferForMeasurement

                    ellipsisTracker.charToRemove = charactersToRemove
                    if (charactersToRemove > 0) {
                        // Resolves to the class's member ellipsizeBeforePlus, whose second
                        // argument is a count of characters to remove, not the target length used
                        // by the top-level function.
                        val ellipsized = ellipsizeBeforePlus(stringToProcess, charactersToRemove)
                        if (view.text.toString() != ellipsized && ellipsized != null) {
                            ellipsisTracker.truncatedString = ellipsized.toString()
                            view.text = ellipsized
                            ellipsisTracker.hasBeenCalculated = true
                            handled = true
                        }

                        // When the result equals what the view already shows, the tracker records
                        // that no ellipsis applies and that the text was calculated, so it is not
                        // measured again.
                        if (!handled) {
                            ellipsisTracker.requiresEllipsis = false
                            ellipsisTracker.hasBeenCalculated = true
                        }
                    }
                    // Overflowing text is never split, even when shortening left it unchanged.
                    handled = true
                }

                // Text that fits but wraps onto two lines is split at the space closest to its middle
                if (!handled && view.layout != null && view.layout.lineCount == 2) {
                    splitAndCombineText(view, stringToProcess, ellipsisTracker)
                }
                view.viewTreeObserver.removeOnPreDrawListener(this)

                return true
            }
        })
    }

    private fun ellipsizeTextIfRequired(
        selectionText: TextView,
        newValue: String,
        ellipsisTracker: SelectionEllipsisInformation,
        errorCallback: (Throwable) -> Unit
    ) {
        // Empty text and the default " +$0.00" only clear requiresEllipsis; hasBeenCalculated is
        // left as it was, so with a fresh tracker the next update checks the text again. Unlike
        // the extension, visibility is not checked.
        if (!mayRequireEllipsisOrSplit(newValue)) {
            ellipsisTracker.requiresEllipsis = false
        } else {
            addPreDrawListenerForBeforePlusSignEllipsizing(selectionText, newValue, ellipsisTracker, errorCallback)
        }
    }

    private fun mayRequireEllipsisOrSplit(newValue: String): Boolean {
        val minimumLengthForEllipsis = 0
        return newValue.length > minimumLengthForEllipsis && newValue != " +\$0.00"
    }

    private fun setUpView() {
        // Attributes are read only when the view is inflated from XML. The initial updateViewState
        // uses a default TagViewState and changes the tag only if that state shows one.
        if (attributeSet != null) {
            val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.MultilineListItemWithTag)
            primaryText = attributes.getString(R.styleable.MultilineListItemWithTag_primaryTextWithTag)
            secondaryText = attributes.getString(R.styleable.MultilineListItemWithTag_secondaryTextWithTag)
            selectionText = attributes.getString(R.styleable.MultilineListItemWithTag_selectionTextWithTag)
            updateViewState(TagViewState())
            attributes.recycle()
        }
    }

    /**
     * Returns the first text.length - charToRemove characters, or an empty string when fewer than
     * three would remain.
     */
    private fun takeShortString(text: CharSequence, charToRemove: Int, originalStringLength: Int): String {
        val newLength = text.length - charToRemove
        val minThreshold = 3

        return if (newLength >= minThreshold) {
            text.subSequence(0, min(newLength, originalStringLength)).toString()
        } else {
            ""
        }
    }

    private fun truncateWithMiddleEllipsis(
        text: CharSequence,
        indexOfPlus: Int,
        ellipsis: String = "…",
        charToRemove: Int
    ): CharSequence {
        // An index outside 0..text.length returns the text untouched.
        if (indexOfPlus < 0 || indexOfPlus > text.length) return text
        val xFront = text.subSequence(0, min(indexOfPlus, text.length)).toString()
        val remainingStringLength = indexOfPlus - charToRemove

        // The front is kept only if more than three characters survive the cut; otherwise only the
        // text from the '+' is returned. For "Large Fries +$2.50" ('+' at 12), removing 7 gives
        // "Large…+$2.50", while removing 10 leaves 2 and returns "+$2.50".
        val shouldModifyStartAndEnd = (remainingStringLength > 0) && ((xFront.length - charToRemove) > 3)
        val shortString = if (shouldModifyStartAndEnd) {
            takeShortString(xFront, charToRemove, text.length)
        } else {
            ""
        }

        val yPart = if (indexOfPlus < 0) {
            text.subSequence(0, text.length).toString()
        } else {
            text.subSequence(min(indexOfPlus, text.length), text.length).toString()
        }

        return if (shouldModifyStartAndEnd) {
            "$shortString$ellipsis$yPart"
        } else {
            yPart
        }
    }

    /**
     * Sets the colour only when it differs from the current one, whereas updateSecondaryTextColor
     * always sets it.
     */
    fun checkSecondaryTextColorForUpdates(isRequired: Boolean = false) {
        val secondaryTextColor = if (isRequired) {
            context.getColorFromAttr(R.attr.content_error)
        } else {
            context.getColorFromAttr(R.attr.content_subdued)
        }

        if (binding.secondaryText.currentTextColor != secondaryTextColor) {
            binding.secondaryText.setTextColor(secondaryTextColor)
        }
    }

    /**
     * Uses the last '+' and shortens only when it is past index 1 and the text from it is under
     * eight characters. So "+$2.50" (6) and "+$12.50" (7) qualify, but "+$125.00" (8) does not and
     * the text comes back unchanged. Inside this class, this member is chosen over the top-level
     * function of the same name.
     */
    fun ellipsizeBeforePlus(text: CharSequence?, charToRemove: Int): CharSequence? {
        val xyPair = text?.takeIf { it.isNotEmpty() }
        if (xyPair != null) {
            val indexOfPlus = xyPair.lastIndexOf('+')
            var shouldEllipsize = false
            if (indexOfPlus > 1) {
                val charSequence = xyPair.subSequence(indexOfPlus, xyPair.length)
                shouldEllipsize = charSequence.toString().length < 8
            }
            if (shouldEllipsize) {
                return truncateWithMiddleEllipsis(xyPair, indexOfPlus, charToRemove = charToRemove)
            }
        }
        return text
    }

    /**
     * Returns the space nearest the middle, preferring the one at or after the middle on a tie, or
     * -1 when the text has no space. For "Extra cheese +$1.00" (19 chars, mid 9), the spaces at 5
     * and 12 are 4 and 3 away, so 12 is chosen.
     */
    fun findOptimalSplit(text: CharSequence): Int {
        val textLength = text.length
        val mid = textLength / 2
        val leftSpace = text.lastIndexOf(' ', mid)
        val rightSpace = text.indexOf(' ', mid)
        return if (leftSpace == -1 || (rightSpace != -1 && (mid - leftSpace) >= (rightSpace - mid))) {
            rightSpace
        } else {
            leftSpace
        }
    }

    /**
     * A min of 0 hides the tag and allows the selection text two lines, which makes the pre-draw
     * measuring use twice the first line's width. Any other value shows the tag and limits the
     * text to one line. textResource labels both the error and the neutral state, and the error
     * branch does not pass disabled.
     */
    fun manageTagState(
        min: Int,
        textResource: Int = R.string.list_item_tag_required,
        hasError: Boolean,
        disabled: Boolean,
        addToCartClicked: Boolean = false
    ) {
        if (min == 0) {
            binding.tagView.visibility = View.GONE
            binding.selectionText.maxLines = 2
        } else {
            binding.tagView.visibility = View.VISIBLE
            binding.selectionText.maxLines = 1
            if (addToCartClicked) {
                if (hasError) {
                    //The user clicked add to cart but the option group is not selected
                    val errorMessage = context.getString(textResource)
                    updateViewState(tagState = TagViewState.getErrorState(errorMessage), addToCartClicked = true, hasError = true)
                } else {
                    //The user clicked add to cart and the option group is selected
                    updateViewState(tagState = TagViewState.checkedState, addToCartClicked = true, disabled = disabled)
                }
            } else {
                // The user hasn't clicked add to cart
                val errorMessage = context.getString(textResource)
                updateViewState(tagState = TagViewState.getNeutralState(errorMessage), disabled = disabled)
            }
        }
    }

    fun splitAndCombineText(
        textView: TextView,
        originalText: String,
        ellipsisTracker: SelectionEllipsisInformation
    ) {
        // Set before the search and cleared when findOptimalSplit finds no space; in that case
        // hasBeenCalculated stays unchanged.
        ellipsisTracker.requiresSplit = true
        val splitIndex = findOptimalSplit(originalText)
        if (splitIndex < 0) {
            ellipsisTracker.requiresSplit = false
            return
        }
        val firstPart = originalText.substring(0, splitIndex)
        // The space stays at the start of the second part, so "Extra cheese +$1.00" becomes "Extra
        // cheese" and " +$1.00" on separate lines.
        val secondPart = originalText.substring(splitIndex)
        val combinedText = "$firstPart${System.lineSeparator()}$secondPart"

        val spannableString = SpannableString(combinedText)

        ellipsisTracker.combinedSplitString = spannableString
        ellipsisTracker.hasBeenCalculated = true
        textView.text = spannableString
    }

    fun updateSecondaryTextColor(changesRequired: Boolean = false) {
        val secondaryTextColor = if (changesRequired) {
            context.getColorFromAttr(R.attr.content_error)
        } else {
            context.getColorFromAttr(R.attr.content_subdued)
        }
        binding.secondaryText.setTextColor(secondaryTextColor)
    }

    /**
     * Reuses a stored result when one exists: a non-empty truncatedString when an ellipsis is
     * required, otherwise a non-empty split string. A calculated result that needs neither leaves
     * the shown text alone. Stored results are not compared with newValue, so a changed text needs
     * a fresh tracker to be measured. In every other case, measuring is scheduled for the next
     * pre-draw, which rewrites the text only when it overflows or wraps, so the caller sets
     * selectionText first.
     */
    fun updateSelectionTextEllipsizedIfRequired(
        newValue: String,
        ellipsisInfo: SelectionEllipsisInformation,
        errorCallback: (Throwable) -> Unit
    ) {
        val ellipsisCalculated = ellipsisInfo.hasBeenCalculated
        val ellipsisRequired = ellipsisInfo.requiresEllipsis

        when {
            ellipsisCalculated && (!ellipsisRequired || ellipsisInfo.truncatedString.isNotEmpty()) -> {
                if (ellipsisCalculated && ellipsisRequired && ellipsisInfo.truncatedString.isNotEmpty()) {
                    binding.selectionText.text = ellipsisInfo.truncatedString
                } else if (ellipsisCalculated && ellipsisInfo.requiresSplit && ellipsisInfo.combinedSplitString.isNotEmpty()) {
                    binding.selectionText.text = ellipsisInfo.combinedSplitString
                }
            }
            else -> {
                ellipsizeTextIfRequired(binding.selectionText, newValue, ellipsisInfo, errorCallback)
            }
        }
    }

    /**
     * Does nothing when tagState.showTag is false. The secondary text gets the error colour only
     * when add to cart was clicked and there is an error; otherwise it gets the subdued colour.
     */
    fun updateViewState(
        tagState: TagViewState,
        addToCartClicked: Boolean = false,
        disabled: Boolean = false,
        hasError: Boolean = false
    ) {
        if (tagState.showTag) {
            if (addToCartClicked) {
                if (hasError) {
                    //The user clicked add to cart but the option group is not selected
                    addComposeView(
                        tagIcon = null,
                        tagLabel = tagState.tagLabel,
                        tagVariant = PIETagVariant.SUBTLE_ERROR
                    )
                } else {
                    //The user clicked add to cart and the option group is selected
                    addComposeView(
                        tagIcon = tagState.tagIcon,
                        tagLabel = tagState.tagLabel,
                        tagVariant = PIETagVariant.SUBTLE_NEUTRAL_ALTERNATIVE
                    )
                }
            } else {
                // The user hasn't clicked add to cart
                val tagVariant = if (disabled) {
                    PIETagVariant.SUBTLE_NEUTRAL
                } else {
                    PIETagVariant.STRONG_NEUTRAL
                }
                addComposeView(tagLabel = tagState.tagLabel, tagVariant = tagVariant)
            }
            updateSecondaryTextColor(addToCartClicked && hasError)
        }
    }

    /**
     * Shows the tick icon with the subtle neutral alternative variant and an empty label, and
     * resets the secondary colour. Because it shares the variant cache, it leaves the tag
     * unchanged if that variant is already shown.
     */
    fun updateViewState() {
        addComposeView(
            tagIcon = R.drawable.compose_requirement_met_tick,
            tagVariant = PIETagVariant.SUBTLE_NEUTRAL_ALTERNATIVE
        )
        updateSecondaryTextColor(false)
    }

    /**
     * Mutable, caller-owned record of the last measurement for one selection text. The pre-draw
     * listener fills it, and updateSelectionTextEllipsizedIfRequired reads hasBeenCalculated,
     * requiresEllipsis, truncatedString, requiresSplit and combinedSplitString to avoid measuring
     * again.
     */
    data class SelectionEllipsisInformation(
        var hasBeenCalculated: Boolean = false,
        var requiresEllipsis: Boolean = false,
        var charToRemove: Int = 0,
        var availableWidth: Float = 0f,
        var requiredWidth: Float = 0f,
        var truncatedString: String = "",
        var requiresSplit: Boolean = false,
        var combinedSplitString: SpannableString = SpannableString("")
    )
}
