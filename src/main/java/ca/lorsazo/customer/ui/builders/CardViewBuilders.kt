/*
 * Builders that create a CardView with radius and elevation set and then run a configuration
 * block. The ViewGroup and Fragment versions only supply the context.
 */
package ca.lorsazo.customer.ui.builders

import android.content.Context
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

fun CardView(
    context: Context,
    radius: Float,
    elevation: Float,
    fn: CardView.() -> Unit = {}
): CardView = CardView(context).also { card ->
    card.radius = radius
    card.cardElevation = elevation

    // The block runs after radius and elevation are set, so it can override them.
    fn(card)
}

fun ViewGroup.CardView(
    radius: Float,
    elevation: Float,
    fn: CardView.() -> Unit = {}
): CardView = CardView(context, radius, elevation, fn)

fun Fragment.CardView(
    radius: Float,
    elevation: Float,
    fn: CardView.() -> Unit = {}
): CardView = CardView(requireContext(), radius, elevation, fn)
