/*
 * Works as a plain one-argument Kotlin function object, so it can be handed to any callback
 * expecting an Either.
 */
package ca.lorsazo.customer.features.home.ui.home

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.notification.CustomerNotificationError

/** Logs the left side of a customer notifications result, if any. */
internal object ConnectNotificationErrorLogger : Function1<Either<*, *>, Unit> {
    override fun invoke(either: Either<*, *>) {
        // Swapping turns the left value into the right one, so toOption gives Some only for a
        // failure and None for a success.
        when (val option = either.swap().toOption()) {
            is None -> Unit
            is Some -> {
                // Both sides of the Either are star-projected, so a left value of any other type
                // makes this cast throw.
                val error = option.t as CustomerNotificationError
                Timber.Forest.e("Get customer notifications failed with $error")
            }
        }
    }
}
