/*
 * Builders that wrap a MaterialButton in a ProgressLayout tinted with the given color and passed
 * no XML attributes.
 */
package ca.lorsazo.customer.ui.builders

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ca.lorsazo.customer.ui.components.ProgressLayout

import com.google.android.material.button.MaterialButton

fun ProgressLayout(
    context: Context,
    tintColor: Int,
    button: MaterialButton,
    fn: ProgressLayout.() -> Unit = {}
) = ProgressLayout(
    context = context,
    attrs = null, tintColor = tintColor,
    button = button
).also { layout ->
    fn(layout)
}

/**
 * The lambda only supplies the button and runs once before the layout is built, and these
 * overloads take no configuration block.
 */
fun ViewGroup.ProgressLayout(
    tintColor: Int,
    fn: () -> MaterialButton
) = ProgressLayout(context, tintColor, fn())

fun Fragment.ProgressLayout(
    tintColor: Int,
    fn: () -> MaterialButton
) = ProgressLayout(requireContext(), tintColor, fn())
