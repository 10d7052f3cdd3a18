/*
 * Blocks input containing characters stored as UTF-16 surrogate pairs, such as many emoji.
 */
package ca.lorsazo.customer.uikit.text

import android.text.InputFilter
import android.text.Spanned

internal class EmojiInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {

        for (index in start until end) {
            val type = Character.getType(source[index])

            if (type == Character.SURROGATE.toInt()) {
                // Returning an empty string discards the whole inserted range, not only the pair.
                return ""
            }
        }
        return null
    }
}
