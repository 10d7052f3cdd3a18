/*
 * Connects the checkout tip screen's custom-tip field to CheckoutTipViewModel through Rx streams.
 * Keyboard-visibility and IME-action events from the field flow into the view model, and the
 * fragment applies the hint text, hint colour, accepted digits and optional input filter that the
 * view model emits back. Every subscription is added to disposables. DollarsInputFilter rejects
 * any edit whose resulting text fails the formatter's tip-format check.
 */
package ca.lorsazo.customer.features.checkout.ui.tip

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener
import android.view.View

import androidx.databinding.DataBindingUtil

import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.showKeyboard
import ca.lorsazo.customer.core_android.extensions.translateImeAction
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.checkout.data.ICheckoutFormatter
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr

import com.jakewharton.rxbinding3.widget.editorActionEvents
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutTipBinding

import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckoutTipFragment : DisposableFragment(R.layout.fragment_checkout_tip) {

    private val vm: CheckoutTipViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<FragmentCheckoutTipBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!

        binding.vm = vm

        // share() lets both subscribers below use one editor-action listener, since the field
        // holds only one and a second subscription would replace the first.
        val imeActions = binding.customTip.editorActionEvents().share()
        // Custom-tip focus follows keyboard visibility, and any IME action also counts as losing
        // focus.
        disposables += Observable.merge(
            binding.customTip.isKeyboardVisible(),
            imeActions.map { false }
        ).subscribe(vm.customTipFocus)

        disposables += imeActions.map {
            it.actionId.translateImeAction()
        }.subscribe(vm.imeActionPressed)

        // Only true values act here, and activity is null-checked because the fragment may already
        // be detached.
        disposables += vm.customTipFocus.filter { it }.subscribe {
            binding.customTip.requestFocus()
            activity?.let { activity -> activity.showKeyboard() }
        }

        disposables += vm.hideKeyboard.subscribe {
            activity?.let { activity -> activity.hideKeyboard() }
        }

        disposables += vm.customTipHintText.subscribe { binding.customTip.hint = it }
        disposables += vm.customTipHintAttr.subscribe {
            binding.customTip.setHintTextColor(requireActivity().getColorFromAttr(it))
        }

        disposables += vm.customTipKeyListener.subscribe {
            binding.customTip.keyListener = DigitsKeyListener.getInstance(it)
        }

        // distinctUntilChanged skips repeated values, so the filters are only swapped when the
        // flag changes; false clears every filter.
        disposables += vm.customTipWithFilter.distinctUntilChanged().subscribe {
            binding.customTip.filters = if (it) arrayOf(DollarsInputFilter(formatter)) else arrayOf()
        }

        // signed decimal number input
        binding.customTip.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL)
    }

    /**
     * The lazy injection is first read when the filter flag emits true.
     */
    internal val formatter: ICheckoutFormatter by inject()

    class DollarsInputFilter(private val dollarInputFilter: ICheckoutFormatter) : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Builds the text the field would hold after this edit, e.g. dest "12.3" with "4"
            // typed at the end gives "12.34".
            val changed = SpannableStringBuilder(dest).replace(dstart, dend, source, start, end)

            if (!dollarInputFilter.checkoutTipValidateInputFormat(changed.toString())) {
                // Returning an empty replacement drops the typed characters and leaves the field
                // unchanged.
                return ""
            }

            return if (!changed.isEmpty()) {
                null // accept the edit as is
            } else {
                // When the edit empties the field, source is returned, which for a full deletion
                // is itself empty.
                source
            }
        }
    }
}
