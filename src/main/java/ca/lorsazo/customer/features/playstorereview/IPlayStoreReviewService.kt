/*
 * Contract for deciding on an in-app review prompt, which is delivered as a one-shot LiveData
 * event.
 */
package ca.lorsazo.customer.features.playstorereview

import androidx.lifecycle.MutableLiveData
import ca.lorsazo.customer.kotlin.Event

interface IPlayStoreReviewService {

    val playStoreReviewEvent: MutableLiveData<Event<Boolean>>
    fun requestPlayStoreReview()
}
