/*
 * Binds the already-inflated payment footer layout to CheckoutPaymentFooterViewModel and keeps the
 * view in sync with it. Data moves one way, from the view model's stub Observables into binding
 * variables and the skip-credit item. Navigation to the checkout payment screen runs each time the
 * view model emits params. Every subscription is added to the disposables inherited from
 * DisposableFragment.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.features.checkout.ui.CheckoutFragmentDirections
import ca.lorsazo.customer.reactive.orEmpty
import ca.lorsazo.customer.uikit.pie.listitems.state.ItemState
import ca.lorsazo.customer.uikit.pie.listitems.state.ItemType
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutPaymentFooterBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckoutPaymentFooterFragment :
    DisposableFragment(R.layout.fragment_checkout_payment_footer) {
    /**
     * Koin's viewModel() delegate resolves this lazily, on first access.
     */
    val vm: CheckoutPaymentFooterViewModel by viewModel()

    private fun showCheckoutPayment(checkoutPaymentParams: CheckoutPaymentParams) {
        safeNavigate(CheckoutFragmentDirections.actionCheckoutToCheckoutPayment(checkoutPaymentParams))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind() is used because the constructor's layout id already inflated the view; !! throws
        // if that view is not a data-binding layout.
        val binding = DataBindingUtil.bind<FragmentCheckoutPaymentFooterBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        // This lets layout expressions call the view model directly.
        binding.vm = vm
        // Each emission sets the binding variable and also fills the multiline item by hand,
        // running title and descriptionAndBalance through orEmpty first.
        disposables += vm.paymentFooterStub.subscribe {
            binding.paymentFooterStub = it
            with(binding.paymentCheckoutFooterSkipCreditMultiline) {
                primaryText = it.title.orEmpty()
                secondaryText = it.descriptionAndBalance.orEmpty()
            }
            // The title is reused as the option name, with the stub's icon as a leading thumbnail.
            binding.paymentCheckoutFooterSkipCreditMultiline.render(
                ItemState.Thumbnail.Regular(
                    optionName = it.title.orEmpty(),
                    itemType = ItemType.LEADING,
                    iconResId = it.icon
                )
            )
        }

        disposables += vm.paymentSelectorStub.subscribe {
            binding.paymentSelectorStub = it
        }

        disposables += vm.paymentButtonStub.subscribe {
            binding.buttonState = it
        }

        // Each emitted CheckoutPaymentParams triggers a navigation.
        disposables += vm.showCheckoutPayment.subscribe {
            showCheckoutPayment(it)
        }
    }
}
