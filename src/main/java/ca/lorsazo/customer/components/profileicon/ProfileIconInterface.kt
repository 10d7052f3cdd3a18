package ca.lorsazo.customer.components.profileicon

import io.reactivex.Observable

import kotlin.Unit

/**
 * Exposes a Unit stream that hosts observe for profile-open events.
 */
interface ProfileIconInterface {
	val openProfile: Observable<Unit>
}
