/*
 * Wires a Spinner to reactive streams: selected positions go out through a Consumer, while item
 * lists and the selected index arrive as observables.
 */
package ca.lorsazo.customer.extras.databinding

import android.widget.Spinner

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface SpinnerBindingAdapter {
    fun onItemSelected(view: Spinner, listener: Consumer<in Int>)

    fun setRange(view: Spinner, listener: Observable<Int>)

    fun setRangeString(view: Spinner, listener: Observable<List<String>>)

    fun setSelected(view: Spinner, listener: Observable<Int>)
}
