/*
 * Declares the contract for a bottom sheet's view model: the view pushes dialog events into the
 * Consumer inputs and reads dismissal, background animation, status bar and state updates from the
 * Observable outputs.
 */
package ca.lorsazo.customer.features.other.ui

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class AnimatedBottomSheetViewModel : DisposableViewModel() {
    abstract val dialogStateChanged: Consumer<Int>
    abstract val dialogOpened: Consumer<Unit>
    abstract val dismissDialogRequested: Consumer<Unit>
    abstract val requestStateChange: Consumer<Int>

    abstract val dialogDismissed: Observable<Unit>
    abstract val animateBackground: Observable<Float>
    abstract val lightStatusBar: Observable<Boolean>
    abstract val updateDialogState: Observable<Int>
    abstract val dialogDismissedByDragging: Observable<Unit>
}
