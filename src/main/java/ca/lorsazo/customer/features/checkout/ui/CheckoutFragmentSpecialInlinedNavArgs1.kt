/*
 * Supplies the fragment's arguments Bundle on demand. It throws IllegalStateException when the
 * fragment has none.
 */
package ca.lorsazo.customer.features.checkout.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class CheckoutFragmentSpecialInlinedNavArgs1(
	private val fragment: Fragment
): () -> Bundle {
	override fun invoke(): Bundle {
		return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
	}
}
