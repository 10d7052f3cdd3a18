/*
 * Declares what an order-parameters screen binds to: it pushes location-button clicks and picked
 * addresses in through consumers and observes location-fetch and location-error signals back out.
 */
package ca.lorsazo.customer.features.order.ui.param

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class OrderParamsViewModel : AnalyticsViewModel() {
  abstract val currentLocationClicked: Consumer<Unit>
  abstract val addressChanged: Consumer<Address>
  abstract val getCurrentLocation: Observable<Unit> 
  abstract val showLocationError: Observable<Unit>

}
