/*
 * Declares an android:checked binding adapter taking an Observable<Boolean>; the default body
 * ignores both arguments.
 */
package ca.lorsazo.customer.extras.databinding

import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.BindingAdapter
import io.reactivex.Observable

interface SwitchCompatBindingAdapter {

    @BindingAdapter("android:checked")
    fun setSelected(view: SwitchCompat, observable: Observable<Boolean>) {
    }
}
