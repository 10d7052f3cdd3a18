/*
 * Shows the saved addresses in a list and turns view-model events into dialogs and navigation. The
 * view model is built from the navigation arguments. onCreateView binds the view model to the
 * layout, feeds its address stream to the adapter, and subscribes to its dialog and navigation
 * streams, adding each subscription to disposables. Dialog buttons push the user's choice back
 * into the view model's relays, so the view model decides what is shown and reacts to each
 * confirmation.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.fragments.navigation.ActionReturn
import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.ui.adapters.SavedAddressesAdapter
import ca.lorsazo.customer.view.SavedAddressesNavigation
import ca.lorsazo.customer.view.SavedAddressesViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentSavedAddressesBinding
import ca.lorsazo.customer.views.DividerItemDecoration

import io.reactivex.rxkotlin.plusAssign

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SavedAddressesFragment : ScreenFragment() {

  /**
   * The view model receives args.params, so the navigation arguments must be readable when vm is
   * first accessed.
   */
  override val vm: SavedAddressesViewModel by viewModel {
    parametersOf(args.params)
  }
  private val orderManager: OrderManager by inject()
  private val args: SavedAddressesFragmentArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Binding adapters get the view's lifecycle, not the fragment's.
    val binding = DataBindingUtil.inflate<FragmentSavedAddressesBinding>(
      layoutInflater,
      R.layout.fragment_saved_addresses,
      container,
      false,
      DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
    )

    binding.vm = vm
    setupNavigation(binding.fsaToolbar)
    setScrollableWindow(true)
    hideKeyboard()

    val adapter = SavedAddressesAdapter(vm)

    binding.fsaAddresses.adapter = adapter
    binding.fsaAddresses.addItemDecoration(
      DividerItemDecoration(
        context,
        R.drawable.line_divider
      )
    )

    // Each emission replaces the adapter's whole list through submitList.
    disposables += vm.addresses.subscribe(adapter::submitList)
    disposables += vm.showDeleteAddressDialog.subscribe { showDeleteAddressDialog(it) }
    disposables += vm.showDeleteAddressErrorDialog.subscribe { showDeleteAddressErrorDialog() }
    disposables += vm.showValidationCartErrorDialog.subscribe { showValidationCartErrorDialog(it) }
    // GoBack maps to the ActionReturn marker. AddAddress maps to a direction to address selection
    // that names this screen as the pop-back destination and sets pop-back on success to true.
    disposables += vm.navigateTo.map {
      when (it) {
        is SavedAddressesNavigation.GoBack -> ActionReturn
        is SavedAddressesNavigation.AddAddress -> SavedAddressesFragmentDirections
          .savedAddressToAddressSelection()
          .setPopBackToDestinationId(R.id.savedAddressesFragment)
          .setPopBackOnSuccess(true)
      }
    }.subscribe {
      when (it) {
        // ActionReturn moves up the back stack. Every other value is a generated direction that is
        // passed to navigate.
        ActionReturn -> navController.navigateUp()
        else -> navController.navigate(it)
      }
    }

    return binding.root
  }

  private fun showDeleteAddressDialog(address: Address) {
    // context!! throws if the fragment is detached when the event arrives.
    AlertDialog.Builder(context!!)
      .setMessage(R.string.fsa_delete_address_message)
      .setNegativeButton(R.string.alert_cancel) { _, _ -> }
      .setPositiveButton(R.string.fsa_delete_button) { _, _ ->
        vm.deleteAddress.accept(address)
      }
      .create()
      .show()
  }

  private fun showDeleteAddressErrorDialog() {
    AlertDialog.Builder(context!!)
      .setMessage(R.string.fsa_delete_address_error_message)
      .setPositiveButton(android.R.string.ok) { _, _ -> }
      .create()
      .show()
  }

  private fun showValidationCartErrorDialog(address: Address) {
    AlertDialog.Builder(context!!)
      .setTitle(R.string.fdvo_alert_title)
      .setMessage(R.string.fdvo_alert_message)
      .setPositiveButton(R.string.fdvo_alert_ok) { _, _ ->
        orderManager.clearCart()
        vm.changeAddress.accept(address)
      }
      .setNegativeButton(android.R.string.cancel) { _, _ ->
      }
      .setCancelable(false)
      .create()
      .show()
  }
}
