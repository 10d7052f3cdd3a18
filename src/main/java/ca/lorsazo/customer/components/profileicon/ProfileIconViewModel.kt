/*
 * Defines the contract between the profile icon fragment and its view model: output streams for
 * icon, badge and navigation, a click input, and a resume hook.
 */
package ca.lorsazo.customer.components.profileicon

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlin.Unit

internal abstract class ProfileIconViewModel : DisposableViewModel() {
	abstract val openProfile: Observable<Unit>

	abstract val rewardsTierIcon: Observable<Int>
	abstract val rewardsTierIconVisibility: Observable<Boolean>

	abstract val accountBadgeText: Observable<String>
	abstract val accountBadgeVisibility: Observable<Boolean>

	/**
	 * The fragment pushes one Unit per debounced button click.
	 */
	abstract val iconClicked: Consumer<Unit>

	abstract fun viewResumed()
}
