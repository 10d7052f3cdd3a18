/*
 * Declares the contract for the challenge info modal's view model: one Consumer input for button
 * clicks, and four Observable outputs carrying the modal params, its display item, the progress
 * ring numbers and dismiss events.
 */
package ca.lorsazo.customer.features.challenges.ui.rewards

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.features.challenges.model.ChallengeInfo
import ca.lorsazo.customer.features.challenges.model.ChallengeProgressNumber
import ca.lorsazo.customer.features.challenges.ui.ChallengeInfoModalParams
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class RewardsChallengesInformationViewModel : DisposableViewModel() {
    abstract val buttonClicked: Consumer<Unit>
    abstract val challengeInfoItem: Observable<ChallengeInfo>
    abstract val challengeInfoParams: Observable<ChallengeInfoModalParams>
    abstract val challengeProgressNumber: Observable<List<ChallengeProgressNumber>>
    abstract val dismissDialog: Observable<Unit>
}
