/*
 * Runs the order tracker screen. It binds the layout to a view model built from the navigation
 * arguments. It turns the view model's navigation events into moves to the review, cancellation or
 * details screens, and shows a network error dialog when the view model asks for one. The dialog's
 * positive button feeds a retry back into the view model, and its negative button leaves for the
 * home screen. The first network call is triggered last, after every subscription is in place.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.dialogs.NetworkErrorDialogFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.features.home.ui.home.HomeTab
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentOrderTrackerControllerBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderTrackerControllerFragment : DisposableFragment(R.layout.fragment_order_tracker_controller) {
    private var binding: FragmentOrderTrackerControllerBinding? = null
    private val args by navArgs<OrderTrackerControllerFragmentArgs>()
    /**
     * The view model gets args.params as its parameter, so the navigation arguments must be
     * readable when vm is first touched.
     */
    private val vm by viewModel<OrderTrackerControllerViewModel> { parametersOf(args.params) }
    /**
     * Built once on first use and reused, so every connection error shows the same dialog
     * instance.
     */
    private val networkErrorDialog: NetworkErrorDialogFragment by lazy {
        NetworkErrorDialogFragment.createDefault()
    }

    override val shouldModifyStatusBar: Boolean = true
    private fun navigateTo(navigation: OrderTrackerControllerNavigation) {
        when (navigation) {
            is OrderTrackerControllerNavigation.GoOrderReview -> {
                val navDirections = OrderTrackerControllerFragmentDirections.trackerControllerToOrderReview(
                    navigation.comingFromOrderHistory,
                    navigation.customerId,
                    navigation.orderTrackerData,
                    navigation.ratingSelection.orNull() as String?
                )
                safeNavigate(navDirections)
            }
            is OrderTrackerControllerNavigation.GoOrderCancelled -> {
                val navDirections = OrderTrackerControllerFragmentDirections.trackerControllerToOrderCancel(
                    OrderCancelledParams(
                        navigation.customerId,
                        navigation.orderTrackerData,
                        navigation.isFromOrderTracker
                    )
                )
                safeNavigate(navDirections)
            }
            is OrderTrackerControllerNavigation.GoOrderDetails -> {
                val navDirections = OrderTrackerControllerFragmentDirections.trackerControllerToTrackerDetail(navigation.orderTrackerData)
                safeNavigate(navDirections)
            }
        }.exhaustive
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view already inflated from the layout id given to DisposableFragment, with a
        // binding component tied to the view lifecycle; the !! fails fast if no binding is
        // produced.
        binding = DataBindingUtil.bind<FragmentOrderTrackerControllerBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!.apply {
            this.vm = this@OrderTrackerControllerFragment.vm
        }

        // Every subscription here is collected in disposables, which DisposableFragment holds.
        disposables += vm.navigateTo.subscribe(::navigateTo)

        disposables += vm.showConnectionErrorDialog.subscribe {
            networkErrorDialog.show(parentFragmentManager)
        }

        // Positive clicks are forwarded directly into the view model's retry input.
        disposables += networkErrorDialog.positiveButtonClicked.subscribe(vm.retryButtonPressed)

        disposables += networkErrorDialog.negativeButtonClicked.subscribe {
            // Declining the retry sends the user home with HomeTab.OrderHistory and false as the
            // home arguments.
            val navDirections = OrderTrackerControllerFragmentDirections.trackerControllerToHome(
                    HomeViewArgs(
                            HomeTab.OrderHistory,
                            false
                    )
            )
            safeNavigate(navDirections)
        }

        // Fires the initial load only after the subscriptions above exist.
        vm.triggerNetworkCall.accept(Unit)
    }
}
