/*
 * Builds a ProgressLayout that wraps a MaterialButton, with a tint colour, from a Context, a
 * ViewGroup or a Fragment.
 */
package ca.lorsazo.customer.uikit.builders

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.uikit.components.ProgressLayout
import com.google.android.material.button.MaterialButton

/**
 * The button must exist before the layout is built. fn runs on the finished layout.
 */
fun ProgressLayout(context: Context, tintColor: Int, button: MaterialButton, fn: ProgressLayout.() -> Unit = {}) =
    ProgressLayout(context, null, tintColor, button).apply { fn() }

/**
 * Here fn supplies the button rather than configuring the layout. No further configuration block
 * is applied.
 */
fun ViewGroup.ProgressLayout(tintColor: Int, fn: () -> MaterialButton) = ProgressLayout(context, tintColor, fn())

fun Fragment.ProgressLayout(tintColor: Int, fn: () -> MaterialButton) = ProgressLayout(requireContext(), tintColor, fn())
