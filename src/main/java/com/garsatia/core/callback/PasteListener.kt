package com.garsatia.core.callback

import android.text.Editable
import android.text.TextWatcher

import androidx.annotation.Keep

import com.garsatia.core.GarsatiaSDK
import com.garsatia.core.util.logging.LogWrapper

/**
 * Text change listener that tracks a paste event when text is pasted.
 *
 * @property pageTitle A string containing the title of the screen with the text field.
 * @property pasteEvent Override the pasted method of this interface in order to perform an action after paste. Defaults to null
 */
class PasteListener(
    val pageTitle: String? = null,
    private val pasteEvent: OnPaste? = null
) :
    TextWatcher {
    interface OnPaste {
        fun pasted()
    }

    /**
     * Set in beforeTextChanged, which TextWatcher calls before onTextChanged, so it is initialised
     * by then.
     */
    private lateinit var previous: CharSequence
    private var isPasted = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Keeps the text as it was before the edit. For empty s the range is 0..-1, so
        // subSequence(0, 0) gives an empty sequence.
        previous = s.subSequence(s.indices.first, s.indices.last + 1)

        LogWrapper.d(
            TAG,
            "Before Text Changed: $s\ncursor: $start before: $count after: $after"
        )
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        LogWrapper.d(
            TAG,
            "After Text Changed: $s\ncursor: $start before: $before after: $count"
        )

        isPasted =
            checkAll(previous, s)

        if (isPasted) {
            // If fetching the SDK fails, the error is dropped and no paste is tracked.
            GarsatiaSDK.getSharedInstance(object : GarsatiaSuccessCallback<GarsatiaSDK>() {
                override fun success(result: GarsatiaSDK) { result.trackPaste(pageTitle, s.toString()) }
            })
            // Runs straight away, without waiting for the tracking callback.
            pasteEvent?.pasted()
        }
    }

    override fun afterTextChanged(s: Editable) {}

    @Keep
    companion object {
        private val TAG = PasteListener::class.java.canonicalName ?: "PasteListener"
    }


    // Just to make sure it's not removal or replacement event
    private fun checkAll(previous:CharSequence, next:CharSequence):Boolean
    {
        // Growth of 2 or more counts as a paste, e.g. "ab" to "abcd". Shorter text that is a
        // prefix or suffix of the old text is a deletion.
        return when {
            (next.length - previous.length) >= 2 -> true
            (next.length - previous.length) < 2 && (next.length - previous.length) >=0 -> countChanges(next, previous)
            previous.startsWith(next)-> false
            previous.endsWith(next) -> false
            else -> countChanges(previous, next)
        }
    }
    /*Detect, if more than one character changed*/
    private fun countChanges(sequence: CharSequence, sequence1: CharSequence):Boolean
    {
        // Greedy in-order match: j counts the characters of sequence1 found in order, and
        // countChars counts the rest. "aXY" against "abc" gives j = 1, countChars = 2.
        var i = 0
        var j = 0
        var countChars = 0

        while (i < sequence.length) {
            if (j < sequence1.length && sequence[i] == sequence1[j])
                j++
            else countChars++

            i++
        }

        // length of the part both sequences are expected to share at the start
        val prefixLength = sequence.zip(sequence1).takeWhile { it.first == it.second }.size
        val deltaChars = sequence.length - sequence1.length

        // The length check must come before the subSequence calls to keep their ranges valid. A
        // change of only one character never counts as a paste.
        return (deltaChars != countChars
                || prefixLength > sequence1.length
                || sequence.subSequence(0, prefixLength) != sequence1.subSequence(0, prefixLength)
                || sequence.subSequence(prefixLength + countChars, sequence.length) != sequence1.subSequence(prefixLength, sequence1.length))
                && countChars > 1

    }
}
