/*
 * Builds the custom tip entry step of checkout. It inflates a data-bound layout, feeds the tip
 * field's keyboard visibility and editor actions into the view model, and applies the view model's
 * hint, hint colour, key listener and filter streams back onto that field. Each subscription is
 * added to the inherited disposables. The nested input filter uses the injected formatter to check
 * what the field would hold after each edit and rejects edits whose result does not validate.
 */
package ca.lorsazo.customer.fragments.checkout

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.translateImeAction
import ca.lorsazo.customer.fragments.DisposableFragment
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.view.checkout.CheckoutTipViewModel
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutTipBinding
import com.lorretor.lorsazo_android.utilities.ViewUtilities
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckoutTipFragment : DisposableFragment() {

    private val vm: CheckoutTipViewModel by viewModel()

    private val formatter: Formatter by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding component receives the view lifecycle, not the fragment lifecycle.
        DataBindingUtil.inflate<FragmentCheckoutTipBinding>(
            layoutInflater,
            R.layout.fragment_checkout_tip,
            container,
            false,
            DataBindingComponentImpl(
                viewLifecycleOwner.lifecycle
            )
        ).apply {
            this.vm = this@CheckoutTipFragment.vm
        }.run {

            // share lets both streams below use one subscription to the field's editor-action
            // events, rather than each stream subscribing separately.
            val imeActions = customTip.editorActionEvents().share()
            // customTipFocus receives each keyboard-visibility value from the field, and false
            // whenever an editor action fires.
            disposables += Observable.merge(
                customTip.isKeyboardVisible(),
                imeActions.map { false }
            )
                .subscribe(this@CheckoutTipFragment.vm.customTipFocus)

            disposables += imeActions
                .map { it.actionId().translateImeAction() }
                .subscribe(this@CheckoutTipFragment.vm.imeActionPressed)

            // Only true values act here: the field takes focus and the keyboard opens. False
            // values do nothing in this subscription.
            disposables += this@CheckoutTipFragment.vm.customTipFocus
                .filter { it }
                .subscribe {
                    customTip.requestFocus()
                    ViewUtilities.showKeyboard(activity)
                }

            disposables += this@CheckoutTipFragment.vm.hideKeyboard.subscribe {
                ViewUtilities.hideKeyboard(activity)
            }

            disposables += this@CheckoutTipFragment.vm.customTipHintText.subscribe {
                customTip.hint = it
            }

            // context!! throws if a colour arrives while the fragment is not attached.
            disposables += this@CheckoutTipFragment.vm.customTipHintColor.subscribe { colorResId ->
                customTip.setHintTextColor(ContextCompat.getColor(context!!, colorResId))
            }

            disposables += this@CheckoutTipFragment.vm.customTipKeyListener.subscribe {
                customTip.keyListener = DigitsKeyListener.getInstance(it)
            }

            disposables += this@CheckoutTipFragment.vm.customTipWithFilter
                .distinctUntilChanged() // make sure filter is not always being reassigned
                .subscribe {

                    // Assigning an empty array also removes any other filters on the field, not
                    // only the dollars filter.
                    customTip.filters = if (it) {
                        arrayOf(DollarsInputFilter(formatter))
                    } else {
                        emptyArray()
                    }
                }

            // This changes only the input type reported to the soft keyboard. It leaves in place
            // the key listener set from the view model.
            customTip.setRawInputType(
                InputType.TYPE_CLASS_NUMBER
                        or InputType.TYPE_NUMBER_FLAG_SIGNED
                        or InputType.TYPE_NUMBER_FLAG_DECIMAL
            )

            // Returning from inside run returns the binding's root from onCreateView.
            return root
        }
    }

    /**
     * Checks the whole resulting text, not just the typed characters. An edit is kept when the
     * formatter's validation accepts the result.
     */
    class DollarsInputFilter(private val dollarInputFilter: Formatter) : InputFilter {

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Text the field would hold once this edit is applied
            val resultingText = SpannableStringBuilder(dest)
                .replace(dstart, dend, source, start, end)
                .toString()

            return when {

                // For example, if the field holds "12.5" and "0" is typed at the end,
                // resultingText is "12.50", and that text is what gets validated.
                dollarInputFilter.checkoutTipValidateInputFormat(resultingText) -> when {
                    // An empty result that validates returns the source unchanged, which keeps the
                    // edit just as null would.
                    resultingText.isEmpty() -> source

                    // Accept the edit as typed
                    else -> null
                }

                // Reject the edit when the result is not a valid amount
                else -> ""
            }
        }
    }
}
