/*
 * Defines what the level-up fragment needs from its view model: streams for check marks, the
 * animation id and the earning-rate text. It also takes a continue consumer, and taps sent to it
 * come back through continueClicks to trigger navigation. Concrete subclasses supply the logic.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui.levelup

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.rewardsold.progress.OrderProgressCheckMark
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class RewardsLevelUpViewModel : DisposableViewModel() {
    abstract val checkMarks: Observable<List<OrderProgressCheckMark>>
    abstract val animation: Observable<Int>
    abstract val newEarningRateInfo: Observable<List<TextPart>>
    abstract val continueClick: Consumer<Unit>
    abstract val continueClicks: Observable<Unit>
}
