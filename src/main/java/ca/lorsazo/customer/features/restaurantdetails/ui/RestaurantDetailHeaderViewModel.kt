/*
 * Declares the contract for the restaurant header's view model. Two consumers take a restaurant
 * summary and a restaurant with its menu. The click consumers take Unit events. Observables stream
 * the texts, visibility flags, tints and dialog requests the header binds to.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Tuple2
import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import ca.lorsazo.customer.components.views.SkipScoreView
import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import common.model.RichText
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class RestaurantDetailHeaderViewModel : AnalyticsViewModel() {
    /**
     * Same input names as RestaurantDetailHeaderComponent, but with concrete element types instead
     * of wildcards.
     */
    abstract val summaryReceived: Consumer<RestaurantSummary>
    abstract val restaurantUpdated: Consumer<RestaurantWithMenu>

    abstract val name: Observable<String>
    abstract val estimatedDeliveryTime: Observable<List<RichText>>
    abstract val estimatedDeliveryFee: Observable<List<TextPart>>
    abstract val addressAndLicense: Observable<String>
    abstract val customTaxMessage: Observable<String>
    abstract val customTaxMessageVisibility: Observable<Boolean>
    abstract val hazardMessage: Observable<String>
    abstract val hazardMessageVisibility: Observable<Boolean>
    abstract val managesOwnDeliveryVisible: Observable<Boolean>
    abstract val extraInfoVisible: Observable<Boolean>
    abstract val extraInfoClicked: Consumer<Unit>
    abstract val showDialog: Observable<RestaurantDetailHeaderDialogs>

    /**
     * Pairs a skip score status with a Boolean; the implementation decides what the flag means.
     */
    abstract val skipStatus: Observable<Tuple2<SkipScoreView.ScoreStatus, Boolean>>
    abstract val skipScoreClicked: Consumer<Unit>
    abstract val nonDelcoWarningClicked: Consumer<Unit>

    /**
     * Both tints are emitted as plain Int values for the view to apply.
     */
    abstract val rfoBackgroundTint: Observable<Int>
    abstract val rfoImageTint: Observable<Int>
    
    abstract val serviceFeeText: Observable<String>
    abstract val serviceFeeVisibility: Observable<Boolean>
}
