/*
 * Contract for tying a CompoundButton's checked state to Rx types: read changes into a Consumer,
 * push an Observable onto it, or both through one Relay.
 */
package ca.lorsazo.customer.extras.databinding

import android.widget.CompoundButton

import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface CheckableButtonBindingAdapter {
    fun getChecked(view: CompoundButton, listener: Consumer<Boolean>)

    fun setAndGetChecked(view: CompoundButton, relay: Relay<Boolean>)

    fun setChecked(view: CompoundButton, listener: Observable<Boolean>)
}
