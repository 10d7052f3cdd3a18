/*
 * Maps a Unit event to a new FAQs navigation target whose web content parameters point at the FAQS
 * destination; the input is never read.
 */
package ca.lorsazo.customer.features.profile.ui

import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentFragment
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentParams

import kotlin.Unit

internal object FaqsNavigation : (Unit) -> ProfileNavigation.FAQs {
    override fun invoke(unit: Unit): ProfileNavigation.FAQs {
        return ProfileNavigation.FAQs(WebContentParams(WebContentFragment.Destination.FAQS))
    }
}
