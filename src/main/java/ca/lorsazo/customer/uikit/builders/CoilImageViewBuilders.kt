/*
 * Creates CoilImageView instances and applies an optional configuration block, taking the Context
 * directly, from a ViewGroup or from a Fragment.
 */
package ca.lorsazo.customer.uikit.builders

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.uikit.components.CoilImageView

fun CoilImageView(context: Context, fn: CoilImageView.() -> Unit = {}) = CoilImageView(context).apply { fn() }

/**
 * Uses requireContext, so it must be called while the fragment is attached.
 */
fun Fragment.FrescoImageView(fn: CoilImageView.() -> Unit = {}) = CoilImageView(requireContext()).apply { fn() }

fun ViewGroup.CoilImageView(fn: CoilImageView.() -> Unit = {}) = CoilImageView(context).apply { fn() }
