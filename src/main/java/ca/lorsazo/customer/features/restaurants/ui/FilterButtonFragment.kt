/*
 * Shows the filter button and drives it from FilterButtonViewModel. After binding the view, it
 * subscribes to four view-model streams and turns each value into an icon change, an animated
 * margin shift or a motion call. The component properties pass outside callers straight through to
 * the view model.
 */
package ca.lorsazo.customer.features.restaurants.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

import ca.lorsazo.customer.base.fragment.DisposableBindingFragment
import ca.lorsazo.customer.core_android.extensions.setMarginBottom
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentFilterButtonBinding

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel

class FilterButtonFragment : DisposableBindingFragment<FragmentFilterButtonBinding>(
    R.layout.fragment_filter_button),
    FilterButtonComponent {

    private val vm: FilterButtonViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding must be set here, before the subscriptions below and animateFabPosition read
        // it; the !! throws if the view has no data-binding layout.
        binding = DataBindingUtil.bind<FragmentFilterButtonBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        binding.vm = vm

        binding.fabFilter.also {
            disposables += vm.buttonIcon.subscribe { icon -> it.setIconResource(icon) }

            disposables += vm.buttonPadding.subscribe { padding -> animateFabPosition(padding) }

            // Visibility and extend each map a boolean to its own fixed performMotion index, so
            // the four states never share an index.
            disposables += vm.buttonVisible.subscribe { visible ->
                when (visible) {
                    true -> it.performMotion(0)
                    false -> it.performMotion(1)
                }
            }

            disposables += vm.buttonExtend.subscribe { extended ->
                when (extended) {
                    true -> it.performMotion(3)
                    false -> it.performMotion(2)
                }
            }
        }
    }

    private fun animateFabPosition(padding: Int) {
        val fab = binding.fabFilter
        val parent = fab.parent
        if (parent is ViewGroup) {
            val set = ChangeBounds()
            set.addTarget(fab)
            set.duration = 400
            set.interpolator = FastOutSlowInInterpolator()
            // Starting the delayed transition before the margin change lets ChangeBounds animate
            // only the button from its old to its new bounds over 400 ms; a parent that isn't a
            // ViewGroup means no margin change at all.
            TransitionManager.beginDelayedTransition(parent, set)

            // For example, fab_padding of 16px plus a padding of 40 gives a bottom margin of 56px.
            fab.setMarginBottom(resources.getDimensionPixelSize(R.dimen.fab_padding) + padding)
        }
    }

    /**
     * These getters delegate to the view model, which Koin creates on first access.
     */
    override val filterButtonClicked get() = vm.filterButtonClicked

    override val scrollWithOffset get() = vm.scrollWithOffset

    override val filterButtonPadding get() = vm.filterButtonPadding

    override val filterButtonVisibility get() = vm.filterButtonVisibility

    companion object {
        const val sharedElementName = "filter_button_fragment"
    }
}
