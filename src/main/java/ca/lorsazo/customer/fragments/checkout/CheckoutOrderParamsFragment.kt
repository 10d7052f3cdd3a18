/*
 * Shows the checkout order parameters panel, binds its view model and opens addresses the view
 * model emits in an external app. The openOrderParamsDropDown stream required by
 * CheckoutOrderParamsComponent is passed straight through from the view model. Each address from
 * vm.openDirections goes through three ACTION_VIEW intents. Each of the first two calls is wrapped
 * in Try, so an exception from startActivity, such as ActivityNotFoundException when no app can
 * handle the URI, moves on to the next intent.
 */
package ca.lorsazo.customer.fragments.checkout

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import arrow.core.Try
import arrow.core.recover
import arrow.core.recoverWith
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.fragments.DisposableFragment
import ca.lorsazo.customer.ui.IntentUri
import ca.lorsazo.customer.view.checkout.CheckoutOrderParamsComponent
import ca.lorsazo.customer.view.checkout.CheckoutOrderParamsViewModel
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutOrderParamsBinding
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CheckoutOrderParamsFragment: DisposableFragment(), CheckoutOrderParamsComponent {

    val vm: CheckoutOrderParamsViewModel by lazy {
        getViewModel<CheckoutOrderParamsViewModel>()
    }

    /**
     * Lazy, so reading it also creates the view model on first access.
     */
    override val openOrderParamsDropDown: Observable<Unit> by lazy {
        vm.openOrderParamsDropDown
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a binding component scoped to the view lifecycle.
        val binding = DataBindingUtil.inflate<FragmentCheckoutOrderParamsBinding>(
            layoutInflater,
            R.layout.fragment_checkout_order_params,
            container,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )
        binding.vm = vm

        // Directions first, then the geo chooser, then the maps page in a browser
        disposables += vm.openDirections.subscribe { address ->
            Try { openDirections(address) }
                .recoverWith { Try { openChoices(address) } }
                .recover { openInBrowser(address) }
        }

        return binding.root
    }


    /**
     * The last fallback, run inside recover without its own Try.
     */
    private fun openInBrowser(url: String): Unit =
        startActivity(Intent(Intent.ACTION_VIEW, IntentUri.AddressMapsUrl(url).value))

    /**
     * Builds the URI from the same address string and lets the user choose among apps that handle
     * geo locations.
     */
    private fun openChoices(url: String): Unit =
        startActivity(Intent(Intent.ACTION_VIEW, IntentUri.AddressGeoOptions(url).value))

    private fun openDirections(url: String): Unit =
        startActivity(Intent(Intent.ACTION_VIEW, IntentUri.AddressDirections(url).value))
}
