/*
 * Maps a Unit event to a new PrivacyPolicy navigation target whose web content parameters point at
 * the PRIVACY_POLICY destination; the input value is never read.
 */
package ca.lorsazo.customer.features.profile.ui

import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentFragment
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentParams

import kotlin.Unit

internal object PrivacyPolicyNavigation : (Unit) -> ProfileNavigation.PrivacyPolicy {
    override fun invoke(unit: Unit): ProfileNavigation.PrivacyPolicy {
        return ProfileNavigation.PrivacyPolicy(WebContentParams(WebContentFragment.Destination.PRIVACY_POLICY))
    }
}
