/*
 * Creates a TextView with a text appearance style, optionally sets its text from a string or
 * string resource, then runs the caller's block; the extension variants only supply the context.
 */
package ca.lorsazo.customer.ui.builders

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

fun TextView(
    context: Context,
    style: Int,
    text: String? = null,
    textRes: Int? = null,
    fn: TextView.() -> Unit = {},
) = TextView(context).apply {
    setTextAppearance(style)
    if (text != null) this.text = text
    // If both text and textRes are given, the resource is applied second and replaces the string.
    if (textRes != null) setText(textRes)
    fn()
}

fun ViewGroup.TextView(
    style: Int,
    text: String? = null,
    textRes: Int? = null,
    fn: TextView.() -> Unit = {},
) = TextView(context, style, text, textRes, fn)

fun Fragment.TextView(
    style: Int,
    text: String? = null,
    textRes: Int? = null,
    fn: TextView.() -> Unit = {},
) = TextView(requireContext(), style, text, textRes, fn)
