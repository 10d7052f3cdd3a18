/*
 * Shows a bottom sheet that lists restaurants and acts as RestaurantListDialogComponent by passing
 * its input and output through to the view model. Restaurants pushed into restaurantsAvailable are
 * handled by the view model. Its restaurants stream is sent to the adapter. Row clicks go back to
 * the view model, which can emit a selection and ask for the dialog to be dismissed.
 */
package ca.lorsazo.customer.fragments.pickup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.fragments.DisposableBottomSheetDialogFragmentV2
import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.view.pickup.RestaurantListDialogComponent
import ca.lorsazo.customer.view.pickup.RestaurantListDialogViewModel
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantDialogListBinding
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class RestaurantListDialogFragment : DisposableBottomSheetDialogFragmentV2(), RestaurantListDialogComponent {
    private lateinit var binding: FragmentRestaurantDialogListBinding
    private val vm: RestaurantListDialogViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_restaurant_dialog_list, container, false, DataBindingComponentImpl(viewLifecycleOwner.lifecycle))
        binding.vm = vm

        // A new adapter is made each time the view is created. The subscription sits inside apply
        // so that submitList goes to this same adapter.
        RestaurantListDialogAdapter(vm).apply {
            binding.recyclerView.adapter = this
            binding.recyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))

            disposables += vm.restaurants.subscribe { submitList(it) }
        }

        // dismissAllowingStateLoss lets the dialog close even after the fragment's state has been
        // saved, where plain dismiss would throw.
        disposables += vm.dismissDialog.subscribe { dismissAllowingStateLoss() }

        return binding.root
    }

    /**
     * Callers subscribe to the view model's stream itself; the fragment adds no buffering of its
     * own.
     */
    override val restaurantSelected: Observable<RestaurantSummary> get() = vm.restaurantSelected

    override val restaurantsAvailable: Consumer<List<RestaurantSummary>> get() = vm.restaurantsAvailable
}
