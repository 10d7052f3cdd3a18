/*
 * Declares what a map screen's view model must provide: one boolean stream for the snowflake
 * animation and three consumers that accept values of any type.
 */
package ca.lorsazo.customer.features.address.ui.map

import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class MapFragmentViewModel : AnalyticsViewModel() {

    abstract val startSnowFlakesAnimation: Observable<Boolean>

    /**
     * These inputs take Any, so implementers get no declared payload type.
     */
    abstract val orderTrackerDataFetched: Consumer<Any>
    abstract val orderStatusChanged: Consumer<Any>
    abstract val fragmentLifeCycleState: Consumer<Any>

}
