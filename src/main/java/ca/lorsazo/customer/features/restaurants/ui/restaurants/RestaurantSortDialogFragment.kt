/*
 * Shows a bottom sheet of restaurant sort options and rebuilds its row views each time the view
 * model's sortOptions stream emits a list. Each row's selected stream drives its radio button.
 * Tapping a row sends the row's reference back to the view model. The sheet closes when
 * closeDialog emits, and dragging it shut counts as pressing apply. Row subscriptions live in
 * their own composite, which is cleared on every rebuild.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.base.bottomsheet.DisposableBottomSheetDialogFragment
import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.restaurants.ui.filter.SortOptionRow
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantSortBinding
import com.lorretor.lorsazo_android.databinding.ViewRestaurantSortRowBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RestaurantSortDialogFragment : DisposableBottomSheetDialogFragment() {

    private val args: RestaurantSortDialogFragmentArgs by navArgs()

    /**
     * The view model is built with the navigation args' params as its parameter, so those args
     * must be present the first time vm is read.
     */
    private val vm: RestaurantSortingViewModel by viewModel { parametersOf(args.params) }

    private lateinit var binding: FragmentRestaurantSortBinding

    private var rowDisposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Wrapping the activity in the app theme makes the inflated layout use that theme rather
        // than the dialog's own.
        val contextThemeWrapper = ContextThemeWrapper(activity, ca.lorsazo.customer.uikit.R.style.Theme_CustomerApp)
        return inflater.cloneInContext(contextThemeWrapper).inflate(R.layout.fragment_restaurant_sort, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view already inflated in onCreateView; the !! fails if the layout is not a
        // data binding layout.
        binding = DataBindingUtil.bind(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!
        binding.apply {
            vm = this@RestaurantSortDialogFragment.vm
        }
        setScrollableWindow(true)
        hideKeyboard()
        // A new composite is made for each view creation and added to the fragment's disposables,
        // so row subscriptions are disposed along with the rest.
        rowDisposables = CompositeDisposable()
        disposables += rowDisposables
        disposables += vm.sortOptions.subscribe { rows ->
            rowDisposables.clear()
            binding.optionsContainer.removeAllViews()
            binding.optionsContainer.apply {
                rows.forEach { row ->
                    addView(createSortOptionRowView(this, row))
                }
            }
        }
        disposables += vm.closeDialog.subscribe { dismissAllowingStateLoss() }
        disposables += bottomSheetVM.dialogDismissedByDragging.subscribe(vm.applyClicked)
    }

    private fun createSortOptionRowView(parent: ViewGroup, row: SortOptionRow) = DataBindingUtil.inflate<ViewRestaurantSortRowBinding>(
        LayoutInflater.from(context),
        R.layout.view_restaurant_sort_row,
        parent,
        false,
        DataBindingComponentImpl(this.lifecycle)
    ).apply {
        this.row = row
        rowDisposables += row.selected.subscribe {
            radioSelected.isChecked = it
        }
        // A click only pushes the reference; the checked state changes later, when row.selected
        // emits.
        root.clicks { vm.sortOptionsClicked.accept(row.reference) }
    }.root

    override fun getRootView(): View {
        return binding.root
    }
}
