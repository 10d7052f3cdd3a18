/*
 * Shows the user's saved addresses in a list and turns view-model events into dialogs and
 * navigation. When the view is created, it binds the layout to the view model and feeds the
 * address stream into the list adapter. It also subscribes to the view model's dialog and
 * navigation streams, adding each subscription to disposables. Dialog buttons push the chosen
 * address back into the view model's deleteAddress or changeAddress inputs, so the view model
 * decides what follows.
 */
package ca.lorsazo.customer.features.address.ui.savedaddress

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.navigation.ActionReturn
import ca.lorsazo.customer.views.DividerItemDecoration
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentSavedAddressesBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ca.lorsazo.customer.core_android.R as CoreR

class SavedAddressesFragment : ScreenFragment(R.layout.fragment_saved_addresses) {
    private val args: SavedAddressesFragmentArgs by navArgs()
    /**
     * The view model is created lazily with args.params from the navigation arguments as its
     * constructor parameter.
     */
    override val vm: SavedAddressesViewModel by viewModel { parametersOf(args.params) }
    private val orderManager: OrderManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root view is bound with a binding component tied to the view lifecycle; the !!
        // throws if the layout is not a data-binding layout.
        val binding = DataBindingUtil.bind<FragmentSavedAddressesBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!.apply {
            vm = this@SavedAddressesFragment.vm
            setupNavigation(fsaToolbar)
            setScrollableWindow(true)
            hideKeyboard()
        }

        val adapter = SavedAddressesAdapter(vm)
        binding.fsaAddresses.adapter = adapter
        binding.fsaAddresses.addItemDecoration(
            DividerItemDecoration(
                context,
                R.drawable.line_divider
            )
        )

        // Each emitted list is handed whole to submitList, which replaces what the adapter shows.
        disposables += vm.addresses
            .subscribe(adapter::submitList)

        disposables += vm.showDeleteAddressDialog.subscribe { address ->
            showDeleteAddressDialog(address)
        }

        disposables += vm.showDeleteAddressErrorDialog.subscribe {
            showDeleteAddressErrorDialog()
        }

        disposables += vm.showValidationCartErrorDialog.subscribe { address ->
            showValidationCartErrorDialog(address)
        }

        // Each navigation event is first mapped to either the ActionReturn marker or a generated
        // directions object; the subscriber then navigates up for ActionReturn and passes anything
        // else to navigate.
        disposables += vm.navigateTo
            .map { navigation ->
                when (navigation) {
                    is SavedAddressesNavigation.GoBack -> {
                        ActionReturn
                    }

                    is SavedAddressesNavigation.AddAddress -> {
                        // Passes this screen's destination id and a pop-on-success flag as
                        // arguments to the address-selection screen.
                        SavedAddressesFragmentDirections.savedAddressToAddressSelection()
                            .setPopBackToDestinationId(R.id.savedAddressesFragment)
                            .setPopBackOnSuccess(true)
                    }
                }
            }
            .subscribe { navArgs ->
                if (navArgs == ActionReturn) {
                    this@SavedAddressesFragment.getNavController().navigateUp()
                } else {
                    val navController = this@SavedAddressesFragment.getNavController()
                    navController.navigate(navArgs)
                }
            }
    }

    private fun showDeleteAddressDialog(address: Address) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(R.string.fsa_delete_address_message)
        builder.setNegativeButton(
            CoreR.string.alert_cancel
        ) { _, _ -> }
        // The address is sent to deleteAddress only after the user confirms; the cancel button's
        // empty handler just dismisses the dialog.
        builder.setPositiveButton(R.string.fsa_delete_button) { _, _ ->
            vm.deleteAddress.accept(address)
        }
        builder.create().show()
    }

    private fun showDeleteAddressErrorDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(R.string.fsa_delete_address_error_message)
        builder.setPositiveButton(android.R.string.ok) { _, _ -> }
        builder.create().show()
    }

    private fun showValidationCartErrorDialog(address: Address) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.fdvo_alert_title)
        builder.setMessage(R.string.fdvo_alert_message)
        // Confirming clears the cart before pushing the address to changeAddress, so the change
        // goes ahead with an empty cart; cancelling leaves both the cart and the address
        // unchanged.
        builder.setPositiveButton(R.string.fdvo_alert_ok) { _, _ ->
            orderManager.clearCart()
            vm.changeAddress.accept(address)
        }
        builder.setNegativeButton(android.R.string.cancel) { _, _ -> }
        // Back press and outside taps cannot dismiss this dialog, so the user must pick one of its
        // two buttons.
        builder.setCancelable(false)
        builder.create().show()
    }
}
