/*
 * Collapses an Either holding an optional StartupInfo into one Option. A Left failure and a
 * Right(None) both become None, and Right(Some(info)) becomes Some(info).
 */
package ca.lorsazo.customer.features.splash.ui

import arrow.core.Either
import arrow.core.Option
import arrow.instances.option.monad.flatten
import ca.lorsazo.customer.features.authentication.model.StartupInfo

internal object FlattenEitherOption : (Either<Throwable, Option<StartupInfo>>) -> Option<StartupInfo> {

    override fun invoke(it: Either<Throwable, Option<StartupInfo>>): Option<StartupInfo> {
        return it.toOption().flatten()
    }
}
