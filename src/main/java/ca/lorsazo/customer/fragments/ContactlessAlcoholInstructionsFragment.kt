/*
 * Shows a bottom sheet for contactless alcohol delivery instructions and connects its data-bound
 * layout to a view model built from the navigation arguments. After inflating the layout, it
 * subscribes to three view model streams, adding each subscription to the inherited disposables. A
 * dismiss event passes the entered instructions back to an open cart screen and then closes the
 * sheet. Error events open an alert dialog, and a focus event moves the cursor to the last-name
 * field.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import arrow.syntax.collections.firstOption
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.view.ContactlessAlcoholInstructionsView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentAlcoholInstructionsBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ContactlessAlcoholInstructionsFragment : DisposableBottomSheetDialogFragmentV2() {
    private val args: ContactlessAlcoholInstructionsFragmentArgs by navArgs()
    internal val vm: ContactlessAlcoholInstructionsView by viewModel { parametersOf(args.params) }

    private lateinit var binding: FragmentAlcoholInstructionsBinding

    override fun isInitialStateExpanded() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate<FragmentAlcoholInstructionsBinding>(
            layoutInflater,
            R.layout.fragment_alcohol_instructions,
            container,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        ).apply {
            vm = this@ContactlessAlcoholInstructionsFragment.vm
        }

        disposables += vm.dismissModal.subscribe {
            // This key has the same value as RESULT_ALCOHOL_INSTRUCTION_KEY, so code that reads
            // the result through the constant finds it.
            val bundle = bundleOf("alcoholInstructions" to it)
            // Hand the result back to the cart screen, if it is present
            parentFragmentManager.fragments.filterIsInstance<CartFragment>().firstOption().ifPresent { cartFragment ->
                cartFragment.onNavigationResult(bundle)
            }
            // Runs whether or not a CartFragment was found.
            dismiss()
        }
        disposables += vm.showError.subscribe { error ->
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.network_error_title)
                .setMessage(error.message)
                .also {
                    // Retryable errors get a button that sends Unit to vm.retryClicked, while
                    // others get an OK button that only closes the dialog.
                    if (error.allowRetry) {
                        it.setPositiveButton(R.string.as_retry) { _, _ ->
                            vm.retryClicked.accept(Unit)
                        }
                    } else {
                        it.setPositiveButton(android.R.string.ok) { _, _ -> }
                    }
                }
                .show()
        }
        disposables += vm.requestLastNameFocus.subscribe {
            // The binding was assigned above, before any subscription, so it is always initialized
            // here.
            binding.lastNameEditText.requestFocus()
        }
        return binding.root
    }

    companion object {
        const val RESULT_ALCOHOL_INSTRUCTION_KEY = "alcoholInstructions"
    }
}
