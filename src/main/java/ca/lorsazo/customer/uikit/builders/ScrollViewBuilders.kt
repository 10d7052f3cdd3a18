package ca.lorsazo.customer.uikit.builders

import android.content.Context
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.fragment.app.Fragment

/**
 * Use [ScrollView] to create building blocks for layouts within the UI Kit.
 *
 * @param context The [Context] to set to the view
 * @param isFillViewport Whether to fill the viewport of the scroll view
 * @param fn The [ScrollView] block to configure
 * @return Returns the view of the instance
 *
 */
fun ScrollView(
    context: Context,
    isFillViewport: Boolean = true,
    fn: ScrollView.() -> Unit = {},
) = ScrollView(context).apply {
    // Applied before fn, so a fillViewport value set inside fn replaces this argument.
    setFillViewport(isFillViewport)
    // Runs last, so anything configured here overrides the defaults above.
    fn()
}

/**
 * A type-safe builder for a [ScrollView] using the context of this [ViewGroup].
 *
 * @param isFillViewport Whether to fill the viewport of the scroll view
 * @param fn The [ScrollView] block to configure
 * @return Returns the configured view
 */
fun ViewGroup.ScrollView(
    isFillViewport: Boolean = true,
    fn: ScrollView.() -> Unit = {},
): ScrollView = ScrollView(context, isFillViewport, fn)

/**
 * A type-safe builder for a [ScrollView] using [Fragment.requireContext].
 *
 * @param isFillViewport Whether to fill the viewport of the scroll view
 * @param fn The [ScrollView] block to configure
 * @return Returns the configured view
 */
fun Fragment.ScrollView(
    isFillViewport: Boolean = true,
    fn: ScrollView.() -> Unit = {},
): ScrollView = ScrollView(requireContext(), isFillViewport, fn)
