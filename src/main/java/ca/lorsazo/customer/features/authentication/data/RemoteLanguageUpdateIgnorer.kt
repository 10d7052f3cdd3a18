/*
 * Takes any Either from a language update and returns Unit without inspecting it.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either

object RemoteLanguageUpdateIgnorer : (Either<Any?, Any?>) -> Unit {
    override fun invoke(it: Either<Any?, Any?>) = Unit
}
