/*
 * Turns bottom sheet events into outputs for its view. Inputs arrive on relays exposed as
 * Consumers, init wires them together, and each output is delivered on the given scheduler.
 * Opening the sheet emits a background value of 0.93 and turns the light status bar off. A dismiss
 * request or a drag-away emits 1 and turns it back on. Requested state changes pass through only
 * when in 1..6.
 */
package ca.lorsazo.customer.view

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class AnimatedBottomSheetViewModelImpl(val scheduler: Scheduler) : AnimatedBottomSheetViewModel() {

    private val dialogStateRelay = PublishRelay.create<Int>()
    private val dialogDismissedRelay = PublishRelay.create<Unit>()
    private val dismissDialogRequestedRelay = PublishRelay.create<Unit>()
    private val dialogOpenedRelay = PublishRelay.create<Unit>()
    private val animateBackgroundRelay = PublishRelay.create<Float>()
    private val lightStatusBarRelay = PublishRelay.create<Boolean>()
    private val requestStateChangeRelay = PublishRelay.create<Int>()
    private val updateStateRelay = PublishRelay.create<Int>()
    private val dialogDismissedByDraggingRelay = PublishRelay.create<Unit>()

    init {
        // A dismiss request also counts as a dismissal, while a drag-away reaches only
        // dialogDismissedByDragging, not dialogDismissed.
        disposables += dismissDialogRequestedRelay.subscribe(dialogDismissedRelay)

        // State 5 means the sheet was dragged away
        disposables += dialogStateRelay.filter { it == 5 }
            .map { }
            .subscribe(dialogDismissedByDraggingRelay)

        // Either a dismiss request or a drag-away restores the normal state.
        disposables += Observable.merge(dismissDialogRequestedRelay, dialogDismissedByDraggingRelay)
            .map { 1f }
            .subscribe {
                // For example, a dismiss request yields lightStatusBar true, then
                // animateBackground 1.0.
                lightStatusBarRelay.accept(true)
                animateBackgroundRelay.accept(it)
            }

        disposables += dialogOpenedRelay.map { 0.93f }.subscribe {
            lightStatusBarRelay.accept(false)
            animateBackgroundRelay.accept(it)
        }

        // Values outside 1..6, such as 0 or 7, are dropped silently, and the rest pass unchanged
        // to updateDialogState.
        disposables += requestStateChangeRelay.filter { it in 1..6 }.subscribe(updateStateRelay)
    }

    override val dialogStateChanged: Consumer<Int> = dialogStateRelay
    override val dialogOpened: Consumer<Unit> = dialogOpenedRelay
    override val dismissDialogRequested: Consumer<Unit> = dismissDialogRequestedRelay
    override val requestStateChange: Consumer<Int> = requestStateChangeRelay
    /**
     * Only outputs switch to the scheduler; the wiring in init runs on whichever thread calls the
     * Consumers.
     */
    override val dialogDismissed: Observable<Unit> = dialogDismissedRelay.observeOn(scheduler)
    override val animateBackground: Observable<Float> = animateBackgroundRelay.observeOn(scheduler)
    override val lightStatusBar: Observable<Boolean> = lightStatusBarRelay.observeOn(scheduler)
    override val updateDialogState: Observable<Int> = updateStateRelay.observeOn(scheduler)
    override val dialogDismissedByDragging: Observable<Unit> = dialogDismissedByDraggingRelay.observeOn(scheduler)

    companion object
}
