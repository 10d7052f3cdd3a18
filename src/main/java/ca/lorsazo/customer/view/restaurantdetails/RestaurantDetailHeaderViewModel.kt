/*
 * Abstract contract for the restaurant detail header, which concrete implementations wire up. Its
 * Consumer members take restaurant data and user clicks in. Its Observable members carry text,
 * visibility flags and dialog requests out to the views.
 */
package ca.lorsazo.customer.view.restaurantdetails

import arrow.core.Tuple2

import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.model.RestaurantWithMenu
import ca.lorsazo.customer.ui.views.SkipScoreView
import ca.lorsazo.customer.view.AnalyticsViewModel

import common.model.RichText

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class RestaurantDetailHeaderViewModel : AnalyticsViewModel() {

    /**
     * Consumers are inputs that the view or screen pushes into, and the Observables below are the
     * outputs it subscribes to.
     */
    abstract val restaurantUpdated: Consumer<RestaurantWithMenu>
    abstract val summaryReceived: Consumer<RestaurantSummary>
    /**
     * Pairs the score status with a Boolean flag, both for SkipScoreView.
     */
    abstract val skipStatus: Observable<Tuple2<SkipScoreView.ScoreStatus, Boolean>>
    abstract val skipScoreClicked: Consumer<Unit>
    abstract val name: Observable<String>
    abstract val address: Observable<String>
    abstract val managesOwnDeliveryVisible: Observable<Boolean>
    abstract val extraInfoVisible: Observable<Boolean>
    abstract val nonDelcoWarningClicked: Consumer<Unit>
    abstract val extraInfo: Observable<List<RichText>>
    abstract val extraInfoClicked: Consumer<Unit>
    abstract val showDialog: Observable<RestaurantDetailHeaderDialogs>
    abstract val hazardMessage: Observable<String>
    abstract val hazardMessageVisibility: Observable<Boolean>
}
