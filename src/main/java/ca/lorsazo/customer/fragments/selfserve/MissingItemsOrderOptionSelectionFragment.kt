/*
 * Shows a screen where the user picks options for a missing-items issue on one order item, with
 * both the issue type and the item taken from navigation arguments. The view model is built from
 * the issue type, and the fragment then pushes the item into it. Its options stream feeds the list
 * adapter, and its navigation stream closes the screen. The binding wires the view model to the
 * layout, and the fragment also hides the keyboard once the user drags the scroll view.
 */
package ca.lorsazo.customer.fragments.selfserve

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.fragments.ScreenFragment
import ca.lorsazo.customer.ui.adapters.MissingItemsOrderOptionAdapter
import ca.lorsazo.customer.view.selfserve.MissingItemsOptionSelectionNavigation
import ca.lorsazo.customer.view.selfserve.MissingItemsOrderOptionSelectionViewModel
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsOrderOptionSelectionBinding
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MissingItemsOrderOptionSelectionFragment : ScreenFragment() {

    private val args by navArgs<MissingItemsOrderOptionSelectionFragmentArgs>()

    /**
     * Created lazily, so the args are read only on first access, and the issue type reaches the
     * view model's definition as a parameter.
     */
    override val vm by viewModel<MissingItemsOrderOptionSelectionViewModel> {
        parametersOf(args.orderIssueType)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is not attached here, because the fragment framework attaches it; the binding
        // component is tied to the view lifecycle, not the fragment's.
        return DataBindingUtil.inflate<FragmentMissingItemsOrderOptionSelectionBinding>(
            layoutInflater, com.lorretor.lorsazo_android.R.layout.fragment_missing_items_order_option_selection,
            container, false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        ).apply {
            vm = this@MissingItemsOrderOptionSelectionFragment.vm

            setScrollableWindow(true)

            // Tapping the row label forwards the click to the dropdown, so the whole row opens it.
            mioosNumberMissingItems.clicks {
                mioosNumberMissingItemsDropDown.performClick()
            }

            val adapter = MissingItemsOrderOptionAdapter(this@MissingItemsOrderOptionSelectionFragment.vm, lifecycle)
            mioosItemOptions.adapter = adapter

            setupNavigation(
                toolbar, com.zopim.android.sdk.R.drawable.ic_close_black_24dp,
                getString(args.orderIssueType.titleResource())
            )

            // Supplies the order item from the arguments, since the view model only receives the
            // issue type at creation.
            this@MissingItemsOrderOptionSelectionFragment.vm.item.accept(args.orderItem)

            disposables += this@MissingItemsOrderOptionSelectionFragment.vm.options.subscribe(adapter::submitList)

            // Only one destination is handled; it pops this screen off the back stack.
            disposables += this@MissingItemsOrderOptionSelectionFragment.vm.navigateTo.subscribe { destination ->
                when (destination) {
                    is MissingItemsOptionSelectionNavigation.BackToDetails -> navController.navigateUp()
                }
            }

            // Hide the keyboard once the user starts moving a touch over the nested scroll view
            disposables += Observable.create<Int> { emitter ->
                nestedScrollview.setOnTouchListener { view, motionEvent ->
                    emitter.onNext(motionEvent.action)
                    // Returning false leaves the event unconsumed so scrolling still works; for
                    // DOWN, MOVE, MOVE, UP the stream becomes DOWN, MOVE, UP, so hideKeyboard runs
                    // once per drag.
                    false
                }
            }.distinctUntilChanged()
                .filter { it == MotionEvent.ACTION_MOVE }
                .subscribe { hideKeyboard() }
        }.root
    }

    /**
     * Closes any keyboard left open so it does not persist after the screen is gone.
     */
    override fun onDestroy() {
        hideKeyboard()

        super.onDestroy()
    }
}
