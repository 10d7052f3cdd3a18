/*
 * Shows the checkout order parameters screen, backed by a view model from Koin, and passes that
 * view model's dropdown-open stream on through CheckoutOrderParamsComponent. onViewCreated binds
 * the layout to the view model, then subscribes to the directions and warning streams. These
 * subscriptions are collected in the inherited disposables.
 */
package ca.lorsazo.customer.features.checkout.ui.order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.core_android.extensions.setGone
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutOrderParamsBinding
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckoutOrderParamsFragment :
    DisposableFragment(R.layout.fragment_checkout_order_params),
    CheckoutOrderParamsComponent {

    val vm: CheckoutOrderParamsViewModel by viewModel()

    /**
     * The view model is read only on first access, so it is not resolved while the fragment is
     * being built.
     */
    override val openOrderParamsDropDown: Observable<Unit> by lazy {
        vm.openOrderParamsDropDown
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null assertion throws if the view is not a data-binding layout. The component
        // passes the view lifecycle to the binding adapters.
        val binding = DataBindingUtil.bind<FragmentCheckoutOrderParamsBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        binding.vm = vm

        // Each directions string is URL-encoded and placed in a geo URI query. For example, "12
        // Main St" becomes geo:0,0?q=12%20Main%20St, which is then sent as an ACTION_VIEW intent.
        disposables += vm.openDirections
            .map { Uri.encode(it) }
            .subscribe { directions ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$directions")))
            }

        // A false value hides the distance warning and a true value shows it.
        disposables += vm.locationWarningVisible
            .subscribe { visible ->
                binding.vcopAddressDistanceWarning.setGone(!visible)
            }
    }
}
