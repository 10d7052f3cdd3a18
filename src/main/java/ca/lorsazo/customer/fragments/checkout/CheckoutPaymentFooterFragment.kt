/*
 * Builds the checkout payment footer view and keeps it in sync with its view model. The layout is
 * inflated with data binding, and the view model's streams push each new value into a binding
 * variable. The subscriptions are stored in the inherited `disposables`. When the view model emits
 * payment parameters, the fragment navigates to the checkout payment screen.
 */
package ca.lorsazo.customer.fragments.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.fragments.DisposableFragment
import ca.lorsazo.customer.view.checkout.CheckoutPaymentFooterViewModel
import ca.lorsazo.customer.view.checkout.CheckoutPaymentParams
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutPaymentFooterBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CheckoutPaymentFooterFragment : DisposableFragment() {
    /**
     * `by lazy` defers the Koin lookup until `onCreateView` first reads `vm`.
     */
    val vm: CheckoutPaymentFooterViewModel by lazy {
        getViewModel<CheckoutPaymentFooterViewModel>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching to the container, which adds the returned root itself.
        val binding: FragmentCheckoutPaymentFooterBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_checkout_payment_footer, container, false, DataBindingComponentImpl(viewLifecycleOwner.lifecycle))
        binding.vm = vm

        // Each emission replaces the bound stub, so the layout shows the latest value.
        disposables += vm.skipCreditsStub.subscribe { viewStub ->
            binding.skipCreditsStub = viewStub
        }

        disposables += vm.paymentSelectorStub.subscribe { stub ->
            binding.paymentSelectorStub = stub
        }

        disposables += vm.paymentButtonStub.subscribe { buttonState ->
            binding.buttonState = buttonState
        }

        // Every emitted parameter set starts one navigation.
        disposables += vm.showCheckoutPayment.subscribe(::showCheckoutPayment)

        return binding.root
    }

    private fun showCheckoutPayment(params: CheckoutPaymentParams) {
        // The generated action carries `params` as its navigation argument.
        val action = CheckoutFragmentDirections.actionCheckoutToCheckoutPayment(params)
        safeNavigate(action)
    }
}
