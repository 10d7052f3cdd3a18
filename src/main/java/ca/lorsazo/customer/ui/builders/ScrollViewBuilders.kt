/*
 * Builds a ScrollView with fill-viewport on by default, then runs the caller's block; the
 * ViewGroup and Fragment variants only supply the context.
 */
package ca.lorsazo.customer.ui.builders

import android.content.Context
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.fragment.app.Fragment

fun ScrollView(
    context: Context,
    isFillViewport: Boolean = true,
    fn: ScrollView.() -> Unit = {},
) = ScrollView(context).apply {
    this.isFillViewport = isFillViewport
    // The block runs after isFillViewport is set, so it can override that default.
    fn()
}

fun ViewGroup.ScrollView(
    isFillViewport: Boolean = true,
    fn: ScrollView.() -> Unit = {},
) = ScrollView(context, isFillViewport, fn)

fun Fragment.ScrollView(
    isFillViewport: Boolean = true,
    fn: ScrollView.() -> Unit = {},
) = ScrollView(requireContext(), isFillViewport, fn)
