/*
 * Shows a restaurant's menu categories in a bottom sheet. The view model drives everything: it
 * supplies the category list and the dismiss signal, and it takes the cancel clicks and the
 * viewCreated event. The fragment's component members are handed straight through to the same view
 * model. All subscriptions are collected in disposables.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.model.Menu
import ca.lorsazo.customer.view.RestaurantMenuComponent
import ca.lorsazo.customer.view.RestaurantMenuViewModel

import com.jakewharton.rxbinding2.view.clicks
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantMenuBinding

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel

class RestaurantMenuFragment : DisposableBottomSheetDialogFragmentV2(), RestaurantMenuComponent {

    private lateinit var binding: FragmentRestaurantMenuBinding

    private val vm: RestaurantMenuViewModel by viewModel()

    /**
     * Lazy delegation means the view model is only looked up when a caller first uses this member.
     */
    override val menuDidLoad: Consumer<Menu> by lazy { vm.menuDidLoad }

    override val selectCategory: Observable<String> by lazy { vm.selectCategory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding component gets the view lifecycle, which only exists from onCreateView on.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_restaurant_menu,
            container,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )
        val adapter = MenuCategoryAdapter(vm)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        )

        // These three subscriptions are made again each time the view is created.
        disposables += binding.cancelButton.clicks().subscribe(vm.cancelButtonClicked)

        // dismissAllowingStateLoss does not throw if the fragment's state has already been saved.
        disposables += vm.dismissDialog.subscribe { dismissAllowingStateLoss() }

        disposables += vm.menuCategories.subscribe(adapter::submitList)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This fires on every resume, not only the first, so the view model can receive it more
        // than once.
        vm.viewCreated.accept(Unit)
    }
}
