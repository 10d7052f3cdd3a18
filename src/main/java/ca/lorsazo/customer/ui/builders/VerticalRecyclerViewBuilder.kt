/*
 * Creates a VerticalRecyclerView from the ViewGroup's or Fragment's context and applies the
 * caller's block to it.
 */
package ca.lorsazo.customer.ui.builders

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ca.lorsazo.customer.ui.components.VerticalRecyclerView

fun ViewGroup.VerticalRecyclerView(
    fn: VerticalRecyclerView.() -> Unit = {},
) = VerticalRecyclerView(context, null).apply(fn)

/**
 * requireContext throws if the fragment is not attached to a context.
 */
fun Fragment.VerticalRecyclerView(
    fn: VerticalRecyclerView.() -> Unit = {},
) = VerticalRecyclerView(requireContext(), null).apply(fn)
