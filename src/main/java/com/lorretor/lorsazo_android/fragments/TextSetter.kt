/*
 * A consumer that writes each received character sequence into the wrapped TextView.
 */
package com.lorretor.lorsazo_android.fragments

import android.widget.TextView

internal class TextSetter(private val textView: TextView) : (CharSequence) -> Unit {
    override fun invoke(t: CharSequence) {
        textView.text = t
    }
}
