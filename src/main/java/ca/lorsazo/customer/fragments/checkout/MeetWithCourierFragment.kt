/*
 * Inflates the meet-with-courier form, binds it to a view model supplied by Koin, and forwards
 * taps on the clear icons of both instruction fields to that view model's relays. Two
 * subscriptions move keyboard focus to the instruction field of the option just selected, but only
 * when focus is still in the other option's field. Callers observe the view model's updates
 * through updates().
 */
package ca.lorsazo.customer.fragments.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.fragments.DisposableFragment
import ca.lorsazo.customer.view.checkout.MeetWithCourierStub
import ca.lorsazo.customer.view.checkout.MeetWithCourierViewModel
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentMeetWithCourierBinding
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class MeetWithCourierFragment : DisposableFragment() {
    val vm: MeetWithCourierViewModel by viewModel()

    /**
     * Returns vm.updates unchanged, so each subscriber gets exactly what that stream emits.
     */
    fun updates(): Observable<MeetWithCourierStub> = vm.updates

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The custom binding component gets the view's lifecycle rather than the fragment's;
        // attachToParent is false because the returned root is attached by the framework.
        val binding: FragmentMeetWithCourierBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_meet_with_courier,
            container,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )
        binding.vm = vm

        binding.textInputLayoutDeliveryToMyDoorInstructions.setEndIconOnClickListener { vm.clearDeliveryToMyDoorInstructionsClicked.accept(Unit) }
        binding.textInputLayoutMeetAtCurbInstructions.setEndIconOnClickListener { vm.clearMeetAtCurbInstructionsClicked.accept(Unit) }

        // The first filter drops deselection (false) emissions. Example: choosing door delivery
        // while the curb field has focus moves focus to the door field; choosing it while no field
        // or the door field has focus leaves focus alone.
        disposables += vm.deliveryToMyDoorSelected
            .filter { it }
            .filter { binding.textInputEditTextMeetAtCurbInstructions.hasFocus() }
            .subscribe { binding.textInputEditTextDeliveryToMyDoorInstructions.requestFocus() }
        // Same rule for the curb option, with the two fields swapped.
        disposables += vm.meetAtCurbSelected
            .filter { it }
            .filter { binding.textInputEditTextDeliveryToMyDoorInstructions.hasFocus() }
            .subscribe { binding.textInputEditTextMeetAtCurbInstructions.requestFocus() }
        return binding.root
    }
}
