/*
 * Sets up a parallax effect by moving the map up at half the checkout scroll distance.
 */
package ca.lorsazo.customer.features.checkout.ui

import androidx.core.widget.NestedScrollView

internal class ScrollOffsetSetup(
    private val fragment: CheckoutFragment
) : Function0<Unit> {
    override fun invoke() {
        // For example, scrollY 200 gives the map a translationY of -100; requireView throws if the
        // map has no view when a scroll event arrives.
        fragment.binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            fragment.checkoutMapFragment
                .requireView()
                .translationY = -scrollY * 0.5f
        })
    }
}
