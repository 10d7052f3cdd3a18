/*
 * Declares the Consumers that the view pushes into and the Observables it subscribes to, which a
 * subclass must supply to drive an animated bottom sheet's state, background and dismissal.
 */
package ca.lorsazo.customer.view

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class AnimatedBottomSheetViewModel : DisposableViewModel() {
    abstract val dialogStateChanged: Consumer<Int>
    abstract val animateBackground: Observable<Float>
    abstract val lightStatusBar: Observable<Boolean>
    abstract val requestStateChange: Consumer<Int>
    abstract val updateDialogState: Observable<Int>
    abstract val dialogOpened: Consumer<Unit>
    abstract val dialogDismissed: Observable<Unit>
    abstract val dialogDismissedByDragging: Observable<Unit>
    abstract val dismissDialogRequested: Consumer<Unit>
}
