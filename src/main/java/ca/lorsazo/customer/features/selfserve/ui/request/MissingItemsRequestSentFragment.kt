/*
 * Shows the confirmation screen after a missing-items request is sent and binds its layout to the
 * view model. The screen is left for home in two ways: a back press, or a FinishSubmission event
 * from the view model. Both pop the back stack down to homeFragment and keep homeFragment itself.
 */
package ca.lorsazo.customer.features.selfserve.ui.request

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.navigation.BackPressedAware
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsRequestSentBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class MissingItemsRequestSentFragment :
    ScreenFragment(R.layout.fragment_missing_items_request_sent),
    BackPressedAware {

    override val vm: MissingItemsRequestSentViewModel by viewModel()

    override fun onBackPressed(): Boolean {
        // Passing false as the inclusive flag leaves homeFragment on the stack, so the user lands
        // on it.
        navController.popBackStack(R.id.homeFragment, false)
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the view that ScreenFragment has already inflated. The binding component receives
        // the view's lifecycle instead of the fragment's.
        DataBindingUtil.bind<FragmentMissingItemsRequestSentBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!.run {
            vm = this@MissingItemsRequestSentFragment.vm
            toolbar.title = getString(R.string.mirs_request_sent)
        }

        // Subscribed in onViewCreated, so each recreated view adds its own subscription to the
        // fragment's disposables.
        disposables += vm.navigateTo.subscribe { navigation ->
            if (navigation == MissingItemsRequestSentNavigation.FinishSubmission) {
                navController.popBackStack(R.id.homeFragment, false)
            }
        }

    }

}
