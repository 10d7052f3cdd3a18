/*
 * Shows the restaurant sort options as a bottom sheet and rebuilds one row per option each time
 * the view model emits a new list. A tap on a row sends that row's reference to the view model.
 * The view model's close signal dismisses the sheet, and dragging the sheet shut triggers the same
 * apply consumer as the apply button. Row subscriptions live in their own composite, which is
 * cleared on every rebuild and is also held by the fragment's disposables.
 */
package ca.lorsazo.customer.features.restaurants.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.base.bottomsheet.DisposableBottomSheetDialogFragment
import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantSortBinding
import com.lorretor.lorsazo_android.databinding.ViewRestaurantSortRowBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class RestaurantSortDialogFragment : DisposableBottomSheetDialogFragment() {

    private val vm: RestaurantSortingViewModel by viewModel()

    private lateinit var binding: FragmentRestaurantSortBinding

    private var rowDisposables = CompositeDisposable()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_restaurant_sort, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This binds to the view inflated in onCreateView. getRootView reads this lateinit field,
        // so it fails if called before this line runs.
        binding = DataBindingUtil.bind(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!
        binding.vm = vm

        setScrollableWindow(true)

        hideKeyboard()

        binding.optionsContainer.apply {
            // A fresh composite is created each time the view is created. Adding it to disposables
            // means tearing those down also ends any live row subscriptions.
            rowDisposables = CompositeDisposable()
            disposables += rowDisposables
            disposables += vm.sortOptions.subscribe {
                // This drops the previous rows' selection subscriptions before their views are
                // removed, so discarded rows stop updating radio buttons.
                rowDisposables.clear()
                removeAllViews()
                it.forEach {
                    addView(createSortOptionRowView(this, it))
                }
            }
        }

        disposables += vm.closeDialog.subscribe { dismissAllowingStateLoss() }

        // Apply the selection when the sheet is dragged closed.
        disposables += bottomSheetVM.dialogDismissedByDragging.subscribe(vm.applyClicked)
    }

    /**
     * The row is inflated without attaching it to its parent, because the caller adds it. Its
     * selection subscription goes into rowDisposables, so the next rebuild ends it.
     */
    private fun createSortOptionRowView(view: ViewGroup, option: SortOptionRow): View {
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<ViewRestaurantSortRowBinding>(inflater, R.layout.view_restaurant_sort_row, view, false, DataBindingComponentImpl(lifecycle))
        binding.row = option

        rowDisposables += option.selected.subscribe {
            binding.radioSelected.isChecked = it
        }

        binding.root.clicks { vm.sortOptionsClicked.accept(option.reference) }

        return binding.root
    }

    override fun getRootView(): View = binding.root
}
