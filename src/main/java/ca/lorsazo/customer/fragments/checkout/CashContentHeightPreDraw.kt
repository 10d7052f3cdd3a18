/*
 * Each time it runs, it reads the target view's current height and sends it to the checkout view
 * model's cash content height consumer.
 */
package ca.lorsazo.customer.fragments.checkout

import android.view.View

class CashContentHeightPreDraw(
    private val targetView: View,
    private val parent: CashMessagesConsumer
) : Runnable {

    override fun run() {
        parent.fragment.checkoutVM.cashContentViewHeight.accept(targetView.height)
    }
}
