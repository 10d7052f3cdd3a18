package ca.lorsazo.customer.model

import arrow.core.Either

/**
 * What an edit of the customer's preferences gives back (Authentication.changeName and the
 * connect/disconnect calls): the updated customer, or why the edit failed.
 */
typealias EditPreferencesResult = Either<EditPreferencesError, Customer>
