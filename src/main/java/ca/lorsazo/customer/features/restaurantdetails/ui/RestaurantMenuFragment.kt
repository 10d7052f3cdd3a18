/*
 * Shows a bottom sheet listing menu categories, backed by a view model that Koin shares with the
 * host activity. The layout is inflated plainly and only bound with data binding once the view
 * exists. Then the view model's outputs are wired to the sheet: categories fill the list and a
 * dismiss signal closes it, while cancel clicks flow back in. Every subscription is added to the
 * base class's disposables.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration

import ca.lorsazo.customer.fragments.DisposableBottomSheetDialogFragmentV2
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.restaurantdetails.ui.adapter.MenuCategoryAdapter

import com.jakewharton.rxbinding3.view.clicks
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantMenuBinding

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RestaurantMenuFragment : DisposableBottomSheetDialogFragmentV2() {

    companion object {
        const val TAG = "RestaurantMenuFragment"
    }

    private val vm: RestaurantMenuViewModel by sharedViewModel()
    private lateinit var binding: FragmentRestaurantMenuBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(R.layout.fragment_restaurant_menu, container, false)

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so the view model receives viewCreated again
        // each time the sheet returns to the foreground.
        vm.viewCreated.accept(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the view inflated in onCreateView, and the !! throws at once if the layout yields
        // no binding; the component is given the view's lifecycle.
        binding = DataBindingUtil.bind(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        // The adapter receives the view model itself rather than callbacks from this fragment.
        val adapter = MenuCategoryAdapter(vm)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        )
        disposables += binding.cancelButton.clicks().subscribe(vm.cancelButtonClicked)
        // Dismissing while allowing state loss keeps a signal that arrives after the state is
        // saved from throwing.
        disposables += vm.dismissDialog.subscribe { dismissAllowingStateLoss() }
        disposables += vm.menuCategories.subscribe(adapter::submitList)
    }
}
