/*
 * Builders that create a CoilImageView from a plain context, a ViewGroup's context or a Fragment's
 * context, then apply an optional configuration block.
 */
package ca.lorsazo.customer.ui.builders

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ca.lorsazo.customer.ui.components.CoilImageView

fun CoilImageView(
    context: Context,
    fn: CoilImageView.() -> Unit = {}
) = CoilImageView(context).also { imageView ->
    fn(imageView)
}

fun ViewGroup.CoilImageView(
    fn: CoilImageView.() -> Unit = {}
) = CoilImageView(context).also { imageView ->
    fn(imageView)
}

/**
 * Despite its name, this builds a CoilImageView, and requireContext() throws if the fragment is
 * not attached.
 */
fun Fragment.FrescoImageView(
    fn: CoilImageView.() -> Unit = {}
) = CoilImageView(requireContext()).also { imageView ->
    fn(imageView)
}
