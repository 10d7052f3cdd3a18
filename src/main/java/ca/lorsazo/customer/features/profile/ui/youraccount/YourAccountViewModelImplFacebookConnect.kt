/*
 * Connects the account to Facebook with the access token from a SocialAccount and returns the
 * authentication layer's Observable of Either results as it is.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

import arrow.core.Either

import ca.lorsazo.customer.features.authentication.model.SocialAccount

import io.reactivex.Observable

private class YourAccountViewModelImplFacebookConnect(
    private val impl: YourAccountViewModelImpl,
) : (SocialAccount) -> Observable<out Either<*, *>> {

    override fun invoke(accountDetails: SocialAccount) =
        impl.authentication.connectToFacebook(accountDetails.accessToken)
}
