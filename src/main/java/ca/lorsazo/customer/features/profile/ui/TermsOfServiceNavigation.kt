/*
 * Maps a Unit event to a new TermsOfService navigation target whose web content parameters point
 * at the TERMS_OF_SERVICE destination; the input value is never read.
 */
package ca.lorsazo.customer.features.profile.ui

import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentFragment
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentParams

import kotlin.Unit

internal object TermsOfServiceNavigation : (Unit) -> ProfileNavigation.TermsOfService {
    override fun invoke(unit: Unit): ProfileNavigation.TermsOfService {
        return ProfileNavigation.TermsOfService(WebContentParams(WebContentFragment.Destination.TERMS_OF_SERVICE))
    }
}
