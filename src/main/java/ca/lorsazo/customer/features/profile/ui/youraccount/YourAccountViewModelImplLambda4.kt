/*
 * Signs the user out in two steps: it clears all cookies through the cookie remover, then returns
 * the view model's authentication logout converted to an Observable.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

import ca.lorsazo.customer.cookie.consent.api.data.remover.ICookieRemover

import io.reactivex.ObservableSource

internal class YourAccountViewModelImplLambda4(
    val cookieRemover: ICookieRemover,
    val viewModel: YourAccountViewModelImpl
) : (Unit) -> ObservableSource<Unit> {
    override fun invoke(it: Unit): ObservableSource<Unit> {
        // Cookie removal runs at invoke time, not when the returned source is later subscribed.
        cookieRemover.removeAllCookies()
        return viewModel.authentication.logout().toObservable()
    }
}
