package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.getOrElse
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

// Emits the new value after 200 ms when a previous value exists and the new one is true, otherwise right away.
private class DelayedVisibilityChange(private val scheduler: Scheduler): (Pair<Option<Boolean>, Boolean>) -> ObservableSource<out Boolean>{
    override fun invoke(pair: Pair<Option<Boolean>, Boolean>): ObservableSource<out Boolean> {
        val (optionShowing, shouldShow) = pair
        // The previous value itself is ignored: Some(true) or Some(false) with shouldShow true
        // both give 200 ms, while None or shouldShow false gives 0 ms.
        val showing = optionShowing.flatMap { if (shouldShow) Some(it) else None }.map { 200L }.getOrElse { 0L }
        return Observable.just(shouldShow).delay(showing, TimeUnit.MILLISECONDS, scheduler)
    }
}
