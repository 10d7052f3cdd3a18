/*
 * Lists the user's orders for a missing-items issue and routes the user from there. The view model
 * is built with the issue type taken from the navigation arguments. Once the view exists, the
 * fragment binds the layout, feeds the view model's entries stream into a list adapter and
 * triggers the network load. Navigation, chat and dialog requests arrive as view model streams,
 * and each subscription is added to disposables. Dialog buttons either open help for an order or
 * send a clear-request event back to the view model.
 */
package ca.lorsazo.customer.features.selfserve.ui.order

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration

import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.features.help.ui.HelpParams
import ca.lorsazo.customer.features.order.ui.missingitem.MissingItemsOrdersAdapter
import ca.lorsazo.customer.services.zendesk.ZopimChatHelper

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsOrderSelectionBinding

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MissingItemsOrderSelectionFragment : ScreenFragment(R.layout.fragment_missing_items_order_selection) {

    /**
     * The view model is created on first access, using the issue type read from the navigation
     * arguments.
     */
    override val vm: MissingItemsOrderSelectionViewModel by viewModel { parametersOf(args.orderIssueType) }

    private val args: MissingItemsOrderSelectionFragmentArgs by navArgs()

    /**
     * Cancel only closes the dialog. Confirming opens help with the order number and the chat
     * issue type derived from the current issue type.
     */
    private fun showChatInDialog(messageId: Int, orderNumber: Int) {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setMessage(messageId)
        builder.setNegativeButton(ca.lorsazo.customer.core_android.R.string.alert_cancel) { _, _ -> }
        builder.setPositiveButton(R.string.mi_order_selection_chat_in) { _, _ ->
            val directions = MissingItemsOrderSelectionFragmentDirections.actionOrderSelectionToHelpFragment(
                HelpParams(orderNumber, args.orderIssueType.helpChatIssueType(), true, true)
            )
            safeNavigate(directions)
        }
        builder.create().show()
    }

    /**
     * The clear-request event reaches the view model only when the user confirms. Cancel leaves
     * the request unchanged.
     */
    private fun showClearRequestDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setMessage(R.string.mirr_clear_request_prompt)
        builder.setNegativeButton(ca.lorsazo.customer.core_android.R.string.alert_cancel) { _, _ -> }
        builder.setPositiveButton(resources.getString(R.string.mirr_clear_request)) { _, _ ->
            vm.clearCurrentRequest.accept(Unit)
        }
        builder.create().show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding uses a component tied to the view lifecycle rather than the fragment
        // lifecycle.
        val binding = DataBindingUtil.bind<ViewDataBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )
        // The non-null assertion throws if the root view has no data binding. The cast assumes the
        // bound layout is this screen's layout.
        val missingItemsSelectionBinding = binding!! as FragmentMissingItemsOrderSelectionBinding
        val toolbar = missingItemsSelectionBinding.toolbar
        setupNavigation(toolbar)
        val adapter = MissingItemsOrdersAdapter(vm, viewLifecycleOwner.lifecycle)
        missingItemsSelectionBinding.setVm(vm)
        missingItemsSelectionBinding.miosOrders.adapter = adapter
        missingItemsSelectionBinding.miosOrders.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        // This runs on every view creation, so a recreated view requests its data again.
        vm.triggerNetworkCall.accept(Unit)

        // Each list the view model emits replaces the adapter's contents.
        disposables += (vm.entries.subscribe(adapter::submitList))

        // Each navigation is mapped to its side effect; a missing context yields no result
        disposables += (vm.navigateTo.map { navigateTo ->
            when (navigateTo) {
                is MissingItemsOrderSelectionNavigation.Order -> {
                    val navController = getNavController()
                    val directions = MissingItemsOrderSelectionFragmentDirections.actionOrderSelectionToOrderDetails(
                        navigateTo.order,
                        navigateTo.orderIssueType
                    )
                    navController.navigate(directions)
                }
                is MissingItemsOrderSelectionNavigation.Chat -> context?.let {
                    // The chat opens only while the fragment still has a context. Otherwise the
                    // event is dropped.
                    ZopimChatHelper.Companion.startChat(it, navigateTo.chatInfo)
                }
            }
        }.subscribe())

        // Both issue dialogs share one helper and use only the order number from the emitted item.
        // Only the message differs between them.
        disposables += (vm.showOrderIssuesDialog.subscribe {
            showChatInDialog(R.string.mi_order_selection_order_issue_message, it.orderNumber)
        })

        disposables += (vm.showAdjustmentDialog.subscribe {
            showChatInDialog(R.string.mi_order_selection_alcohol_adjustment_message, it.orderNumber)
        })

        disposables += (vm.showClearRequestConfirmation.subscribe {
            showClearRequestDialog()
        })
    }
}
