/*
 * Routes view clicks to the static click handler of one of two checkout-page fragments.
 */
package ca.lorsazo.customer.features.checkout.ui

import android.view.View
import ca.lorsazo.customer.base.fragment.DisposableFragment

internal class CheckoutFragmentClickListener(
    private val fragment: DisposableFragment,
    private val classId: Int
) : View.OnClickListener {

    // classId selects which fragment's click handler is used
    override fun onClick(v: View) {
        when (classId) {
            // Id 0 requires a CheckoutFragment and any other id a CreditPageFragment, or the cast
            // throws.
            0 -> CheckoutFragment.handleClick(fragment as CheckoutFragment, v)
            else -> CreditPageFragment.handleClick(fragment as CreditPageFragment, v)
        }
    }
}
