package common.usecases

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.Scheduler

abstract class BaseUseCase(
    open val scheduler: Scheduler,
    val disposable: CompositeDisposable = CompositeDisposable()
) :
    Disposable by disposable {

    /**
     * meant for one time callbacks, i.e., something that notifies of something rather than have changes in state
     */
    open fun <T> subscribeAction(observable: Observable<T>, callback: (T) -> Unit) {
        // Added to the composite so that dispose() cancels this subscription; the callback runs on
        // the scheduler.
        disposable += observable
            .observeOn(scheduler)
            .subscribe(onNext = { callback(it) })
    }

    /**
     * distinctUntilChanged state change callbacks, i.e., something that notifies of changes that represent some state
     */
    open fun <T> subscribeState(observable: Observable<T>, callback: (T) -> Unit) {
        // Equal consecutive values are dropped before switching to the scheduler, so only real
        // state changes reach the callback.
        disposable += observable
            .distinctUntilChanged()
            .observeOn(scheduler)
            .subscribe(onNext = { callback(it) })
    }

}
