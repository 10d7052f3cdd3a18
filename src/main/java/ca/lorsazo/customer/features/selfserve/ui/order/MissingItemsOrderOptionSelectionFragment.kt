/*
 * Shows the screen where the customer picks which part of an ordered item is missing. The
 * navigation arguments give the issue type, which builds the view model and titles the toolbar,
 * and the order item, which is pushed into the view model's item input. The options stream fills a
 * list adapter, navigateTo pops back on BackToDetails, and touches on the scroll view hide the
 * keyboard once a drag starts.
 */
package ca.lorsazo.customer.features.selfserve.ui.order

import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs

import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.order.ui.missingitem.MissingItemsOrderOptionAdapter
import ca.lorsazo.customer.uikit.R as UikitR

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsOrderOptionSelectionBinding

import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MissingItemsOrderOptionSelectionFragment : ScreenFragment(R.layout.fragment_missing_items_order_option_selection) {
    private val args: MissingItemsOrderOptionSelectionFragmentArgs by navArgs()
    /**
     * The issue type from the arguments is passed as a parameter to the view model definition, so
     * the view model is built for that issue type.
     */
    override val vm: MissingItemsOrderOptionSelectionViewModel by viewModel { parametersOf(args.orderIssueType) }

    override fun onDestroy() {
        hideKeyboard()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val b = DataBindingUtil.bind<FragmentMissingItemsOrderOptionSelectionBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        b.vm = vm

        setScrollableWindow(true)

        // Tapping the number label forwards the click to the drop-down, so either view opens it.
        b.mioosNumberMissingItems.setOnClickListener { b.mioosNumberMissingItemsDropDown.performClick() }

        val miooAdapter = MissingItemsOrderOptionAdapter(vm, lifecycle)
        b.mioosItemOptions.adapter = miooAdapter
        setupNavigation(
            b.toolbar,
            UikitR.drawable.ic_arrow_left,
            getString(args.orderIssueType.titleResource())
        )

        vm.item.accept(args.orderItem)

        disposables += vm.options.subscribe {
            miooAdapter.submitList(it)
        }
        disposables += vm.navigateTo.subscribe {
            // Only the BackToDetails destination is acted on; any other navigation emitted is
            // ignored here.
            if (it is MissingItemsOptionSelectionNavigation.BackToDetails) {
                getNavController().navigateUp()
            }
        }

        // distinctUntilChanged collapses repeated actions, so a gesture of DOWN, MOVE, MOVE, UP
        // leaves one MOVE after the filter and hides the keyboard once per drag.
        disposables += Observable.create<Int> { emitter ->
            b.nestedScrollview.setOnTouchListener { _, event ->
                emitter.onNext(event.action)
                // The touch is not consumed, so the scroll view still handles it
                false
            }
        }.distinctUntilChanged()
            .filter { it == MotionEvent.ACTION_MOVE }
            .subscribe { hideKeyboard() }
    }
}
