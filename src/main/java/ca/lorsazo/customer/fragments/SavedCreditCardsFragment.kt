/*
 * Displays the saved credit cards and lets the user delete one after confirming. The view model is
 * built from the navigation argument params and exposes four streams that onCreateView subscribes
 * to. Card lists go to the adapter, a card to delete opens a confirmation dialog, and a delete
 * failure opens an error dialog. A back event pops the navigation stack. Confirming a deletion
 * sends the card back into the view model's deleteCreditCard relay, which closes the loop.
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
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.model.CreditCard
import ca.lorsazo.customer.ui.adapters.SavedCreditCardsAdapter
import ca.lorsazo.customer.view.SavedCreditCardsNavigation
import ca.lorsazo.customer.view.SavedCreditCardsViewModel
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentSavedCreditCardsBinding
import ca.lorsazo.customer.views.DividerItemDecoration
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SavedCreditCardsFragment : ScreenFragment() {

    /**
     * The Koin factory runs only on the first access to vm, so args, which is declared below, is
     * ready by the time params is read.
     */
    override val vm: SavedCreditCardsViewModel by viewModel { parametersOf(args.params) }
    private val args: SavedCreditCardsFragmentArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding component receives the view's lifecycle, not the fragment's own lifecycle.
        val binding: FragmentSavedCreditCardsBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_saved_credit_cards,
            container,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )
        binding.vm = vm
        setupNavigation(binding.fsccToolbar, R.drawable.ic_arrow_left)
        val adapter = SavedCreditCardsAdapter(vm)
        binding.fsccCreditCards.adapter = adapter
        binding.fsccCreditCards.addItemDecoration(
            DividerItemDecoration(context, R.drawable.line_divider)
        )
        // Each subscription is added to the inherited disposables collection.
        disposables += vm.creditCards.subscribe(adapter::submitList)
        disposables += vm.showDeleteCardDialog.subscribe(::showDeleteCardDialog)
        disposables += vm.showDeleteCardErrorDialog.subscribe { showDeleteCardErrorDialog() }
        disposables += vm.navigateTo.subscribe { navigation: SavedCreditCardsNavigation ->
            when (navigation) {
                is SavedCreditCardsNavigation.BackToYourAccount -> navController.navigateUp()
            }
        }
        return binding.root
    }

    /**
     * This throws NullPointerException if the fragment has no context when the event arrives.
     * Cancel only dismisses the dialog, while the delete button sends this card to
     * deleteCreditCard.
     */
    private fun showDeleteCardDialog(card: CreditCard) = AlertDialog
        .Builder(context ?: throw NullPointerException())
        .setMessage(R.string.fscc_delete_dialog)
        .setNegativeButton(R.string.alert_cancel) { _, _ -> /*Intentionally empty*/ }
        .setPositiveButton(R.string.fya_delete_button) { _, _ ->
            vm.deleteCreditCard.accept(card)
        }
        .create()
        .show()

    /**
     * This dialog offers only an OK button that dismisses it. There is no retry.
     */
    private fun showDeleteCardErrorDialog() = AlertDialog
        .Builder(context ?: throw NullPointerException())
        .setMessage(R.string.fscc_delete_error_dialog)
        .setPositiveButton(android.R.string.ok) { _, _ -> /*Intentionally empty*/ }
        .create()
        .show()
}
