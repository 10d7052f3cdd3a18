/*
 * Shows restaurant sort options as a bottom sheet of radio rows driven by
 * RestaurantSortingViewModel. onCreateView subscribes to vm.sortOptions and rebuilds one row per
 * option on each emission. Each row copies its option's selected stream into a radio button and
 * reports its reference to vm.sortOptionsClicked when tapped. The dialog closes when
 * vm.closeDialog emits, and dragging it away is forwarded to vm.applyClicked. Row subscriptions
 * live in rowDisposables, which is cleared on every rebuild and disposed together with the
 * fragment's disposables.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.fragments.navigation.DisposableBottomSheetDialogFragment
import ca.lorsazo.customer.view.RestaurantSortingViewModel
import ca.lorsazo.customer.view.SortOptionRow
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantSortBinding
import com.lorretor.lorsazo_android.databinding.ViewRestaurantSortRowBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class RestaurantSortDialogFragment() : DisposableBottomSheetDialogFragment() {
    private val vm by viewModel<RestaurantSortingViewModel>()

    private lateinit var binding: FragmentRestaurantSortBinding

    /**
     * Replaced with a fresh instance in each onCreateView, because this one gets disposed along
     * with disposables, and a disposed composite immediately disposes anything added to it later.
     */
    private var rowDisposables = CompositeDisposable()

    private fun createSortOptionRowView(view: ViewGroup, option: SortOptionRow): View {
        val binding = DataBindingUtil.inflate<ViewRestaurantSortRowBinding>(
                LayoutInflater.from(context), R.layout.view_restaurant_sort_row, view, false,
                DataBindingComponentImpl(lifecycle)
        )
        binding.row = option

        // Kept in rowDisposables so that the next rebuild drops the subscriptions of rows that are
        // no longer shown.
        rowDisposables += option.selected.subscribe {
            binding.radioSelected.isChecked = it
        }

        binding.root.clicks {
            vm.sortOptionsClicked.accept(option.reference)
        }

        return binding.root
    }

    override val rootView: View
        get() = binding.root

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            getLayoutInflater(),
            R.layout.fragment_restaurant_sort, container, false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )

        binding.vm = vm

        setScrollableWindow(true)
        hideKeyboard()

        binding.optionsContainer.run {
            rowDisposables = CompositeDisposable()
            disposables += rowDisposables
            disposables += vm.sortOptions.subscribe {
                // Cleared rather than disposed, so the same composite still accepts subscriptions
                // for the new rows.
                rowDisposables.clear()
                removeAllViews()
                it.forEach {
                    addView(createSortOptionRowView(this, it))
                }
            }
        }

        disposables += vm.closeDialog.subscribe {
            dismissAllowingStateLoss()
        }

        // Dragging the sheet away applies the current selection
        disposables += bottomSheetVM.dialogDismissedByDragging.subscribe(vm.applyClicked)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
    }
}
