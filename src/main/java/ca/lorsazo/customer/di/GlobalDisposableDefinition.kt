/*
 * Koin definition that hands out the application's global CompositeDisposable.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.application.getGlobalDisposable
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GlobalDisposableDefinition : Function2<Scope, ParametersHolder, CompositeDisposable> {
    override fun invoke(scope: Scope, params: ParametersHolder): CompositeDisposable {
        // androidApplication() needs Koin started with an Android context; the disposable comes
        // from the Application's getGlobalDisposable extension, not from the scope.
        return scope.androidApplication().getGlobalDisposable()
    }
}
