package ca.lorsazo.customer.features.profile.ui.youraccount

import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentFragment
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentParams

/**
 * Maps a Unit signal to TermsOfService navigation, wrapping new WebContentParams that point at the
 * TERMS_OF_SERVICE destination of WebContentFragment each time.
 */
internal object YourAccountViewModelImplLambda8 : (Unit) -> YourAccountNavigation.TermsOfService {
    override fun invoke(it: Unit): YourAccountNavigation.TermsOfService {
        return YourAccountNavigation.TermsOfService(WebContentParams(WebContentFragment.Destination.TERMS_OF_SERVICE))
    }
}
