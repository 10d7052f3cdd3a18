package ca.lorsazo.customer.uikit.builders

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment

/**
 * A type-safe builder for the specified [TextView].
 *
 * @param context The [Context] to set to the view
 * @param style the text appearance style applied to the TextView
 * @param text Optional [String] literal
 * @param textRes Optional int of the text resource
 * @param fn The [TextView] block to configure
 * @return Returns the configured view
 */
fun TextView(
    context: Context,
    @StyleRes style: Int,
    text: String? = null,
    @StringRes textRes: Int? = null,
    fn: TextView.() -> Unit = {},
) = TextView(context).apply {
    // Set first so that text attributes set inside fn, such as a text size or color, override the
    // style rather than being reset by it.
    setTextAppearance(style)
    text?.also { this.text = it }
    // Applied after text, so when both are given the resource string replaces the literal.
    textRes?.also { setText(it) }
    // Runs last, so its settings win over style, text and textRes.
    fn()
}

/**
 * A type-safe builder for a [TextView] using the context of this [ViewGroup].
 *
 * @param style the text appearance style applied to the TextView
 * @param text Optional [String] literal
 * @param textRes Optional int of the text resource
 * @param fn The [TextView] block to configure
 * @return Returns the configured view
 */
fun ViewGroup.TextView(
    @StyleRes style: Int,
    text: String? = null,
    @StringRes textRes: Int? = null,
    fn: TextView.() -> Unit = {},
): TextView = TextView(context, style, text, textRes, fn)

/**
 * A type-safe builder for a [TextView] using [Fragment.requireContext].
 *
 * @param style the text appearance style applied to the TextView
 * @param text Optional [String] literal
 * @param textRes Optional int of the text resource
 * @param fn The [TextView] block to configure
 * @return Returns the configured view
 */
fun Fragment.TextView(
    @StyleRes style: Int,
    text: String? = null,
    @StringRes textRes: Int? = null,
    fn: TextView.() -> Unit = {},
): TextView = TextView(requireContext(), style, text, textRes, fn)
