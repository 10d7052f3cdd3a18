/*
 * Wires checked-state bindings: the button's change listener feeds Rx consumers, and Rx sources
 * are subscribed onto the button, each subscription disposed when the Lifecycle is destroyed.
 */
package ca.lorsazo.customer.extras.databinding

import android.widget.CompoundButton

import androidx.lifecycle.Lifecycle

import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.functions.Consumer

class CheckableButtonBindingAdapterImp(private val lifecycle: Lifecycle) :
    CheckableButtonBindingAdapter {

    override fun getChecked(view: CompoundButton, listener: Consumer<Boolean>) {
        // Replaces any earlier checked-change listener on the view.
        view.setOnCheckedChangeListener { _, checked -> listener.accept(checked) }
    }

    override fun setAndGetChecked(view: CompoundButton, relay: Relay<Boolean>) {
        getChecked(view, relay)

        // User toggles reach the relay through getChecked and come back here; the filter drops
        // values equal to the current state, so those echoes do not set isChecked again.
        lifecycle.disposeOnDestroy(relay.distinctUntilChanged().filter { it != view.isChecked }.subscribe { view.isChecked = it })
    }

    override fun setChecked(view: CompoundButton, listener: Observable<Boolean>) {
        lifecycle.disposeOnDestroy(listener.subscribe { view.isChecked = it })
    }
}
