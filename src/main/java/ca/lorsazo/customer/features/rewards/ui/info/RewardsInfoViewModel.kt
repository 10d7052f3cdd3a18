/*
 * Defines the streams a rewards info screen binds to: title, description, point and tier rows and
 * a tier header going out, done clicks coming in, and a dismiss signal; concrete subclasses supply
 * them.
 */
package ca.lorsazo.customer.features.rewards.ui.info

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class RewardsInfoViewModel : ScreenViewModel (Screen .REWARDS_INFO){

    abstract val titleText: Observable<String>

    abstract val descriptionText: Observable<String>

    abstract val points: Observable<List<RewardsInfoItem>>

    abstract val tiers: Observable<List<RewardsInfoItem>>

    abstract val tierHeader: Observable<String>

    abstract val doneButtonClicked: Consumer<Unit>

    abstract val dismissDialog:  Observable<Unit>
}
