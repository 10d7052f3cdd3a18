package ca.lorsazo.customer.uikit.builders

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ca.lorsazo.customer.uikit.components.VerticalRecyclerView

/**
 * A type-safe builder for [VerticalRecyclerView] using the context of this [ViewGroup].
 *
 * @param fn The [VerticalRecyclerView] block to configure
 * @return Returns the configured [VerticalRecyclerView]
 */
inline fun ViewGroup.VerticalRecyclerView(
    fn: VerticalRecyclerView.() -> Unit = {},
): VerticalRecyclerView = VerticalRecyclerView(context, null).apply(fn)

/**
 * A type-safe builder for [VerticalRecyclerView] using [Fragment.requireContext].
 *
 * @param fn The [VerticalRecyclerView] block to configure
 * @return Returns the configured [VerticalRecyclerView]
 */
inline fun Fragment.VerticalRecyclerView(
    fn: VerticalRecyclerView.() -> Unit = {},
): VerticalRecyclerView = VerticalRecyclerView(requireContext(), null).apply(fn)
