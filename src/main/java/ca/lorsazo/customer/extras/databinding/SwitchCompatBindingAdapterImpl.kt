/*
 * Binds a SwitchCompat's checked state to an Observable<Boolean>, setting isChecked on every
 * emitted value.
 */
package ca.lorsazo.customer.extras.databinding

import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.Lifecycle
import io.reactivex.Observable

class SwitchCompatBindingAdapterImpl(
    val lifecycle: Lifecycle
) : SwitchCompatBindingAdapter {

    @BindingAdapter("android:checked")
    override fun setSelected(view: SwitchCompat, observable: Observable<Boolean>) {
        // Every call subscribes anew, so binding the same view again adds another subscription.
        lifecycle.disposeOnDestroy(observable.subscribe {
            view.isChecked = it
        })
    }
}
