/*
 * Ties Rx subscriptions to the ViewModel lifetime: everything added to disposables is disposed in
 * onCleared.
 */
package ca.lorsazo.customer.base.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

open class DisposableViewModel : ViewModel() {
    val disposables = CompositeDisposable()

    public override fun onCleared() {
        disposables.dispose()
    }
}
