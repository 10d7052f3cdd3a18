/*
 * Supplies Koin with a Google Analytics Tracker built from the Context resolved in the requesting
 * scope.
 */
package ca.lorsazo.customer.extras.koin

import android.content.Context
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GoogleAnalyticsTrackerDefinition : (Scope, DefinitionParameters) -> Tracker {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): Tracker {
        // Each invoke asks the GoogleAnalytics instance for a new tracker bound to the fixed ID
        // literal below.
        return GoogleAnalytics.getInstance(scope.get<Context>())
            .newTracker("UA-XXXXXXXX-X")
    }

}
