/*
 * Builds the already-logged-in analytics event from a customer id.
 */
package ca.lorsazo.customer.features.splash.ui

import ca.lorsazo.customer.analytics.events.Event
import ca.lorsazo.customer.analytics.events.GoogleTagManager

internal object UserAlreadyLoggedInEvent : (String?) -> Event {

    override fun invoke(id: String?): Event {
        // The !! throws NullPointerException on a null id, so callers must pass a non-null one.
        return GoogleTagManager.Capture.UserAlreadyLoggedIn(id!!)
    }
}
