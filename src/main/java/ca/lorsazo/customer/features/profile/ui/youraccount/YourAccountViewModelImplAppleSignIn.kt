/*
 * Toggles the account's Apple link. An existing Apple ID leads to a disconnect. No Apple ID runs
 * the Apple sign-in flow and then connects using the access token it returns.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.features.authentication.model.SocialAccount
import ca.lorsazo.customer.logging.logs.Timber

import io.reactivex.Observable
import io.reactivex.ObservableSource

private class YourAccountViewModelImplAppleSignIn(
    private val impl: YourAccountViewModelImpl,
) : (Option<String>) -> ObservableSource<*> {

    /**
     * Some disconnects without touching the sign-in provider. None starts sign-in, and switchMap
     * drops any connect still running when a newer sign-in result arrives.
     */
    override fun invoke(appleIdOrNone: Option<String>): Observable<*> = when (appleIdOrNone) {
        is Some -> impl.authentication.disconnectFromApple()
        is None -> impl.socialProviders.signInWithApple()
            .switchMap { either: Either<Throwable, SocialAccount> ->
                when (either) {
                    is Either.Right -> impl.authentication.connectToApple(either.b.accessToken)
                    is Either.Left -> {
                        // log the failure and keep the stream alive
                        Timber.e(either.a)
                        // On a failed sign-in, subscribers receive this Unit where a connect
                        // result would have been.
                        Observable.just(Unit)
                    }
                }
            }
    }
}
