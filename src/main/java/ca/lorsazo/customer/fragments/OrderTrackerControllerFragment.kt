/*
 * Shows the order tracker screen, which asks its view model for order data and then moves to the
 * review, cancelled or details screen depending on what the view model emits. onCreateView
 * inflates the binding and attaches the view model. It then subscribes to the navigation and
 * connection-error streams and to the error dialog's buttons, and only after that fires the
 * network call. Every subscription is added to the disposables inherited from DisposableFragment.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs

import ca.lorsazo.customer.dialogs.NetworkErrorDialogFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.exhaustive
import ca.lorsazo.customer.view.HomeTab
import ca.lorsazo.customer.view.HomeViewArgs
import ca.lorsazo.customer.view.OrderCancelledParams
import ca.lorsazo.customer.view.OrderTrackerControllerNavigation
import ca.lorsazo.customer.view.OrderTrackerControllerViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentOrderTrackerControllerBinding

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderTrackerControllerFragment : DisposableFragment() {

    private lateinit var binding: FragmentOrderTrackerControllerBinding

    private val args by navArgs<OrderTrackerControllerFragmentArgs>()

    /**
     * Koin builds the view model with the params from the navigation arguments, so the order it
     * works on depends on what the caller passed.
     */
    private val vm by viewModel<OrderTrackerControllerViewModel> { parametersOf(args.params) }

    /**
     * lazy keeps one dialog per fragment instance, so the button streams subscribed below belong
     * to the same dialog that is shown on each error.
     */
    private val networkErrorDialog by lazy { NetworkErrorDialogFragment.createDefault() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding component gets the view's lifecycle rather than the fragment's.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_order_tracker_controller,
            container,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )

        binding.vm = vm

        disposables += vm.navigateTo.subscribe { navigateTo(it) }
        disposables += vm.showConnectionErrorDialog.subscribe {
            networkErrorDialog.show(fragmentManager!!)
        }

        // Retry is forwarded straight into the view model's consumer, while the negative button
        // returns to the home screen's order history tab.
        disposables += networkErrorDialog.positiveButtonClicked.subscribe(vm.retryButtonPressed)
        disposables += networkErrorDialog.negativeButtonClicked.subscribe {
            val action =
                OrderTrackerControllerFragmentDirections.trackerControllerToHome(
                    HomeViewArgs(HomeTab.OrderHistory, false)
                )
            safeNavigate(action)
        }

        // Triggered last, once every subscription above exists, so the resulting emissions have
        // listeners.
        vm.triggerNetworkCall.accept(Unit)

        return binding.root
    }

    private fun navigateTo(target: OrderTrackerControllerNavigation) {
        // Calling exhaustive makes this when an expression, so an unhandled navigation case is
        // flagged by the compiler. An absent rating selection is passed on as null.
        when (target) {
            is OrderTrackerControllerNavigation.GoOrderReview ->
                safeNavigate(
                    OrderTrackerControllerFragmentDirections.trackerControllerToOrderReview(
                        target.comingFromOrderHistory,
                        target.customerId,
                        target.orderTrackerData,
                        target.ratingSelection.orNull()
                    )
                )
            is OrderTrackerControllerNavigation.GoOrderCancelled ->
                safeNavigate(
                    OrderTrackerControllerFragmentDirections.trackerControllerToOrderCancel(
                        OrderCancelledParams(
                            target.customerId,
                            target.orderTrackerData,
                            target.isFromOrderTracker
                        )
                    )
                )
            is OrderTrackerControllerNavigation.GoOrderDetails ->
                safeNavigate(
                    OrderTrackerControllerFragmentDirections.trackerControllerToTrackerDetail(
                        target.orderTrackerData,
                    )
                )
        }.exhaustive
    }
}
