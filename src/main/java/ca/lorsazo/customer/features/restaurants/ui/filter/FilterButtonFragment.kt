/*
 * Shows a floating filter button and serves FilterButtonComponent by handing out the view model's
 * own streams and consumers, so other screens push scroll offsets, visibility and padding in and
 * read clicks out. After binding, onViewCreated subscribes to four view-model outputs (icon,
 * padding, visibility, extend state) and applies each to the FAB. Every subscription is added to
 * disposables. Padding values go through animateFabPosition, which animates the new bottom margin
 * instead of letting it jump.
 */
package ca.lorsazo.customer.features.restaurants.ui.filter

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
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantSortDialogParams
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentFilterButtonBinding
import arrow.core.Tuple2
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.functions.Consumer
import org.koin.androidx.viewmodel.ext.android.viewModel

class FilterButtonFragment : DisposableBindingFragment<FragmentFilterButtonBinding>(R.layout.fragment_filter_button), FilterButtonComponent {

    private val vm: FilterButtonViewModel by viewModel()

    /**
     * Each component property is a getter that returns the view model's object, so callers talk to
     * the view model directly and the fragment adds no state.
     */
    override val scrollWithOffset: Consumer<Tuple2<Int, Int>>
        get() = vm.scrollWithOffset

    override val filterButtonClicked: Observable<Unit>
        get() = vm.filterButtonClicked

    override val filterButtonVisibility: Consumer<Boolean>
        get() = vm.filterButtonVisibility

    override val filterButtonPadding: Consumer<Int>
        get() = vm.filterButtonPadding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the already-inflated view; the !! throws if that view has no generated binding.
        binding = DataBindingUtil.bind<FragmentFilterButtonBinding>(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!
        binding.vm = vm
        val fabFilter = binding.fabFilter

        disposables += vm.buttonIcon.subscribe {
            fabFilter.setIconResource(it)
        }

        disposables += vm.buttonPadding.subscribe {
            animateFabPosition(it)
        }

        // Shows or hides the extended FAB with its own motion
        disposables += vm.buttonVisible.subscribe {
            when (it) {
                true -> fabFilter.show()
                else -> fabFilter.hide()
            }
        }

        disposables += vm.buttonExtend.subscribe {
            when (it) {
                true -> fabFilter.extend()
                else -> fabFilter.shrink()
            }
        }
    }

    /**
     * The final bottom margin is the fab_padding dimension plus margin; if fab_padding resolves to
     * 16 px, margin 48 gives 64 px.
     */
    private fun animateFabPosition(margin: Int) {
        (binding.fabFilter.parent as? ViewGroup)?.run {
            val transition = ChangeBounds()
            transition.addTarget(binding.fabFilter)
            transition.duration = 400
            transition.interpolator = FastOutSlowInInterpolator()
            // Must be called before the margin change so the transition captures the new bounds;
            // if the parent is not a ViewGroup, the margin is left unchanged.
            TransitionManager.beginDelayedTransition(this, transition)
            binding.fabFilter.setMarginBottom(
                this@FilterButtonFragment.resources.getDimensionPixelSize(R.dimen.fab_padding) + margin
            )
        }
    }

    /**
     * Forwards the sort parameters to the view model's filterButtonFrom input.
     */
    fun setFilterButtonFromCuisine(sortDialogParams: RestaurantSortDialogParams) {
        vm.filterButtonFrom.accept(sortDialogParams)
    }

    companion object {

        const val sharedElementName = "filter_button_fragment"
    }
}
