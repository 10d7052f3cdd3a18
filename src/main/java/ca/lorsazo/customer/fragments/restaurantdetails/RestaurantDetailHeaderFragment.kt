/*
 * Renders the restaurant detail header by binding its layout to a view model, and passes
 * host-supplied summary and menu data straight to that view model's consumers. After inflation it
 * subscribes to the view model's skip status, pushing each value into the rating view. It also
 * subscribes to the view model's dialog events, then shows an info dialog or navigates. Both
 * subscriptions go into the disposables inherited from the base fragment.
 */
package ca.lorsazo.customer.fragments.restaurantdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.kotlin.Do
import ca.lorsazo.customer.fragments.DisposableBindingFragment
import ca.lorsazo.customer.fragments.NonDelcoInfoDialogFragment
import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.model.RestaurantWithMenu
import ca.lorsazo.customer.view.restaurantdetails.RestaurantDetailHeaderDialogs
import ca.lorsazo.customer.view.restaurantdetails.RestaurantDetailHeaderViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantDetailHeaderBinding

import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class RestaurantDetailHeaderFragment : DisposableBindingFragment<FragmentRestaurantDetailHeaderBinding>(),
    RestaurantDetailHeaderComponent {

    private val vm by viewModel<RestaurantDetailHeaderViewModel>()

    /**
     * Lazy, so the view model is first read when a host first reads this consumer, and the same
     * consumer is returned afterwards.
     */
    override val summaryReceived: Consumer<RestaurantSummary> by lazy { vm.summaryReceived }

    override val restaurantUpdated: Consumer<RestaurantWithMenu> by lazy { vm.restaurantUpdated }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bdc: DataBindingComponent = DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_restaurant_detail_header, container, false, bdc)
        binding.vm = vm

        // Each emission is destructured into a status and an open flag for the rating view.
        disposables += vm.skipStatus.subscribe { (status, isOpen) ->
            binding.skipRating.setStatus(status, isOpen)
        }

        disposables += vm.showDialog.subscribe {
            // The non-Delco case opens a child dialog, and the extra-info case navigates with the
            // parameters it carries.
            Do exhaustive when (it) {
                is RestaurantDetailHeaderDialogs.NonDelcoDialog -> NonDelcoInfoDialogFragment.show(childFragmentManager)
                is RestaurantDetailHeaderDialogs.ExtraInfoDialog -> safeNavigate(RestaurantDetailsFragmentDirections.restaurantDetailToSkipScoreDialog(it.params))
            }
        }

        return binding.root
    }
}
