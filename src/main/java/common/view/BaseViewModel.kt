/*
 * Drives a view model's lifecycle and gates its subscriptions on that lifecycle. Actions from
 * viewLifecycleChanged go through lifecycleReducer. Each published state is mirrored into
 * viewIsActive as an is-ACTIVE flag, and reaching DESTROYED disposes everything. The inherited
 * subscribe helpers check that flag for each item, so callbacks fire only while the view is
 * active.
 */
package common.view

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMap
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.observableOfEmpty
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import common.datatypes.ReaktiveStateMachine
import common.datatypes.StateMachineFactory
import common.usecases.BaseUseCase

abstract class BaseViewModel(override val scheduler: Scheduler) :
    BaseUseCase(scheduler),
    ViewModel {

    val lifecycle: ReaktiveStateMachine<ViewModelState, ViewModelLifecycleAction> =
        StateMachineFactory.ReaktiveStateMachineFactory.create(ViewModelState.INITIALIZED, this::lifecycleReducer)
    /**
     * Starts false, so gated subscriptions deliver nothing until a START or RESUME action arrives.
     */
    override var viewIsActive = BehaviorSubject(false)

    private val viewIsActiveDisposable: Disposable =
        lifecycle.updates().map { it == ViewModelState.ACTIVE }.subscribe(
            onNext = { viewIsActive.onNext(it) })

    private val disposeOnDestroyDisposable: Disposable =
        lifecycle.updates().filter { it == ViewModelState.DESTROYED }.subscribe(
            onNext = { dispose() })

    /**
     * Registering both here means the dispose() triggered by DESTROYED also tears down these
     * lifecycle subscriptions.
     */
    init {
        disposable.add(viewIsActiveDisposable)
        disposable.add(disposeOnDestroyDisposable)
    }

    /**
     * DESTROYED is terminal. From any other state, the next state depends only on the action: for
     * example, PAUSE from INITIALIZED gives PAUSED and RESUME from INITIALIZED gives ACTIVE.
     */
    fun lifecycleReducer(
        state: ViewModelState,
        action: ViewModelLifecycleAction
    ): ViewModelState {
        return when (state) {
            ViewModelState.DESTROYED -> ViewModelState.DESTROYED
            else -> {
                when (action) {
                    ViewModelLifecycleAction.START -> ViewModelState.ACTIVE
                    ViewModelLifecycleAction.DESTROY -> ViewModelState.DESTROYED
                    ViewModelLifecycleAction.PAUSE -> ViewModelState.PAUSED
                    ViewModelLifecycleAction.RESUME -> ViewModelState.ACTIVE
                }
            }
        }
    }

    // Emissions are dropped while the view is not active
    override fun <T> subscribeAction(
        observable: Observable<T>,
        callback: (T) -> Unit
    ) {
        // The flag is read as each item arrives, so items emitted while paused are dropped, not
        // held back until resume.
        super.subscribeAction(
            observable.flatMap { if (viewIsActive.value) observableOf(it) else observableOfEmpty() },
            callback
        )
    }

    override fun <T> subscribeState(
        observable: Observable<T>,
        callback: (T) -> Unit
    ) {
        // distinctUntilChanged runs after this gate, so after A, a pause, a dropped B and a
        // resume, a repeated A is still suppressed.
        super.subscribeState(
            observable.flatMap { if (viewIsActive.value) observableOf(it) else observableOfEmpty() },
            callback
        )
    }

    override fun viewLifecycleChanged(action: ViewModelLifecycleAction) {
        lifecycle.next(action)
    }
}
