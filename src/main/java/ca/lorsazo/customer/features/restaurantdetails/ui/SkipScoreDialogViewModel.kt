/*
 * Defines the view model contract for the SKIP_SCORE_DETAILS screen. It has one input Consumer for
 * OK clicks, plus output Observables for dismissal, the score, a badge message, and the hours and
 * delivery-fee texts. Subclasses supply the actual streams.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Tuple2

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.components.views.SkipScoreView

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class SkipScoreDialogViewModel : ScreenViewModel(Screen.SKIP_SCORE_DETAILS) {
    // Inputs
    abstract val okButtonClicked: Consumer<Unit>

    // Outputs
    abstract val dismissDialog: Observable<Unit>
    /**
     * The ScoreStatus and the Boolean arrive together in one Tuple2 emission, so subscribers never
     * see one without the other.
     */
    abstract val skipScore: Observable<Tuple2<SkipScoreView.ScoreStatus, Boolean>>
    abstract val badgeMessage: Observable<String>
    abstract val hoursTitle: Observable<String>
    abstract val hoursDescription: Observable<String>
    abstract val deliveryFeeTitle: Observable<String>
    abstract val deliveryFeeDescription: Observable<String>
}
