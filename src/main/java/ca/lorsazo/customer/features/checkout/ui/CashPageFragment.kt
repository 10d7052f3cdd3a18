/*
 * Shows the cash payment page of checkout. It renders the cash messages from
 * CheckoutPaymentViewModel into a container, rebuilding the list on each emission. Once the
 * container has been laid out, it reports the container's height back to the same view model.
 */
package ca.lorsazo.customer.features.checkout.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentViewModel
import ca.lorsazo.customer.features.checkout.ui.payment.PaymentModalMessage
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewCheckoutPaymentCashBinding
import com.lorretor.lorsazo_android.databinding.ViewCheckoutPaymentMessageItemBinding
import io.reactivex.rxkotlin.plusAssign

class CashPageFragment :
    DisposableFragment(R.layout.view_checkout_payment_cash) {
    /**
     * Assigned from outside, and it must be set before onViewCreated runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var checkoutVM: CheckoutPaymentViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding =
            DataBindingUtil.bind<ViewCheckoutPaymentCashBinding>(
                requireView(),
                DataBindingComponentImpl(this.viewLifecycleOwner.lifecycle)
            )!!
        val messageContainer = binding.viewPaymentMessage.messageContainer
        this.disposables += checkoutVM.cashMessages.subscribe {
            // Each emission clears the container before adding one view per message, so an empty
            // list leaves the container blank.
            messageContainer.removeAllViews()
            it.forEach { item ->
                messageContainer.addView(
                    createPaymentMessageView(
                        messageContainer,
                        item
                    )
                )
            }
        }
        // Fires only once, just before the container's first draw. The height it sends reflects
        // whatever messages were added by then, not later emissions.
        OneShotPreDrawListener.add(messageContainer) {
            checkoutVM.cashContentViewHeight.accept(messageContainer.height)
        }
    }

    companion object {
        fun createPaymentMessageView(parent: ViewGroup, message: PaymentModalMessage): View {
            // Inflated with attachToRoot false so the caller's addView attaches it; passing parent
            // still gives it matching layout params.
            val binding =
                ViewCheckoutPaymentMessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            binding.titleView.text = message.title
            binding.descriptionView.text = message.description

            return binding.root
        }
    }
}
