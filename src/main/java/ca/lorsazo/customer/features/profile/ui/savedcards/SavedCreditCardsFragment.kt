/*
 * Shows a customer's saved credit cards and handles deleting them through confirmation dialogs.
 * The view model is built by Koin from the navigation arguments. It supplies the card list, dialog
 * triggers and navigation events as observables. onViewCreated subscribes to each of these and
 * adds every subscription to disposables. Confirming the delete dialog sends the card back into
 * the view model's deleteCreditCard consumer, so a delete goes from the view model to the dialog
 * and back to the view model.
 */
package ca.lorsazo.customer.features.profile.ui.savedcards

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.payment.api.model.CreditCard
import ca.lorsazo.customer.views.DividerItemDecoration
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentSavedCreditCardsBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SavedCreditCardsFragment : ScreenFragment(R.layout.fragment_saved_credit_cards) {

    /**
     * The delegate is lazy, so args.params is read only when vm is first used, which happens in
     * onViewCreated.
     */
    override val vm: SavedCreditCardsViewModel by viewModel { parametersOf(args.params) }
    private val args by navArgs<SavedCreditCardsFragmentArgs>()

    private fun showDeleteCardDialog(creditCard: CreditCard) {
        AlertDialog.Builder(requireContext())
            .apply {
                setMessage(R.string.fscc_delete_dialog)
                // The empty listener does nothing, and the button's default action dismisses the
                // dialog.
                setNegativeButton(ca.lorsazo.customer.core_android.R.string.alert_cancel) { _, _ -> }
                // Only this button forwards the card to the view model, so dismissing the dialog
                // leaves the card untouched.
                setPositiveButton(R.string.fya_delete_button) { _, _ ->
                    vm.deleteCreditCard.accept(creditCard)
                }
                create().show()
            }
    }

    private fun showDeleteCardErrorDialog() {
        AlertDialog.Builder(requireContext())
            .apply {
                setMessage(R.string.fscc_delete_error_dialog)
                setPositiveButton(android.R.string.ok) { _, _ -> }
                create().show()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the view that is already inflated rather than inflating a new one, and ties the
        // binding component to the view lifecycle. The !! throws if the view has no data binding.
        val binding: FragmentSavedCreditCardsBinding = DataBindingUtil.bind(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        binding.vm = vm
        setupNavigation(binding.fsccToolbar, ca.lorsazo.customer.uikit.R.drawable.ic_arrow_left)

        // The adapter gets the view model itself, not only the list data.
        val adapter = SavedCreditCardsAdapter(vm)
        binding.fsccCreditCards.adapter = adapter
        binding.fsccCreditCards.addItemDecoration(
            DividerItemDecoration(
                context,
                R.drawable.line_divider
            )
        )
        // Each emission replaces the adapter's whole list of CreditCardsListElem.
        disposables += vm.creditCards.subscribe { adapter.submitList(it) }
        disposables += vm.showDeleteCardDialog.subscribe { showDeleteCardDialog(it) }
        // The NetworkError value is ignored, so every failure shows the same message.
        disposables += vm.showDeleteCardErrorDialog.subscribe { showDeleteCardErrorDialog() }
        disposables += vm.navigateTo.subscribe { navigation ->
            when (navigation) {
                is SavedCreditCardsNavigation.BackToYourAccount -> navController.navigateUp()
            }
        }
    }
}
