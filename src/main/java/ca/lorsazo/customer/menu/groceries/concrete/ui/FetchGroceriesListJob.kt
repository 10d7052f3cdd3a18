/*
 * Holds a partner id for a deferred list fetch and returns the view model's Either result
 * unchanged when invoked.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import arrow.core.Either

internal class FetchGroceriesListJob(
    private val model: GroceriesMenuViewModel,
    private val partnerId: String,
) {
    suspend fun invoke(): Either<* ,*> {
       return model.fetchListData(partnerId)
    }
}
