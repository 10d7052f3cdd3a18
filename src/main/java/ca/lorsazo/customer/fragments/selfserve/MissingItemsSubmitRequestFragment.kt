/*
 * Shows a screen for sending a request about an order's items, built from the preview and issue
 * type passed in as navigation arguments. Those two arguments become the view model's constructor
 * parameters. The view model's stream of priced preview items fills the list adapter, and its
 * navigation stream is turned into moves to the request-sent, error, order-details or help screen.
 * Both subscriptions go into the inherited disposables.
 */
package ca.lorsazo.customer.fragments.selfserve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs

import arrow.core.toOption

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.fragments.ScreenFragment
import ca.lorsazo.customer.ui.adapters.MissingItemsSubmitRequestAdapter
import ca.lorsazo.customer.view.HelpParams
import ca.lorsazo.customer.view.selfserve.MissingItemsSubmitRequestNavigation
import ca.lorsazo.customer.view.selfserve.MissingItemsSubmitRequestViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsSubmitRequestBinding

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MissingItemsSubmitRequestFragment : ScreenFragment() {

    /**
     * Read lazily from the fragment's arguments bundle, so it is only touched once the fragment
     * has its arguments.
     */
    private val args by navArgs<MissingItemsSubmitRequestFragmentArgs>()

    /**
     * Koin builds the view model lazily on first access, here in onCreateView, passing preview
     * then orderIssueType in that order.
     */
    override val vm: MissingItemsSubmitRequestViewModel by viewModel { parametersOf(args.preview, args.orderIssueType) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding component gets the view's lifecycle, so what it binds follows the view
        // rather than the fragment instance.
        val lifecycle = viewLifecycleOwner.lifecycle

        // attachToRoot is false because the returned root is attached to the container by the
        // fragment machinery, not here.
        val binding: FragmentMissingItemsSubmitRequestBinding = DataBindingUtil.inflate<FragmentMissingItemsSubmitRequestBinding>(
            layoutInflater,
            R.layout.fragment_missing_items_submit_request,
            container,
            false,
            DataBindingComponentImpl(lifecycle)
        )

        // The adapter shares the same view model as the layout, so item rows and the screen read
        // one state.
        val adapter = MissingItemsSubmitRequestAdapter(vm, getLifecycle())

        binding.vm = vm
        binding.misrItemSummaries.adapter = adapter

        setupNavigation(binding.toolbar)

        // Each emitted list replaces the adapter's contents; submitList handles the diff against
        // the previous list.
        disposables += vm.pricedPreviewListViewItems
            .subscribe(adapter::submitList)

        // Navigation runs as a side effect in doOnNext, and the bare subscribe only keeps the
        // chain active.
        disposables += vm.navigateTo
            .doOnNext {
                // Passing the order number and issue type on lets the error and help screens keep
                // their context. For chat, a null order number becomes an empty Option, and the
                // issue type is mapped to its chat type first.
                when (it) {
                    is MissingItemsSubmitRequestNavigation.RequestSent -> safeNavigate(
                        MissingItemsSubmitRequestFragmentDirections.actionSubmitRequestToRequestSent()
                    )
                    is MissingItemsSubmitRequestNavigation.SomethingWentWrong -> safeNavigate(
                        MissingItemsSubmitRequestFragmentDirections
                            .actionSubmitRequestToSomethingWentWrong(
                                it.orderNumber,
                                it.orderIssueType
                            )
                    )
                    // Go back to the order details screen
                    is MissingItemsSubmitRequestNavigation.OrderDetails ->
                        navController.popBackStack(
                            R.id.orderDetails,
                            false
                        )
                    is MissingItemsSubmitRequestNavigation.ChatWithSupport -> safeNavigate(
                        MissingItemsSubmitRequestFragmentDirections
                            .actionSubmitRequestToHelpFragment(
                                HelpParams(
                                    orderNumber = it.orderNumber.toOption(),
                                    issueType = it.orderIssueType
                                        .helpChatIssueType()
                                        .toOption(),
                                    showReview = true
                                )
                            )
                    )
                }
            }
            .subscribe()

        // The caller receives the bound root view, whose data binding is already wired to the view
        // model.
        return binding.root
    }
}
