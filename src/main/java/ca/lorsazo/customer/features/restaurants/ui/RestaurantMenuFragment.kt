/*
 * Shows a restaurant's menu categories in a bottom sheet dialog, with the view model held by the
 * host activity. Once the view exists, onViewCreated binds the layout, attaches a list adapter and
 * connects the streams: cancel clicks go into the view model, and dismiss events and category
 * lists come back out. Each time the dialog resumes, it tells the view model again.
 */
package ca.lorsazo.customer.features.restaurants.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration

import ca.lorsazo.customer.fragments.DisposableBottomSheetDialogFragmentV2
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantMenuViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantMenuBinding

import kttp.clicks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

import retrofit2.plusAssign

import types.getViewModelFactory

class RestaurantMenuFragment : DisposableBottomSheetDialogFragmentV2() {

    // View model shared with the host activity, resolved through the Koin scope
    @OptIn(KoinInternalApi::class)
    private val vm: RestaurantMenuViewModel by run {
        // Using the activity as the owner keeps one view model in the activity's store, so its
        // state outlives this dialog.
        val ownerProducer = { requireActivity() }
        val koinScope = getKoinScope()
        createViewModelLazy(
            RestaurantMenuViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                getViewModelFactory(
                    ownerProducer(),
                    RestaurantMenuViewModel::class,
                    null,
                    null,
                    null,
                    koinScope
                )
            }
        )
    }
    private lateinit var binding: FragmentRestaurantMenuBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is only inflated here; binding happens in onViewCreated, so the binding field
        // must not be read before then.
        return inflater.inflate(R.layout.fragment_restaurant_menu, container, false)
    }

    override fun onResume() {
        super.onResume()

        // This fires on every resume, not just the first one, so the view model can get this
        // signal several times.
        vm.viewCreated.accept(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the layout is not a data binding layout; the component ties binding
        // adapters to the view lifecycle.
        binding = DataBindingUtil.bind(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!

        val adapter = MenuCategoryAdapter(vm)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
        )

        // Each subscription goes into the inherited disposables container rather than being kept
        // as a separate field.
        disposables += binding.cancelButton.clicks()
            .subscribe(vm.cancelButtonClicked)

        disposables += vm.dismissDialog
            .subscribe { dismissAllowingStateLoss() }

        disposables += vm.menuCategories
            .subscribe(adapter::submitList)
    }

    companion object {
        const val TAG = "RestaurantMenuFragment"
    }
}
