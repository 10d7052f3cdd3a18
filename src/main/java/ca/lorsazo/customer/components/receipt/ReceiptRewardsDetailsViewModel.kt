/*
 * Sets the contract the rewards fragment binds to: details go in through one consumer, and
 * observables emit visibility, formatted point strings and earned-points rows.
 */
package ca.lorsazo.customer.components.receipt

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.features.order.model.OrderRewardsDetails
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class ReceiptRewardsDetailsViewModel : DisposableViewModel() {
    abstract val detailsVisibility: Observable<Boolean>

    abstract val orderRewardsDetails: Consumer<OrderRewardsDetails>

    abstract val pointsEarnedTotal: Observable<String>

    /**
     * Each pair is a label then a value, rendered as one row.
     */
    abstract val pointsEarnedDetails: Observable<List<Pair<String, String>>>

    abstract val pointsRedeemed: Observable<String>
}
