/*
 * Hosts a floating filter button: the fragment passes its component inputs and outputs through to
 * a Koin-provided view model and mirrors that model's streams onto the button. onCreateView
 * inflates the binding, attaches the view model, and then subscribes to the icon, padding,
 * visibility and extend streams, adding each subscription to disposables. The interface properties
 * hand out the view model's own consumers and observable, so whoever holds the component talks to
 * the view model directly. Padding values become an animated bottom-margin change.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import arrow.core.Tuple2
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.setMarginBottom
import ca.lorsazo.customer.view.FilterButtonComponent
import ca.lorsazo.customer.features.restaurants.ui.filter.FilterButtonViewModel
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentFilterButtonBinding
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FilterButtonFragment :
    DisposableBindingFragment<FragmentFilterButtonBinding>(),
    FilterButtonComponent {

    /**
     * Resolved lazily on first access, which can come from onCreateView or from one of the
     * interface getters below.
     */
    private val vm: FilterButtonViewModel by lazy { getViewModel<FilterButtonViewModel>() }

    companion object {
        const val sharedElementName: String = "filter_button_fragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stored in the inherited binding field so that animateFabPosition can reach the button
        // after onCreateView returns.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_filter_button,
            container,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )

        binding.vm = vm

        with(binding.fabFilter) {
            // Each subscription goes into disposables so it can be released together with the
            // fragment's other subscriptions.
            disposables += vm.buttonIcon.subscribe { icon -> setIconResource(icon) }
            disposables += vm.buttonPadding.subscribe { padding -> animateFabPosition(padding) }
            disposables += vm.buttonVisible.subscribe {
                if (it) {
                    show()
                } else {
                    hide()
                }
            }

            disposables += vm.buttonExtend.subscribe {
                if (it) {
                    extend()
                } else {
                    shrink()
                }
            }
        }

        return binding.root
    }

    /**
     * Each getter returns the view model's own object, so values pushed here go straight into the
     * view model.
     */
    override val filterButtonPadding: Consumer<Int>
        get() = vm.filterButtonPadding

    override val filterButtonClicked: Observable<Unit>
        get() = vm.filterButtonClicked

    override val scrollWithOffset: Consumer<Tuple2<Int, Int>>
        get() = vm.scrollWithOffset

    override val filterButtonVisibility:  Consumer<Boolean>
        get() = vm.filterButtonVisibility

    private fun animateFabPosition(
        fabPositionMargin: Int
    ) {
        val parent = binding.fabFilter.parent
        // If the button's parent is not a ViewGroup, the margin is not changed at all.
        if (parent is ViewGroup) {
            val transition = ChangeBounds()
                .addTarget(binding.fabFilter)
                .setDuration(400L)
                .setInterpolator(FastOutSlowInInterpolator())

            // The delayed transition must begin before the margin change so that ChangeBounds can
            // capture the starting bounds and animate over 400 ms.
            TransitionManager.beginDelayedTransition(parent, transition)
            // The fab_padding dimension is added to the incoming value, so a padding of 100 with
            // fab_padding resolving to 16px gives a bottom margin of 116px.
            binding.fabFilter.setMarginBottom(fabPositionMargin + resources.getDimensionPixelSize(R.dimen.fab_padding))
        }
    }
}
