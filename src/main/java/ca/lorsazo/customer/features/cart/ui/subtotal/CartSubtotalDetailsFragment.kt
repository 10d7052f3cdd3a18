/*
 * Hosts the cart subtotal details by binding the fragment's XML layout and then filling its
 * subtotal container with the Compose subtotal screen. The screen is wrapped in JetTheme and
 * receives the view model that Koin supplies.
 */
package ca.lorsazo.customer.features.cart.ui.subtotal

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import com.privomex.pie.theme.JetTheme
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCartSubtotalDetailsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CartSubtotalDetailsFragment : DisposableFragment(R.layout.fragment_cart_subtotal_details) {

    /**
     * Koin resolves this view model lazily, on first access.
     */
    internal val vm by viewModel<CartSubtotalDetailsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rootView = requireView()
        // The binding component is tied to the view lifecycle. The !! throws if the view has no
        // data binding, and the cast relies on the layout's generated binding class.
        val dataBinding = DataBindingUtil.bind<ViewDataBinding>(
            rootView,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!! as FragmentCartSubtotalDetailsBinding

        dataBinding.apply {
            subtotalContainer.setContent {
                JetTheme {
                    CartSubtotalScreen(vm)
                }
            }
        }
    }
}
