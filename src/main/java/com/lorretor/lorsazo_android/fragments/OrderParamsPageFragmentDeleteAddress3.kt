/*
 * Maps any user profile to a successful Either carrying Unit, whatever the profile contains.
 */
package com.lorretor.lorsazo_android.fragments

import arrow.core.Either
import ca.lorsazo.customer.features.profile.model.UserProfile

internal object OrderParamsPageFragmentDeleteAddress3 : (UserProfile) -> Either<Throwable, Unit> {

    override fun invoke(profile: UserProfile): Either<Throwable, Unit> {
        return Either.Right(Unit)
    }
}
