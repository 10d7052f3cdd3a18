/*
 * Builds a GarsatiaImpl for Koin from the Android application, the Preferences service and the
 * application-wide disposable container.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.GarsatiaImpl
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object GarsatiaImplProvider : Function2<Scope, DefinitionParameters, GarsatiaImpl> {
    /**
     * androidApplication() only works if Koin was started with an Android context. The
     * CompositeDisposable uses the same Names.applicationDisposable qualifier as
     * AnalyticsImplProvider, so both resolve the same named definition.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): GarsatiaImpl =
        GarsatiaImpl(
            application = scope.androidApplication(),
            preferences = scope.get<Preferences>(),
            applicationDisposable = scope.get<CompositeDisposable>(Names.applicationDisposable)
        )
}
