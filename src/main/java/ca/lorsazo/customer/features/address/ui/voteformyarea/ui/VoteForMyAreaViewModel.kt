/*
 * Declares the vote screen's view model contract: a click consumer as input, and progress and
 * message streams plus a LiveData of Event-wrapped vote outcomes as outputs.
 */
package ca.lorsazo.customer.features.address.ui.voteformyarea.ui

import androidx.lifecycle.MutableLiveData
import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.kotlin.Event
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class VoteForMyAreaViewModel : DisposableViewModel() {

    /**
     * Set to true when the vote call returns Either.Right and to false when it returns
     * Either.Left.
     */
    val showSnackBarResult = MutableLiveData<Event<Boolean>>()

    abstract val showSuccessMessage: Observable<Pair<String, String>>
    abstract val voteButtonClicked: Consumer<Unit>
    abstract val showProgress: Observable<Boolean>
}
