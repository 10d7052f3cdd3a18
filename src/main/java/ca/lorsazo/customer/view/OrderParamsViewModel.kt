/*
 * Defines the contract a view binds to: it pushes location clicks and address changes in, and
 * observes location-fetch and location-error signals.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Address

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class OrderParamsViewModel : AnalyticsViewModel() {
    abstract val currentLocationClicked: Consumer<Unit>

    abstract val addressChanged: Consumer<Address>

    abstract val getCurrentLocation: Observable<Unit>

    abstract val showLocationError: Observable<Unit>
}
