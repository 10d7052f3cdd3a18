package ca.lorsazo.customer.rewardsold.rewards.ui.error

import androidx.lifecycle.ViewModel
import ca.lorsazo.customer.rewardsold.rewards.ui.RewardsVisibilityState
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * The fragment sends retry taps into buttonClicked and renders from contentState, loadingVisible
 * and showAppUpdate, each subscribed once per view.
 */
abstract class RewardsErrorViewModel : ViewModel() {

    /**
     * State of visibility of rewards and its related views
     */
    abstract val visibilityState: Observable<RewardsVisibilityState>

    /**
     * Contains the rewards message and its corresponding button
     */
    abstract val contentState: Observable<RewardsErrorContentState>

    /**
     * Shows if the progress bar should be visible on screen
     */
    abstract val loadingVisible: Observable<Boolean>

    /**
     * Emits a value when app should request to update the app
     */
    abstract val showAppUpdate: Observable<Unit>

    /**
     * Clicked to retry
     */
    abstract val buttonClicked: Consumer<Unit>
}
