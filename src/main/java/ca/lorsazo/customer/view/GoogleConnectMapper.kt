/*
 * Turns the current Google link state into an Observable that runs either sign-in-and-connect or
 * disconnect through the view model's services.
 */
package ca.lorsazo.customer.view

import arrow.core.Option
import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlin.Unit

internal class GoogleConnectMapper(private val viewModel: YourAccountViewModelImpl) :
    Function<Option<String>, Observable<out Any>> {
    // Not linked yet: sign in and connect; already linked: disconnect
    override fun apply(googleId: Option<String>): Observable<out Any> {
        // An empty Option runs the first lambda; a present value runs the second, which
        // disconnects.
        return googleId.fold(
            {
                // switchMap drops a pending connect call if sign-in emits again before that call
                // finishes.
                viewModel.socialProviders.signInWithGoogle().switchMap {
                    // The sign-in result's first branch emits Unit and skips connecting; the other
                    // branch connects using its socialId.
                    it.fold({ Observable.just(Unit) },
                        { viewModel.authentication.connectToGoogle(it.socialId) })
                }
            },
            { viewModel.authentication.disconnectFromGoogle() }
        )
    }
}
