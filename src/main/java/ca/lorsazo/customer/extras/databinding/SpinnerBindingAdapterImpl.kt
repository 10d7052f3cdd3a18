/*
 * Implements the spinner bindings by subscribing to each stream and handing the subscription to
 * lifecycle.disposeOnDestroy. The range and string streams rebuild the adapter on every emission,
 * so a later setSelected value indexes into whichever list was set last.
 */
package ca.lorsazo.customer.extras.databinding

import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.lifecycle.Lifecycle

import com.jakewharton.rxbinding3.widget.itemSelections

import io.reactivex.Observable
import io.reactivex.functions.Consumer

class SpinnerBindingAdapterImpl(private val lifecycle: Lifecycle) : SpinnerBindingAdapter {
    override fun onItemSelected(view: Spinner, listener: Consumer<in Int>) {
        // Forwards the position of the selected item (its one caller's dropDownClicked takes the position).
        lifecycle.disposeOnDestroy(view.itemSelections().subscribe(listener))
    }

    /**
     * Builds an inclusive list of labels starting at zero. An emission of 3 gives "0" through "3",
     * which is four items, and a negative value gives an empty list.
     */
    override fun setRange(view: Spinner, listener: Observable<Int>) {
        lifecycle.disposeOnDestroy(listener.doOnNext {
            view.adapter = ArrayAdapter(view.context,
                    android.R.layout.simple_list_item_1,
                    (0..it).map { it.toString() }.toList())
        }.subscribe())
    }

    override fun setRangeString(view: Spinner, listener: Observable<List<String>>) {
        lifecycle.disposeOnDestroy(listener.doOnNext {
            view.adapter = ArrayAdapter(view.context,
                    android.R.layout.simple_list_item_1,
                    it)
        }.subscribe())
    }

    /**
     * distinctUntilChanged drops repeated values, so emissions 2, 2, 5 call setSelection only
     * twice.
     */
    override fun setSelected(view: Spinner, listener: Observable<Int>) {
        lifecycle.disposeOnDestroy(listener.distinctUntilChanged().subscribe {
            view.setSelection(it)
        })
    }
}
