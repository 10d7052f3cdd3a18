/*
 * Koin factory for the CompositeDisposable: it resolves the Application from the scope and returns
 * the disposable getGlobalDisposable gives for it, ignoring lookup parameters.
 */
package ca.lorsazo.customer.di

import android.app.Application

import ca.lorsazo.customer.application.getGlobalDisposable

import io.reactivex.disposables.CompositeDisposable

import org.koin.android.error.MissingAndroidContextException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CompositeDisposableDefinition : Function2<Scope, ParametersHolder, CompositeDisposable> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CompositeDisposable {
        val application: Application = try {
            scope.get()
        } catch (e: Exception) {
            // Any exception from that lookup, whatever its cause, surfaces as
            // MissingAndroidContextException, pointing callers at the androidContext() setup.
            throw MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
        }
        return application.getGlobalDisposable()
    }
}
