/*
 * Shows the orders a customer can pick from when reporting a missing-items issue, with a view
 * model built from the issue type passed in the navigation arguments. onCreateView inflates and
 * binds the layout, asks the view model to load, and then subscribes to its streams. Entries fill
 * the list, navigation events become directions to order details, three dialog streams open a chat
 * prompt with different messages, and a clear-request stream opens a confirmation. Each
 * subscription is added to the inherited disposables, and dialog buttons either navigate to help
 * or push into the view model's clearCurrentRequest.
 */
package ca.lorsazo.customer.fragments.selfserve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.toOption
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.fragments.ScreenFragment
import ca.lorsazo.customer.ui.adapters.MissingItemsOrdersAdapter
import ca.lorsazo.customer.view.HelpParams
import ca.lorsazo.customer.view.selfserve.MissingItemsOrderSelectionNavigation
import ca.lorsazo.customer.view.selfserve.MissingItemsOrderSelectionViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsOrderSelectionBinding
import com.lorretor.lorsazo_android.utilities.HelpChatIssueType
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Suppress("UNUSED")
class MissingItemsOrderSelectionFragment : ScreenFragment() {

    private val args: MissingItemsOrderSelectionFragmentArgs by navArgs()

    /**
     * Koin resolves the view model with args.orderIssueType as its parameter, so the navigation
     * arguments must be present the first time vm is read.
     */
    override val vm: MissingItemsOrderSelectionViewModel by viewModel { parametersOf(args.orderIssueType) }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // The binding component is tied to the view's lifecycle, not the fragment's, so binding
        // adapters that depend on it follow the view's lifecycle.
        val binding = DataBindingUtil.inflate<FragmentMissingItemsOrderSelectionBinding>(
                layoutInflater,
                R.layout.fragment_missing_items_order_selection,
                container,
                false,
                DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )

        setupNavigation(binding.toolbar)

        // The adapter gets the view model, so item taps go straight to it and come back out
        // through streams such as navigateTo.
        val ordersAdapter = MissingItemsOrdersAdapter(vm, viewLifecycleOwner.lifecycle)
        binding.vm = vm
        binding.miosOrders.adapter = ordersAdapter
        binding.miosOrders.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))

        // trigger network call
        vm.triggerNetworkCall.accept(Unit)

        // show entries
        disposables += vm.entries
                .subscribe(ordersAdapter::submitList)

        // handle navigation
        disposables += vm.navigateTo.map { navigation ->
            when (navigation) {
                is MissingItemsOrderSelectionNavigation.Order -> MissingItemsOrderSelectionFragmentDirections.actionOrderSelectionToOrderDetails(navigation.order, navigation.orderIssueType)
            }
        }.subscribe {
            getNavController().navigate(it)
        }

        // The alcohol, order-issue and adjustment streams differ only in the message shown. Each
        // passes its event's orderNumber on to the help screen.
        disposables += vm.showAlcoholOrderDialog.subscribe {
            showChatInDialog(R.string.mi_order_selection_alcohol_message, it.orderNumber)
        }

        disposables += vm.showOrderIssuesDialog.subscribe {
            showChatInDialog(R.string.mi_order_selection_order_issue_message, it.orderNumber)
        }

        disposables += vm.showAdjustmentDialog.subscribe {
            showChatInDialog(R.string.mi_order_selection_alcohol_adjustment_message, it.orderNumber)
        }

        disposables += vm.showClearRequestConfirmation.subscribe {
            showClearRequestDialog(it.orderNumber)
        }

        return binding.root
    }

    /**
     * Cancel only closes the dialog. Chat opens help with the order number, the missing-items chat
     * type and both flags set to true.
     */
    private fun showChatInDialog(@StringRes messageId: Int, orderNumber: Int) {
        MaterialAlertDialogBuilder(context)
                .setMessage(messageId)
                .setNegativeButton(R.string.alert_cancel) { _, _ ->
                    // no-op
                }
                .setPositiveButton(R.string.mi_order_selection_chat_in) { _, _ ->
                    safeNavigate(MissingItemsOrderSelectionFragmentDirections.actionOrderSelectionToHelpFragment(
                            HelpParams(orderNumber.toOption(), HelpChatIssueType.MISSING_ITEMS.toOption(), true, showSupportMessage = true)
                    ))
                }
                .create().show()
    }

    /**
     * Only the positive button acts: it emits Unit into clearCurrentRequest and lets the view
     * model decide what to clear.
     */
    private fun showClearRequestDialog(orderNumber: Int) {
        MaterialAlertDialogBuilder(context)
                .setMessage(R.string.mirr_clear_request_prompt)
                .setNegativeButton(R.string.alert_cancel) { _, _ ->
                    // no-op
                }
                .setPositiveButton(resources.getString(R.string.mirr_clear_request)) { _, _ ->
                    vm.clearCurrentRequest.accept(Unit)
                }
                .create().show()
    }


}
