/*
 * Hosts the order tracking step: it starts the order's network call and routes the user onward.
 * The screen itself only shows a progress bar while the view model works. Each view model result
 * is turned into a navigation to the order details, cancelled or review screens. A failed request
 * opens a network error dialog, where retry asks the view model again and the negative button goes
 * home. Subscriptions are made when the view is created and cleared when it is destroyed.
 */
package ca.lorsazo.customer.features.order.ui.tracker.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.dialogs.NetworkErrorDialogFragment
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.core_android.extensions.exhaustive
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentOrderTrackerControllerBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderTrackerControllerFragment :
    Fragment(R.layout.fragment_order_tracker_controller) {

    private val args: OrderTrackerControllerFragmentArgs by navArgs()

    /**
     * The view model is built with the params from the navigation arguments.
     */
    private val vm by viewModel<OrderTrackerControllerViewModel> {
        parametersOf(
            args.params
        )
    }

    private val networkErrorDialog by lazy {
        NetworkErrorDialogFragment.createDefault()
    }

    /**
     * The delegate is given the host activity and builds the directions for each destination.
     */
    private val navigationDelegate by inject<IOrderTrackerControllerNavigationDelegate> {
        parametersOf(activity)
    }

    val disposables = CompositeDisposable()

    private val binding by viewBindingFragment {
        FragmentOrderTrackerControllerBinding.inflate(layoutInflater)
    }

    private fun navigateTo(navigation: OrderTrackerControllerNavigation) {
        // The exhaustive call makes a new navigation subtype a compile error until it is handled
        // here.
        when (navigation) {
            is OrderTrackerControllerNavigation.GoOrderDetails -> {
                navigationDelegate.navigateToOrderDetails(navigation).also {
                    safeNavigate(it)
                }
            }
            is OrderTrackerControllerNavigation.GoOrderCancelled -> {
                navigationDelegate.navigateToOrderCancelled(navigation).also {
                    safeNavigate(it)
                }
            }
            is OrderTrackerControllerNavigation.GoOrderReview -> {
                navigationDelegate.navigateToOrderReview(navigation)
            }
        }.exhaustive
    }

    private fun setup() {
        disposables += vm.navigateTo.subscribe {
            navigateTo(it)
        }

        disposables += vm.showConnectionErrorDialog.subscribe {
            networkErrorDialog.show(parentFragmentManager)
        }

        // Retry clicks are passed straight into the view model's retry input.
        disposables += networkErrorDialog.positiveButtonClicked
            .subscribe(vm.retryButtonPressed)

        disposables += networkErrorDialog.negativeButtonClicked
            .subscribe {
                navigationDelegate.navigateToHome().also {
                    safeNavigate(it)
                }
            }

        // Maps true to VISIBLE and false to GONE, so a hidden bar takes no layout space.
        disposables += vm.progressVisible
            .map {
                when (it) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            }
            .subscribe {
                binding.progressBar.visibility = it
            }

        // Fired after all subscriptions exist, so the navigation or error that follows is not
        // missed.
        vm.triggerNetworkCall.accept(Unit)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing keeps the disposable reusable, so a recreated view subscribes again and
        // triggers a fresh network call.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }
}
