/*
 * Defines the contract for a rewards info dialog: the view pushes creation and done-click events
 * into the Consumer inputs and subscribes to the Observable outputs for texts, item lists and
 * dismissal.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui.info

import androidx.lifecycle.ViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class RewardsInfoViewModel : ViewModel() {
    abstract val dismissDialog: Observable<Unit>

    abstract val viewCreated: Consumer<Unit>
    abstract val doneButtonClicked: Consumer<Unit>
    abstract val titleText: Observable<String>
    abstract val tierHeader: Observable<String>
    abstract val descriptionText: Observable<String>
    abstract val points: Observable<List<RewardsInfoItem>>
    abstract val tiers: Observable<List<RewardsInfoItem>>
}
