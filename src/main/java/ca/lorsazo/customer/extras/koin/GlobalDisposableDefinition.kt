package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.application.getGlobalDisposable
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that provides the application's global [CompositeDisposable].
 */
internal object GlobalDisposableDefinition : (Scope, DefinitionParameters) -> CompositeDisposable {
    /**
     * Hands Koin the CompositeDisposable that the Android application returns from
     * getGlobalDisposable, rather than creating one, so whatever resolves this definition shares
     * that application-level container.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CompositeDisposable {
        // androidApplication() reads the application registered with Koin, so resolution fails if
        // none was registered at start-up.
        return scope.androidApplication().getGlobalDisposable()
    }
}
