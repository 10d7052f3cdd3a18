/*
 * Binds the meet-with-courier layout to a Koin-provided view model and exposes that view model's
 * update stream to the fragment's host. On view creation it wires the clear icons of two
 * instruction fields to view-model relays and moves focus between the fields as the selected
 * option changes. It also toggles two separators with the curbside pickup flag, adding every
 * subscription to the inherited disposables.
 */
package ca.lorsazo.customer.features.checkout.ui.meetcourier

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.core_android.extensions.toggleVisibility
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentMeetWithCourierBinding

import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel

class MeetWithCourierFragment :
    DisposableFragment(R.layout.fragment_meet_with_courier) {

    val vm: MeetWithCourierViewModel by viewModel()

    /**
     * Hands out vm.updates directly, so subscribers see exactly what the view model emits.
     */
    fun updates(): Observable<MeetWithCourierStub> = vm.updates

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView() means this works only once the view exists; the !! throws if the root is
        // not a data-binding layout.
        DataBindingUtil.bind<FragmentMeetWithCourierBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!.let { bindings ->
            bindings.vm = vm
            bindings.textInputLayoutDeliveryToMyDoorInstructions.setEndIconOnClickListener {
                // Only a Unit event is sent; clearing the text is left to whatever consumes this
                // relay.
                vm.clearDeliveryToMyDoorInstructionsClicked.accept(Unit)
            }
            bindings.textInputLayoutMeetAtCurbInstructions.setEndIconOnClickListener {
                vm.clearMeetAtCurbInstructionsClicked.accept(Unit)
            }

            // Move focus to the selected option's field if the other option's field holds it
            disposables += vm.deliveryToMyDoorSelected.filter { it }
                .filter { bindings.textInputEditTextMeetAtCurbInstructions.hasFocus() }
                .subscribe {
                    bindings.textInputEditTextDeliveryToMyDoorInstructions.requestFocus()
                }

            // Mirrors the block above; if neither field has focus, nothing moves.
            disposables += vm.meetAtCurbSelected.filter { it }
                .filter { bindings.textInputEditTextDeliveryToMyDoorInstructions.hasFocus() }
                .subscribe {
                    bindings.textInputEditTextMeetAtCurbInstructions.requestFocus()
                }

            disposables += vm.isCurbsidePickupEnabled
                .subscribe {
                    // Both separators receive the same emitted flag, so they always change
                    // together.
                    bindings.separator1.root.toggleVisibility(it)
                    bindings.separator2.root.toggleVisibility(it)
                }
        }
    }
}
