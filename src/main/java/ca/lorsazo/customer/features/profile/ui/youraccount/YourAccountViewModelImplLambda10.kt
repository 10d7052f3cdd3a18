/*
 * Maps a Unit signal to navigation to the FAQs, wrapping new WebContentParams that name the FAQS
 * destination of WebContentFragment on each call.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentFragment
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentParams

internal object YourAccountViewModelImplLambda10 : (Unit) -> YourAccountNavigation.FAQs {
    override fun invoke(it: Unit): YourAccountNavigation.FAQs {
        return YourAccountNavigation.FAQs(WebContentParams(WebContentFragment.Destination.FAQS))
    }
}
