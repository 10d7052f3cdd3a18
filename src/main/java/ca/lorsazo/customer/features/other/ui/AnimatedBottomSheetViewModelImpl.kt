/*
 * Turns bottom sheet events into UI instructions by wiring relays together. Each input Consumer is
 * a relay, and each output is a relay re-emitted on the given scheduler. The init block connects
 * inputs to outputs once, at construction, and adds each subscription to disposables so the wiring
 * ends with the view model. Relays hold no value, so a view that subscribes to an output sees only
 * events emitted after it subscribed.
 */
package ca.lorsazo.customer.features.other.ui

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class AnimatedBottomSheetViewModelImpl(
    val scheduler: Scheduler
) : AnimatedBottomSheetViewModel() {

    private val dialogStateRelay = PublishRelay.create<Int>()
    private val dialogDismissedRelay = PublishRelay.create<Unit>()
    private val dismissDialogRequestedRelay = PublishRelay.create<Unit>()
    private val dialogOpenedRelay = PublishRelay.create<Unit>()
    private val animateBackgroundRelay = PublishRelay.create<Float>()
    private val lightStatusBarRelay = PublishRelay.create<Boolean>()
    private val requestStateChangeRelay = PublishRelay.create<Int>()
    private val updateStateRelay = PublishRelay.create<Int>()
    private val dialogDismissedByDraggingRelay = PublishRelay.create<Unit>()

    override val dialogStateChanged: Consumer<Int> = dialogStateRelay
    override val dialogOpened: Consumer<Unit> = dialogOpenedRelay
    override val dismissDialogRequested: Consumer<Unit> = dismissDialogRequestedRelay
    override val requestStateChange: Consumer<Int> = requestStateChangeRelay
    override val dialogDismissed: Observable<Unit> = dialogDismissedRelay
        .observeOn(scheduler)
    override val animateBackground: Observable<Float> = animateBackgroundRelay
        .observeOn(scheduler)
    override val lightStatusBar: Observable<Boolean> = lightStatusBarRelay
        .observeOn(scheduler)
    override val updateDialogState: Observable<Int> = updateStateRelay
        .observeOn(scheduler)
    override val dialogDismissedByDragging: Observable<Unit> = dialogDismissedByDraggingRelay
        .observeOn(scheduler)

    init {
        // A dismissal request goes straight to dialogDismissed. Dragging the sheet to hidden does
        // not emit there; it emits on dialogDismissedByDragging instead.
        disposables += dismissDialogRequestedRelay.subscribe(dialogDismissedRelay)
        disposables += dialogStateRelay.filter { state ->
            state == BottomSheetBehavior.STATE_HIDDEN
        }.map { Unit }.subscribe(dialogDismissedByDraggingRelay)
        // Either kind of dismissal resets the background to NORMAL_STATE and turns the light
        // status bar back on, while opening does the reverse with ANIMATED_STATE and false.
        disposables += Observable.merge(dismissDialogRequestedRelay, dialogDismissedByDraggingRelay)
            .map { NORMAL_STATE }
            .subscribe {
                lightStatusBarRelay.accept(true)
                animateBackgroundRelay.accept(it)
            }
        disposables += dialogOpenedRelay.map {
            ANIMATED_STATE
        }.subscribe {
            lightStatusBarRelay.accept(false)
            animateBackgroundRelay.accept(it)
        }
        // For example, a request of 3 reaches updateDialogState, while 0 or 7 is dropped without
        // any signal.
        disposables += requestStateChangeRelay
            // Only forward states in the range 1 until 7
            .filter { state ->
                state in 1 until 7
            }
            .subscribe(updateStateRelay)
    }

    companion object {
        private const val ANIMATED_STATE = 0.93f
        private const val NORMAL_STATE = 1f
    }
}
