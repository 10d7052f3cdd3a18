/*
 * A fragment that shows a postal code field and implements the contract by delegating to a
 * Koin-provided view model. Once the view exists, it binds the layout and subscribes to errorText
 * to show or hide the field's error. Every edit of the text field is pushed into the view model's
 * text relay, which starts the debounced validation that produces state.
 */
package ca.lorsazo.customer.components.address.postalcode

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.databinding.DataBindingUtil

import arrow.core.Either

import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentPostalCodeComponentBinding

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel

class PostalCodeFragment :
    DisposableFragment(R.layout.fragment_postal_code_component),
    PostalCodeComponent {

    /**
     * Koin's viewModel() delegate resolves the instance lazily from this fragment's
     * ViewModelStore, so it survives configuration changes.
     */
    private val viewModel: PostalCodeComponentViewModel by viewModel()

    /**
     * Being lazy, the view model is not resolved until a caller first reads state or textChanged.
     */
    override val state: Observable<Either<*, *>> by lazy { viewModel.state }
    override val textChanged: Consumer<String> by lazy { viewModel.textChanged }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding uses a DataBindingComponentImpl tied to the view lifecycle, and the !!
        // throws if the root view is not a data-binding layout.
        val binding = DataBindingUtil.bind<FragmentPostalCodeComponentBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!

        disposables += viewModel.errorText.subscribe { error ->
            binding.postalCodeLayout.error = error
            // The view model emits an empty string for valid input, so this hides the error area.
            // A non-empty message turns the error area on.
            binding.postalCodeLayout.isErrorEnabled = error.isNotEmpty()
        }

        with(binding.postalCodeEditText) {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    if (editable != null) {
                        // Every edit is forwarded, including clearing the field to an empty
                        // string. The view model's debounce then limits how often validation runs.
                        viewModel.text.accept(editable.toString())
                    }
                }

                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

                }


            })
        }
    }
}
