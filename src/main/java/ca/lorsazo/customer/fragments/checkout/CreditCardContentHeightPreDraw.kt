/*
 * When run, it reports the target view's current height to the checkout view model's credit card
 * content height consumer.
 */
package ca.lorsazo.customer.fragments.checkout

import android.view.View

class CreditCardContentHeightPreDraw(
    private val targetView: View,
    val fragment: CheckoutPaymentFragment.CreditPageFragment
) : Runnable {

    override fun run() {
        fragment.checkoutVM!!.creditCardContentViewHeight.accept(targetView.height)
    }
}
