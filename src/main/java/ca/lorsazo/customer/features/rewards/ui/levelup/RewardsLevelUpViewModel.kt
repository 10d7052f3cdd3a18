/*
 * Declares the streams the level-up screen reads: check marks, earning-rate text parts and an
 * animation value. continueClick takes input, and continueClicks emits click events;
 * implementations link the two.
 */
package ca.lorsazo.customer.features.rewards.ui.levelup

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.features.profile.ui.progress.OrderProgressCheckMark
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class RewardsLevelUpViewModel : DisposableViewModel() {

    abstract val checkMarks: Observable<List<OrderProgressCheckMark>>

    abstract val newEarningRateInfo: Observable<List<TextPart>>

    /**
     * The fragment reacts only to the first emission of this stream.
     */
    abstract val continueClicks: Observable<Unit>
    abstract val continueClick: Consumer<*>

    abstract val animation: Observable<Int>

}
