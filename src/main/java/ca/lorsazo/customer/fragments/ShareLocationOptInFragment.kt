/*
 * Shows the location-sharing opt-in screen bound to its view model and closes the hosting activity
 * once the user answers. Granting, denying and postponing all end the same way: the merged event
 * stream finishes the activity, and the subscription is held in disposables.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.view.ShareLocationOptInViewModel
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentShareLocationOptInBinding
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareLocationOptInFragment : ScreenFragment() {

    override val vm: ShareLocationOptInViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentShareLocationOptInBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_share_location_opt_in,
            container,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )
        binding.vm = vm

        // merge emits whenever any of the three sources emits, so whichever comes first finishes
        // the activity. The safe call skips finish when the fragment has no activity.
        disposables += Observable.merge(
            vm.permissionGranted,
            vm.permissionDenied,
            vm.maybeLaterClicked
        )
            .subscribe { activity?.finish() }

        return binding.root
    }

}
