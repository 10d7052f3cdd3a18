/*
 * Returns the same fragment it was given, acting as a producer of that object.
 */
package ca.lorsazo.customer.features.checkout.ui

import androidx.fragment.app.Fragment

internal class CheckoutFragmentSpecialInlinedViewModelDefault1(
	private val viewModel: Fragment
) : () -> Fragment {
	override fun invoke(): Fragment {
		return viewModel
	}
}
