package ca.lorsazo.customer.features.rewards.ui.error

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.features.rewards.ui.RewardsVisibilityState
import ca.lorsazo.customer.rewardsold.rewards.ui.error.RewardsErrorContentState
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * The rewards error screen's streams: retry taps go into buttonClicked; contentState, loadingVisible,
 * visibilityState and showAppUpdate drive the view.
 */
abstract class RewardsErrorViewModel : DisposableViewModel() {

    abstract val visibilityState: Observable<RewardsVisibilityState>

    abstract val contentState: Observable<RewardsErrorContentState>

    abstract val loadingVisible: Observable<Boolean>

    abstract val showAppUpdate: Observable<Unit>

    abstract val buttonClicked: Consumer<Unit>
}
