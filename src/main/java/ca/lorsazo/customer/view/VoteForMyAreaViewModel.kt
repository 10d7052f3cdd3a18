/*
 * Vote-for-my-area contract: a vote-click input, a pair of success strings, and the progress
 * state.
 */
package ca.lorsazo.customer.view

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class VoteForMyAreaViewModel : DisposableViewModel() {
    abstract val voteButtonClicked: Consumer<Unit>
    abstract val showSuccessMessage: Observable<Pair<String, String>>
    abstract val showProgress: Observable<Boolean>
}
