/*
 * Builds the checkout payment breakdown from a data-bound layout whose rows each hold a label and
 * two value text views. In onCreateView each fixed row gets its label text and fixed colours
 * first. It then subscribes to the view model's streams, which write amounts, visibility and
 * colours into that row. The tax and savings containers are instead cleared and refilled with
 * newly inflated rows on every emission. Every subscription is added to the inherited disposables
 * collection.
 */
package ca.lorsazo.customer.fragments.checkout

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.fragments.DisposableFragment
import ca.lorsazo.customer.view.checkout.CheckoutPaymentDetailsViewModel
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutPaymentDetailsBinding
import com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckoutPaymentDetailsFragment : DisposableFragment() {

    /**
     * Koin's viewModel delegate resolves this view model lazily on first access and scopes it to
     * this fragment.
     */
    private val vm by viewModel<CheckoutPaymentDetailsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding component receives the view lifecycle, so it is tied to this view's lifetime
        // rather than the fragment's.
        val binding: FragmentCheckoutPaymentDetailsBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_checkout_payment_details, container, false, DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )
        binding.vm = vm

        with(binding.discount) {
            textLabel.text = getString(R.string.discount)
            updateTextColor(listOf(textLabel, textValue1, textValue2), R.color.primaryRed)
            // An empty string hides the struck-through column, because updateTextViewWithStrike
            // sets visibility from whether the text is non-empty; this row only ever shows
            // textValue2.
            updateTextViewWithStrike(textValue1, "")
            disposables += vm.discountValue.subscribe {
                textValue2.text = it
            }
            disposables += vm.discountVisible.subscribe {
                parentView.visibility = if(it) View.VISIBLE else View.GONE
            }
        }

        with(binding.subtotal) {
            textLabel.text = getString(R.string.vpt_subtotal)
            updateTextViewWithStrike(textValue1, "")
            disposables += vm.subtotalValue.subscribe {
                textValue2.text = it
            }
        }

        with(binding.deliveryFee) {
            textLabel.text = getString(R.string.vpt_delivery_fee)
            // The colour comes from a stream as a colour resource id, so each emission recolours
            // all three text views of the delivery fee row.
            disposables += vm.deliveryFeeColor.subscribe {
                updateTextColor(listOf(textLabel, textValue1, textValue2), it)
            }
            disposables += vm.deliveryFeeValue.subscribe {
                textValue2.text = it
            }
            disposables += vm.deliveryFeeVisible.subscribe {
                parentView.visibility = if(it) View.VISIBLE else View.GONE
            }
            // The original fee is shown struck through beside the current fee; an emitted empty
            // string hides it, so no strike appears when nothing was discounted.
            disposables += vm.deliveryFeeOriginalValue.subscribe {
                updateTextViewWithStrike(textValue1, it)
            }
        }

        with(binding.taxContainer) {
            // Each emission removes all earlier tax rows and inflates one row per map entry, keyed
            // label to amount, in the map's iteration order; an empty map leaves the container
            // empty.
            disposables += vm.taxValues.subscribe{ taxes ->
                removeAllViews()
                taxes.forEach { entry ->
                    val binding = ItemCheckoutPaymentDetailsBinding.inflate(LayoutInflater.from(context))
                    binding.textLabel.text = entry.key
                    binding.textValue2.text = entry.value
                    updateTextViewWithStrike(binding.textValue1, "")
                    addView(binding.root)
                }
            }
        }

        with(binding.referralDiscount) {
            textLabel.text = getString(R.string.ca_referral_bonus)
            updateTextColor(listOf(textLabel, textValue1, textValue2), R.color.primaryRed)
            updateTextViewWithStrike(textValue1, "")
            disposables += vm.referralValue.subscribe {
                textValue2.text = it
            }
            disposables += vm.referralVisible.subscribe {
                parentView.visibility = if(it) View.VISIBLE else View.GONE
            }
        }

        with(binding.courierTip) {
            textLabel.text = getString(R.string.vpt_courier_tip)
            updateTextViewWithStrike(textValue1, "")
            disposables += vm.courierTipValue.subscribe {
                textValue2.text = it
            }
            disposables += vm.courierTipVisible.subscribe {
                parentView.visibility = if(it) View.VISIBLE else View.GONE
            }
        }

        with(binding.savingsContainer) {
            // Works like the tax container, but destructures each element into label and value and
            // colours every row red like the other savings rows.
            disposables += vm.vouchersAndOffersValues.subscribe{ it ->
                removeAllViews()
                it.forEach { (label, value) ->
                    val binding = ItemCheckoutPaymentDetailsBinding.inflate(LayoutInflater.from(context))
                    binding.textLabel.text = label
                    binding.textValue2.text = value
                    updateTextViewWithStrike(binding.textValue1, "")
                    updateTextColor(listOf(binding.textLabel, binding.textValue1, binding.textValue2), R.color.primaryRed)
                    addView(binding.root)
                }
            }
        }

        with(binding.skipCredits) {
            textLabel.text = getString(R.string.vpt_skip_credits)
            updateTextColor(listOf(textLabel, textValue1, textValue2), R.color.primaryRed)
            updateTextViewWithStrike(textValue1, "")
            disposables += vm.skipCreditsValue.subscribe {
                textValue2.text = it
            }
            disposables += vm.skipCreditsVisible.subscribe {
                parentView.visibility = if(it) View.VISIBLE else View.GONE
            }
        }

        with(binding.total) {
            textLabel.text = getString(R.string.vpt_total)
            disposables += vm.totalValue.subscribe {
                textValue2.text = it
            }
            // The pre-savings total appears struck through next to the current total and is hidden
            // whenever the stream emits an empty string.
            disposables += vm.totalValueWithoutSavings.subscribe {
                updateTextViewWithStrike(textValue1, it)
            }
        }

        return binding.root
    }

    /**
     * Sets the text, shows the view only for non-empty text and ORs in the strike-through flag.
     * Because OR is idempotent, repeated calls keep exactly one strike flag, and the flag stays
     * set even while the view is hidden.
     */
    private fun updateTextViewWithStrike(textView: TextView, value: String) {
        textView.text = value
        textView.isVisible = value.isNotEmpty()
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Resolves the colour resource against the fragment's context for each view; context!! throws
     * if the fragment is not attached when a colour emission arrives.
     */
    private fun updateTextColor(textViews: List<TextView>, @ColorRes color: Int) {
        textViews.forEach {
            it.setTextColor(ContextCompat.getColor(context!!, color))
        }
    }
}
