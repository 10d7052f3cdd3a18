/*
 * Defines what the vote screen binds to: a click consumer, streams for progress and a message
 * pair, and LiveData that carries the vote's success flag wrapped in Event.
 */
package ca.lorsazo.customer.features.address.ui.voteformyarea

import androidx.lifecycle.MutableLiveData
import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.helpers.Event
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class VoteForMyAreaViewModel: DisposableViewModel() {
    abstract val voteButtonClicked: Consumer<Unit>
    abstract val showProgress: Observable<Boolean>
    abstract val showSuccessMessage: Observable<Pair<String, String>>
    val showSnackBarResult = MutableLiveData<Event<Boolean>>()
}
