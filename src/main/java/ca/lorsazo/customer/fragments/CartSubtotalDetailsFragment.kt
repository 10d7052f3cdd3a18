/*
 * Builds the cart subtotal breakdown. It inflates a data-bound layout with its own view model,
 * sets text styles on the fixed subtotal and skip-credits rows, and then listens to two view model
 * streams. One stream shows or hides the skip-credits row, and the other rebuilds the offer rows
 * inside offersContainer. Each subscription is added to the inherited disposables.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.view.CartSubtotalDetailsViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCartSubtotalDetailsBinding
import com.lorretor.lorsazo_android.databinding.ItemCartSubtotalDetailsBinding

import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.getViewModel

class CartSubtotalDetailsFragment : DisposableFragment() {

    /**
     * Resolved through Koin on first use, which is the binding assignment in onCreateView.
     */
    private val vm by lazy {
        getViewModel<CartSubtotalDetailsViewModel>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentCartSubtotalDetailsBinding>(
                layoutInflater, R.layout.fragment_cart_subtotal_details,
                container, false,
                DataBindingComponentImpl(viewLifecycleOwner.lifecycle)).apply {
            vm = this@CartSubtotalDetailsFragment.vm
            updateTextStyle(listOf(subtotalView.textLabel, subtotalView.textValue), R.style.H4_Black)
            updateTextStyle(listOf(skipCreditsView.textLabel, skipCreditsView.textValue), R.style.Subtitle2_Grey)

            // A false emission uses GONE, so the hidden row takes no layout space.
            disposables += this@CartSubtotalDetailsFragment.vm.skipCreditsVisible.subscribe { skipCreditsView.parentView.visibility = if (it) View.VISIBLE else View.GONE }

            offersContainer.run {
                // Rebuild one row per offer each time the offers change
                disposables += this@CartSubtotalDetailsFragment.vm.offerValues.subscribe {
                    // Clearing first keeps rows from piling up: a list of two offers followed by a
                    // list of three leaves three rows, not five.
                    removeAllViews()
                    it.forEach { (label, value) ->
                        addView(DataBindingUtil.inflate<ItemCartSubtotalDetailsBinding>(
                                LayoutInflater.from(context), R.layout.item_cart_subtotal_details,
                                this, false,
                                DataBindingComponentImpl(lifecycle)).apply {
                            setLabel(label)
                            updateTextStyle(listOf(textLabel), R.style.Subtitle3_Grey)
                            // The value binding takes an Observable, so the fixed offer value is
                            // wrapped in a one-item stream.
                            setValue(Observable.just(value))
                            updateTextStyle(listOf(textValue), R.style.Subtitle3_Red)
                        }.root)
                    }
                }
            }
        }
        return binding.root
    }

    /**
     * Applies the same text appearance to every view in the list; an empty list changes nothing.
     */
    internal fun updateTextStyle(textViews: List<TextView>, style: Int) {
        textViews.forEach {
            TextViewCompat.setTextAppearance(it, style)
        }
    }
}
