/*
 * Toggles the account's Google link. A present Google ID leads to a disconnect. An absent one runs
 * Google sign-in and then connects with the access token it returns.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.logging.logs.Timber

import io.reactivex.Observable
import io.reactivex.ObservableSource

private class YourAccountViewModelImplGoogleSignIn(
    private val impl: YourAccountViewModelImpl,
) : (Option<String>) -> ObservableSource<*> {

    /**
     * switchMap cancels a connect still pending if sign-in emits again. The Either type here is
     * inferred from signInWithGoogle.
     */
    override fun invoke(googleIdOrNone: Option<String>): Observable<*> = when (googleIdOrNone) {
        is Some -> impl.authentication.disconnectFromGoogle()
        is None -> impl.socialProviders.signInWithGoogle()
            .switchMap { either ->
                when (either) {
                    is Either.Right -> impl.authentication.connectToGoogle(either.b.accessToken)
                    is Either.Left -> {
                        // log the failure and keep the stream alive
                        Timber.e(either.a)
                        // On a failed sign-in, subscribers get Unit in place of a connect result.
                        Observable.just(Unit)
                    }
                }
            }
    }
}
