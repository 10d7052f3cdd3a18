/*
 * Builds CardView instances with a corner radius, elevation and an optional configuration block,
 * from a Context, a ViewGroup or a Fragment.
 */
package ca.lorsazo.customer.uikit.builders

import android.content.Context
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

/**
 * fn runs after radius and elevation are set, so it can override them.
 */
fun CardView(context: Context, radius: Float, elevation: Float, fn: CardView.() -> Unit = {}) = CardView(context, null).apply {
    this.radius = radius
    this.cardElevation = elevation
    fn()
}

fun ViewGroup.CardView(radius: Float, elevation: Float, fn: CardView.() -> Unit = {}) = CardView(context, radius, elevation, fn)

/**
 * requireContext throws when the fragment is not attached.
 */
fun Fragment.CardView(radius: Float, elevation: Float, fn: CardView.() -> Unit = {}) = CardView(requireContext(), radius, elevation, fn)
