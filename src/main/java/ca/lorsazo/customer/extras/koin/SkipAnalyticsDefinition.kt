package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.Garsatia
import ca.lorsazo.customer.services.analytics.SkipAnalyticsImpl
import ca.lorsazo.customer.services.network.SkipAnalyticsNetwork
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition to create a new [SkipAnalyticsImpl] instance.
 */
internal object SkipAnalyticsDefinition : (Scope, DefinitionParameters) -> SkipAnalyticsImpl {
    /**
     * Builds a SkipAnalyticsImpl for Koin from the analytics network, preferences, Garsatia, the
     * Names.IO scheduler and a shared CompositeDisposable, all resolved from the scope and passed
     * positionally to the constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SkipAnalyticsImpl {
        val skipAnalyticsNetwork : SkipAnalyticsNetwork = scope.get()
        val preferences : Preferences = scope.get()
        val garsatia : Garsatia = scope.get()
        // Names.IO selects a specific Scheduler binding rather than any unnamed one.
        val scheduler : Scheduler = scope.get(Names.IO)
        // The disposable is looked up by the Names.applicationDisposable qualifier, so
        // SkipAnalyticsImpl receives the container registered under that name instead of one of
        // its own.
        val compositeDisposable : CompositeDisposable = scope.get(Names.applicationDisposable)
        return SkipAnalyticsImpl(skipAnalyticsNetwork, preferences, garsatia, scheduler, compositeDisposable)
    }
}
