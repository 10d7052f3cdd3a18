/*
 * Shows the checkout payment details as a Compose screen inside a data-bound layout and turns its
 * events into navigation. onViewCreated binds the already inflated view, then hosts
 * CheckoutPaymentDetailsSectionScreen in subtotalContainer. It gets the view model and the
 * currency formatter from Koin. Navigation takes two paths: the screen's callback opens the
 * taxes-and-fees bottom sheet, and the view model's navigateTo stream opens a custom dialog. Both
 * subscriptions go into the disposables inherited from DisposableFragment.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.features.cart.ui.checkout.CheckoutPaymentDetailsSectionScreen
import ca.lorsazo.customer.features.checkout.ui.CheckoutFragmentDirections

import com.privomex.pie.theme.JetTheme
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.WelcomeNavDirections as TaxesFeesNavGraphDirections
import com.lorretor.lorsazo_android.databinding.FragmentCartSubtotalDetailsBinding
import com.lorretor.lorsazo_android.fragments.CustomDialogParams

import io.reactivex.rxkotlin.plusAssign

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckoutPaymentDetailsFragment : DisposableFragment(R.layout.fragment_cart_subtotal_details) {
    val vm by viewModel<CheckoutPaymentDetailsViewModel>()
    internal val formatter: ICurrencyFormatter by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is already inflated from the constructor's layout id, so this binds the
        // existing root view; the !! throws if that view has no data binding.
        val binding = DataBindingUtil.bind<FragmentCartSubtotalDetailsBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle),
        )!!

        binding.subtotalContainer.setContent {
            JetTheme {
                CheckoutPaymentDetailsSectionScreen(vm = vm, formatter = formatter) {
                    // Navigation to the taxes-and-fees bottom sheet takes one value of
                    // taxesAndFeesDetailsValue, its latest. The callback only adds that
                    // subscription to disposables.
                    disposables += vm.taxesAndFeesDetailsValue.take(1).subscribe { taxFees ->
                        navController.navigate(
                            TaxesFeesNavGraphDirections.actionOpenTaxesFeesBottomSheet(
                                taxFees
                            )
                        )
                    }
                }
            }
        }

        // Subscribed on each onViewCreated, so every view creation adds a new subscription to
        // disposables.
        disposables += vm.navigateTo
            .subscribe { navigation ->
                when (navigation) {
                    is CheckoutPaymentDetailsNavigation.GoToTaxesInfo -> safeNavigate(
                        CheckoutFragmentDirections.checkoutToCustomDialog(
                            CustomDialogParams(
                                title = navigation.title,
                                message = navigation.message
                            )
                        )
                    )
                }
            }
    }
}
