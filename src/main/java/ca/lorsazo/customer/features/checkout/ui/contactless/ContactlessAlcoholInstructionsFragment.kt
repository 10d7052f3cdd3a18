/*
 * Shows a bottom sheet that asks the customer to have ID ready for an alcohol order and collects
 * their first and last name. It sends taps and text edits to a view model built from the
 * navigation arguments. The fragment inflates its layout with an app theme, binds it in
 * onViewCreated, and then subscribes to view-model streams that toggle layout sections, fill in
 * texts and show error dialogs. Every subscription goes into the base class's disposables. When
 * dismissModal emits, the value is wrapped in a bundle and handed to the first CartFragment in the
 * parent fragment manager, and then the sheet closes.
 */
package ca.lorsazo.customer.features.checkout.ui.contactless

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.fragments.DisposableBottomSheetDialogFragmentV2
import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.cart.ui.cart.ui.CartFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentHaveYourIdModalBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ContactlessAlcoholInstructionsFragment : DisposableBottomSheetDialogFragmentV2() {
    private val args by navArgs<ContactlessAlcoholInstructionsFragmentArgs>()
    /**
     * The view model is created from args.params through parametersOf, so the navigation arguments
     * are read the first time the view model is accessed.
     */
    private val viewModel: ContactlessAlcoholInstructionsView by viewModel {
        parametersOf(args.params)
    }

    private lateinit var binding: FragmentHaveYourIdModalBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Wrapping the activity in Theme_CustomerApp makes the inflated views take that theme
        // instead of the dialog's own.
        val contextThemeWrapper: Context =
            ContextThemeWrapper(activity, ca.lorsazo.customer.uikit.R.style.Theme_CustomerApp)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)

        return localInflater.inflate(R.layout.fragment_have_your_id_modal, container, false)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout was already inflated in onCreateView, so it is bound here rather than
        // inflated again. The !! throws if the root view is not a data-binding layout. The binding
        // must be assigned before the subscriptions below, because their handlers read it.
        binding = DataBindingUtil.bind(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!

        disposables += viewModel.dismissModal
            .subscribe {
                val result = bundleOf(RESULT_ALCOHOL_INSTRUCTION_KEY to it)

                // If the parent manager holds no CartFragment, the result is dropped, but the
                // sheet is still dismissed.
                parentFragmentManager.fragments.filterIsInstance<CartFragment>().firstOrNull()
                    ?.onNavigationResult(result)

                // Allowing state loss keeps the dismissal from throwing when it runs after the
                // host has saved its state.
                dismissAllowingStateLoss()
            }

        disposables += viewModel.showError
            .subscribe { errorData ->
                MaterialAlertDialogBuilder(requireContext()).apply {
                    setTitle(R.string.network_error_title)
                    setMessage(errorData.message)

                    // A retryable error gets a retry button that pushes into retryClicked. Any
                    // other error gets only an OK button, which just closes the dialog.
                    if (errorData.allowRetry) {
                        setPositiveButton(R.string.as_retry) { _, _ ->
                            viewModel.retryClicked.accept(Unit)
                        }
                    } else {
                        setPositiveButton(android.R.string.ok) { _, _ -> }
                    }

                    show()
                }
            }

        disposables += viewModel.requestLastNameFocus
            .subscribe {
                binding.lastNameEditText.requestFocus()
            }

        disposables += viewModel.confirmationButtonVisibility
            .subscribe { show ->
                binding.llHaveYourIdCheckout.isVisible = show
                // The checkout and order-tracker blocks are mutually exclusive, and the
                // not-legal-age button appears only together with the checkout block.
                binding.llHaveYourIdOrderTracker.isVisible = !show
                binding.haveYourIdModalNotLegalAgeButton.isVisible = show
            }

        disposables += viewModel.identificationInstructionText
            .subscribe { identificationInstructionText ->
                binding.checkoutInstructions.text = identificationInstructionText
                // Both instruction views get the same text, so whichever block is visible shows
                // it.
                binding.orderTrackerInstructions.text = identificationInstructionText
            }

        disposables += viewModel.mainSubtitleVisibility
            .subscribe { mainSubtitleVisibilityText ->
                binding.mainSubtitle.isVisible = mainSubtitleVisibilityText
                binding.viewMainSubtitle.isVisible = mainSubtitleVisibilityText
            }

        setModalButtons()
        setFirstNameLastName()
    }

    @SuppressLint("CheckResult")
    private fun setFirstNameLastName() {
        disposables += viewModel.firstNameErrorVisibility
            .subscribe { isVisible ->
                binding.firstNameErrorText.isVisible = isVisible
            }

        // distinctUntilChanged skips repeated equal names, so an unchanged value does not reset
        // the field's text and cursor.
        disposables += viewModel.customerFirstName
            .distinctUntilChanged()
            .subscribe { firstNameValue ->
                binding.firstNameEditText.apply {
                    setText(firstNameValue)
                    // Moves the cursor to the end of the new text; for example, "Ana" puts it at
                    // index 3.
                    setSelection(firstNameValue.length)
                }
            }

        disposables += viewModel.firstNameErrorText
            .subscribe { errorText ->
                binding.firstNameErrorText.text = errorText
            }

        disposables += viewModel.lastNameErrorVisibility
            .subscribe { isVisible ->
                binding.lastNameErrorText.isVisible = isVisible
            }

        disposables += viewModel.customerLastName
            .distinctUntilChanged()
            .subscribe { lastNameValue ->
                binding.lastNameEditText.apply {
                    setText(lastNameValue)
                    setSelection(lastNameValue.length)
                }
            }

        disposables += viewModel.lastNameErrorText
            .subscribe { errorText ->
                binding.lastNameErrorText.text = errorText
            }

        // The watchers are attached after the name subscriptions, so text set by any emission
        // delivered during subscribe is not sent back through updateFirstName or updateLastName.
        // afterTextChanged fires on every later change, including changes made by setText.
        binding.firstNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.updateFirstName(editable.toString())
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.updateLastName(editable.toString())
            }

            override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}
            override fun onTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}
        })
    }

    @SuppressLint("CheckResult")
    private fun setModalButtons() {
        disposables += viewModel.doneButtonText
            .subscribe { finishAction ->
                binding.haveYourIdModalLegalAgeButton.text = finishAction
            }

        // Taps on the legal-age button go to okClicked; its label comes from doneButtonText above.
        binding.haveYourIdModalLegalAgeButton.clicks {
            viewModel.okClicked.accept(Unit)
        }

        // The not-legal-age path goes to cantDrinkClicked; this button is visible only while the
        // checkout block is shown.
        binding.haveYourIdModalNotLegalAgeButton.clicks {
            viewModel.cantDrinkClicked.accept(Unit)
        }
    }

    /**
     * The sheet opens fully expanded instead of peeking.
     */
    override fun isInitialStateExpanded() = true

    override fun shouldAddCustomBottomSheetCallback() = false

    companion object {
        /**
         * Key in the result bundle under which the dismissModal value reaches
         * CartFragment.onNavigationResult.
         */
        const val RESULT_ALCOHOL_INSTRUCTION_KEY = "alcoholInstructions"
    }
}
