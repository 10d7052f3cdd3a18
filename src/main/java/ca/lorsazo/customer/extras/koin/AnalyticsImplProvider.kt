/*
 * Builds an AnalyticsImpl for Koin by pulling its three collaborators out of the resolving scope.
 * The definition parameters are ignored, so the result depends only on what the scope has
 * registered.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.analytics.AnalyticsImpl
import ca.lorsazo.customer.services.analytics.tools.FirebaseWrapper
import com.google.android.gms.analytics.Tracker
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object AnalyticsImplProvider : Function2<Scope, DefinitionParameters, AnalyticsImpl> {
    /**
     * The CompositeDisposable is looked up under the Names.applicationDisposable qualifier, so it
     * must be registered with that name. Tracker and FirebaseWrapper are resolved by type alone.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): AnalyticsImpl =
        AnalyticsImpl(
            applicationDisposable = scope.get<CompositeDisposable>(Names.applicationDisposable),
            tracker = scope.get<Tracker>(),
            firebaseWrapper = scope.get<FirebaseWrapper>()
        )
}
