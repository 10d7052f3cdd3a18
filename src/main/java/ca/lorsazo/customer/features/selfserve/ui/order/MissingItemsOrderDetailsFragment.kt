/*
 * Shows the items of an order the customer has an issue with and routes the customer to report the
 * whole order, report one item, request a review, or open help chat. onCreate hands the order from
 * the navigation arguments to the view model and triggers a fetch. onViewCreated binds the layout
 * and subscribes to three view-model streams: item lists for the adapter, navigation events, and
 * an alcohol-item dialog. Reporting the whole order, either from a navigation event or from the
 * dialog's chat button, ends in navigateToHelpFragment.
 */
package ca.lorsazo.customer.features.selfserve.ui.order

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs

import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.features.help.ui.HelpParams
import ca.lorsazo.customer.features.order.ui.missingitem.MissingItemsOrderDetailsListElement
import ca.lorsazo.customer.features.order.ui.missingitem.MissingItemsOrderItemsAdapter
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrder
import ca.lorsazo.customer.views.DividerItemDecoration

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsOrderDetailsBinding

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MissingItemsOrderDetailsFragment :
    ScreenFragment(R.layout.fragment_missing_items_order_details) {

    /**
     * Koin builds the view model with the issue type from the navigation arguments; args is a lazy
     * delegate, so reading it here works even though it is declared below.
     */
    override val vm by viewModel<MissingItemsOrderDetailsViewModel> {
        parametersOf(args.orderIssueType)
    }

    private val args: MissingItemsOrderDetailsFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The order is put into the view model before the fetch is triggered.
        vm.order.accept(args.order)
        vm.triggerOrderFetch.accept(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view already inflated from the layout id passed to ScreenFragment; the !!
        // throws if that layout has no data binding.
        val binding = DataBindingUtil.bind<FragmentMissingItemsOrderDetailsBinding>(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!
        binding.vm = vm
        setScrollableWindow(false)

        val itemsAdapter = MissingItemsOrderItemsAdapter(vm, lifecycle)
        binding.orderItems.adapter = itemsAdapter
        binding.orderItems.addItemDecoration(DividerItemDecoration(context, R.drawable.line_divider, 1))
        binding.orderItems.setHasFixedSize(true)

        setupNavigation(
            binding.toolbar,
            title = getString(args.orderIssueType.titleResource())
        )

        // The submitted list is Footer, then the items, then Header; for items [a, b] the adapter
        // gets [Footer, a, b, Header], which the list's reversed layout draws Header first.
        disposables += vm.orderItems
            .map { orderItems ->
                val items = orderItems + listOf(MissingItemsOrderDetailsListElement.Header)
                listOf(MissingItemsOrderDetailsListElement.Footer) + items
            }
            .map { itemsAdapter.submitList(it) }
            .subscribe()

        // The keyboard is hidden before every destination, whichever branch runs.
        disposables += vm.navigateTo
            .doOnNext { navigation ->
                hideKeyboard()

                when (navigation) {
                    is MissingItemsOrderDetailsNavigation.ReportOrder -> {
                        navigateToHelpFragment(navigation)
                    }
                    is MissingItemsOrderDetailsNavigation.ReportItem -> {
                        val action = MissingItemsOrderDetailsFragmentDirections.actionOrderDetailsToOrderItemOptionSelection(navigation.item, navigation.orderIssueType)
                        safeNavigate(action)
                    }
                    is MissingItemsOrderDetailsNavigation.ReviewRequest -> {
                        // The review request carries the order from this screen's arguments, but
                        // the issue type from the event.
                        val action = MissingItemsOrderDetailsFragmentDirections.actionOrderDetailsToReviewRequest(args.order, navigation.orderIssueType)
                        safeNavigate(action)
                    }
                }
            }
            .subscribe()

        // Only the second value of the emitted pair is used; the cast throws ClassCastException if
        // it is not a MissingItemsOrder.
        disposables += vm.showAlcoholItemDialog
            .subscribe { (_, orderInfo) ->
                orderInfo as MissingItemsOrder

                showChatInDialog(
                    messageId = R.string.mi_order_details_alcohol_message,
                    orderNumber = orderInfo.orderNumber
                )
            }

        // Sent only after all three subscriptions above are in place.
        vm.updateRequestInfo.accept(Unit)
    }

    /**
     * Cancel only closes the dialog. Chat builds the same ReportOrder event the navigation stream
     * would emit, using this screen's issue type, so both paths reach help the same way.
     */
    private fun showChatInDialog(messageId: Int, orderNumber: Int) {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setMessage(messageId)
            setNegativeButton(ca.lorsazo.customer.core_android.R.string.alert_cancel) { _, _ -> }
            setPositiveButton(R.string.mi_order_selection_chat_in) { _, _ ->
                val action = MissingItemsOrderDetailsNavigation.ReportOrder(orderNumber, args.orderIssueType)
                navigateToHelpFragment(action)
            }
        }.create().show()
    }

    private fun navigateToHelpFragment(reportOrder: MissingItemsOrderDetailsNavigation.ReportOrder) {
        // The issue type is converted to its help-chat form, and isFromSelfServe marks the help
        // screen as opened from this flow.
        val helpParams = HelpParams(reportOrder.orderNumber, reportOrder.orderIssueType.helpChatIssueType(), isFromSelfServe = true)
        val action = MissingItemsOrderDetailsFragmentDirections.actionOrderDetailsToHelpFragment(helpParams)
        safeNavigate(action)
    }
}
