/*
 * Rebuilds the cash page's message list from each emitted list of payment messages, adding one
 * title-and-description item per message to the container. After the rebuild it registers a
 * one-shot pre-draw callback. That callback reads the container's height after layout has measured
 * the new children, then reports it to the checkout view model.
 */
package ca.lorsazo.customer.fragments.checkout

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.OneShotPreDrawListener
import ca.lorsazo.customer.view.checkout.PaymentModalMessage
import com.lorretor.lorsazo_android.databinding.ViewCheckoutPaymentMessageItemBinding
import io.reactivex.functions.Consumer

class CashMessagesConsumer(
    private val parentLayout: LinearLayout,
    private val messageContainer: LinearLayout,
    val fragment: CheckoutPaymentFragment.CashPageFragment
) : Consumer<List<PaymentModalMessage>> {

    override fun accept(messages: List<PaymentModalMessage>) {
        // Clearing first stops repeated emissions from stacking old items; an empty list leaves
        // the container empty.
        messageContainer.removeAllViews()

        for (message in messages) {
            // Inflated without a parent, so the root gets the container's default layout params
            // when it is added below.
            val binding = ViewCheckoutPaymentMessageItemBinding.inflate(
                LayoutInflater.from(parentLayout.context)
            )

            with(binding) {
                titleView.text = message.title
                descriptionView.text = message.description
            }

            messageContainer.addView(
                binding.root
            )
        }

        // Reading the height right away would give the old size. This listener runs once before
        // the next draw, then removes itself.
        OneShotPreDrawListener.add(
            messageContainer,
            CashContentHeightPreDraw(messageContainer, this)
        )
    }
}
