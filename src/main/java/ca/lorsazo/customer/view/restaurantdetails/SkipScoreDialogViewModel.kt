/*
 * Defines the streams a skip score dialog view model must provide, with the screen fixed to
 * SKIP_SCORE_DETAILS for the base class. Subclasses supply Observables for the score and each
 * text, plus a Consumer that takes OK button clicks.
 */
package ca.lorsazo.customer.view.restaurantdetails

import arrow.core.Tuple2
import ca.lorsazo.customer.services.analytics.Screen
import ca.lorsazo.customer.ui.views.SkipScoreView
import ca.lorsazo.customer.view.ScreenViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class SkipScoreDialogViewModel : ScreenViewModel(Screen.SKIP_SCORE_DETAILS) {

    /**
     * Each emission pairs a score status with a Boolean flag.
     */
    abstract val skipScore: Observable<Tuple2<SkipScoreView.ScoreStatus, Boolean>>
    abstract val badgeMessage: Observable<String>
    abstract val deliveryFeeTitle: Observable<String>
    abstract val deliveryFeeDescription: Observable<String>
    abstract val hoursTitle: Observable<String>
    abstract val hoursDescription: Observable<String>
    abstract val dismissDialog: Observable<Unit>
    abstract val okButtonClicked: Consumer<Unit>
}
