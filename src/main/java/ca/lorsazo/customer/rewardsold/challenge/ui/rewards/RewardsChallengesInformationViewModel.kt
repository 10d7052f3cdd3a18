/*
 * Defines the streams that the challenge information bottom sheet reads and the consumer it writes
 * to, so the sheet depends only on this contract. Concrete view models supply the data and decide
 * how button clicks lead to dismissal.
 */
package ca.lorsazo.customer.rewardsold.challenge.ui.rewards

import androidx.lifecycle.ViewModel
import ca.lorsazo.customer.rewardsold.challenge.model.ChallengeInfo
import ca.lorsazo.customer.rewardsold.challenge.model.ChallengeProgressNumber
import ca.lorsazo.customer.rewardsold.challenge.ui.ChallengeInfoModalParams
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class RewardsChallengesInformationViewModel : ViewModel() {
    abstract val challengeInfoParams: Observable<ChallengeInfoModalParams>
    abstract val challengeInfoItem: Observable<ChallengeInfo>
    abstract val challengeProgressNumber: Observable<List<ChallengeProgressNumber>>
    abstract val dismissDialog: Observable<Unit>
    /**
     * Receives one Unit for each tap on either button of the sheet.
     */
    abstract val buttonClicked: Consumer<Unit>
}
