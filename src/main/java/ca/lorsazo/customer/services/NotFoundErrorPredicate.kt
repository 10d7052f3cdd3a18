package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.HttpError

/**
 * Tests whether an HTTP error carries status code 404.
 */
internal object NotFoundErrorPredicate : (HttpError) -> Boolean {

    override fun invoke(error: HttpError) = error.code == 404

}
