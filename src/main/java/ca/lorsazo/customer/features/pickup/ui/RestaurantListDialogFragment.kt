/*
 * Shows restaurants in a bottom sheet whose view model is shared with the host activity.
 * onCreateView inflates the data-bound layout and passes the view model to both the layout and the
 * list adapter. It then subscribes so that each emitted list replaces the adapter contents and
 * each dismiss signal closes the sheet.
 */
package ca.lorsazo.customer.features.pickup.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import ca.lorsazo.customer.fragments.DisposableBottomSheetDialogFragmentV2
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantDialogListBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class RestaurantListDialogFragment : DisposableBottomSheetDialogFragmentV2() {

    /**
     * Koin's sharedViewModel scopes this to the activity, so the sheet reads the same instance the
     * host writes to.
     */
    private val vm: RestaurantListDialogViewModel by sharedViewModel()

    private lateinit var binding: FragmentRestaurantDialogListBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding component is tied to this fragment's lifecycle, and false leaves the root
        // unattached to the container.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_restaurant_dialog_list,
            container,
            false,
            DataBindingComponentImpl(lifecycle)
        )
        binding.vm = vm
        val listAdapter = RestaurantListDialogAdapter(vm)
        binding.recyclerView.apply {
            adapter = listAdapter
            addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        }

        // Subscriptions are held in the base class's disposables.
        disposables += vm.restaurants.subscribe(listAdapter::submitList)

        // dismissAllowingStateLoss still closes the sheet after state has been saved, where
        // dismiss would throw.
        disposables += vm.dismissDialog.subscribe { dismissAllowingStateLoss() }

        return binding.root
    }
}
