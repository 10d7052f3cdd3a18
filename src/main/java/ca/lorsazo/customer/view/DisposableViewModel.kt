/*
 * Gives view models one CompositeDisposable, and all of its subscriptions are disposed when the
 * ViewModel is cleared.
 */
package ca.lorsazo.customer.view

import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

open class DisposableViewModel : ViewModel() {

    val disposables: CompositeDisposable = CompositeDisposable()

    public override fun onCleared() {
        disposables.dispose()
    }
}
